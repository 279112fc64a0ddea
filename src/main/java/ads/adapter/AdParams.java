/*
 * Plain mutable holder passed to AdAdapter.init; unset fields stay null or false.
 */
package ads.adapter;

import com.valroren.dice.util.DiceApplication;

import net.ResultHandler;

public final class AdParams {
    public ResultHandler icon;
    public String name;
    public int[] sizes;
    public boolean enabled;
    public DiceApplication dialog;
}
