package com.valroren.dice.activity;

import androidx.compose.runtime.snapshots.z_2;

import L4.a_2;
import L4.c_2;

import y4.v_2;

/**
 * Flips whether key is in items, then passes the same items object to onChanged, so the callback
 * sees it after the change.
 */
public final class ToggleItemAction implements a_2 {
    public final z_2 items;
    public final Long key;
    public final c_2 onChanged;

    public ToggleItemAction(z_2 items, Long key, c_2 onChanged) {
        this.items = items;
        this.key = key;
        this.onChanged = onChanged;
    }

    @Override
    public final Object invoke() {
        z_2 currentItems = items;
        Long currentKey = key;
        if (currentItems.contains(currentKey)) {
            currentItems.remove(currentKey);
        } else {
            currentItems.add(currentKey);
        }
        onChanged.invoke(currentItems);
        return v_2.a;
    }
}
