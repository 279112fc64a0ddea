/*
 * Popup for choosing the turntable list's sort order. sortField picks the field (0 name, 1 count,
 * 2 time) and ascending picks the direction. refreshHeaders draws that state as header colours,
 * arrows and order labels. The three option rows share clickListener, which must be set before
 * creation, while cancel and confirm get their own SortOptionClickListener. Confirm hands the
 * choice to listHolder's activity.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.popup.PopupDialog;

import com.valroren.dice.R;
import com.valroren.dice.activity.TurntableListActionListener;

/**
 * 轮盘排序选项，按名称、按次数升序/降序
 */
public final class SortDialog extends PopupDialog {

    public SortOptionClickListener clickListener;
    public boolean ascending;
    public TurntableListActionListener listHolder;
    /**
     * 0 means name, 1 count and 2 time, matching the view ids in SortOptionClickListener.
     */
    public int sortField;
    public TextView nameHeader;
    public TextView countHeader;
    public TextView timeHeader;
    public TextView nameArrow;
    public TextView countArrow;
    public TextView nameOrder;
    public TextView countOrder;
    public TextView timeOrder;

    /**
     *
     * @param context not null
     */
    public SortDialog(Context context) {
        super(context);
    }

    /**
     * The active header uses the accent colour and the others the primary text colour.
     */
    public final void setHeaderColor(TextView header, boolean active) {
        int colorRes = R.color.accent;
        if (!active) {
            colorRes = R.color.text_primary;
        }

        header.setTextColor(getContext().getColor(colorRes));
    }

    public final void refreshHeaders() {
        setHeaderColor(this.nameHeader, this.sortField == 0);
        setHeaderColor(this.countHeader, this.sortField == 1);
        setHeaderColor(this.timeHeader, this.sortField == 2);
        String arrow;
        if (this.ascending) {
            arrow = "↑";
        } else {
            arrow = "↓";
        }

        String order;
        if (this.ascending) {
            order = "升序排序";
        } else {
            order = "降序排序";
        }

        // Name and count share the same arrow and order text; visibility below decides which one
        // is seen.
        this.nameArrow.setText(arrow);
        this.countArrow.setText(arrow);
        this.nameOrder.setText(order);
        this.countOrder.setText(order);
        this.nameArrow.setVisibility(this.sortField == 0 ? View.VISIBLE : View.INVISIBLE);
        this.countArrow.setVisibility(this.sortField == 1 ? View.VISIBLE : View.INVISIBLE);
        this.nameOrder.setVisibility(this.sortField == 0 ? View.VISIBLE : View.INVISIBLE);
        this.countOrder.setVisibility(this.sortField == 1 ? View.VISIBLE : View.INVISIBLE);
        // Time shows only its order label and never an arrow, and that label's text is left as in
        // the layout. Example: sortField 1 with ascending false highlights count and shows "↓" and
        // the descending label beside it only.
        this.timeOrder.setVisibility(this.sortField != 2 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.nameHeader = this.findViewById(R.id.sort_header_name);
        this.countHeader = findViewById(R.id.sort_header_count);
        this.timeHeader = findViewById(R.id.sort_header_time);
        this.nameArrow = findViewById(R.id.arrow_name);
        this.countArrow = findViewById(R.id.arrow_count);
        this.nameOrder = findViewById(R.id.order_name);
        this.countOrder = findViewById(R.id.order_count);
        this.timeOrder = findViewById(R.id.order_time);
        View itemName = this.findViewById(R.id.sort_option_by_name);
        SortOptionClickListener listener = clickListener;
        // The option rows share the caller's listener, whose index should fall to the default
        // branch of SortOptionClickListener.
        itemName.setOnClickListener(listener);
        this.findViewById(R.id.sort_option_by_count).setOnClickListener(listener);
        this.findViewById(R.id.sort_option_by_time).setOnClickListener(listener);
        this.findViewById(R.id.sort_cancel).setOnClickListener(new SortOptionClickListener(
                this,
                0));
        this.findViewById(R.id.sort_confirm).setOnClickListener(new SortOptionClickListener(
                this,
                1));
        // Draws the state that was set before the dialog opened.
        this.refreshHeaders();
    }
}
