/*
 * Carries one text check's outcome: whether it was sensitive, and the marked fragment.
 */
package com.valroren.dice.util;

public final class FilterResult {

    public boolean sensitive;
    public String flagged;
}
