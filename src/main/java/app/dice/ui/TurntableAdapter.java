/*
 * Edits a turntable as a list that mixes a title row with option rows, each option having a name
 * field and a weight field. onCreateViewHolder wires text watchers and sizes the weight field
 * once. onBindViewHolder fills in text, colours options that match filterText and posts focus
 * requests. tryOpenWeightEdit decides whether weight editing may start: it checks an unlock
 * window, may offer a reward-video dialog, and otherwise sets rewardPending and pendingPosition.
 * The next bind of that row consumes pendingPosition (and focusPosition likewise) and resets it to
 * -1.
 */
package app.dice.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valroren.dice.R;
import com.valroren.dice.activity.MakeTurntableActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.adapter.BaseListAdapter;
import dialog.AlertDialogBuilder;
import app.listener.CancelClickListener;
import analytics.Analytics;
import app.ads.model.DislikeOption;
import app.listener.DialogClickListener;
import reward.RewardAdState;
import com.valroren.dice.util.AppUtil;
import com.valroren.dice.util.DeviceCompat;
import app.state.ChangeState;
import common.AppUtils;

/**
 * List adapter mixing title rows (TurntableTitle, view type 1) with option rows (DislikeOption, view
 * type 0). Any other item gets the option layout but is not bound.
 */
public final class TurntableAdapter extends BaseListAdapter {

    /**
     * tryOpenWeightEdit reads this. When it is null, the unlock check is skipped entirely.
     */
    public com.valroren.dice.activity.TurntableItemListener turntableHolder;

    public RecyclerView recyclerView;
    public MakeTurntableActivity activity;
    public ChangeState inputCallback;
    public com.valroren.dice.activity.TurntableItemListener itemCallback;
    public EditorActionListener editorActionListener;

    public int highlightColor;
    public int normalColor;

    public String filterText;
    public String hintText;

    /**
     * Position whose name field gets focus on its next bind. It is reset to -1 once used.
     */
    public int focusPosition;

    /**
     * Sample text measured to size every weight field, sized for up to four digits.
     */
    public String widestText = "9999";
    /**
     * Zero means not yet measured. The first option holder created computes it and every later
     * holder reuses it.
     */
    public int weightWidth;
    // position whose weight field is handled on the next bind once editing is allowed
    public int pendingPosition;
    /**
     * Once true, tryOpenWeightEdit skips the unlock checks and only focuses the weight field.
     * Nothing in this class sets it back to false.
     */
    public boolean rewardPending;

    public TurntableAdapter(List<?> list) {
        super(list);
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof TurntableTitle) {
            return 1;
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Title and option holders share the same ChangeState, so edits in either row kind report
        // to one place.
        final ChangeState dirtyState = this.inputCallback;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_turntable_list_title, parent, false);
            TitleViewHolder holder = new TitleViewHolder(view);
            holder.editText = view.findViewById(R.id.title_setting_edit);
            holder.dirtyState = dirtyState;
            return holder;
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_turntable_list, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            // Each holder gets its own pair of watchers, attached once here, because holders are
            // recycled across positions rather than rebuilt.
            final EditWatcher nameWatcher = new EditWatcher(itemViewHolder, 0);
            final EditWatcher weightWatcher = new EditWatcher(itemViewHolder, 1);
            itemViewHolder.changeFlag = dirtyState;
            itemViewHolder.listener = itemCallback;
            itemViewHolder.titleEditText = view.findViewById(R.id.disTitle);
            itemViewHolder.icon = view.findViewById(R.id.ivDeleteDis);
            itemViewHolder.container = view.findViewById(R.id.onclick_layout);
            itemViewHolder.weightEditText = view.findViewById(R.id.weightTitle);

            itemViewHolder.titleEditText.addTextChangedListener(nameWatcher);
            itemViewHolder.weightEditText.addTextChangedListener(weightWatcher);

            final EditText weightEditText = itemViewHolder.weightEditText;
            // Example: if "9999" measures 79.3px, ceil gives 80. At a density where 12dp is 24px,
            // the width becomes 104.
            if (weightWidth == 0) {
                // width of the widest weight text plus 12dp
                double ceil1 = Math.ceil(weightEditText.getPaint().measureText(widestText));
                double ceil = ceil1 + AppUtils.dpToPx(activity, 12.0F);
                weightWidth = (int) ceil;
            }
            // The existing params object is changed in place before the view is returned for
            // attachment.
            ViewGroup.LayoutParams params = weightEditText.getLayoutParams();
            params.width = weightWidth;
            return itemViewHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppUtils.log("MakeTurntableAdapter", "onBindViewHolder: " + position);
        Object item = getItem(position);
        if (item instanceof DislikeOption) {
            DislikeOption dis = (DislikeOption) item;
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.entryField = dis;

            itemViewHolder.titleEditText.setText(dis.getText());

            // Matching is a case-sensitive substring test. With filter "pi", "pizza" is
            // highlighted, while "Pizza" and an empty name are not.
            if (!TextUtils.isEmpty(filterText) && !TextUtils.isEmpty(dis.getText()) && dis.getText().contains(filterText)) {
                itemViewHolder.titleEditText.setTextColor(highlightColor);
            } else {
                itemViewHolder.titleEditText.setTextColor(normalColor);
            }

            // Weight 1 is shown as an empty field rather than "1", while weight 3 shows "3".
            if (dis.getWeightWithDefault() == 1) {
                itemViewHolder.weightEditText.setText("");
            } else {
                itemViewHolder.weightEditText.setText(String.valueOf(dis.getWeightWithDefault()));
            }

            // Both conditions are needed: rewardPending stays true, but pendingPosition is cleared
            // so only this one bind posts the weight focus.
            if (rewardPending && pendingPosition == position) {
                itemViewHolder.weightEditText.post(new FocusRunnable(itemViewHolder, 0));
                pendingPosition = -1;
            }
            // Posting defers the focus request until after the current bind and layout pass.
            if (focusPosition == position) {
                itemViewHolder.titleEditText.post(new FocusRunnable(itemViewHolder, 1));
                focusPosition = -1;
            }
            // Listeners are recreated on every bind so they carry the position this recycled
            // holder now shows.
            itemViewHolder.container.setOnClickListener(new TurntableClickListener(position, 0, this, itemViewHolder));
            itemViewHolder.weightEditText.setOnTouchListener(new TurntableTouchListener(this, itemViewHolder,
                    position));
            itemViewHolder.weightEditText.setOnEditorActionListener(editorActionListener);
            itemViewHolder.weightEditText.setImeOptions(EditorInfo.IME_ACTION_NONE);
            bindClickViews(itemViewHolder, dis, itemViewHolder.icon);
        } else if (item instanceof TurntableTitle) {
            TurntableTitle title = (TurntableTitle) item;
            TitleViewHolder holder1 = (TitleViewHolder) holder;
            holder1.model = title;

            holder1.editText.setText(title.title);
            // Removing before adding keeps exactly one registration of the holder as its own
            // watcher across repeated binds.
            holder1.editText.removeTextChangedListener(holder1);
            holder1.editText.addTextChangedListener(holder1);
        }
    }

    /**
     * Returns a new list holding only the option entries, in adapter order, with title rows
     * dropped. A null or empty backing list gives an empty list, never null.
     */
    public final ArrayList<DislikeOption> getTurntableItems() {
        List<?> source = this.items;
        ArrayList<DislikeOption> options = new ArrayList<>();
        if (source != null && !source.isEmpty()) {
            Iterator<?> iterator = source.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object instanceof DislikeOption) {
                    DislikeOption option = (DislikeOption) object;
                    options.add(option);
                }
            }
        }
        return options;
    }

    /**
     * Logs the tap on every call. When weight editing is already unlocked (rewardPending), it only
     * focuses the field. Otherwise it checks the unlock window and, if that has lapsed, either
     * shows the reward dialog or grants editing directly.
     */
    public static void tryOpenWeightEdit(TurntableAdapter adapter, ItemViewHolder itemViewHolder, int position) {
        Analytics.logEvent("turntable_weight_setting_160");
        if (!adapter.rewardPending) {
            com.valroren.dice.activity.TurntableItemListener turntableItemListener1 = adapter.turntableHolder;
            if (turntableItemListener1 != null) {
                AlertDialogBuilder callback = new AlertDialogBuilder(position, adapter);
                RewardAdState state = RewardAdState.instance;
                boolean enable;
                // already unlocked less than 30 minutes ago or earlier today
                if (System.currentTimeMillis() - state.unlockTime < 1800000L) {
                    enable = true;
                } else if (!TextUtils.isEmpty(state.unlockDate)) {
                    Calendar calendar = Calendar.getInstance();
                    // Compares today's date, formatted with the state's own dateFormat, to the
                    // stored unlock date.
                    enable = state.dateFormat.format(calendar.getTime()).equals(state.unlockDate);
                } else {
                    enable = false;
                }

                if (!enable) {
                    // i stays 1 only when compatLevel is not 100, lastKey does not match today's
                    // yyyyMMdd, and the device reports a 64-bit ABI. Each failed check logs its
                    // own value under the same event.
                    int i = 1;
                    if (DeviceCompat.compatLevel == 100) {
                        Analytics.logEventValue("is_reward_video_enable192", "广告未开启");
                        i = 0;
                    } else {
                        String string = AppUtil.lastKey;
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                        Calendar calendar = Calendar.getInstance();
                        String format = dateFormat.format(calendar.getTime());

                        if (AppUtils.matches(format, string)) {
                            Analytics.logEventValue("is_reward_video_enable192", "激励视频未开启");
                            i = 0;
                        } else {
                            // A non-empty array of 64-bit ABIs is taken to mean the device is
                            // 64-bit.
                            String[] strArr = Build.SUPPORTED_64_BIT_ABIS;
                            boolean j64Bit;
                            if (strArr != null && strArr.length > 0) {
                                j64Bit = true;
                            } else {
                                j64Bit = false;
                            }
                            AppUtils.log("AdConfigUtil", "isSupport64Bit: " + j64Bit);
                            if (!j64Bit) {
                                Analytics.logEventValue("is_reward_video_enable192", "32位手机不支持");
                                i = 0;
                            } else {
                                Analytics.logEventValue("is_reward_video_enable192", "激励视频开启");
                            }
                        }
                    }
                    if (i != 0) {
                        MakeTurntableActivity turntableActivity = turntableItemListener1.activity;
                        // The AlertDialogBuilder made for this position is parked on the activity,
                        // to be used after the dialog is answered.
                        turntableActivity.pendingAdDialog = callback;
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(turntableActivity);
                        androidx.appcompat.app.AlertParams alertDialogController = (androidx.appcompat.app.AlertParams) dialogBuilder.params;
                        alertDialogController.f = "设置转盘权重为高级功能，观看视频将为您解锁一整天高级权限";
                        dialogBuilder.setPositiveButton("好的", new DialogClickListener(4, turntableItemListener1));
                        alertDialogController.n = new CancelClickListener(2, turntableItemListener1);
                        dialogBuilder.show();
                        Analytics.logEvent("vip_limit_dialog_show_162");
                        return;
                    }
                }
                // notifyDataSetChanged rebinds every visible row, so the bind at pendingPosition
                // posts the weight-field focus.
                adapter.pendingPosition = position;
                adapter.rewardPending = true;
                adapter.notifyDataSetChanged();
                return;
            }
        }
        // Reached when rewardPending was already true, or when turntableHolder is null. In the
        // null case rewardPending is false, so nothing happens.
        if (adapter.rewardPending) {
            itemViewHolder.weightEditText.post(new FocusRunnable(itemViewHolder, 2));
        }
    }
}
