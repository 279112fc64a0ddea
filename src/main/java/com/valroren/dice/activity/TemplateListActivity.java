/*
 * Shows a picker of turntable templates. The vertical list has a CustomTemplateItem as its first
 * row, followed by TurntableManager's mode-2 turntables, all shown through a TurntableListAdapter.
 * Item events go to itemCallback, while the close button, the back button and the adapter's extra
 * all share one ViewClickRouter. When a screen started with request code 100 returns, its result
 * code is passed on as this screen's result, and this screen also closes if that result was
 * RESULT_OK.
 */
package com.valroren.dice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.dice.ui.CustomTemplateItem;
import app.dice.ui.TurntableListAdapter;
import app.dice.ui.ViewClickRouter;
import com.valroren.dice.R;
import com.valroren.dice.util.TurntableManager;

public class TemplateListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ViewGroup rootView;
    public TextView titleText;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public TurntableListAdapter adapter;
    
    public final ScreenCallback itemCallback = new ScreenCallback(25, this);
    
    public final ViewClickRouter clickRouter = new ViewClickRouter(18, this);
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored. A result other than RESULT_OK is passed back, but the
        // list stays open.
        if(requestCode == 100) {
            setResult(resultCode);
            if(resultCode == RESULT_OK) {
                finish();
            }
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        setContentView(R.layout.turntable_template_list_activity);
        
        rootView = findViewById(R.id.root_layout);
        titleText = findViewById(R.id.tv_title_text);
        closeButton = findViewById(R.id.iv_right);
        recyclerView = findViewById(R.id.rv_turntables);
        
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that adapter content changes will not change the list's own size, so
        // it can skip relaying out its parent.
        recyclerView.setHasFixedSize(true);
        
        // 第一项为自定义模板入口，其后为模式 2 的转盘模板
        ArrayList list = new ArrayList<>();
        list.add(new CustomTemplateItem());
        list.addAll(TurntableManager.getTurntablesByMode(2));
        adapter = new TurntableListAdapter(1, list);
        recyclerView.setAdapter(adapter);
        
        adapter.listener = itemCallback;
        adapter.extra = clickRouter;
        
        titleText.setText("选择模板");
        closeButton.setImageResource(R.drawable.ic_close);
        closeButton.setOnClickListener(clickRouter);
        
        findViewById(R.id.iv_back).setOnClickListener(clickRouter);
    }
}
