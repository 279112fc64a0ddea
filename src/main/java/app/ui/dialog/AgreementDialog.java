/*
 * Shows a dialog with the agreement text. The text comes from a string resource with the app name
 * filled in, and two fixed bracketed titles in it become UrlSpans that open web pages. The dialog
 * is its own click handler for both buttons and passes every click to linkClickListener, so the
 * caller tells confirm from cancel by view id. linkClickListener must be set before a button is
 * tapped, or button taps do nothing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import com.valroren.dice.R;

public final class AgreementDialog extends Dialog implements View.OnClickListener {

    /**
     * Gets clicks from both the confirm and cancel buttons; while null, button taps are ignored.
     */
    public View.OnClickListener linkClickListener;
    public TextView messageView;
    public final BaseActivity hostActivity;

    /**
     *
     * @param activity not null
     */
    public AgreementDialog(BaseActivity activity) {
        super(activity, R.style.Theme_Generic_Dialog_Bright);
        this.hostActivity = activity;
        setContentView(R.layout.dialog_agreement);
        // The back key and taps outside the dialog cannot close it, so the user has to press one
        // of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void onClick(View v) {
        View.OnClickListener listener = linkClickListener;
        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView = findViewById(R.id.text);

        String agreementTextTemplate = getContext().getString(R.string.agreement_text);
        // Every "{app_name}" placeholder is replaced first, and the spans below are found in this
        // replaced text, so their offsets match what is displayed.
        String text = agreementTextTemplate.replace("{app_name}", getContext().getString(R.string.app_name));
        SpannableString spannableString = new SpannableString(text);
        {
            // 用户协议
            UrlSpan urlSpan = new UrlSpan(this, "http://app-legal.example/docs/agreement.html");
            String key = "《用户协议》";
            // The span covers exactly the bracketed title: the key is six characters, so a start
            // of 10 gives an end of 16.
            int start = text.indexOf(key);
            int end = start + key.length();
            spannableString.setSpan(urlSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        {
            // 隐私政策
            UrlSpan urlSpan = new UrlSpan(this, "http://app-legal.example/docs/privacy.html");
            String key = "《隐私政策》";
            int start = text.indexOf(key);
            int end = start + key.length();
            spannableString.setSpan(urlSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, so the
        // links would not react.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spannableString);

        // Both buttons go through onClick and on to linkClickListener.
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

}
