/*
 * Animatable property that sets the alpha of every direct child of a ViewGroup together and leaves
 * the group's own alpha alone. The last value set is kept as a view tag so that get can read it
 * back.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.valroren.dice.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA =
            new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public final Object get(Object object) {
        ViewGroup viewGroup = (ViewGroup) object;
        // A group never set through this property has no tag, so it reports 1, fully opaque.
        Float alpha = (Float) viewGroup.getTag(R.id.mtrl_child_content_container);
        if (alpha != null) {
            return alpha;
        }
        return Float.valueOf(1.0f);
    }

    @Override
    public final void set(Object object, Object value) {
        ViewGroup viewGroup = (ViewGroup) object;
        Float alpha = (Float) value;
        float alphaValue = alpha;
        // The tag is written before the loop, so get returns the new value even for a group with
        // no children.
        viewGroup.setTag(R.id.mtrl_child_content_container, alpha);
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            viewGroup.getChildAt(index).setAlpha(alphaValue);
        }
    }
}
