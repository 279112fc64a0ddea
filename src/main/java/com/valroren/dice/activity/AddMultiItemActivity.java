/*
 * Screen with a text field and two buttons. Both buttons share one ViewClickRouter, so that router
 * has to tell them apart by the clicked view. The field can be pre-filled from the launching
 * intent.
 */
package com.valroren.dice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;
import com.valroren.dice.R;
import app.dice.ui.ViewClickRouter;

public class AddMultiItemActivity extends BaseActivity {
    public TextView leftButton;
    public TextView rightButton;
    public EditText inputEdit;

    /** 点击事件监听器 */
    public final ViewClickRouter buttonListener = new ViewClickRouter(12, this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_multi);
        this.leftButton = findViewById(R.id.tv_button_2);
        this.rightButton = findViewById(R.id.tv_button_1);
        this.inputEdit = findViewById(R.id.et);
        this.leftButton.setOnClickListener(this.buttonListener);
        this.rightButton.setOnClickListener(this.buttonListener);
        findViewById(R.id.container);
        // With no intent, or a null or empty "content_init" extra, the field stays blank because
        // TextUtils.isEmpty treats null as empty.
        if (getIntent() != null) {
            String stringExtra = getIntent().getStringExtra("content_init");
            if (!TextUtils.isEmpty(stringExtra)) {
                this.inputEdit.setText(stringExtra);
            }
        }
    }
}
