package ads.adapter;

import com.valroren.dice.util.DiceApplication;

/**
 * A mutable holder for AdAdapter.init. Unset fields stay null or false.
 */
public final class AdParams {
    public androidx.compose.ui.graphics.vector.f_2 icon;
    public String name;
    public int[] sizes;
    public boolean enabled;
    public DiceApplication dialog;
}
