/*
 * Switches the bottom tabs: it marks only the clicked view selected, hides the current fragment
 * and shows or creates the one for tabIndex in one transaction, then records analytics. Fragments
 * are found by the tag FRAGMENT_<tabIndex>, first in activity.extras and then in the fragment
 * manager. Each tab therefore keeps one instance that is hidden and shown rather than replaced.
 */
package com.valroren.dice.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

import analytics.Analytics;
import com.valroren.dice.R;
import com.valroren.dice.util.PreferenceCache;
import com.valroren.dice.util.SettingsAccessor;
import app.dice.fragment.DiceSettingFragment;
import app.dice.fragment.DiceToolsFragment;
import app.dice.fragment.TurntableFragment;

/**
 * 底部导航栏 Tab 点击监听器：切换选中状态和 Fragment
 */
public final class MainTabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int tabIndex;

    public MainTabClickListener(MainActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;

        // 更新 Tab 选中状态
        for (View tab : activity.tabViews) {
            // Compared by reference, so only the view that received the click ends up selected.
            tab.setSelected(tab == v);
        }

        // Fragment 切换
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (activity.currentFragment != null) {
            ft.hide(activity.currentFragment);
        }

        String tag = "FRAGMENT_" + tabIndex;
        HashMap<String, Fragment> extras = activity.extras;
        Fragment f = extras.get(tag);
        if (f == null) {
            // The fragment manager finds a fragment still attached under this tag when extras has
            // none; the result, even null, is cached.
            f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            extras.put(tag, f);
        }
        if (f == null) {
            f = null;
            // For tabIndex 1 the tag is FRAGMENT_1: the first click adds a DiceToolsFragment into
            // id_content, and later clicks only show it.
            switch (tabIndex) {
                case 0: {
                    f = new TurntableFragment();
                    break;
                }
                case 1: {
                    f = new DiceToolsFragment();
                    break;
                }
                case 2: {
                    f = new DiceSettingFragment();
                    break;
                }
            }
            ft.add(R.id.id_content, f, tag);
            extras.put(tag, f);
        } else {
            ft.show(f);
        }

        activity.currentFragment = f;
        activity.selectedTab = tabIndex;

        // Lets the switch go through even after the activity's state has been saved, at the cost
        // of the change not being kept if that state is restored.
        ft.commitAllowingStateLoss();

        // Analytics
        if (tabIndex == 0) {
            Analytics.onEvent("tab_click199", "大转盘");
        } else if (tabIndex == 1) {
            Analytics.onEvent("tab_click199", "发现");
            // 隐藏提示并保存已查看状态
            if (activity.vendorHint.getVisibility() == View.VISIBLE) {
                activity.vendorHint.setVisibility(View.INVISIBLE);
                int defaultFlag = PreferenceCache.DEFAULT_FLAG;
                PreferenceCache.setBoolean("SP_0020", true);
            }
        } else if (tabIndex == 2) {
            Analytics.onEvent("tab_click199", "随机数");
        }
    }
}
