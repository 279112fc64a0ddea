package com.valroren.dice.activity;


import kotlin.collections.IndexedValue;
import kotlin.comparisons.ComparisonsKt;
import app.turntable.entity.TagEntity;

import java.util.Comparator;
import java.util.LinkedHashMap;

/**
 * Sorts IndexedValue items that each wrap a TagEntity; any other element type fails the casts. The
 * delegate decides first, and only its ties fall through to the order map.
 */
public final class OrderComparator implements Comparator {
    public final SelectedFirstComparator delegate;
    public final LinkedHashMap orderMap;

    public OrderComparator(SelectedFirstComparator delegate, LinkedHashMap orderMap) {
        this.delegate = delegate;
        this.orderMap = orderMap;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.delegate.compare(first, second);
        if (compare != 0) {
            return compare;
        }
        IndexedValue firstEntry = (IndexedValue) first;
        IndexedValue secondEntry = (IndexedValue) second;
        // Fall back to the original index when no stored order exists
        LinkedHashMap linkedHashMap = this.orderMap;
        // Stored orders and list indexes are compared on one scale. For example, a stored order of
        // 5 against an unmapped item at index 2 compares 5 with 2.
        Integer num = (Integer) linkedHashMap.get(((TagEntity) firstEntry.getValue()).dbId);
        if (num == null) {
            num = Integer.valueOf(firstEntry.getIndex());
        }
        Integer num2 = (Integer) linkedHashMap.get(((TagEntity) secondEntry.getValue()).dbId);
        if (num2 == null) {
            num2 = Integer.valueOf(secondEntry.getIndex());
        }
        int result = ComparisonsKt.compareValues(num, num2);
        return result;
    }
}
