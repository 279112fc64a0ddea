/*
 * Clickable text span that opens its URL in WebActivity. The intent is built from the owning
 * dialog's host activity and started from the dialog's context.
 */
package app.ui.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import com.valroren.dice.activity.WebActivity;

public final class UrlSpan extends ClickableSpan {

    public final AgreementDialog owner;

    public final String url;

    /**
     *
     * @param owner not null
     * @param url not null
     */
    public UrlSpan(AgreementDialog owner, String url) {
        super();
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
        AgreementDialog owner = this.owner;
        owner.getContext().startActivity(WebActivity.createIntent(owner.hostActivity, url));
    }
}
