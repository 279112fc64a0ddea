/*
 * Full-screen touch screen that keeps the display on. Its FingertipView gets a ViewClickRouter
 * with code 16 as touchOverlay and a ScreenCallback with code 22 as activityHolder.
 */
package com.valroren.dice.activity;

import android.os.Bundle;
import android.view.WindowManager;

import base.BaseActivity;
import com.valroren.dice.R;
import com.valroren.dice.view.FingertipView;
import app.dice.ui.ViewClickRouter;

public class FingertipActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        androidx.room.I_2.n(getWindow());
        setContentView(R.layout.activity_finger);
        FingertipView fingerView = findViewById(R.id.fv);
        fingerView.touchOverlay = new ViewClickRouter(16, this);
        try {
            // Any failure while setting the keep-screen-on flag is ignored, so the screen still
            // opens.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
        fingerView.activityHolder = new ScreenCallback(22, this);
    }
}
