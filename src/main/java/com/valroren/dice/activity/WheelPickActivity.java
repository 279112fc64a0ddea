/*
 * Lets the user pick from the turntables that TurntableManager returns for mode 1. They are shown
 * through a TurntableListAdapter whose extra starts as an empty LinkedList. The back and confirm
 * buttons share one click router. Edge-to-edge insets are applied to the container at the end of
 * onCreate.
 */
package com.valroren.dice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import com.valroren.dice.R;
import app.dice.ui.TurntableListAdapter;
import app.dice.ui.ViewClickRouter;

import java.util.LinkedList;

public class WheelPickActivity extends BaseActivity {

    public TextView confirmButton;
    public TurntableListAdapter wheelAdapter;
    public RecyclerView wheelList;

    public final ViewClickRouter clickListener = new ViewClickRouter(20, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_pick);

        TextView title = findViewById(R.id.title);
        wheelList = findViewById(R.id.wheel_list);
        confirmButton = findViewById(R.id.tv_right);
        View backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(clickListener);
        title.setText("选择转盘");
        // The title bar's right text serves as the confirm button here, and its clicks go through
        // the same router as back.
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(clickListener);

        wheelList.setHasFixedSize(true);
        wheelList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        TurntableListAdapter adapter = new TurntableListAdapter(4, com.valroren.dice.util.TurntableManager.getTurntablesByMode(1));
        adapter.extra = new LinkedList<>();
        wheelAdapter = adapter;
        wheelList.setAdapter(adapter);

        com.valroren.dice.util.AppUtil.applyEdgeToEdgeInsets(findViewById(R.id.container));

    }
}
