// Compile-only stand-in for DropDownListView under its minified name: l is its pending hover runnable.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class x0_2 extends ListView {
    public Runnable l;

    public x0_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
