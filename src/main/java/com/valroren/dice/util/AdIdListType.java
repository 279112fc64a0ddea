/*
 * Gson type token that keeps the ArrayList<AdPoi> element type for parsing.
 */
package com.valroren.dice.util;

import java.util.ArrayList;

import ads.waterfall.AdPoi;

import com.google.gson.reflect.TypeToken;

class AdIdListType extends TypeToken<ArrayList<AdPoi>> {
    public AdIdListType() {
    }
}
