/*
 * Screen that lists the turntable palettes from PalettePresets in a vertical RecyclerView. The
 * adapter is given the currently selected palette as its extra, and a ScreenCallback built with
 * code 21 receives its events.
 */
package com.valroren.dice.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import com.valroren.dice.R;
import com.valroren.dice.util.PalettePresets;
import app.ads.model.ColorTheme;
import app.dice.ui.TurntableListAdapter;
import app.dice.ui.ViewClickRouter;

public class ColorTemplateListActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public TurntableListAdapter adapter;
    public ViewGroup container;
    public ColorTheme colorTemplate;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_color_list);
        this.container = findViewById(R.id.container);
        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText("转盘配色");
        // The back arrow gets a ViewClickRouter built with code 14 and this activity.
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickRouter(14, this));
        this.recyclerView = findViewById(R.id.rv);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Fixed size lets RecyclerView skip a relayout of itself when adapter contents change.
        this.recyclerView.setHasFixedSize(true);
        
        PalettePresets palettePresets = PalettePresets.INSTANCE;
        // The palette selected when the screen opens. The same value goes to the adapter as its
        // extra.
        this.colorTemplate = palettePresets.getSelectedPalette();
        
        // The adapter takes the shared palettes list from the PalettePresets singleton, together
        // with mode 0.
        TurntableListAdapter turntableListAdapter = new TurntableListAdapter(0, palettePresets.palettes);
        turntableListAdapter.extra = this.colorTemplate;
        this.adapter = turntableListAdapter;
        this.recyclerView.setAdapter(turntableListAdapter);
        this.adapter.listener = new ScreenCallback(21, this);
    }
}
