package com.valroren.dice.activity;

import java.util.Map;

import app.turntable.entity.TagEntity;
import kotlin.collections.IndexedValue;

/**
 * Kind 3 orders indexed tags so that the ones whose id is in the map (the initial selection) come
 * first.
 */
public final class SelectedFirstComparator implements java.util.Comparator {
    public final int kind;
    public final Map map;

    public SelectedFirstComparator(int kind, Map map) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int compare(Object a, Object b) {
        boolean outA = !map.containsKey(((TagEntity) ((IndexedValue) a).getValue()).dbId);
        boolean outB = !map.containsKey(((TagEntity) ((IndexedValue) b).getValue()).dbId);
        return Boolean.compare(outA, outB);
    }
}
