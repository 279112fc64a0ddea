/*
 * Hosts the throw-dice screen: makes the status and navigation bars translucent, inflates a plain
 * fragment container and places a ThrowDiceFragment in it under its simple class name as the tag.
 */
package com.valroren.dice.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.dice.fragment.ThrowDiceFragment;
import com.valroren.dice.R;

public class ThrowDiceActivity extends BaseActivity {
    
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 设置窗口标志
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        
        // 设置布局
        setContentView(R.layout.fragment_container);
        
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_layout, new ThrowDiceFragment(), ThrowDiceFragment.class.getSimpleName());
        // The commit is allowed even after state has been saved. Each onCreate, recreation
        // included, replaces the container's fragment with a fresh one.
        transaction.commitAllowingStateLoss();
        
        initStatusBar();
    }
}
