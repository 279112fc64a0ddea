/*
 * Serves two kinds of click, chosen by mode. Mode 0 treats target as a TurntableAdapter and
 * payload as an ItemViewHolder, and opens that row's weight editor. Any other mode treats target
 * as a BombActivity and payload as the clicked BombCellView. A bomb-cell click fades and disables
 * the cell, then plays a miss sound. On a hit, it instead removes the bomb, updates the counters
 * and moves the cover image over the cell. It may preload a feed ad, then plays the bomb GIF with
 * a decaying shake and a hit sound.
 */
package app.dice.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.valroren.dice.activity.BombActivity;
import com.valroren.dice.activity.BombAdListener;
import com.valroren.dice.activity.BombReadyHandler;
import com.valroren.dice.util.AppUtil;

import ads.waterfall.FeedWaterfallLoader;
import analytics.Analytics;
import app.ui.dialog.DiceAnimatorUpdateListener;
import common.AppUtils;
import common.SoundPlayer;
import reward.ArmorRewardRequest;
import widget.BombCellView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class TurntableClickListener implements View.OnClickListener {
    /**
     * 0 selects the turntable row path; every other value selects the bomb-cell path.
     */
    public final int mode;
    public final Object target;
    public final Object payload;
    /**
     * Row index on the turntable path, or the cell index checked against the activity's
     * bombPositions.
     */
    public final int position;

    public TurntableClickListener(int index, int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        int index = this.position;
        Object itemHolder = this.payload;
        Object adapter = this.target;
        switch (mode) {
            case 0:
                TurntableAdapter a = (TurntableAdapter) adapter;
                ItemViewHolder holder = (ItemViewHolder) itemHolder;
                TurntableAdapter.tryOpenWeightEdit(a, holder, index);
                return;
            default:
                BombActivity activity = (BombActivity) adapter;
                View bombView = view;
                // Fades to transparent over 100 ms after a 100 ms delay; the cell is made
                // non-clickable at once, so it stops taking taps while it fades.
                ObjectAnimator anim = ObjectAnimator.ofFloat(bombView, "alpha", 0f);
                anim.setDuration(100L);
                anim.setInterpolator(new LinearInterpolator());
                anim.setStartDelay(100L);
                anim.start();
                ((BombCellView) itemHolder).setClickable(false);
                if (activity.bombPositions.contains(Integer.valueOf(index))) {
                    activity.bombPositions.remove(Integer.valueOf(index));
                    // The logged value is hits over total: with bombCount 5 and 2 bombs left it
                    // reads "3/5".
                    Analytics.logEvent(
                            "hit_bomb169",
                            (activity.bombCount - activity.bombPositions.size()) + "/" + activity.bombCount);
                    // The label shows how many bombs remain after this hit.
                    activity.countText.setText("剩余炸弹" + activity.bombPositions.size() + "个");
                    activity.touchLocked = true;
                    activity.coverImage.setVisibility(View.VISIBLE);
                    int[] bombLoc = new int[2];
                    int[] coverLoc = new int[2];
                    bombView.getLocationOnScreen(bombLoc);
                    activity.coverImage.getLocationOnScreen(coverLoc);
                    // Centres are screen coordinates, so shifting the margins by their difference
                    // puts the cover's centre on the cell. For example, a cell centre x of 300 and
                    // a cover centre x of 120 add 180 to leftMargin.
                    int bombCx = bombLoc[0] + bombView.getWidth() / 2;
                    int bombCy = bombLoc[1] + bombView.getHeight() / 2;
                    int coverCx = coverLoc[0] + activity.coverImage.getWidth() / 2;
                    int coverCy = coverLoc[1] + activity.coverImage.getHeight() / 2;
                    ViewGroup.MarginLayoutParams lp =
                            (ViewGroup.MarginLayoutParams) activity.coverImage.getLayoutParams();
                    lp.leftMargin += bombCx - coverCx;
                    lp.topMargin += bombCy - coverCy;
                    activity.coverImage.setLayoutParams(lp);
                    // Today as yyyyMMdd is compared with AppUtil.lastKey, and the feed ad path
                    // runs only when they are not the same day.
                    String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Calendar.getInstance().getTime());
                    if (!AppUtils.isSameDay(today, AppUtil.lastKey)) {
                        Analytics.logEvent("is_feed_add_enable206", "已启用");
                        // A null selectionState starts a preload sized to the screen width, with
                        // BombAdListener receiving the result. Otherwise only a request event
                        // keyed by the existing platform is logged.
                        if (activity.selectionState == null) {
                            AppUtils.logDebug("BombActivity", "preLoadFeedAd...");
                            FeedWaterfallLoader loader = new FeedWaterfallLoader(
                                    activity, "oppo".equals(AppUtil.lastVersion) ? "105" : "101");
                            int screenW = activity.getResources().getDisplayMetrics().widthPixels;
                            ArmorRewardRequest request = new ArmorRewardRequest();
                            request.width = screenW;
                            loader.loadAd(request, new BombAdListener(activity));
                        } else {
                            HashMap<String, String> parms = new HashMap<>();
                            parms.put(String.valueOf(activity.selectionState.platform), "0-success");
                            Analytics.logEventWithParams("bomb_feed_ad_request179", parms);
                        }
                    } else {
                        Analytics.logEvent("is_feed_add_enable206", "未启用");
                    }
                    // Load the bomb GIF into the cover image; BombReadyHandler starts it once it is ready
                    BombReadyHandler readyHandler = new BombReadyHandler(activity);
                    Glide.with(activity.coverImage).asGif().load(2131230872).listener(readyHandler).into(activity.coverImage);
                    float shake1 = AppUtils.dpToPx(activity, 18.0F);
                    float shake2 = AppUtils.dpToPx(activity, 10.0F);
                    float shake3 = AppUtils.dpToPx(activity, 4.0F);
                    // Offsets alternate in sign and shrink from 18 dp to 10 dp to 4 dp before
                    // ending at 0. DiceAnimatorUpdateListener applies them over 450 ms.
                    ValueAnimator shakeAnim = ValueAnimator.ofFloat(
                            0.0F, shake1, -shake1, shake1, -shake1,
                            shake2, -shake2, shake2, -shake2,
                            shake3, -shake3, shake3, -shake3, 0.0F);
                    shakeAnim.addUpdateListener(new DiceAnimatorUpdateListener(7, activity));
                    shakeAnim.setDuration(450L);
                    shakeAnim.start();
                    SoundPlayer.getInstance().play(activity, 2131820544, false);
                } else {
                    // A miss only plays a different sound; the fade and disable above still apply.
                    SoundPlayer.getInstance().play(activity, 2131820549, false);
                }
                return;
        }
    }
}
