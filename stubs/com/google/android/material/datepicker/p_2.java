// Compile-only stand-in for MaterialCalendar under its minified name: g is the selector, h sets it.
package com.google.android.material.datepicker;

public class p_2 {
    public a_2 g;

    public void h(a_2 selector) {
        g = selector;
    }

    public enum a_2 {
        DAY,
        YEAR
    }
}
