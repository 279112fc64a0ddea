/*
 * AdapterBase subclass that adds no members of its own.
 */
package com.valroren.dice.util;

import ads.adapter.AdapterBase;

public final class DiceApplication extends AdapterBase {
}
