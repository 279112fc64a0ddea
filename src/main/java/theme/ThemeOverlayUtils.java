/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute, resolved from
 * the view attributes, default style attribute and default style resource. When it wraps, an
 * explicit theme taken from the layout attributes is applied on top of the overlay; otherwise the
 * original context is returned.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {
   /**
    * Two theme attributes read in order: index 1 is the material theme attribute, and index 0
    * takes precedence over it.
    */
   public static final int[] themeAttrs = new int[]{16842752, com.google.android.material.R.attr.theme};
   public static final int[] styleAttrs = new int[]{com.google.android.material.R.attr.materialThemeOverlay};

   public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray styledAttrs = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
      // 0 means no overlay was resolved, and then the context is returned unchanged.
      int styleResId = styledAttrs.getResourceId(0, 0);
      styledAttrs.recycle();
      // True means the context is already themed with this overlay, which blocks wrapping.
      boolean shouldCreateContextWrapper = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == styleResId;
      // Wrap only when an overlay is set and the context does not already carry it.
      if (styleResId != 0 && !shouldCreateContextWrapper) {
         ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, styleResId);
         // The theme attributes are read from the original context, not from the new wrapper.
         TypedArray themeAttrs2 = context.obtainStyledAttributes(attrs, themeAttrs);
         int resId0 = themeAttrs2.getResourceId(0, 0);
         int resId1 = themeAttrs2.getResourceId(1, 0);
         themeAttrs2.recycle();
         // The second attribute is the fallback when the first one is not set.
         if (resId0 == 0) {
            resId0 = resId1;
         }

         if (resId0 != 0) {
            // force=true lets the layout's theme override values the overlay set.
            contextThemeWrapper.getTheme().applyStyle(resId0, true);
         }

         return contextThemeWrapper;
      } else {
         return context;
      }
   }
}
