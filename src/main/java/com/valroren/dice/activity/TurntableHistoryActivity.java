/*
 * Shows the turntable history list. onCreate sets the title, back and clear-all buttons, and a
 * vertical RecyclerView. Its TurntableListAdapter starts in mode 2 with no list and a date format
 * as its extra. Finally it starts a HistoryQueryTask against TurntableHistoryStore.instance, which
 * reports to a ScreenCallback built with this activity.
 */
package com.valroren.dice.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;

import app.async.HistoryQueryTask;
import app.base.BaseActivity;
import app.data.TurntableHistoryStore;
import app.dice.ui.TurntableListAdapter;
import com.valroren.dice.R;

public class TurntableHistoryActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ViewGroup rootView;
    public RecyclerView recyclerView;
    public View emptyView;
    public TurntableListAdapter adapter;

    /**
     * This field instance, with code 1, serves the clear-all button. The back button gets its own
     * instance with code 0.
     */
    public final HistoryClickListener clickListener = new HistoryClickListener(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.turntable_history_activity);

        rootView = findViewById(R.id.root_layout);
        // 设置标题
        ((TextView) findViewById(R.id.tv_title_text)).setText("历史记录");
        // 初始化返回按钮
        findViewById(R.id.iv_back).setOnClickListener(new HistoryClickListener(this, 0));
        // 设置清空按钮
        findViewById(R.id.tv_clear_all).setOnClickListener(clickListener);
        // 初始化RecyclerView
        recyclerView = findViewById(R.id.rv_turntables);
        // 空视图
        emptyView = findViewById(R.id.tv_empty_result);
        
        // 设置列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // 设置适配器
        TurntableListAdapter adapter = new TurntableListAdapter(2, null);
        // Months and days print without zero padding and hours use the 24-hour clock. The
        // formatter takes the default locale.
        adapter.extra = new SimpleDateFormat("yyyy-M-d HH:mm");
        this.adapter = adapter;
        recyclerView.setAdapter(this.adapter);

        // 查询历史记录
        TurntableHistoryStore historyDataSource = TurntableHistoryStore.instance;
        ScreenCallback callback = new ScreenCallback(26, this);
        // The query is started last, after the adapter is attached, and onCreate does not wait for
        // it.
        new HistoryQueryTask(historyDataSource, callback).execute();
    }
}
