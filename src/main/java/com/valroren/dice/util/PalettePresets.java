/*
 * Builds a fixed list of sixteen ColorThemes once at class load and picks the one whose id is
 * saved under SP_0023. getSelectedPalette looks the id up in PreferenceCache.valueCache first and
 * falls back to SharedPreferences. It returns the first palette whenever the id is empty or
 * matches none. Palettes are found by their id string, not by list position, although the ids "0"
 * to "15" follow insertion order.
 */
package com.valroren.dice.util;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;

import app.holder.DispatchHolder;

import app.ads.model.ColorTheme;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reached through INSTANCE, whose list is filled by the static block.
 */
public final class PalettePresets {
    public static final PalettePresets INSTANCE;
    /**
     * Raw list of ColorTheme objects, public and mutable. Entry 0 is the fallback in
     * getSelectedPalette, so it has to stay first.
     */
    public ArrayList palettes;

    static {
        // INSTANCE is set before the palettes are added, but every addition still finishes during
        // class initialization, before outside code can read it.
        PalettePresets presets = new PalettePresets();
        presets.palettes = new ArrayList();
        INSTANCE = presets;

        // Palette "0" holds eight distinct colors and is the default returned when no saved id
        // matches.
        presets.palettes.add(new ColorTheme("0", "标准", new int[]{
                Color.parseColor("#F34E3F"),
                Color.parseColor("#FFAB00"),
                Color.parseColor("#8ACE47"),
                Color.parseColor("#15C188"),
                Color.parseColor("#0CC1E2"),
                Color.parseColor("#4684F2"),
                Color.parseColor("#A55BF5"),
                Color.parseColor("#EF5CB7")}));
        // M1 to M3 each hold eight colors, some repeated inside the list, such as #39B6CD at
        // positions 1 and 6 here.
        presets.palettes.add(new ColorTheme("1", "M1", new int[]{
                Color.parseColor("#0F6F9A"),
                Color.parseColor("#39B6CD"),
                Color.parseColor("#64D1E5"),
                Color.parseColor("#C5E8F4"),
                Color.parseColor("#90DEEE"),
                Color.parseColor("#5ACFE4"),
                Color.parseColor("#39B6CD"),
                Color.parseColor("#1187A2")}));
        // M2 repeats #789A4E at positions 2 and 7 and #E2E47F at positions 4 and 6.
        presets.palettes.add(new ColorTheme("2", "M2", new int[]{
                Color.parseColor("#314F4F"),
                Color.parseColor("#5E805E"),
                Color.parseColor("#789A4E"),
                Color.parseColor("#ACCD74"),
                Color.parseColor("#E2E47F"),
                Color.parseColor("#E8ECA3"),
                Color.parseColor("#E2E47F"),
                Color.parseColor("#789A4E")}));
        // M3 repeats #9D6EDD at positions 1 and 7.
        presets.palettes.add(new ColorTheme("3", "M3", new int[]{
                Color.parseColor("#8357BD"),
                Color.parseColor("#9D6EDD"),
                Color.parseColor("#AF8CE0"),
                Color.parseColor("#EADCF6"),
                Color.parseColor("#D3C0EE"),
                Color.parseColor("#C393E0"),
                Color.parseColor("#BE7DDC"),
                Color.parseColor("#9D6EDD")}));
        // Palettes "4" to "7" hold ten colors each: five colors listed twice in the same order, so
        // index i matches index i + 5.
        presets.palettes.add(new ColorTheme("4", "极地", new int[]{
                Color.parseColor("#183362"),
                Color.parseColor("#4879A5"),
                Color.parseColor("#5A91CC"),
                Color.parseColor("#89B9E4"),
                Color.parseColor("#D7E1E8"),
                Color.parseColor("#183362"),
                Color.parseColor("#4879A5"),
                Color.parseColor("#5A91CC"),
                Color.parseColor("#89B9E4"),
                Color.parseColor("#D7E1E8")}));
        presets.palettes.add(new ColorTheme("5", "素雅", new int[]{
                Color.parseColor("#4D6B8C"),
                Color.parseColor("#8BA5C5"),
                Color.parseColor("#C6D7EB"),
                Color.parseColor("#DAE2EE"),
                Color.parseColor("#F0F1F3"),
                Color.parseColor("#4D6B8C"),
                Color.parseColor("#8BA5C5"),
                Color.parseColor("#C6D7EB"),
                Color.parseColor("#DAE2EE"),
                Color.parseColor("#F0F1F3")}));
        presets.palettes.add(new ColorTheme("6", "秋天", new int[]{
                Color.parseColor("#592202"),
                Color.parseColor("#8C4303"),
                Color.parseColor("#BF6B04"),
                Color.parseColor("#D98E04"),
                Color.parseColor("#F2C230"),
                Color.parseColor("#592202"),
                Color.parseColor("#8C4303"),
                Color.parseColor("#BF6B04"),
                Color.parseColor("#D98E04"),
                Color.parseColor("#F2C230")}));
        presets.palettes.add(new ColorTheme("7", "枫叶", new int[]{
                Color.parseColor("#D98F4E"),
                Color.parseColor("#D9A577"),
                Color.parseColor("#593825"),
                Color.parseColor("#BF4F26"),
                Color.parseColor("#A62C21"),
                Color.parseColor("#D98F4E"),
                Color.parseColor("#D9A577"),
                Color.parseColor("#593825"),
                Color.parseColor("#BF4F26"),
                Color.parseColor("#A62C21")}));
        // Palettes "8" to "15" alternate two colors four times, so even indexes share one color
        // and odd indexes the other. Lowercase hex such as #e0493f parses the same as uppercase in
        // Color.parseColor.
        presets.palettes.add(new ColorTheme("8", "A", new int[]{
                Color.parseColor("#e0493f"),
                Color.parseColor("#ec928c"),
                Color.parseColor("#e0493f"),
                Color.parseColor("#ec928c"),
                Color.parseColor("#e0493f"),
                Color.parseColor("#ec928c"),
                Color.parseColor("#e0493f"),
                Color.parseColor("#ec928c")}));
        presets.palettes.add(new ColorTheme("9", "B", new int[]{
                Color.parseColor("#f3af3d"),
                Color.parseColor("#F7CF76"),
                Color.parseColor("#f3af3d"),
                Color.parseColor("#F7CF76"),
                Color.parseColor("#f3af3d"),
                Color.parseColor("#F7CF76"),
                Color.parseColor("#f3af3d"),
                Color.parseColor("#F7CF76")}));
        presets.palettes.add(new ColorTheme("10", "C", new int[]{
                Color.parseColor("#99CC5C"),
                Color.parseColor("#C1E199"),
                Color.parseColor("#99CC5C"),
                Color.parseColor("#C1E199"),
                Color.parseColor("#99CC5C"),
                Color.parseColor("#C1E199"),
                Color.parseColor("#99CC5C"),
                Color.parseColor("#C1E199")}));
        presets.palettes.add(new ColorTheme("11", "D", new int[]{
                Color.parseColor("#59BE8C"),
                Color.parseColor("#8DD7BA"),
                Color.parseColor("#59BE8C"),
                Color.parseColor("#8DD7BA"),
                Color.parseColor("#59BE8C"),
                Color.parseColor("#8DD7BA"),
                Color.parseColor("#59BE8C"),
                Color.parseColor("#8DD7BA")}));
        presets.palettes.add(new ColorTheme("12", "E", new int[]{
                Color.parseColor("#58BEDE"),
                Color.parseColor("#90DAEC"),
                Color.parseColor("#58BEDE"),
                Color.parseColor("#90DAEC"),
                Color.parseColor("#58BEDE"),
                Color.parseColor("#90DAEC"),
                Color.parseColor("#58BEDE"),
                Color.parseColor("#90DAEC")}));
        presets.palettes.add(new ColorTheme("13", "F", new int[]{
                Color.parseColor("#5582EA"),
                Color.parseColor("#97B4F2"),
                Color.parseColor("#5582EA"),
                Color.parseColor("#97B4F2"),
                Color.parseColor("#5582EA"),
                Color.parseColor("#97B4F2"),
                Color.parseColor("#5582EA"),
                Color.parseColor("#97B4F2")}));
        presets.palettes.add(new ColorTheme("14", "G", new int[]{
                Color.parseColor("#9B5FED"),
                Color.parseColor("#C29FF3"),
                Color.parseColor("#9B5FED"),
                Color.parseColor("#C29FF3"),
                Color.parseColor("#9B5FED"),
                Color.parseColor("#C29FF3"),
                Color.parseColor("#9B5FED"),
                Color.parseColor("#C29FF3")}));
        presets.palettes.add(new ColorTheme("15", "H", new int[]{
                Color.parseColor("#ef5cb7"),
                Color.parseColor("#f59dd4"),
                Color.parseColor("#ef5cb7"),
                Color.parseColor("#f59dd4"),
                Color.parseColor("#ef5cb7"),
                Color.parseColor("#f59dd4"),
                Color.parseColor("#ef5cb7"),
                Color.parseColor("#f59dd4")}));
    }


    /**
     * Returns the ColorTheme whose id equals the saved SP_0023 value, or the first palette
     * otherwise. For example, a saved "12" returns palette E, while "99" or "" returns palette
     * "0".
     */
    public final ColorTheme getSelectedPalette() {
        // reading the value loads SettingsAccessor
        int defaultValue = SettingsAccessor.DEFAULT_INT;
        // valueCache is checked before SharedPreferences, so once a non-null id is cached, repeat
        // calls skip the preference read.
        HashMap valueCache = PreferenceCache.valueCache;
        String selectedId = (String) valueCache.get("SP_0023");
        // A null read from preferences is also put in the cache, but get returns null for it, so
        // preferences are read again on the next call.
        if (selectedId == null) {
            DispatchHolder prefsHolder = DispatchHolder.createPrefsHolder();
            selectedId = ((SharedPreferences) prefsHolder.target).getString("SP_0023", null);
            valueCache.put("SP_0023", selectedId);
        }

        // Null and empty ids skip the search and fall through to the first palette.
        if (!TextUtils.isEmpty(selectedId)) {
            // The first match in list order wins; the static block gives each palette its own id,
            // so at most one matches.
            for (Object palette : this.palettes) {
                ColorTheme colorTheme = (ColorTheme) palette;
                // equals compares whole strings, so "1" matches only palette "1", not "10" to
                // "15".
                if (selectedId.equals(colorTheme.id)) {
                    return colorTheme;
                }
            }
        }
        // This is palette "0" while the static block's order stands.
        return (ColorTheme) this.palettes.get(0);
    }

}
