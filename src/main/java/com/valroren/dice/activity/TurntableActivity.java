/*
 * Hosts the turntable screen: inflates the shared fragment container, applies AppUtil's
 * edge-to-edge inset handling to it and places a TurntableFragment in it under its simple class
 * name as the tag.
 */
package com.valroren.dice.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.dice.fragment.TurntableFragment;
import com.valroren.dice.R;
import com.valroren.dice.util.AppUtil;

public class TurntableActivity extends BaseActivity {
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        setContentView(R.layout.fragment_container);
        
        AppUtil.applyEdgeToEdgeInsets(findViewById(R.id.container_layout));
        
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_layout, new TurntableFragment(), TurntableFragment.class.getSimpleName());
        // Each onCreate replaces the container's fragment with a fresh one, even after state has
        // been saved.
        transaction.commitAllowingStateLoss();
        
        initStatusBar();
    }
}
