/*
 * Serves MakeTurntableActivity in two roles: deleting an option when its delete icon is tapped,
 * and laying out the screen around window insets. Deletion acts only on R.id.ivDeleteDis with a
 * DislikeOption. An option with empty text is removed at once. One with text goes through a
 * confirm dialog whose DeleteConfirmListener, in mode 0, removes it and sets dirty.
 */
package com.valroren.dice.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.valroren.dice.R;
import dialog.AlertDialogBuilder;
import graphics.InsetValues;
import insets.InsetsListener;
import insets.WindowInsetsImpl;
import insets.WindowInsetsWrapper;
import app.ads.model.DislikeOption;
import recycler.ItemActionListener;

/**
 * Turntable item action listener.
 */
public final class TurntableItemListener implements ItemActionListener, InsetsListener {
    public final MakeTurntableActivity activity;

    public TurntableItemListener(MakeTurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(View view, Object clickedItem){
        MakeTurntableActivity act = (MakeTurntableActivity)this.activity;
        if (view.getId() == R.id.ivDeleteDis && (clickedItem instanceof DislikeOption)){
            DislikeOption item = (DislikeOption) clickedItem;
            if (TextUtils.isEmpty(item.getText())){
                act.itemList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                act.adapter.removeItem(clickedItem);
            } else {
                int DEFAULT_FLAG = MakeTurntableActivity.DEFAULT_VALUE;
                AlertDialogBuilder builder = new AlertDialogBuilder(act);
                DialogInterface.OnClickListener dl = new DeleteConfirmListener(act, item, 0);
                // The message quotes the option's text inside angle brackets.
                String str = "确认删除<" + item.getText() + ">吗？";
                androidx.appcompat.app.AlertParams params = (androidx.appcompat.app.AlertParams) builder.params;
                params.f = str;
                params.i = "取消";
                params.j = null;
                builder.setPositiveButton("确认", dl);
                builder.show();
            }
        }
    }

    @Override
    public WindowInsetsWrapper onApplyInsets(View v, WindowInsetsWrapper insets){
        WindowInsetsImpl impl = insets.impl;
        InsetValues navInsets = impl.getInsets(519);
        InsetValues imeInsets = impl.getInsets(8);
        // A positive bottom in the second insets set is taken as the keyboard being shown; then
        // overlayContainer is hidden and contentContainer shown, and the reverse when it is 0.
        boolean imeVisible = imeInsets.bottom > 0;
        MakeTurntableActivity act = (MakeTurntableActivity)this.activity;
        act.overlayContainer.setVisibility(imeVisible ? View.GONE : View.VISIBLE);
        act.contentContainer.setVisibility(imeVisible ? View.VISIBLE : View.GONE);
        // The bottom padding on v stays 0, and the bottom bar takes the larger of the two bottoms
        // rather than their sum: a nav bottom of 48 with a keyboard of 800 gives 800, and with no
        // keyboard it gives 48.
        v.setPadding(navInsets.left, navInsets.top, navInsets.right, 0);
        int bottom = Math.max(navInsets.bottom, imeInsets.bottom);
        act.bottomBar.setPadding(act.bottomBar.getPaddingLeft(),
                act.bottomBar.getPaddingTop(), act.bottomBar.getPaddingRight(), bottom);
        return insets;
    }
}
