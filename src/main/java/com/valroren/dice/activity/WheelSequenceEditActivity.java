/*
 * Creates a new wheel sequence. It builds an empty WheelSequence and shows it as one list: the
 * first row is an EditableTitle holding the sequence title, followed by the sequence's items. The
 * adapter gets a fresh ChangeState, a data observer and a result callback. A launcher for child
 * screens is registered with a second callback bound to this activity. The back and right buttons
 * both go to clickListener.
 */
package com.valroren.dice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import com.valroren.dice.R;
import entity.WheelSequence;
import app.state.ChangeState;
import app.dice.ui.EditableTitle;
import app.dice.ui.WheelSequenceEditAdapter;
import app.dice.ui.RecyclerLayoutTask;

import java.util.ArrayList;

public class WheelSequenceEditActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public RecyclerView sequenceList;
    public WheelSequence sequence;
    public EditableTitle headerItem;
    public WheelSequenceEditAdapter itemAdapter;
    public ActivityResultLauncher resultLauncher;

    public final SequenceTitleBarListener clickListener = new SequenceTitleBarListener(3, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_sequence_edit);

        TextView title = findViewById(R.id.title);
        title.setText("新建序列");
        View backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(clickListener);
        ImageView rightBtn = findViewById(R.id.iv_right);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(clickListener);

        sequenceList = findViewById(R.id.wheel_list);
        sequenceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sequenceList.setHasFixedSize(true);

        // Each visit starts from a new sequence, and its current title fills the header row.
        WheelSequence seq = new WheelSequence();
        sequence = seq;
        String seqTitle = seq.getTitle();

        EditableTitle headerItemValue = new EditableTitle();
        headerItemValue.text = seqTitle;

        headerItem = headerItemValue;

        // Row 0 is the header, so sequence item i sits at adapter position i + 1; for example, the
        // third item (i = 2) is at position 3.
        ArrayList items = new ArrayList();
        items.add(headerItemValue);
        items.addAll(seq.getItems());
        WheelSequenceEditAdapter adapter = new WheelSequenceEditAdapter(items);
        ChangeState changeState = new ChangeState(1);

        adapter.changeState = changeState;
        RecyclerLayoutTask observer = new RecyclerLayoutTask(1, adapter);
        // The observer is registered before the adapter is attached, so it receives data-change
        // notifications from the first one.
        adapter.registerAdapterDataObserver(observer);
        itemAdapter = adapter;
        adapter.callback = new WheelSequenceResultCallback(this);
        sequenceList.setAdapter(adapter);

        com.valroren.dice.util.AppUtil.applyEdgeToEdgeInsets(findViewById(R.id.container));

        // registerForActivityResult is called in onCreate because the Activity Result API requires
        // registration before the activity is started.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new WheelSequenceResultCallback(this));
    }
}
