/*
 * Builds the screen for making a turntable as a new one, a copy or an edit. It reads a
 * DislikeGroup and a make type from the launching intent and shows a RecyclerView whose first row
 * is always the title and whose other rows are the options. A wheel preview draws one sector per
 * option, sized by weight, and refreshWheel redraws it from the adapter's rows. onActivityResult
 * handles three request codes: the reward unlock, a batch text import and tag selection.
 * generateTurntable checks the input and passes the joined text to a background TextFilterTask,
 * while confirmExit uses the adapter's change flag and dirty to decide whether to prompt before
 * leaving.
 */
package com.valroren.dice.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;

import analytics.Analytics;
import base.BaseActivity;
import com.valroren.dice.R;
import com.valroren.dice.util.ExecutorHolder;
import com.valroren.dice.util.PalettePresets;
import com.valroren.dice.util.TextFilterTask;
import com.valroren.dice.view.ColorTemplateView;
import common.AppUtils;
import compat.InsetsHelper;
import dao.TagDao;
import app.turntable.db.TurntableQueryCallable;
import dialog.AlertDialogBuilder;
import app.dice.ui.EditorActionListener;
import app.dice.ui.RecyclerLayoutTask;
import app.dice.ui.TurntableTitle;
import app.dice.ui.TurntableAdapter;
import app.dice.ui.ViewClickRouter;
import app.popup.PopupMenuHelper;
import core.ProcessLock;
import app.state.ChangeState;
import app.ads.model.ColorTheme;
import app.ads.model.DislikeGroup;
import app.ads.model.DislikeOption;
import app.ads.model.SwipePathState;
import app.holder.DispatchHolder;
import repository.TurntableRepository;
import reward.RewardAdState;
import tasks.TaskRunnable;
import app.listener.DialogClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

//新增转盘
public class MakeTurntableActivity extends BaseActivity {

    public ViewGroup rootLayout;
    public ViewGroup bottomBar;
    public ViewGroup overlayContainer;
    public ViewGroup contentContainer;
    public ImageView backButton;
    public TextView titleText;

    public ImageView addItemButton;
    public RecyclerView itemList;
    public ImageView saveButton;
    public ImageView tipAnchorView;
    public ImageView addBatchButton;
    public TextView optionCountText;
    public TextView optionCountLabel;
    public ColorTemplateView colorWheelView;
    public ViewGroup bottomActionBar;
    public DislikeGroup turntableData;
    public TurntableAdapter adapter;

    public TurntableTitle titleHeader;

    public static final int DEFAULT_VALUE;
    /**
     * Read and then cleared by onActivityResult for request 10000, which casts its target to the
     * TurntableAdapter and resumes the stored row position only when the reward was granted.
     */
    public AlertDialogBuilder pendingAdDialog;
    //对应的标签id
    public final ArrayList<Long> selectedTagIds = new ArrayList<>();
    public PopupMenuHelper guideHelper;
    /**
     * Set after a batch import or a tag change. confirmExit treats it as an unsaved edit even when
     * the adapter's own change flag is unset.
     */
    public boolean dirty;
    /**
     * Registered on the adapter only after the first refreshWheel call in onCreate, so it sees
     * only later data changes.
     */
    public final RecyclerLayoutTask adapterDataObserver = new RecyclerLayoutTask(3, this);

    /**
     * These are two separate listener instances: this one becomes adapter.listener and the next
     * becomes adapter.itemCallback.
     */
    public final TurntableItemListener itemActionListener = new TurntableItemListener(this);
    public final TurntableItemListener rowItemListener = new TurntableItemListener(this);


    /**
     * A single router is shared by the back, add, save, tag, batch-add and bottom-bar clicks.
     */
    public final ViewClickRouter clickListener = new ViewClickRouter(17, this);

    static {
        DEFAULT_VALUE = 0;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏透明，实现沉浸式
        int navigationBarColor = this.getColor(R.color.toolbar);
        Window window = this.getWindow();
        // The window setup below runs only below API 35. On 35 and above it is skipped, and the
        // insets listener registered later still handles padding.
        if (Build.VERSION.SDK_INT < 35) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(navigationBarColor);
        }
        setContentView(R.layout.activity_make_turntable);
        rootLayout = findViewById(R.id.root_layout);
        bottomBar = findViewById(R.id.bottom_bar);
        overlayContainer = findViewById(R.id.overlay_container);
        contentContainer = findViewById(R.id.content_container);
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.title_text);

        addItemButton = findViewById(R.id.add_button);
        itemList = findViewById(R.id.item_list);
        saveButton = findViewById(R.id.iv_save);
        tipAnchorView = findViewById(R.id.iv_tag);
        addBatchButton = findViewById(R.id.iv_add_batch);
        bottomActionBar = findViewById(R.id.ll_add_option);
        colorWheelView = findViewById(R.id.preview_view);
        optionCountText = findViewById(R.id.items_count_collapsed);
        optionCountLabel = findViewById(R.id.items_count);

        // A missing intent or extra gives null here, and it is replaced by a blank DislikeGroup
        // just below, so later code never sees null.
        turntableData = getIntent() != null ? (DislikeGroup) getIntent().getSerializableExtra("TurntableData") : null;
        // Only the value 1 selects copy mode. The default 0 and any other value fall through to
        // choosing between new and edit from the content.
        int makeType = getIntent() != null ? getIntent().getIntExtra("make_type", 0) : 0;
        //如果参数为空的情况
        if (turntableData == null) {
            turntableData = new DislikeGroup();
        }
        //更新标题，根据不同情况（复制/编辑/新建）
        if (makeType == 1) {
            // 复制模式：切换标题为“复制转盘”
            titleText.setText("复制转盘");
            // 清除原数据库引用（ID 置空），使其作为新对象保存
            turntableData.setDbId(null);
            // 修改标题，标记为副本
            turntableData.setTitle(turntableData.getTitle() + "副本");
            // 取消全部选中状态
            turntableData.unSelectAll();
        } else {
            // 不是模板且已有选项时属于编辑模式，否则为新建
            // 1. isTemplateWithDefault(): 判断是否为模板
            // 2. AppUtils.isNotEmpty(...): 判断是否已经存在选项
            if (turntableData.isTemplateWithDefault() || !AppUtils.isNotEmpty(turntableData.getItems())) {
                titleText.setText("新建转盘");
            } else {
                titleText.setText("编辑转盘");
            }
        }
        selectedTagIds.clear();
        // Tags load only for a turntable that has a database id. A copy had its id cleared above,
        // so it starts with no tags.
        if (turntableData.getDbId() != null) {
            TurntableRepository turntableRepository = TurntableRepository.instance;
            long dbId = turntableData.getDbId();
            TagDao tagDao = turntableRepository.tagDao;
            TurntableQueryCallable query = new TurntableQueryCallable(dbId, 4);
            // performBlocking runs the tag query and waits for its result. A null result is
            // treated as an empty list.
            List<Long> existTagIds = (List<Long>) DBUtil.performBlocking(tagDao.database, true, false, query);
            selectedTagIds.addAll(existTagIds == null ? new ArrayList<>() : existTagIds);
        }
        initWindow();

        InsetsHelper.setOnApplyWindowInsetsListener(rootLayout, new TurntableItemListener(this));
        addItemButton.setImageResource(R.drawable.ic_add);
        addItemButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(clickListener);
        addItemButton.setOnClickListener(clickListener);

        itemList.setLayoutManager(new LinearLayoutManager(this));
        itemList.setHasFixedSize(true);

        saveButton.setOnClickListener(clickListener);
        tipAnchorView.setOnClickListener(clickListener);
        addBatchButton.setOnClickListener(clickListener);
        bottomActionBar.setOnClickListener(clickListener);
        // 准备数据源：先放入标题，再放入选项
        ArrayList dataList = new ArrayList<>();
        List<DislikeOption> realItems = new ArrayList<>();
        // An empty option list still gets one blank row, so the user has a field to type into.
        if (AppUtils.isNotEmpty(turntableData.getItems())) {
            realItems.addAll(turntableData.getItems());
        } else {
            realItems.add(new DislikeOption());
        }
        // 标题
        String turntableTitle = turntableData.getTitle();
        titleHeader = new TurntableTitle();
        titleHeader.title = turntableTitle;
        // The title row sits at position 0. refreshWheel relies on this when it counts options as
        // getItemCount() - 1, and the batch import relies on it when it appends new options after
        // the rows that remain.
        dataList.add(titleHeader);
        // 选项
        dataList.addAll(realItems);


        // 初始化 Adapter
        TurntableAdapter turntableAdapter = new TurntableAdapter(dataList);
        // -1 means no row is pending or focused. A granted reward later sets pendingPosition to
        // the stored dialog position.
        turntableAdapter.pendingPosition = -1;
        turntableAdapter.focusPosition = -1;
        turntableAdapter.highlightColor = Color.parseColor("#CD3126");
        turntableAdapter.inputCallback = new ChangeState(1);
        turntableAdapter.editorActionListener = new EditorActionListener();
        turntableAdapter.activity = this;
        turntableAdapter.recyclerView = itemList;
        turntableAdapter.itemCallback = rowItemListener;
        turntableAdapter.hintText = getString(2131886342);
        turntableAdapter.normalColor = getResources().getColor(2131100405, null);
        // This observer is built around the adapter itself and is registered before the adapter is
        // attached to itemList.
        RecyclerLayoutTask innerObserver = new RecyclerLayoutTask(0, turntableAdapter);
        turntableAdapter.registerAdapterDataObserver(innerObserver);
        adapter = turntableAdapter;
        itemList.setAdapter(turntableAdapter);
        // The first wheel is drawn directly, because adapterDataObserver is registered only a few
        // lines later.
        refreshWheel();


        adapter.registerAdapterDataObserver(adapterDataObserver);

        adapter.turntableHolder = new TurntableItemListener(this);

        adapter.listener = itemActionListener;

        PopupMenuHelper helper = new PopupMenuHelper();
        helper.activity = this;
        helper.anchor = tipAnchorView;
        helper.container = overlayContainer;
        guideHelper = helper;
        // post queues the guide popup on the UI thread, so it runs after tipAnchorView has been
        // attached and laid out.
        tipAnchorView.post(new TaskRunnable(17, helper));
        ScreenBackCallback callback = new ScreenBackCallback(this, 3);
        getOnBackPressedDispatcher().addCallback(callback);

    }

    /**
     * Clears and rebuilds the wheel's sectors from the adapter's options, then updates both count
     * labels. Each option gets 360 × weight / totalWeight degrees, starting where the previous
     * sector ended. For example, weights 1, 1 and 2 give a total of 4 and sweeps of 90, 90 and
     * 180, so the ranges are 0–90, 90–180 and 180–360. startX holds the start angle and startY the
     * end angle.
     */
    public final void refreshWheel() {
        // 从 adapter 获取当前的选项数据，为空时补一个默认选项
        ArrayList<DislikeOption> baseInputs = adapter.getTurntableItems();
        // The placeholder keeps at least one sector on the wheel. It does not change the count
        // shown below, which comes from the adapter.
        if (baseInputs.isEmpty()) {
            baseInputs.add(new DislikeOption());
        }

        ColorTheme theme = PalettePresets.INSTANCE.getSelectedPalette();
        ColorTemplateView wheel = colorWheelView;
        wheel.sectors.clear();

        // 总权重计算
        int totalWeight = 0;
        for (DislikeOption item : baseInputs) {
            totalWeight += item.getWeightWithDefault();
        }

        // 构建扇区数据
        float cursor = 0f;
        for (int idx = 0; idx < baseInputs.size(); idx++) {
            SwipePathState sector = new SwipePathState();
            wheel.sectors.add(sector);
            sector.item = baseInputs.get(idx);

            // Colours cycle through the selected palette. With 3 colours, the fourth option reuses
            // the first colour.
            int colorIndex = idx % theme.colors.length;
            sector.index = theme.colors[colorIndex];

            sector.startX = cursor;
            // When every weight is 0, each sweep becomes 0 instead of 0/0, which would be NaN. All
            // sectors then start and end at 0.
            float sweep = totalWeight == 0
                    ? 0f
                    : (360f * baseInputs.get(idx).getWeightWithDefault()) / totalWeight;
            cursor = sector.startX + sweep;
            sector.startY = cursor;

        }
        wheel.invalidate();
        // One is subtracted for the title row. For example, a title plus 3 option rows gives 4
        // items and shows 3.
        String displayContent = String.format(Locale.getDefault(), "%d个选项", adapter.getItemCount() - 1);
        optionCountText.setText(displayContent);
        optionCountLabel.setText(displayContent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils.log("MakeTurntableActivity", "onActivityResult => requestCode: " + requestCode + ", resultCode: " + resultCode);
        if (requestCode == 10000) {
            // 检查用户是否完成了激励视频并获得了授权
            boolean grantedPermission = (resultCode == -1 || resultCode == 101);

            // The pending action is resumed only on a grant. A refusal still drops it below, so a
            // later result cannot replay it.
            if (this.pendingAdDialog != null) {
                if (grantedPermission) {
                    // 如果有正在等待的操作，直接执行
                    TurntableAdapter target = (TurntableAdapter) pendingAdDialog.target;
                    // The adapter gets the saved row position and a reward flag.
                    // notifyDataSetChanged then rebinds every row so that both values are seen on
                    // bind.
                    target.pendingPosition = pendingAdDialog.position;
                    target.rewardPending = true;
                    target.notifyDataSetChanged();
                }
                //不管是否成功，待处理数据都清空
                this.pendingAdDialog = null;
            }

            if (grantedPermission) {
                // 记录解锁时间并保存
                RewardAdState state = RewardAdState.instance;
                // The same timestamp is stored in memory, stored as a formatted date and persisted
                // under SP_0003. apply writes the preference asynchronously.
                long now = state.unlockTime = System.currentTimeMillis();
                state.unlockDate = state.dateFormat.format(Long.valueOf(now));
                DispatchHolder store = DispatchHolder.createPrefsHolder();
                long unlockTime = state.unlockTime;
                SharedPreferences.Editor editor = ((SharedPreferences) store.target).edit();
                editor.putLong("SP_0003", unlockTime);
                editor.apply();
                // Returning here means a granted result never reaches the resultCode 100 check.
                // Any code other than -1, 101 or 100 only clears the pending dialog.
                return;
            }
            if (resultCode == 100) {
                // 用户提前退出或未看完视频
                // 弹出提示：必须看完视频才能开启 VIP
                AppUtils.showToast(this, 1, "请观看完整视频以开启VIP权限");
                return;
            }
        } else if (requestCode == 10001) {
            if (resultCode == -1 && data != null) {
                //返回的所有选项文本，使用换行符 \n 分割
                String content = data.getStringExtra("content");
                AppUtils.log("MakeTurntableActivity", "tryAdItems: " + content);
                List list = adapter.items;
                // Existing options are grouped by exact text into queues in list order, and every
                // option row is removed from the list, which leaves the title row. Each non-blank
                // returned line then reuses the first unused option with the same text, or creates
                // a new one. For example, two existing "A" options and returned lines "A", "A",
                // "A" keep both objects in order and add one new option. Options whose text is not
                // returned are dropped.
                HashMap<String, LinkedList<DislikeOption>> contentToItemList = new HashMap<>();
                Iterator iterator = list.iterator();
                //遍历整个列表
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    //只处理选项类型
                    if (!(obj instanceof DislikeOption)) {
                        continue;
                    }
                    DislikeOption option = (DislikeOption) obj;

                    //文本为空的选项直接移除
                    if (TextUtils.isEmpty(option.getText())) {
                        iterator.remove();
                        continue;
                    }
                    //从map中获取当前文本对应的链表
                    LinkedList<DislikeOption> items = contentToItemList.get(option.getText());
                    //如果不存在，就新建
                    if (items == null) {
                        items = new LinkedList<>();
                        contentToItemList.put(option.getText(), items);
                    }
                    //当前数据加入到链表尾部
                    items.addLast(option);
                    //从原列表移除，稍后按返回内容重新加入
                    iterator.remove();
                }

                List<DislikeOption> newList = new ArrayList<>();
                if (!TextUtils.isEmpty(content)) {
                    String[] contentArray = content.split("\n");

                    if (contentArray != null) {
                        for (String text : contentArray) {
                            // Lines containing only whitespace are skipped, but matching uses the
                            // untrimmed line, so "A " does not reuse an option whose text is "A".
                            if (!TextUtils.isEmpty(text) && !text.trim().isEmpty()) {
                                //从链表获取对应的数据
                                LinkedList<DislikeOption> items = contentToItemList.get(text);
                                //没有的话，新建数据
                                DislikeOption option;
                                if (items == null || items.isEmpty()) {
                                    option = new DislikeOption();
                                    option.setText(text);
                                } else {
                                    option = (DislikeOption) items.removeFirst();
                                }
                                newList.add(option);
                            }
                        }
                    }

                }

                // The rebuilt options are appended after the remaining title row, which keeps the
                // title at position 0.
                list.addAll(list.size(), newList);
                adapter.setData(list);
                dirty = true;
            }
        } else if (requestCode == 10002) {
            // The tag selection is replaced as a whole. Ids of 0 or below are discarded, and a
            // null array leaves the selection empty.
            if (resultCode == -1 && data != null) {
                //从结果返回里提取标签
                long[] resultItem = data.getLongArrayExtra("selected_tag_ids");
                selectedTagIds.clear();
                if (resultItem != null) {
                    for (long id : resultItem) {
                        if (id > 0L) selectedTagIds.add(id);
                    }
                }
                dirty = true;
            }
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_make_turntable, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            generateTurntable();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Requires a non-empty title and at least two options with text whose weights sum to more than
     * 0. Rows with blank text are skipped rather than rejected, so three rows with one blank count
     * as two. Two options that both have weight 0 pass the count check but fail the weight check.
     */
    public final void generateTurntable() {
        if (TextUtils.isEmpty(titleHeader.title)) {
            AppUtils.showToast(this, 0, "请输入问题");
            return;
        }
        List list = adapter.items;
        ArrayList<DislikeOption> options = new ArrayList<>();
        int totalWeight = 0;
        if (AppUtils.isNotEmpty(list)) {
            for (Object event : list) {
                if (!(event instanceof DislikeOption)) {
                    continue;
                }
                DislikeOption option = (DislikeOption) event;
                //非空校验
                if (TextUtils.isEmpty(option.getText())) {
                    continue;
                } else {
                    option.getWeightWithDefault();
                }
                totalWeight += option.getWeightWithDefault();
                options.add(option);
            }
        }

        if (options.size() < 2) {
            AppUtils.showToast(this, 0, "请至少添加两个选项");
            return;
        } else if (totalWeight == 0) {
            AppUtils.showToast(this, 0, "权重不能全部为0");
            return;
        }
        // The text sent for filtering is the title followed by each option text, each one ending
        // in "。". For example, a title Q with options A and B gives "Q。A。B。".
        StringBuffer textBuilder = new StringBuffer();
        textBuilder.append(titleHeader.title).append("。");
        for (int x = 0; x < options.size(); x++) {
            textBuilder.append(options.get(x).getText()).append("。");
        }
        String content = textBuilder.toString();
        ProcessLock callback = new ProcessLock(25, this, options, false);
        final String text = content;
        Long originalTs = System.currentTimeMillis();
        // Filtering runs on the IO executor. The ProcessLock callback holds this activity and the
        // checked option list for when the task finishes.
        new TextFilterTask(text, originalTs, callback).executeOnExecutor(ExecutorHolder.ioExecutor);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The guide popup is dismissed and released before the shared PopupMenuHelper instance
        // drops its activity and anchor, so the shared instance no longer refers to this destroyed
        // screen or its views.
        if (this.guideHelper != null) {
            this.guideHelper.dismiss(false);
            this.guideHelper = null;
        }
        PopupMenuHelper instance = PopupMenuHelper.getInstance();
        instance.activity = null;
        instance.anchor = null;
    }

    public static void confirmExit(MakeTurntableActivity activity) {
        Object edited = activity.adapter.inputCallback.changed;
        // The check groups as (edited != null && edited) || dirty, so a null change flag counts as
        // unchanged unless dirty is set.
        if (edited != null && (Boolean) edited || activity.dirty) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            androidx.appcompat.app.AlertParams params = (androidx.appcompat.app.AlertParams) builder.target;
            params.d = "提醒";
            params.f = "是否保存本次编辑？";
            // One DialogClickListener is shared by every action set on this dialog, and the
            // analytics event is logged only when the dialog is shown.
            DialogClickListener clickListener = new DialogClickListener(3, activity);
            params.k = "取消";
            params.l = clickListener;
            params.i = "不保存";
            params.j = clickListener;
            builder.setPositiveButton("保存", clickListener);
            builder.show();
            Analytics.logEvent("show_exit_edit_dialog208");
        } else {
            activity.finish();
        }
    }

    /**
     * Packs the turntable and make type under the same keys that onCreate reads, and onCreate
     * reads the turntable back with getSerializableExtra. A makeType of 1 opens copy mode.
     */
    public static Intent createIntent(Context context, DislikeGroup data, int makeType) {
        Intent intent = new Intent(context, MakeTurntableActivity.class);
        intent.putExtra("TurntableData", data);
        intent.putExtra("make_type", makeType);
        return intent;
    }

}
