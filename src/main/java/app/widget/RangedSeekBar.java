package app.widget;

import android.widget.SeekBar;

/**
 * A SeekBar counting from min to max: its progress runs 0..max-min and stands for progress + min.
 */
public final class RangedSeekBar {
    public final SeekBar seekBar;
    public int min;
    public int max = 100;

    public RangedSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public final void setValue(int value) {
        seekBar.setProgress(value - min);
    }
}
