/*
 * Dice tools page. Each of five tool labels starts its own activity and then logs an analytics
 * event, while the options menu swaps an embedded child fragment between the shake and throw dice
 * screens or opens dice settings. selectedTab records which child is shown, so choosing the same
 * one again does nothing.
 */
package app.dice.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import analytics.Analytics;

import com.valroren.dice.R;
import com.valroren.dice.activity.BombActivity;
import com.valroren.dice.activity.DiceSettingActivity;
import com.valroren.dice.activity.FingertipActivity;
import com.valroren.dice.activity.FlipCoinActivity;
import com.valroren.dice.activity.ShakeDiceActivity;
import com.valroren.dice.activity.ThrowDiceActivity;

public class DiceToolsFragment extends Fragment implements View.OnClickListener {
    /**
     * Index of the child shown in fragment_container: 0 for shake, 1 for throw, -1 before any is
     * shown.
     */
    public int selectedTab;

    public DiceToolsFragment() {
        selectedTab = -1; // -1 means no tab is selected yet
    }

    /**
     * Returns at once when the index is already shown. Only 0 and 1 map to a fragment, so any
     * other index leaves both the container and selectedTab unchanged. The child fragment manager
     * is used so the child sits inside this fragment's own view.
     */
    public final void showTab(int index) {
        if (index != this.selectedTab) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            a_2 transaction = new a_2(childFragmentManager);
            Fragment fragment = index != 0 ? index != 1 ? null : new ThrowDiceFragment() : new ShakeDiceFragment();
            if (fragment != null) {
                transaction.d(R.id.fragment_container, fragment, fragment.getTag());
                transaction.f(true);
                this.selectedTab = index;
            }
        }
    }

    /**
     * Works in two passes over the view id: the first picks the activity and returns early for an
     * unknown id, and the second logs a per-tool label under more_tool_click168. An event is
     * therefore logged only after a matching activity has been started.
     */
    @Override
    public void onClick(View v) {
        Context context;
        Intent intent;
        int id = v.getId();
        if (id == R.id.tv_bomb) {
            context = getActivity();
            intent = new Intent(context, BombActivity.class);
        } else if (id == R.id.tv_coin) {
            context = getActivity();
            intent = new Intent(context, FlipCoinActivity.class);
        } else if (id == R.id.tv_finger) {
            context = getActivity();
            intent = new Intent(context, FingertipActivity.class);
        } else if (id == R.id.tv_shake) {
            context = getActivity();
            intent = new Intent(context, ShakeDiceActivity.class);
        } else if (id == R.id.tv_throw) {
            context = getActivity();
            intent = new Intent(context, ThrowDiceActivity.class);
        } else {
            return;
        }
        context.startActivity(intent);
        switch (id) {
            case R.id.tv_bomb:
                Analytics.logEvent("more_tool_click168", "不要点炸弹");
                return;

            case R.id.tv_coin:
                Analytics.logEvent("more_tool_click168", "抛硬币");
                return;

            case R.id.tv_finger:
                Analytics.logEvent("more_tool_click168", "指尖轮盘");
                return;

            case R.id.tv_shake:
                Analytics.logEvent("more_tool_click168", "大话骰");
                return;

            case R.id.tv_throw:
                Analytics.logEvent("more_tool_click168", "掷骰子");
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflates the menu whose item ids onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.tab_dice_tools_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dice_tools_fragment, viewGroup, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_shake:
                showTab(0);
                Analytics.logEvent("switch_scene", "摇骰子");
                break;

            case R.id.action_throw:
                showTab(1);
                Analytics.logEvent("switch_scene", "掷骰子");
                break;

            case R.id.nav_settings:
                Context activity = getActivity();
                activity.startActivity(new Intent(activity, DiceSettingActivity.class));
                break;

            case R.id.nav_switch_scene:
                Analytics.logEvent("switch_scene", "切换场景");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // All five tool labels share this fragment as listener; onClick tells them apart by id.
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_bomb).setOnClickListener(this);
        view.findViewById(R.id.tv_finger).setOnClickListener(this);
        view.findViewById(R.id.tv_shake).setOnClickListener(this);
        view.findViewById(R.id.tv_throw).setOnClickListener(this);
        view.findViewById(R.id.tv_coin).setOnClickListener(this);
    }
}
