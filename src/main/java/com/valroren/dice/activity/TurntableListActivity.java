package com.valroren.dice.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;

import base.BaseActivity;
import com.valroren.dice.R;
import com.valroren.dice.util.PreferenceCache;
import common.AppUtils;
import app.sort.SortModes;
import app.turntable.db.TagDataSource;
import dao.TagDao;
import app.turntable.db.TurntableQueryCallable;
import app.turntable.entity.TagEntity;
import app.ads.model.DislikeGroup;
import app.holder.DispatchHolder;
import db.TagTurntableDao;
import repository.TagRepository;
import repository.TurntableRepository;
import app.common.ListScrollRunnable;
import app.dice.ui.SequenceSelectAdapter;
import app.dice.ui.TurntableListAdapter;
import app.dice.ui.TurntableSummary;
import app.dice.ui.ViewClickRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Lists turntables, filtered first by the selected sequence chip and then by the search keyword.
 * Sequence id 0 is the "全部" entry and means no sequence filter.
 */
public class TurntableListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public ViewGroup container;
    public View titleBar;
    public View searchBar;
    public TextView titleView;
    public EditText searchInput;
    public TextView searchButton;
    public ImageView searchIcon;
    public ImageView clearIcon;
    public View searchPanel;
    public RecyclerView sequenceList;
    public RecyclerView wheelList;
    public View emptyView;
    public ArrayList wheelItems;

    public String searchKeyword;
    public int filterMode;
    public boolean isLoading;
    public SequenceSelectAdapter sequenceAdapter;
    public TurntableListAdapter wheelAdapter;

    public final com.google.android.material.textfield.v_2 searchTextWatcher = new com.google.android.material.textfield.v_2(this, 1);

    public final HideKeyboardOnEditorAction editorActionListener = new HideKeyboardOnEditorAction(this);

    public final TurntableListActionListener sequenceClickListener = new TurntableListActionListener(this, 2);

    public final TurntableListActionListener wheelClickListener = new TurntableListActionListener(this, 0);

    public final ViewClickRouter clickListener = new ViewClickRouter(19, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowStyle();

        setContentView(R.layout.activity_turntable_list);

        container = findViewById(R.id.container);
        titleBar = findViewById(R.id.title_bar);
        searchBar = findViewById(R.id.search_bar);
        titleView = findViewById(R.id.title);
        searchInput = findViewById(R.id.search_input);
        searchButton = findViewById(R.id.btn_search);
        searchIcon = findViewById(R.id.search_icon);
        clearIcon = findViewById(R.id.clear_icon);
        searchPanel = findViewById(R.id.search_panel);

        sequenceList = findViewById(R.id.sequence_list);
        wheelList = findViewById(R.id.wheel_list);

        emptyView = findViewById(R.id.empty_view);

        // 序列列表使用横向布局
        sequenceList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        sequenceList.setHasFixedSize(true);

        LinearLayoutManager wheelManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        wheelList.setLayoutManager(wheelManager);
        wheelList.setHasFixedSize(true);

        // The stored mode falls back to the default when the key is missing.
        int modeConfig = PreferenceCache.getInt2("SP_0026", SortModes.toFilterMode(2, true));

        // Only the low byte is checked. Any value outside 0–2 replaces the whole stored value with
        // the default; otherwise the upper bits are kept.
        int mode = modeConfig & 0xff;
        if (mode != 0 && mode != 1 && mode != 2) {
            modeConfig = SortModes.toFilterMode(2, true);
        }
        // This keeps the full stored value, so readers must mask with 0xff, as applyFilter does.
        filterMode = modeConfig;
        wheelAdapter = new TurntableListAdapter(3, null);
        // 获取当前转盘并设置到适配器
        wheelAdapter.extra = com.valroren.dice.util.TurntableManager.getCurrentTurntable();
        wheelList.setAdapter(wheelAdapter);
        wheelAdapter.listener = wheelClickListener;

        sequenceAdapter = new SequenceSelectAdapter(null);
        sequenceAdapter.listener = sequenceClickListener;

        // This checks the in-memory cache first and reads SharedPreferences only on a miss, then
        // caches what it read.
        HashMap cache = PreferenceCache.valueCache;
        String storedId = (String) cache.get("SP_0024");
        if (storedId == null) {
            storedId = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).getString("SP_0024", null);
            cache.put("SP_0024", storedId);
        }
        // A missing, empty or non-numeric stored id selects 0, the "全部" entry.
        long selectedId = 0L;
        if (!TextUtils.isEmpty(storedId)) {
            try {
                selectedId = Long.parseLong(storedId);
            } catch (NumberFormatException e) {
                // 解析失败时保持默认值0
            }
        }
        // selectedId must be set before loadSequences, which may reset it to 0 if the tag no
        // longer exists, and before reloadWheels, which queries by it.
        sequenceAdapter.selectedId = selectedId;
        sequenceAdapter.refresh();
        sequenceList.setAdapter(sequenceAdapter);

        // The order matters. loadSequences can change the selection that reloadWheels uses, and
        // scrollToSelected searches the items that reloadWheels puts into the adapter.
        loadSequences();
        reloadWheels();
        scrollToSelected();

        titleView.setText("转盘列表");
        searchIcon.setVisibility(View.VISIBLE);

        searchIcon.setOnClickListener(clickListener);
        clearIcon.setOnClickListener(clickListener);
        searchInput.addTextChangedListener(searchTextWatcher);
        searchInput.setOnEditorActionListener(editorActionListener);
        searchButton.setOnClickListener(clickListener);
        searchPanel.setOnClickListener(clickListener);

        findViewById(R.id.iv_back).setOnClickListener(clickListener);

        // 添加拖拽功能，将拖拽辅助绑定到转盘列表
        androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(
                new TurntableDragCallback(this)
        );
        itemTouchHelper.attachToRecyclerView(wheelList);

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        androidx.activity.O_2 backCallback = new androidx.activity.O_2(this, 5);
        dispatcher.addCallback(backCallback);
    }

    /**
     * Rebuilds the sequence chips. "全部" with id 0 always comes first, followed by every tag with a
     * non-null id in query order.
     */
    public final void loadSequences() {
        ArrayList summaries = new ArrayList();
        summaries.add(new TurntableSummary(0, "全部"));

        TagRepository tagRepository = TagRepository.instance;

        TagDataSource tagDataSource = tagRepository.tagDao;

        TagTurntableDao tagTurntableDao = new TagTurntableDao(3);

        List tagTurntableList = (List) DBUtil.performBlocking(tagDataSource.database, true, false, tagTurntableDao);

        if (AppUtils.isNotEmpty(tagTurntableList)) {
            int count = tagTurntableList.size();

            for (int index = 0; index < count; ++index) {
                TagEntity tagEntity = (TagEntity) tagTurntableList.get(index);
                if (tagEntity != null) {
                    if (tagEntity.dbId != null) {
                        TurntableSummary summary = new TurntableSummary(tagEntity.dbId, tagEntity.name);
                        summaries.add(summary);
                    }
                }
            }
        }
        // If only "全部" is present, the chip strip is hidden.
        int visibility = summaries.size() <= 1 ? View.GONE : View.VISIBLE;
        sequenceList.setVisibility(visibility);
        sequenceAdapter.setItems(summaries);
        // 选中的序列已不存在时回到“全部”
        long selectedId = sequenceAdapter.selectedId;
        if (selectedId != 0L) {
            boolean found = false;
            List items = sequenceAdapter.items;
            if (items != null && !items.isEmpty()) {
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    if (selectedId == ((TurntableSummary) iterator.next()).id) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                sequenceAdapter.selectedId = 0L;
                sequenceAdapter.refresh();
            }
        }

        // The scroll is posted, so it runs after the strip has taken the new items.
        sequenceList.post(new ScrollRunnable(this, 0));

    }

    /**
     * Reloads wheels for the current mode and sequence, then reapplies the sequence and keyword
     * filters.
     */
    public final void reloadWheels() {
        int want = filterMode;
        long sequenceId = sequenceAdapter.selectedId;
        wheelItems = TurntableRepository.instance.loadWheels(want, sequenceId);
        applyFilter();
    }

    /**
     * Sequence 0 shows every loaded wheel. When mode's low byte is 2, the loaded list is used as
     * is. Other modes keep only wheels whose dbId is linked to the sequence, and if either side is
     * empty the result is empty.
     */
    public final void applyFilter() {
        List target;
        long sequenceId_ = sequenceAdapter.selectedId;
        if (sequenceId_ != 0) {
            int mode_ = filterMode & 0xff;
            if (mode_ == 2) {
                target = wheelItems;
            } else {
                target = new ArrayList();
                TagDao dataSource = TurntableRepository.instance.tagDao;
                TurntableQueryCallable callable = new TurntableQueryCallable(sequenceId_, 3);
                List ids = (List) DBUtil.performBlocking(dataSource.database, true, false, callable);
                List items = wheelItems;
                if (AppUtils.isNotEmpty(items) && AppUtils.isNotEmpty(ids)) {
                    // contains uses equals, so the queried ids must be Long values to match
                    // getDbId.
                    HashSet idSet = new HashSet(ids);
                    int count = items.size();
                    for (int index = 0; index < count; index++) {
                        Object itemObj = items.get(index);
                        DislikeGroup group = (DislikeGroup) itemObj;
                        if ((group != null) && (group.getDbId() != null)) {
                            Long dbId = group.getDbId();
                            if (idSet.contains(dbId)) {
                                ((ArrayList) target).add(group);
                            }
                        }
                    }
                }
            }
        } else {
            target = wheelItems;
        }
        // Without a keyword, target is passed on unchanged and may be the same list object as
        // wheelItems.
        boolean noKeyword = TextUtils.isEmpty(searchKeyword);
        if (noKeyword) {
            wheelAdapter.setItems(target);
            updateEmptyView();
            return;
        }
        // Matching is a case-insensitive substring test with both sides lowercased in the default
        // locale. For example, "dice" matches "Big Dice". Items with no title are dropped whenever
        // a keyword is set.
        String keyword = searchKeyword.toLowerCase(Locale.getDefault());
        ArrayList filtered = new ArrayList();
        if (AppUtils.isNotEmpty(target)) {
            int count = target.size();

            for (int index = 0; index < count; ++index) {

                Object itemObj = target.get(index);

                DislikeGroup group = (DislikeGroup) itemObj;

                String title = null;
                if (group != null) {
                    title = group.getTitle();
                }
                if (!TextUtils.isEmpty(title)) {
                    String lowerTitle = title.toLowerCase(Locale.getDefault());
                    if (lowerTitle.contains(keyword)) {
                        filtered.add(group);
                    }
                }
            }
        }
        wheelAdapter.setItems(filtered);
        updateEmptyView();
    }

    /**
     * Hides the keyboard, clears the keyword and the field, restores the title bar and search
     * controls, then refilters to the full list.
     */
    public final void resetSearch() {
        InputMethodManager inputManager = (InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 2);
        searchKeyword = null;
        searchInput.setText(null);
        searchBar.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.VISIBLE);
        clearIcon.setVisibility(View.VISIBLE);
        searchPanel.setVisibility(View.VISIBLE);
        applyFilter();
    }

    /**
     * Scrolls to the first item the adapter reports as selected. Nothing happens when no item is
     * selected.
     */
    public final void scrollToSelected() {
        TurntableListAdapter adapter = wheelAdapter;
        List items = adapter.items;
        int index = -1;

        if (AppUtils.isNotEmpty(items)) {
            int count = items.size();

            for (int position = 0; position < count; ++position) {
                DislikeGroup item = (DislikeGroup) items.get(position);
                if (adapter.isSelected(item)) {
                    index = position;
                    break;
                }
            }
        }
        // The scroll is posted, so it runs after the list has laid out the new items.
        if (index >= 0) {
            // 等列表布局完成后再滚动到选中项
            wheelList.post(new ListScrollRunnable(index, 4, this));
        }
    }

    /**
     * The empty view is shown when the adapter list is null or empty.
     */
    public final void updateEmptyView() {
        List items = wheelAdapter.items;
        byte visibility;
        if (items != null && !items.isEmpty()) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        emptyView.setVisibility(visibility);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Everything is reloaded because the returned screen may have changed wheels, tags or the
        // current turntable. 1000 is set for this activity's caller only on RESULT_OK.
        if (requestCode == 100) {
            // 返回了，更新转盘信息
            wheelAdapter.extra = com.valroren.dice.util.TurntableManager.getCurrentTurntable();
            loadSequences();
            reloadWheels();
            scrollToSelected();
            if (resultCode == RESULT_OK) {
                setResult(1000);
            }
        }
    }

}
