/*
 * Controller for a bomb-game panel with an optional feed ad. setFeedAd stores the ad and, only if
 * the panel is on screen, calls bindFeedAd. That moves the ad's view into adContainer and attaches
 * a dislike callback. hide hides the content view, posts a task to handler and starts a fade-out.
 * BackKeyListener reads dismissOnBack, and DiceAnimatorUpdateListener index 0 animates the alpha
 * of background.
 */
package app.ui.dialog;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.valroren.dice.activity.ScreenCallback;

import feed.FeedAdListener;
import app.event.ClickHandler;
import tasks.TaskRunnable;
import common.AppUtils;

import com.adsdk.feed.NativeExpressAd;
import com.valroren.dice.R;
import com.valroren.dice.activity.BombActivity;

public final class BombSelectedDialog implements View.OnClickListener {

    public BombActivity activity;
    public View panelView;
    public ViewGroup rootLayout;
    public FrameLayout contentView;
    public Handler handler;
    /**
     * Read by BackKeyListener: when false, the back key never hides this panel.
     */
    public boolean dismissOnBack;
    public Drawable background;
    public FeedAdListener feedAd;
    public DismissListener adListener;
    public boolean adLoaded;
    public ClickHandler clickListener;
    public ViewGroup adContainer;
    public ViewGroup expressAdParent;

    public final void bindFeedAd() {
        // With no ad or no container to put it in, nothing is bound.
        if (this.feedAd == null || this.adContainer == null) {
            return;
        }
        this.feedAd.adCallback = new FeedAdCallback(this);
        View adView = ((NativeExpressAd) this.feedAd.expressAd).getExpressAdView();
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if (parent != null) {
                // If the view already sits in adContainer it is left alone. Otherwise every child
                // of the old parent is removed, which detaches the ad view so it can be added
                // here.
                if (parent != this.adContainer) {
                    ((ViewGroup) parent).removeAllViews();
                    this.adContainer.removeAllViews();
                    this.adContainer.addView(adView);
                }

            } else {
                this.adContainer.removeAllViews();
                this.adContainer.addView(adView);
            }
        } else {
            // A missing ad view leaves the container empty rather than showing an older ad.
            this.adContainer.removeAllViews();
        }
        FeedAdCallback callback = new FeedAdCallback(this);
        ((NativeExpressAd) this.feedAd.expressAd).setDislikeCallback(this.activity, new ScreenCallback(29, callback));
    }

    public final void hide() {
        if (this.contentView != null) {
            this.contentView.setVisibility(View.GONE);
        }

        // handler must be non-null here; the task gets this panel as its target.
        this.handler.post(new TaskRunnable(4, this));
        if (this.contentView != null) {
            this.contentView.startAnimation(
                    AnimationUtils.loadAnimation(
                            this.activity,
                            R.anim.diag_use_countdown_fade_out));
        }

    }

    /**
     * The ad and listener are always stored, but binding happens only while panelView is shown.
     * Otherwise only the reference is kept.
     */
    public final void setFeedAd(FeedAdListener fragment, DismissListener listener) {
        this.feedAd = fragment;
        this.adListener = listener;
        StringBuilder sb = new StringBuilder();
        sb.append("setFeedAd -> isShowing: ");
        View view = this.panelView;
        sb.append(view != null && view.isShown());
        AppUtils.log("BombSelectedDialog", sb.toString());
        if (fragment != null && this.panelView != null && this.panelView.isShown()) {
            bindFeedAd();
        }
    }

    @Override
    public final void onClick(View v) {
        // Passes taps on to clickListener; null means taps are ignored.
        if (this.clickListener != null) {
            this.clickListener.onClick(v);
        }
    }
}
