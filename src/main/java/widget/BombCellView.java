package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One square cell of the bomb board; SimpleGridLayout sizes it, and it holds the cover image.
 */
public class BombCellView extends FrameLayout {
    public BombCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
