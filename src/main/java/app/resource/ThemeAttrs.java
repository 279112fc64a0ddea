package app.resource;

/**
 * Abstract so it is never instantiated; it only carries attrIds.
 */
public abstract class ThemeAttrs {
    // framework and app attribute resource ids
    public static final int[] attrIds = {
            16842948, 16842987, 16842993, 2130969016, 2130969017, 2130969018,
            2130969019, 2130969020, 2130969162, 2130969443, 2130969497,
            2130969503,
    };
}
