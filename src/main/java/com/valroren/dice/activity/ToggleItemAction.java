/*
 * Toggles the membership of key in items, then passes that same items object to onChanged.
 */
package com.valroren.dice.activity;

import androidx.compose.runtime.snapshots.z_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ToggleItemAction implements Function0 {
    public final z_2 items;
    public final Long key;
    public final Function1 onChanged;

    public ToggleItemAction(z_2 items, Long key, Function1 onChanged) {
        this.items = items;
        this.key = key;
        this.onChanged = onChanged;
    }

    @Override
    public final Object invoke() {
        z_2 currentItems = items;
        Long currentKey = key;
        // A present key is removed and an absent one added, so two invokes in a row restore the
        // starting membership. onChanged runs after either change.
        if (currentItems.contains(currentKey)) {
            currentItems.remove(currentKey);
        } else {
            currentItems.add(currentKey);
        }
        onChanged.invoke(currentItems);
        return Unit.INSTANCE;
    }
}
