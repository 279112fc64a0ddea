/*
 * Runs a bomb-picking game on a grid with five cells per row. onCreate binds the views, keeps the
 * screen on, and posts a TaskRunnable on the shared handler after 100 ms. initBoard rebuilds every
 * cell with a staggered fade-in and draws distinct random bomb indices into bombPositions.
 * showBombDialog builds a BombSelectedDialog overlay on the content root and picks its OK label
 * from whether bombPositions is empty. While touchLocked is true the whole window ignores touch,
 * and onDestroy drops every pending handler task.
 */
package com.valroren.dice.activity;

import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;
import tasks.TaskRunnable;
import common.AppUtils;
import app.dice.ui.TurntableClickListener;
import app.dice.ui.ViewClickRouter;
import app.ui.dialog.BombSelectedDialog;
import app.ui.dialog.PlaceholderClickListener;
import app.ui.dialog.BackKeyListener;
import app.ui.dialog.DiceAnimatorUpdateListener;
import feed.FeedAdListener;
import callback.BombDialogClickListener;
import widget.BombCellView;

import com.valroren.dice.R;
import com.valroren.dice.view.SimpleGridLayout;

import java.util.ArrayList;
import java.util.Random;

/**
 * 炸弹活动，显示炸弹游戏界面。
 */
public class BombActivity extends BaseActivity {

    /**
     * 网格布局。
     */
    public SimpleGridLayout gridLayout;

    /** 炸弹数量 */
    public int bombCount;

    /** 行数 */
    public int rowCount;

    /** 剩余炸弹数量显示文本 */
    public TextView countText;

    public ImageView coverImage;

    public ViewGroup container;

    /**
     * When true, dispatchTouchEvent drops every touch before any view sees it.
     */
    public boolean touchLocked = false;

    /**
     * Cell indices, from 0 to rowCount*5-1, that hold bombs. initBoard refills this list, and its
     * emptiness selects the dialog's OK label.
     */
    public final java.util.ArrayList<Integer> bombPositions = new java.util.ArrayList<Integer>();

    /** 主线程Handler */
    public final Handler handler = new Handler();

    /**
     * Passed to the dialog through setFeedAd each time showBombDialog runs.
     */
    public FeedAdListener selectionState;

    /** 当前显示的Dialog */
    public BombSelectedDialog dialog;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Built with code 13 and attached to the back button.
     */
    public final ViewClickRouter restartListener = new ViewClickRouter(13, this);

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Returning false without calling super means the event is consumed and no child view
        // receives it.
        if (touchLocked) {
            return false;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        androidx.room.I_2.n(getWindow());
        setContentView(R.layout.activity_bomb);
        try {
            // A failure to keep the screen on is ignored so that the game still opens.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
        this.gridLayout = findViewById(R.id.gl);
        this.countText = findViewById(R.id.tv_title);
        this.coverImage = findViewById(R.id.iv_cover);
        this.container = findViewById(R.id.container_2);
        findViewById(R.id.iv_back).setOnClickListener(this.restartListener);
        // The task runs 100 ms later on the shared handler, so onDestroy removes it if the
        // activity goes first.
        handler.postDelayed(new TaskRunnable(20, this), 100);

    }

    /**
     * 初始化炸弹游戏棋盘。
     * <p>
     * 创建指定行数的网格（每行 5 格），将指定数量的格子设为炸弹。
     * </p>
     *
     * @param numBombs     炸弹数量
     * @param numRows      行数
     */
    public static void initBoard(BombActivity activity, int numBombs, int numRows) {
        activity.bombCount = numBombs;
        activity.rowCount = numRows;
        activity.gridLayout.removeAllViews();
        // For example, 4 rows give 20 cells, indexed 0 to 19.
        int cells = numRows * 5;
        for (int i = 0; i < cells; i++) {
            BombCellView cell = new BombCellView(activity, null, 0);
            ImageView image = new ImageView(activity);
            image.setImageResource(R.drawable.bomb_cover);
            // 2 dp is converted to pixels for the device density before it is used as padding on
            // all sides.
            int pad = AppUtils.dpToPx(activity, 2.0f);
            image.setPadding(pad, pad, pad, pad);
            image.setStateListAnimator(
                    AnimatorInflater.loadStateListAnimator(activity, R.animator.bomb_cell_press));
            // -1 for both sizes is MATCH_PARENT, so the cover image fills the cell.
            cell.addView(image, -1, -1);
            activity.gridLayout.addView(cell);
            // The listener keeps the cell index i, so a click can be matched against
            // bombPositions.
            cell.setOnClickListener(new TurntableClickListener(i, 1, activity, cell));
            cell.setAlpha(0.0f);
            int rowIndex = i / 5;
            int colIndex = i % 5;
            // The delay is row*60 + col*20 ms, so cells appear row by row and left to right. For
            // example, cell 7 is row 1, column 2, and starts after 60+40 = 100 ms.
            cell.animate().alpha(1.0f).setStartDelay((rowIndex * 60) + (colIndex * 20)).setDuration(150).start();
        }
        // Pool of indices that have not been picked, so the same cell is never drawn twice.
        ArrayList<Integer> remaining = new ArrayList<Integer>();
        for (int i = 0; i < cells; i++) {
            remaining.add(i);
        }
        ArrayList<Integer> bombs = activity.bombPositions;
        bombs.clear();
        // Each pick removes its index from the pool, so bomb positions are distinct. numBombs must
        // not exceed the number of cells, or nextInt is called on an empty pool and throws.
        do {
            int pick = new Random().nextInt(remaining.size());
            bombs.add(remaining.remove(pick));
        } while (bombs.size() < numBombs);
        // The label shows the size of bombPositions, which the loop has brought up to numBombs.
        activity.countText.setText("剩余炸弹" + bombs.size() + "个");
    }

    /**
     * 显示炸弹结果对话框。
     * <p>
     * 根据剩余炸弹数量显示结果：
     * - 还有炸弹剩余 -> 显示"继续"
     * - 没有炸弹剩余 -> 显示"再来一次"
     * </p>
     *
     * @param activity 活动实例
     */
    public static void showBombDialog(BombActivity activity) {
        // Read before the dialog is built. An empty list gives the label 再来一次 and any other state
        // gives 继续.
        boolean noBombRemaining = activity.bombPositions.isEmpty();
        BombSelectedDialog dialog = new BombSelectedDialog();
        dialog.adLoaded = true;
        dialog.dismissOnBack = true;
        dialog.handler = new Handler();
        dialog.activity = activity;
        // The dialog is an overlay view added to the activity's content root, not a separate
        // window.
        dialog.rootLayout = activity.findViewById(android.R.id.content);
        dialog.contentView = new FrameLayout(activity);
        dialog.background = activity.getDrawable(R.drawable.dialog_bg);
        dialog.contentView.setBackground(dialog.background);
        // A tap on the dimmed background goes to a router built with code 2 and the dialog.
        dialog.contentView.setOnClickListener(new ViewClickRouter(2, dialog));
        dialog.panelView = LayoutInflater.from(activity).inflate(R.layout.view_quick_setting, dialog.contentView, false);
        dialog.contentView.addView(dialog.panelView);
        dialog.panelView.setFocusable(true);
        dialog.panelView.setFocusableInTouchMode(true);
        // Focus is requested so that the BackKeyListener on the panel receives key events.
        dialog.panelView.requestFocus();
        dialog.panelView.setOnKeyListener(new BackKeyListener(dialog));
        dialog.panelView.setClickable(true);
        dialog.dismissOnBack = false;
        dialog.adLoaded = false;
        View panel = dialog.panelView;
        dialog.expressAdParent = panel != null ? (ViewGroup) panel.findViewById(R.id.fl_ad_3) : null;
        View panel2 = dialog.panelView;
        dialog.adContainer = panel2 != null ? (ViewGroup) panel2.findViewById(R.id.fl_ad) : null;
        View panel3 = dialog.panelView;
        TextView okText = panel3 != null ? (TextView) panel3.findViewById(R.id.tv_ok) : null;
        okText.setText(noBombRemaining ? "再来一次" : "继续");
        View panel4 = dialog.panelView;
        View okView = panel4 != null ? panel4.findViewById(R.id.tv_ok) : null;
        // OK and cancel both go to the dialog's own onClick.
        okView.setOnClickListener(dialog);
        View panel5 = dialog.panelView;
        View cancelView = panel5 != null ? panel5.findViewById(R.id.btn_cancel) : null;
        cancelView.setOnClickListener(dialog);
        // The panel is clickable and has its own listener, so taps inside it are consumed there
        // and never reach the background router.
        dialog.panelView.setOnClickListener(new PlaceholderClickListener(0));
        dialog.clickListener = new BombDialogClickListener(activity, dialog, 2);
        dialog.setFeedAd(activity.selectionState, new BombAdListener(activity));
        AppUtils.log("BombSelectedDialog", "showDialog");
        if (dialog.contentView != null) {
            dialog.contentView.setVisibility(View.VISIBLE);
            // The overlay is added only when it has no parent, because addView throws
            // IllegalStateException for a view that already has a parent.
            if (dialog.contentView.getParent() == null) {
                dialog.rootLayout.addView(dialog.contentView, -1, -1);
            }
        }
        dialog.bindFeedAd();
        // Counts from 0 to 255 over 200 ms. Each frame goes to DiceAnimatorUpdateListener with
        // code 0 and the dialog.
        ValueAnimator animator = ValueAnimator.ofInt(0, 255);
        animator.setDuration(200);
        animator.addUpdateListener(new DiceAnimatorUpdateListener(0, dialog));
        animator.start();
        dialog.expressAdParent.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_in_1));
        // Kept on the activity so that later code can reach the dialog that is showing.
        activity.dialog = dialog;
    }

    /**
     * 销毁活动。
     * <p>
     * 清除Handler回调。
     * </p>
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every posted callback and message, including the delayed
        // TaskRunnable.
        this.handler.removeCallbacksAndMessages(null);
    }

}
