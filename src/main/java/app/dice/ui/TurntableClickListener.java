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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.valroren.dice.activity.BombActivity;
import com.valroren.dice.activity.BombAdListener;
import com.valroren.dice.activity.BombReadyHandler;
import com.valroren.dice.util.AppUtil;

import ads.waterfall.FeedWaterfallLoader;
import analytics.Analytics;
import app.ui.dialog.DiceAnimatorUpdateListener;
import common.AppUtils;
import dialog.Dialogs;
import reward.ArmorRewardRequest;
import widget.BombView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Click handler shared by two screens and chosen by mode. 0 opens weight editing on a turntable
 * row; any other value handles a tap on a bomb cell. target and payload are cast according to
 * mode, so a mismatched pair fails with ClassCastException on the first click.
 */
public final class TurntableClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;
    public final int position;

    /**
     * index comes first in the arguments but is stored as position. In mode 0 it is the adapter
     * row; otherwise it is the cell index looked up in bombPositions.
     */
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
                View bombView = (View) view;
                // Every tapped cell fades to alpha 0 over 100 ms after a 100 ms delay, whether or
                // not it hides a bomb.
                ObjectAnimator anim = ObjectAnimator.ofFloat(bombView, "alpha", 0f);
                anim.setDuration(100L);
                anim.setInterpolator(new LinearInterpolator());
                anim.setStartDelay(100L);
                anim.start();
                ((BombView) itemHolder).setClickable(false);
                // Boxing the index matters here. If bombPositions is a List, remove(Integer) drops
                // that value, while remove(int) would drop whatever sits at that index.
                if (activity.bombPositions.contains(Integer.valueOf(index))) {
                    activity.bombPositions.remove(Integer.valueOf(index));
                    // The event value is found/total. For example, bombCount 5 with 3 positions
                    // left sends "2/5".
                    Analytics.logEvent(
                            "hit_bomb169",
                            (activity.bombCount - activity.bombPositions.size()) + "/" + activity.bombCount);
                    activity.countText.setText("剩余炸弹" + activity.bombPositions.size() + "个");
                    activity.touchLocked = true;
                    activity.coverImage.setVisibility(View.VISIBLE);
                    int[] bombLoc = new int[2];
                    int[] coverLoc = new int[2];
                    bombView.getLocationOnScreen(bombLoc);
                    activity.coverImage.getLocationOnScreen(coverLoc);
                    int bombCx = bombLoc[0] + bombView.getWidth() / 2;
                    int bombCy = bombLoc[1] + bombView.getHeight() / 2;
                    int coverCx = coverLoc[0] + activity.coverImage.getWidth() / 2;
                    int coverCy = coverLoc[1] + activity.coverImage.getHeight() / 2;
                    // The cover's layout params must be MarginLayoutParams; any other type throws
                    // here.
                    ViewGroup.MarginLayoutParams lp =
                            (ViewGroup.MarginLayoutParams) activity.coverImage.getLayoutParams();
                    // Moves the cover so its center sits on the bomb's center. If the bomb center
                    // is at x=300 and the cover center at x=200, leftMargin grows by 100. Both
                    // centers come from on-screen coordinates, so they compare even across
                    // different parents.
                    lp.leftMargin += bombCx - coverCx;
                    lp.topMargin += bombCy - coverCy;
                    activity.coverImage.setLayoutParams(lp);
                    // Today's date as yyyyMMdd, checked against AppUtil.lastKey to decide whether
                    // the feed ad path runs at all.
                    String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Calendar.getInstance().getTime());
                    if (!AppUtils.isSameDay(today, AppUtil.lastKey)) {
                        Analytics.logEvent("is_feed_add_enable206", "已启用");
                        // A new feed ad is loaded only while selectionState is null. Once it is
                        // set, a hit only logs its adSource and starts no further load.
                        if (activity.selectionState == null) {
                            AppUtils.logDebug("BombActivity", "preLoadFeedAd...");
                            FeedWaterfallLoader loader = new FeedWaterfallLoader(
                                    activity, "oppo".equals(AppUtil.lastVersion) ? "105" : "101");
                            int screenW = activity.getResources().getDisplayMetrics().widthPixels;
                            ArmorRewardRequest request = new ArmorRewardRequest();
                            // The ad is requested at the full screen width in pixels.
                            request.width = screenW;
                            loader.loadAd(request, new BombAdListener(activity));
                        } else {
                            HashMap<String, String> parms = new HashMap<>();
                            parms.put(String.valueOf(activity.selectionState.adSource), "0-success");
                            Analytics.logEventWithParams("bomb_feed_ad_request179", parms);
                        }
                    } else {
                        Analytics.logEvent("is_feed_add_enable206", "未启用");
                    }
                    // Resolve the Glide request manager for the cover image's host
                    final View iv = activity.coverImage;
                    final Context ctx = iv.getContext();
                    com.bytedance.sdk.openadsdk.o.i(ctx,
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    final t1.i glideManager = Glide.b(ctx).f;
                    RequestManager requestManager;
                    // Whenever A1.o.g() holds, every branch below uses the application context
                    // instead of an activity or fragment.
                    if (A1.o.g()) {
                        requestManager = glideManager.d(iv.getContext().getApplicationContext());
                    } else {
                        com.bytedance.sdk.openadsdk.o.i(iv.getContext(),
                                "Unable to obtain a request manager for a view without a Context");
                        final Activity hostActivity = t1.i.a(iv.getContext());
                        // Without a host activity, the application context is used.
                        if (hostActivity == null) {
                            requestManager = glideManager.d(iv.getContext().getApplicationContext());
                        } else if (hostActivity instanceof FragmentActivity) {
                            final FragmentActivity fragmentActivity = (FragmentActivity) hostActivity;
                            androidx.collection.f_2 views =
                                    glideManager.f;
                            // The shared view-to-fragment map is cleared before it is filled and
                            // again after the walk. This way no entries or view references carry
                            // over to the next call.
                            views.clear();
                            t1.i.c(fragmentActivity.getSupportFragmentManager().c.f(), views);
                            View contentView = fragmentActivity.findViewById(16908290);
                            androidx.fragment.app.Fragment dgFrag = null;
                            View currentView = iv;
                            // Walk up the view tree to find the support fragment hosting the view
                            while (!currentView.equals(contentView)
                                    && (dgFrag = (androidx.fragment.app.Fragment) views.get(currentView)) == null
                                    && (currentView.getParent() instanceof View)) {
                                currentView = (View) currentView.getParent();
                            }
                            views.clear();
                            // The walk stops at the content view or at the top of the tree. If no
                            // fragment is mapped on the way, the activity itself scopes the
                            // request.
                            if (dgFrag == null) {
                                if (A1.o.g()) {
                                    requestManager = glideManager.d(fragmentActivity.getApplicationContext());
                                } else {
                                    // A destroyed activity is rejected rather than given a new
                                    // request scope.
                                    if (fragmentActivity.isDestroyed()) {
                                        throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
                                    }
                                    t1.k_2 supportFragment = glideManager.f(
                                            fragmentActivity.getSupportFragmentManager(), null,
                                            t1.i.g(fragmentActivity));
                                    requestManager = supportFragment.e;
                                    // The manager is created once per scope holder and cached on
                                    // it, so later loads in the same scope reuse it.
                                    if (requestManager == null) {
                                        Glide glide = Glide.b(fragmentActivity);
                                        requestManager = new RequestManager(
                                                glide, supportFragment.a, supportFragment.b, fragmentActivity);
                                        supportFragment.e = requestManager;
                                    }
                                }
                            } else {
                                // A fragment found on the walk scopes the request, and it must
                                // still have a context.
                                com.bytedance.sdk.openadsdk.o.i(dgFrag.getContext(),
                                        "You cannot start a load on a fragment before it is attached or after it is destroyed");
                                if (A1.o.g()) {
                                    requestManager = glideManager.d(dgFrag.getContext().getApplicationContext());
                                } else {
                                    androidx.fragment.app.FragmentManager childFragmentManager =
                                            dgFrag.getChildFragmentManager();
                                    Context fragmentContext = dgFrag.getContext();
                                    t1.k_2 supportFragment = glideManager.f(
                                            childFragmentManager, dgFrag, dgFrag.isVisible());
                                    requestManager = supportFragment.e;
                                    if (requestManager == null) {
                                        Glide glide = Glide.b(fragmentContext);
                                        requestManager = new RequestManager(
                                                glide, supportFragment.a, supportFragment.b, fragmentContext);
                                        supportFragment.e = requestManager;
                                    }
                                }
                            }
                        } else {
                            final Fragment fragment;
                            androidx.collection.f_2 views =
                                    glideManager.g;
                            views.clear();
                            glideManager.b(hostActivity.getFragmentManager(), views);
                            View contentView = hostActivity.findViewById(16908290);
                            Fragment foundFragment = null;
                            View currentView = iv;
                            // Walk up the view tree to find the framework fragment hosting the view
                            while (!currentView.equals(contentView)
                                    && (foundFragment = (Fragment) views.get(currentView)) == null
                                    && (currentView.getParent() instanceof View)) {
                                currentView = (View) currentView.getParent();
                            }
                            fragment = foundFragment;
                            views.clear();
                            if (fragment == null) {
                                if (A1.o.g()) {
                                    requestManager = glideManager.d(hostActivity.getApplicationContext());
                                } else {
                                    if (hostActivity.isDestroyed()) {
                                        throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
                                    }
                                    t1.h_2 requestFragment = glideManager.e(
                                            hostActivity.getFragmentManager(), null,
                                            t1.i.g(hostActivity));
                                    requestManager = requestFragment.d;
                                    if (requestManager == null) {
                                        Glide glide = Glide.b(hostActivity);
                                        requestManager = new RequestManager(
                                                glide, requestFragment.a, requestFragment.b, hostActivity);
                                        requestFragment.d = requestManager;
                                    }
                                }
                            } else {
                                // A framework fragment must be attached before a load can be
                                // scoped to it.
                                if (fragment.getActivity() == null) {
                                    throw new IllegalArgumentException(
                                            "You cannot start a load on a fragment before it is attached");
                                }
                                if (!A1.o.g()) {
                                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                    Activity fragmentHost = fragment.getActivity();
                                    t1.h_2 requestFragment = glideManager.e(
                                            childFragmentManager, fragment, fragment.isVisible());
                                    requestManager = requestFragment.d;
                                    if (requestManager == null) {
                                        Glide glide = Glide.b(fragmentHost);
                                        requestManager = new RequestManager(
                                                glide, requestFragment.a, requestFragment.b, fragmentHost);
                                        requestFragment.d = requestManager;
                                    }
                                } else {
                                    requestManager = glideManager.d(fragment.getActivity().getApplicationContext());
                                }
                            }
                        }
                    }
                    // Build the GIF request for the bomb resource
                    RequestBuilder gifRequest = (RequestBuilder) new RequestBuilder(
                            requestManager.a, requestManager, r1.b_2.class, requestManager.b)
                            .a(RequestManager.m).l();
                    BombReadyHandler readyHandler = new BombReadyHandler(activity);
                    gifRequest.w = null;
                    gifRequest.w = new ArrayList<>();
                    gifRequest.w.add(readyHandler);
                    gifRequest.v = 2131230872;
                    gifRequest.x = true;
                    // Signature from the app version and the current night mode
                    Context requestContext = gifRequest.q;
                    String packageName = requestContext.getPackageName();
                    // Version keys are cached by package name in a shared concurrent map.
                    ConcurrentHashMap versionKeys = z1.b_2.a;
                    d1.g_2 versionKey = (d1.g_2) versionKeys.get(packageName);
                    if (versionKey == null) {
                        PackageInfo info = null;
                        try {
                            info = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
                        }
                        // If package info cannot be read, a random UUID is used as the version.
                        // Entries keyed in an earlier process therefore never match.
                        String version = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
                        z1.d_2 newKey = new z1.d_2(version);
                        // putIfAbsent makes concurrent first calls agree: the caller that loses
                        // the race takes the key already stored and drops its own.
                        versionKey = (d1.g_2) versionKeys.putIfAbsent(packageName, newKey);
                        if (versionKey == null) {
                            versionKey = newKey;
                        }
                    }
                    // 0x30 keeps only the night-mode bits of uiMode. Switching between light and
                    // dark gives a different key; other uiMode bits do not.
                    int nightMode = requestContext.getResources().getConfiguration().uiMode & 0x30;
                    z1.a_2 resourceKey = new z1.a_2(nightMode, versionKey);
                    RequestBuilder request = gifRequest.a((w1.c_2) new w1.c_2().k(resourceKey));
                    // Load into the cover image
                    ImageView targetView = activity.coverImage;
                    // The load must start on the main thread; any other thread gets
                    // IllegalArgumentException.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalArgumentException("You must call this method on the main thread");
                    }
                    com.bytedance.sdk.openadsdk.o.h(targetView);
                    w1.a_2 options;
                    // Scale-type options are applied to a clone, leaving request unchanged. Scale
                    // types not listed, and requests that fail the flag check, use request as is.
                    if (!w1.a_2.e(request.a, 2048) && request.i && targetView.getScaleType() != null) {
                        switch (targetView.getScaleType()) {
                            case CENTER_CROP:
                                options = request.clone().f(n1.k_2.d, new n1.f_2());
                                break;
                            case CENTER_INSIDE:
                                options = request.clone().f(n1.k_2.c, new n1.g_2());
                                options.o_2 = true;
                                break;
                            case FIT_CENTER:
                            case FIT_START:
                            case FIT_END:
                                options = request.clone().f(n1.k_2.b, new n1.t_2());
                                options.o_2 = true;
                                break;
                            case FIT_XY:
                                options = request.clone().f(n1.k_2.c, new n1.g_2());
                                options.o_2 = true;
                                break;
                            default:
                                options = request;
                                break;
                        }
                    } else {
                        options = request;
                    }
                    Class<Bitmap> bitmapClass = Bitmap.class;
                    Class transcodeClass = request.s;
                    x1.a_2 imageTarget;
                    // The target kind follows the transcode class: 0 for Bitmap, 1 for any
                    // Drawable type, and anything else throws.
                    if (bitmapClass.equals(transcodeClass)) {
                        imageTarget = new x1.a_2(targetView, 0);
                    } else {
                        if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                            throw new IllegalArgumentException(
                                    "Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
                        }
                        imageTarget = new x1.a_2(targetView, 1);
                    }
                    request.r(imageTarget, options, A1.i.a);
                    // The shake amplitude decays through 18, 10 and 4 dp, two swings each way,
                    // ending at 0, all within 450 ms.
                    float shake1 = AppUtils.dpToPx(activity, 18.0F);
                    float shake2 = AppUtils.dpToPx(activity, 10.0F);
                    float shake3 = AppUtils.dpToPx(activity, 4.0F);
                    ValueAnimator shakeAnim = ValueAnimator.ofFloat(
                            0.0F, shake1, -shake1, shake1, -shake1,
                            shake2, -shake2, shake2, -shake2,
                            shake3, -shake3, shake3, -shake3, 0.0F);
                    shakeAnim.addUpdateListener(new DiceAnimatorUpdateListener(7, activity));
                    shakeAnim.setDuration(450L);
                    shakeAnim.start();
                    Dialogs.getInstance().play(activity, 2131820544, false);
                } else {
                    // A tap on an empty cell only plays a sound. The cell still fades and stays
                    // unclickable.
                    Dialogs.getInstance().play(activity, 2131820549, false);
                }
                return;
        }
    }
}
