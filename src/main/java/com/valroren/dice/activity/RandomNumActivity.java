/*
 * Hosts DiceSettingFragment inside content_layout, with edge-to-edge insets applied to that
 * container.
 */
package com.valroren.dice.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity;
import com.valroren.dice.R;
import com.valroren.dice.util.AppUtil;
import app.dice.fragment.DiceSettingFragment;

public class RandomNumActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_num);
        AppUtil.applyEdgeToEdgeInsets(findViewById(R.id.content_layout));
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace drops any fragment already in the container, and the simple class name is used
        // as the tag so the fragment can be found by tag.
        ft.replace(R.id.content_layout, new DiceSettingFragment(), DiceSettingFragment.class.getSimpleName());
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        ft.commitAllowingStateLoss();
        initWindow();
    }

}
