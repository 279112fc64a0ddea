/*
 * Routes clicks for many screens through one View.OnClickListener: each instance pairs an action
 * code with a target object. onClick switches on the code, casts the target to the type that
 * branch expects, and usually narrows further by the clicked view's id. Most branches start
 * another activity, build and show a dialog or bottom sheet, or update preferences and views held
 * by the target. Some branches create new routers themselves, as the turntable screen does when it
 * wires its settings dialog to action 3. Any code not listed falls to the default branch, which
 * treats the target as a WheelPickActivity.
 */
package app.dice.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertParams;
import androidx.appcompat.app.g_2;
import androidx.appcompat.widget.P0_2;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.p_2;

import app.ads.model.DislikeGroup;
import app.ads.model.DislikeOption;
import analytics.Analytics;
import app.common.ListScrollRunnable;
import core.ProcessLock;
import dialog.AlertDialogBuilder;
import app.listener.DialogClickListener;
import app.dice.fragment.DiceSettingFragment;
import app.dice.fragment.FragmentHolder;
import app.dice.fragment.TurntableResultListener;
import app.dice.fragment.TurntableFragment;
import app.holder.DispatchHolder;
import app.menu.MenuPopup;
import app.menu.OptionsMenu;
import app.popup.PopupMenuHelper;
import app.ui.dialog.BombSelectedDialog;
import app.ui.dialog.SettingsDialog;
import app.ui.dialog.SortDialog;
import app.ui.dialog.SortOptionClickListener;
import common.AppUtils;
import app.view.ResMenuInflater;
import app.widget.BottomDialog;

import com.valroren.dice.R;
import com.valroren.dice.activity.AddMultiItemActivity;
import com.valroren.dice.activity.BombActivity;
import com.valroren.dice.activity.ColorTemplateListActivity;
import com.valroren.dice.activity.DiceSettingActivity;
import com.valroren.dice.activity.FingertipActivity;
import com.valroren.dice.activity.TurntableListActionListener;
import com.valroren.dice.activity.ScrollRunnable;
import com.valroren.dice.activity.MakeTurntableActivity;
import com.valroren.dice.activity.WheelSequenceResultCallback;
import com.valroren.dice.activity.SettingActivity;
import com.valroren.dice.activity.TagEditActivity;
import com.valroren.dice.activity.TemplateListActivity;
import com.valroren.dice.activity.TurntableListActivity;
import com.valroren.dice.activity.WheelPickActivity;
import com.valroren.dice.activity.WheelSequenceEditActivity;
import com.valroren.dice.util.PreferenceCache;
import com.valroren.dice.util.SettingsAccessor;
import com.valroren.dice.util.TurntableManager;
import com.valroren.dice.view.ResultTextSizeSeekBar;
import com.valroren.dice.view.TurntableView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import kotlin.collections.CollectionsKt;

/**
 * Shared click listener; the action code selects which screen or dialog the target belongs to.
 */
public final class ViewClickRouter implements View.OnClickListener {
   /**
    * Selects the branch of onClick; codes 0 to 19 have their own case and any other value runs the
    * default branch.
    */
   public final int action;
   /**
    * Cast inside onClick to the type the chosen action expects, so pairing an action with an
    * object of another type throws ClassCastException on the first click.
    */
   public final Object target;

   public ViewClickRouter(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0: {
         // This forwards the click to another router held in the adapter's extra. If no router is
         // held, the click is ignored.
         ViewClickRouter listener = (ViewClickRouter)((TurntableListAdapter)this.target).extra;
         if (listener != null) {
            listener.onClick(view);
            return;
         }
         break;
      }
      case 1: {
         // Only the edit screen's callback is used; with no callback the click does nothing. The
         // pick screen launched here reports back through the default branch of this switch.
         WheelSequenceResultCallback callback = ((WheelSequenceEditAdapter)this.target).callback;
         if (callback == null) {
            return;
         }
         WheelSequenceEditActivity editActivity = callback.activity;
         Intent pickIntent = new Intent(editActivity, WheelPickActivity.class);
         editActivity.resultLauncher.launch(pickIntent);
         return;
      }
      case 2:
         // The dialog hides only once its ad has loaded; before that the click breaks out of the
         // switch and has no effect.
         if (((BombSelectedDialog)this.target).adLoaded) {
            ((BombSelectedDialog)this.target).hide();
            return;
         }
         break;
      case 3: {
         int id = view.getId();
         SettingsDialog dialog = (SettingsDialog)this.target;
         switch(id) {
         // Opens the color template list when a launcher was supplied, and dismisses the dialog
         // either way.
         case 2131296532:
            if (dialog.colorListLauncher != null) {
               FragmentActivity host = dialog.host;
               Intent colorIntent = new Intent(host, ColorTemplateListActivity.class);
               dialog.colorListLauncher.launch(colorIntent);
            }

            dialog.dismiss();
            return;
         case 2131296548: {
            FragmentHolder holder = dialog.fragmentHolder;
            // If there is no fragment holder or the fragment has no context, the method returns
            // before dismissing, so the dialog stays open.
            if (holder == null) {
               return;
            }

            Fragment fragment = holder.fragment;
            if (fragment.getContext() == null) {
               return;
            }

            dialog.dismiss();
            Context context = fragment.getContext();
            BottomDialog sheet = new BottomDialog(context);
            View content = LayoutInflater.from(fragment.getContext()).inflate(2131492933, null);
            String[] labels = fragment.getResources().getStringArray(2130903050);
            ResultTextSizeSeekBar seekBar = (ResultTextSizeSeekBar)content.findViewById(2131296728);
            // A null string array becomes an empty one, so the seek bar never holds null labels.
            seekBar.labels = labels == null ? new String[0] : labels;
            seekBar.setLevel(seekBar.selectedLevel);
            seekBar.invalidate();
            // Reads the saved level, defaulting to 1; any stored value outside 0 to 3, such as 7,
            // is replaced by 1 before it reaches the seek bar.
            int level = PreferenceCache.getInt2("SP_0025", 1);
            if (!(level >= 0 && level <= 3)) {
               level = 1;
            }

            seekBar.setLevel(level);
            // Level changes on the bar are reported to a ProcessLock built with code 5, the
            // fragment and the labels.
            seekBar.listener = new ProcessLock(5, fragment, labels, false);
            sheet.setContentView(content);
            sheet.show();
            return;
         }
         case 2131296854: {
            // Steps the spin duration up by one second, capped at 30 seconds: 29000 becomes 30000
            // and is saved, while at 30000 the sum 31000 fails the check and nothing is written.
            long duration = 1000L + SettingsAccessor.getDurationMs();
            if (duration <= 30000L) {
               // Writes the new value both to SharedPreferences and to PreferenceCache.longCache,
               // so the cached copy matches the stored one.
               SharedPreferences.Editor editor = ((SharedPreferences)DispatchHolder.createPrefsHolder().target).edit();
               editor.putLong("SP_0022", duration);
               editor.apply();
               PreferenceCache.longCache.put("SP_0022", duration);
            }

            // The time text is refreshed even when the value was left unchanged.
            dialog.updateTimeText();
            return;
         }
         case 2131296906: {
            // Steps the duration down by one second with a floor of one second: 2000 becomes 1000,
            // while at 1000 the result 0 is rejected.
            long duration = SettingsAccessor.getDurationMs() - 1000L;
            if (duration >= 1000L) {
               SharedPreferences.Editor editor = ((SharedPreferences)DispatchHolder.createPrefsHolder().target).edit();
               editor.putLong("SP_0022", duration);
               editor.apply();
               PreferenceCache.longCache.put("SP_0022", duration);
            }

            dialog.updateTimeText();
            return;
         }
         default:
            return;
         }
      }
      case 4: {
         int id = view.getId();
         DiceSettingFragment fragment = (DiceSettingFragment)this.target;
         if (id == 2131296872) {
            Analytics.event("generate_random_num196");

            int count;
            boolean repeatable;
            ArrayList numbers;
            try {
               String countText = fragment.bonusInput.getText().toString();
               // Every parse failure, including an empty field, counts as 0, so an empty count
               // field fails the count check below.
               try {
                  count = Integer.parseInt(countText);
               } catch (Exception e) {
                  count = 0;
               }

               String minText = fragment.diceCountInput.getText().toString();
               int min;
               try {
                  min = Integer.parseInt(minText);
               } catch (Exception e) {
                  min = 0;
               }

               String maxText = fragment.sidesInput.getText().toString();
               int max;
               try {
                  max = Integer.parseInt(maxText);
               } catch (Exception e) {
                  max = 0;
               }

               // Checks run in order and each failure shows a toast and stops: count must be 1 to
               // 65534, min must not exceed max, and max must be below 65535.
               if (count <= 0) {
                  AppUtils.showToast(fragment.getActivity(), 0, "请输入大于0的个数");
                  return;
               }

               if (count >= 65535) {
                  AppUtils.showToast(fragment.getActivity(), 0, "生成的个数过多");
                  return;
               }

               if (min > max) {
                  AppUtils.showToast(fragment.getActivity(), 0, "最大值需要大于最小值");
                  return;
               }

               if (max >= 65535) {
                  AppUtils.showToast(fragment.getActivity(), 0, "最大值过大");
                  return;
               }

               repeatable = fragment.enableSwitch.isChecked();
               // Without repeats each number can be drawn once, so the range must hold at least
               // count values: min 1, max 2 and count 3 gives 2 < 3 and is rejected.
               if (!repeatable && max - min + 1 < count) {
                  AppUtils.showToast(fragment.getActivity(), 0, "设置的个数或者范围不合理");
                  return;
               }

               // The inputs are saved to preferences only when the fragment flagged a change, and
               // the flag is cleared so repeated taps do not write again.
               if (fragment.settingsChanged) {
                  PreferenceCache.setInt(min, "SP_0016");
                  PreferenceCache.setInt(max, "SP_0017");
                  PreferenceCache.setInt(count, "SP_0018");
                  PreferenceCache.setBoolean("SP_0015", repeatable);
                  fragment.settingsChanged = false;
               }

               // The grid shows at most three columns and fewer when fewer numbers are drawn, e.g.
               // count 2 gives two columns; the layout is rebuilt only when that differs from the
               // current span count.
               int spanCount = Math.min(3, count);
               if (spanCount != fragment.layoutManager.getSpanCount()) {
                  fragment.applySpanCount(spanCount);
               }

               // Builds the candidate pool min..max inclusive; the loop advances min itself, after
               // its value has already been saved above.
               numbers = new ArrayList();

               while(min <= max) {
                  numbers.add(Integer.valueOf(min));
                  ++min;
               }
            } catch (Exception e) {
               // Any exception while reading or validating ends the click without touching the
               // previous results.
               return;
            }

            // The fragment's own list is cleared and refilled, so its adapter shows the new draw
            // after notifyDataSetChanged.
            ArrayList results = fragment.items;

            try {
               results.clear();

               // Each draw picks a random index into the pool; without repeats the drawn entry is
               // removed, so for min 1, max 6 and count 3 the pool shrinks from six to three
               // entries and no value appears twice.
               for(int i = 0; i < count; ++i) {
                  int index = (new Random()).nextInt(numbers.size());
                  results.add((Integer)numbers.get(index));
                  if (!repeatable) {
                     numbers.remove(index);
                  }
               }

               fragment.adapter.notifyDataSetChanged();
               View rootView = fragment.getView();
               rootView.setFocusable(true);
               rootView.setFocusableInTouchMode(true);
               rootView.requestFocus();
            } catch (Exception e) {
               return;
            }
         } else if (view.getId() == 2131296496) {
            Analytics.event("copy_random_num196");
            ArrayList results = fragment.items;
            // Copying needs a previous draw; an empty list only shows a toast.
            if (results.isEmpty()) {
               AppUtils.showToast(fragment.getActivity(), 0, "请先点击生成随机数按钮");
               return;
            }

            // Joins the drawn numbers with commas and no spaces, e.g. [4, 1, 6] becomes 4,1,6, and
            // places the text on the clipboard as plain text with a null label.
            StringBuffer buffer = new StringBuffer();

            for(int i = 0; i < results.size(); ++i) {
               buffer.append(results.get(i));
               if (i < results.size() - 1) {
                  buffer.append(",");
               }
            }

            ((ClipboardManager)fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
               .setPrimaryClip(ClipData.newPlainText(null, buffer.toString()));
            AppUtils.showToast(fragment.getActivity(), 0, "已复制到粘贴板");
            return;
         }
         break;
      }
      case 5: {
         int id = view.getId();
         TurntableFragment turntableFragment = (TurntableFragment)this.target;
         switch(id) {
         case 2131296500:
            // Opens the editor for the current wheel in mode 0; request code 101 marks the result
            // that comes back from it.
            turntableFragment.startActivityForResult(
               MakeTurntableActivity.createIntent(turntableFragment.getActivity(), turntableFragment.wheel, 0), 101);
            Analytics.event("main_edit_click205");
            return;
         case 2131296502:
         case 2131296904: {
            TurntableView turntable = turntableFragment.turntableView;
            // ValueAnimator.areAnimatorsEnabled exists only from API 26, so older devices skip the
            // whole check.
            if (Build.VERSION.SDK_INT >= 26) {
               String tag = "TurntableView";
               StringBuilder message = new StringBuilder("areAnimatorsEnabled: ");
               message.append(ValueAnimator.areAnimatorsEnabled());
               AppUtils.logDebug(tag, message.toString());
               // Animations are disabled system-wide: force a normal duration scale so the wheel still spins
               if (!ValueAnimator.areAnimatorsEnabled() && turntable.rotateAnimator != null) {
                  // Any reflection failure is only logged; the spin continues with the animator as
                  // it is.
                  try {
                     ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(turntable.rotateAnimator, 1.0F);
                  } catch (NoSuchMethodException e) {
                     AppUtils.logWarn("AnimationUtils", "NoSuchMethodException");
                  } catch (IllegalAccessException e) {
                     AppUtils.logWarn("AnimationUtils", "IllegalAccessException");
                  } catch (InvocationTargetException e) {
                     AppUtils.logWarn("AnimationUtils", "InvocationTargetException");
                  } catch (Exception e) {
                     AppUtils.logWarn("AnimationUtils", "InvocationTargetException: " + e.getLocalizedMessage());
                  }
               }
            }

            // A spin is refused while the wheel's scroller has not finished, leaving the current
            // motion untouched.
            if (!turntable.scroller.isFinished()) {
               Log.d("TurntableView", "autoRotate not effect since scroller is running");
               return;
            }

            turntable.rotateAnimator.isRunning();
            // Marks the wheel as auto-rotating and not settled, and redraws both layers before the
            // animation starts.
            turntable.touching = false;
            turntable.wheelLayer.invalidate();
            turntable.overlayLayer.invalidate();
            turntable.settled = false;
            turntable.autoRotating = true;
            float offset = turntable.angleOffset(turntable.currentAngle);
            long duration = SettingsAccessor.getDurationMs();
            // Turns come from the duration in whole seconds: more than four seconds adds one extra
            // turn, anything else spins five turns. For 3000 ms that is 5 turns or 1800 degrees;
            // for 8000 ms it is 9 turns or 3240 degrees.
            int turns = (int)(duration / 1000L);
            if (turns > 4) {
               turns += 1;
            } else {
               turns = 5;
            }

            float turnAngle = (float)(turns * 360);
            // The end angle adds the full turns plus angleOffset of the current angle to the
            // start, and the animator runs from the current angle to that end over the configured
            // duration.
            float endAngle = turntable.currentAngle + turnAngle + offset;
            ValueAnimator animator = turntable.rotateAnimator;
            float startAngle = turntable.currentAngle;
            animator.setFloatValues(new float[]{startAngle, endAngle});
            turntable.rotateAnimator.setDuration(duration);
            turntable.rotateAnimator.start();
            TurntableResultListener rotateListener = turntable.listener;
            // When a listener is attached, the fragment it holds has its controls disabled while
            // the wheel spins; the click ends either way.
            if (rotateListener != null) {
               TurntableFragment.setControlsEnabled((TurntableFragment)rotateListener.target, false);
               return;
            }
            break;
         }
         case 2131296503: {
            FragmentActivity activity = turntableFragment.getActivity();
            ImageView anchor = turntableFragment.rightButton;
            // Builds a popup menu anchored on the right button: the options menu is filled from a
            // menu resource, its callback and dismiss listener point back at the popup helper, and
            // item clicks go to a FragmentHolder for this fragment.
            PopupMenuHelper popup = new PopupMenuHelper();
            popup.anchor = anchor;
            OptionsMenu menu = new OptionsMenu(activity);
            popup.menu = menu;
            menu.callback = new DispatchHolder(17, popup);
            MenuPopup menuPopup = new MenuPopup(androidx.appcompat.R.attr.popupMenuStyle, activity, anchor, menu, false);
            popup.popupHelper = menuPopup;
            menuPopup.gravity = 0;
            menuPopup.dismissListener = new P0_2(0, popup);
            new ResMenuInflater(activity).inflate(2131623938, (OptionsMenu)popup.menu);
            popup.itemClickListener = new FragmentHolder(turntableFragment);
            MenuPopup helper = (MenuPopup)popup.popupHelper;
            // The popup is shown only when not already open, at offset 0,0; a MenuPopup without an
            // anchor throws IllegalStateException instead.
            if (!helper.isShowing()) {
               if (helper.anchor != null) {
                  helper.showAt(0, 0, false, false);
                  return;
               }

               throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            break;
         }
         case 2131296505: {
            FragmentActivity activity = turntableFragment.getActivity();
            // The settings dialog routes its own clicks back into this class with action 3, so the
            // host, color list launcher and fragment holder set here are what case 3 reads.
            SettingsDialog settingsDialog = new SettingsDialog(activity);
            settingsDialog.clickListener = new ViewClickRouter(3, settingsDialog);
            settingsDialog.host = activity;
            settingsDialog.setContentView(LayoutInflater.from(activity).inflate(2131493039, null));
            settingsDialog.setCancelable(true);
            settingsDialog.setCanceledOnTouchOutside(true);
            settingsDialog.colorListLauncher = turntableFragment.resultLauncher;
            settingsDialog.fragmentHolder = new FragmentHolder(turntableFragment);
            settingsDialog.show();
            return;
         }
         case 2131296509: {
            FragmentActivity activity = turntableFragment.getActivity();
            Intent settingIntent = new Intent(activity, SettingActivity.class);
            // Request codes 100, 101 and 102 separate the list, editor and settings results
            // returned to this fragment.
            turntableFragment.startActivityForResult(settingIntent, 102);
            return;
         }
         case 2131296878: {
            if (turntableFragment.getContext() == null) {
               return;
            }

            Context context = turntableFragment.getContext();
            BottomDialog sheet = new BottomDialog(context);
            View content = LayoutInflater.from(turntableFragment.getContext()).inflate(2131492931, null);
            RecyclerView recyclerView = (RecyclerView)content.findViewById(2131296687);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Only items whose weight, with its default applied, is above zero are listed; they
            // are split into a group of unselected items followed by a group of selected ones, and
            // a null item list gives two empty groups.
            List<DislikeOption> items = turntableFragment.wheel.getItems();
            ArrayList groups = new ArrayList();
            ArrayList selectable = new ArrayList();
            ArrayList selected = new ArrayList();
            if (items != null) {
               Iterator<DislikeOption> iterator = items.iterator();

               while(iterator.hasNext()) {
                  DislikeOption item = iterator.next();
                  if (item.getWeightWithDefault() > 0) {
                     if (item.isSelectedWithDefault()) {
                        selected.add(item);
                     } else {
                        selectable.add(item);
                     }
                  }
               }
            }

            GroupedListAdapter.addGroup(groups, "可选", selectable);
            GroupedListAdapter.addGroup(groups, "已选", selected);
            recyclerView.setAdapter(new GroupedListAdapter(1, groups));
            sheet.setContentView(content);
            sheet.show();
            return;
         }
         case 2131296884: {
            FragmentActivity activity = turntableFragment.getActivity();
            Intent listIntent = new Intent(activity, TurntableListActivity.class);
            turntableFragment.startActivityForResult(listIntent, 100);
            Analytics.event("main_list_click205");
            return;
         }
         default:
            return;
         }
         break;
      }
      case 6: {
         // Compares the clicked view with three stored views and sends a copy of the message
         // stored for the match, if one is set; Message.obtain copies it, so the stored message
         // stays available for later clicks.
         g_2 controller = (g_2)this.target;
         Message message = null;
         if (view == controller.g && controller.i != null) {
            message = Message.obtain(controller.i);
         } else if (view == controller.j && controller.l != null) {
            message = Message.obtain(controller.l);
         } else if (view == controller.m && controller.o != null) {
            message = Message.obtain(controller.o);
         }

         if (message != null) {
            message.sendToTarget();
         }

         // Whatever was clicked, including a view that matched none, a message with what 1 and
         // object b is then sent through C.
         controller.C.obtainMessage(1, controller.b).sendToTarget();
         return;
      }
      case 7:
         ((androidx.appcompat.view.ActionMode)this.target).finish();
         return;
      case 8: {
         ((Toolbar)this.target).collapseActionView();
         return;
      }
      case 9: {
         BottomDialog sheet = (BottomDialog)this.target;
         // An outside tap cancels only a cancelable, showing sheet. The theme flag is read once,
         // defaulting to true when unset, and cached in the sheet so later taps skip the styled
         // attribute lookup.
         if (sheet.cancelable && sheet.isShowing()) {
            if (!sheet.cancelOnTouchOutsideResolved) {
               TypedArray array = sheet.getContext().obtainStyledAttributes(new int[]{16843611});
               sheet.cancelOnTouchOutside = array.getBoolean(0, true);
               array.recycle();
               sheet.cancelOnTouchOutsideResolved = true;
            }

            if (sheet.cancelOnTouchOutside) {
               sheet.cancel();
               return;
            }
         }
         break;
      }
      case 10:
         ((PopupMenuHelper)this.target).dismiss(true);
         return;
      case 11: {
         p_2 calendar = (p_2)this.target;
         // Toggles between the YEAR and DAY modes: YEAR passes DAY to h and DAY passes YEAR; any
         // other mode leaves the click unhandled.
         p_2.a_2 current = calendar.g;
         p_2.a_2 year = p_2.a_2.YEAR;
         if (current == year) {
            calendar.h(p_2.a_2.DAY);
            return;
         }

         if (current == p_2.a_2.DAY) {
            calendar.h(year);
            return;
         }
         break;
      }
      case 12: {
         int id = view.getId();
         AddMultiItemActivity addActivity = (AddMultiItemActivity)this.target;
         if (id == 2131296857) {
            // Cancel returns RESULT_CANCELED (0) with no data; confirm returns RESULT_OK (-1) with
            // the typed text in the content extra.
            addActivity.setResult(0);
            addActivity.finish();
            return;
         }

         if (view.getId() == 2131296860) {
            String content = addActivity.inputEdit.getText().toString();
            Intent resultIntent = new Intent();
            resultIntent.putExtra("content", content);
            addActivity.setResult(-1, resultIntent);
            addActivity.finish();
            return;
         }
         break;
      }
      case 13:
         if (view.getId() == 2131296491) {
            Activity bombActivity = (BombActivity)this.target;
            bombActivity.finish();
            return;
         }
         break;
      case 14:
         ((ColorTemplateListActivity)this.target).finish();
         return;
      case 15: {
         DiceSettingActivity settingActivity = (DiceSettingActivity)this.target;
         AlertDialogBuilder builder = new AlertDialogBuilder(settingActivity);
         AlertParams params = (AlertParams)builder.params;
         // Shows a list dialog of counts from a string array resource; a selection is handled by a
         // DialogClickListener built with code 1 and this router.
         params.d = "请选择骰子个数";
         DialogClickListener listener = new DialogClickListener(1, this);
         params.p = params.a.getResources().getTextArray(2130903041);
         params.r = listener;
         builder.show();
         return;
      }
      case 16:
         ((FingertipActivity)this.target).finish();
         return;
      case 17: {
         int id = view.getId();
         MakeTurntableActivity makeActivity = (MakeTurntableActivity)this.target;
         if (id == 2131296491) {
            MakeTurntableActivity.confirmExit(makeActivity);
            return;
         }

         if (view.getId() == 2131296507) {
            makeActivity.generateTurntable();
            return;
         }

         // Two ids add an empty row; the tag and bulk-add buttons are checked only when the id is
         // neither of them.
         if (view.getId() != 2131296489 && view.getId() != 2131296521) {
            if (view.getId() == 2131296490) {
               List tagIds = makeActivity.selectedTagIds;
               Intent tagIntent = new Intent(makeActivity, TagEditActivity.class);
               tagIntent.putExtra("selected_tag_ids",
                  CollectionsKt.toLongArray(tagIds == null ? CollectionsKt.emptyList() : tagIds));
               makeActivity.startActivityForResult(tagIntent, 10002);
               Analytics.event("select_tag223");
               return;
            }

            if (view.getId() == 2131296488) {
               ArrayList items = makeActivity.adapter.getTurntableItems();
               Intent multiIntent = new Intent(makeActivity, AddMultiItemActivity.class);
               String content;
               // Current item texts are joined one per line and trimmed, so the bulk editor opens
               // with the existing items; an empty list gives an empty string. The text it returns
               // comes back through case 12 in the content extra.
               if (items.isEmpty()) {
                  content = "";
               } else {
                  StringBuilder builder = new StringBuilder();

                  for(int i = 0; i < items.size(); ++i) {
                     builder.append(((DislikeOption)items.get(i)).getText());
                     if (i < items.size() - 1) {
                        builder.append("\n");
                     }
                  }

                  content = builder.toString().trim();
               }

               multiIntent.putExtra("content_init", content);
               makeActivity.startActivityForResult(multiIntent, 10001);
               makeActivity.overridePendingTransition(R.anim.activity_slide_in_up, R.anim.activity_hold);
               Analytics.event("add_multi_turntable_item205");
               return;
            }
         } else {
            TurntableAdapter adapter = makeActivity.adapter;
            // The blank row is appended at index size, which becomes the focus position; the item
            // animator is removed before notifyItemInserted, and the scroll to the new row is
            // posted to the RecyclerView rather than run at once.
            int size = adapter.items.size();
            adapter.items.add(size, new DislikeOption());
            adapter.focusPosition = size;
            RecyclerView recyclerView = adapter.recyclerView;
            recyclerView.setItemAnimator(null);
            adapter.notifyItemInserted(size);
            recyclerView.post(new ListScrollRunnable(size, 1, adapter));
            Analytics.event("add_turntable_item205");
            return;
         }
         break;
      }
      case 18: {
         int id = view.getId();
         TemplateListActivity templateActivity = (TemplateListActivity)this.target;
         // The back arrow and the close icon both leave the list.
         if (id == 2131296491 || id == R.id.iv_right) {
            templateActivity.finish();
            return;
         }

         if (view.getId() == 2131296542) {
            // Starting the editor with no wheel and mode 0 opens it for a custom template; request
            // code 100 marks the result.
            Intent makeIntent = MakeTurntableActivity.createIntent(templateActivity, null, 0);
            templateActivity.startActivityForResult(makeIntent, 100);
            Analytics.eventWithLabel("template_select205", "自定义");
            return;
         }
         break;
      }
      case 19: {
         int id = view.getId();
         TurntableListActivity listActivity = (TurntableListActivity)this.target;
         if (id == 2131296508) {
            // Switches to search mode: the title bar and both icons become GONE (8), the search
            // bar VISIBLE (0), and the input gets plain text type and the last keyword, all
            // selected on focus.
            listActivity.titleBar.setVisibility(8);
            listActivity.searchIcon.setVisibility(8);
            listActivity.clearIcon.setVisibility(8);
            listActivity.searchBar.setVisibility(0);
            listActivity.searchInput.setInputType(1);
            listActivity.searchInput.setSelectAllOnFocus(true);
            listActivity.searchInput.setText(listActivity.searchKeyword);
            listActivity.searchInput.post(new ScrollRunnable(listActivity, 1));
            listActivity.searchPanel.setVisibility(8);
            return;
         }

         if (view.getId() == 2131296890) {
            listActivity.resetSearch();
            return;
         }

         if (view.getId() == 2131296510) {
            // For example mode 258 (0x102) opens the dialog on sort field 2 in descending order,
            // while mode 2 gives field 2 ascending.
            int mode = listActivity.filterMode;
            SortDialog sortDialog = new SortDialog(listActivity);
            sortDialog.clickListener = new SortOptionClickListener(sortDialog, 2);
            // low byte holds the sort field, bit 8 marks descending order
            sortDialog.sortField = mode & 255;
            boolean ascending;
            if ((mode & 256) == 0) {
               ascending = true;
            } else {
               ascending = false;
            }

            sortDialog.ascending = ascending;
            sortDialog.setContentView(LayoutInflater.from(listActivity).inflate(2131492930, null));
            sortDialog.setCancelable(true);
            sortDialog.setCanceledOnTouchOutside(true);
            sortDialog.listHolder = new TurntableListActionListener(listActivity, 1);
            sortDialog.show();
            return;
         }

         if (view.getId() == 2131296346) {
            Intent templateIntent = new Intent(listActivity, TemplateListActivity.class);
            listActivity.startActivityForResult(templateIntent, 100);
            return;
         }

         if (view.getId() == 2131296491) {
            listActivity.finish();
            return;
         }
         break;
      }
      default: {
         int id = view.getId();
         // Any action code not matched above treats the target as the wheel pick screen opened
         // from case 1.
         WheelPickActivity pickActivity = (WheelPickActivity)this.target;
         if (id == 2131296491) {
            pickActivity.finish();
            return;
         }

         if (view.getId() == 2131296889) {
            Intent resultIntent = new Intent();
            // The adapter's extra holds the picked groups; each one's database id goes into the
            // long array, and the group is also put in TurntableManager.turntableCache under that
            // id.
            LinkedList selected = (LinkedList)pickActivity.wheelAdapter.extra;
            if (selected != null && !selected.isEmpty()) {
               int size = selected.size();
               long[] ids = new long[size];

               for(int i = 0; i < size; ++i) {
                  Long dbId = ((DislikeGroup)selected.get(i)).getDbId();
                  ids[i] = dbId;
                  TurntableManager.turntableCache.put(dbId, (DislikeGroup)selected.get(i));
               }

               resultIntent.putExtra("idList", ids);
            }

            // RESULT_OK is returned even with nothing picked, in which case the idList extra is
            // simply absent.
            pickActivity.setResult(-1, resultIntent);
            pickActivity.finish();
            return;
         }
      }
      }

   }
}
