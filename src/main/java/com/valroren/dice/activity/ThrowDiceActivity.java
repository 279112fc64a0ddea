package com.valroren.dice.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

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
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.d(R.id.container_layout, new ThrowDiceFragment(), ThrowDiceFragment.class.getSimpleName());
        transaction.f(true);
        
        initStatusBar();
    }
}
