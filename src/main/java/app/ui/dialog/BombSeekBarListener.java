/*
 * Seek-bar listener whose index picks the behaviour. 0 updates the bomb-count label and narrows
 * the ring bar's range, 1 updates the ring-row label, and any other index drives a
 * FlipCoinActivity's coin face and shadow from progress. Only onProgressChanged acts.
 */
package app.ui.dialog;

import android.widget.SeekBar;

import app.widget.RangedSeekBar;

import com.valroren.dice.activity.FlipCoinActivity;

public final class BombSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final Object target;

    public final int index;

    public BombSeekBarListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    private void onSeekUpdated(SeekBar seekBar) {
    }

    private void onSeekCanceled(SeekBar seekBar) {
    }

    private void onSeekCompleted(SeekBar seekBar) {
    }

    private void onSeekReset(SeekBar seekBar) {
    }

    private void onSeekStarted(SeekBar seekBar) {
    }

    private void onSeekStopped(SeekBar seekBar) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        switch (index) {
            case 0: {
                BombSettingDialog dialog = (BombSettingDialog) target;
                RangedSeekBar bombBar = dialog.bombSeekBar;
                // A RangedSeekBar's value is progress plus min, so progress 4 with min 1 means 5
                // bombs.
                int currentBombCount = bombBar.seekBar.getProgress() + bombBar.min;
                dialog.bombCountLabel.setText("炸弹个数：" + currentBombCount + "个");

                RangedSeekBar ringBar = dialog.ringSeekBar;
                // The ring count is read before min changes below, so it reflects the range the
                // user last saw.
                int ringCount = ringBar.seekBar.getProgress() + ringBar.min;
                // at least enough rows of five rings for the bombs plus one
                int ringSize = (currentBombCount + 1) / 5;
                if ((currentBombCount + 1) % 5 > 0) {
                    ringSize++;
                }
                dialog.ringSeekBar.min = ringSize;
                // Progress runs from 0 to max - min, so the top value stays at max while the
                // bottom moves up to ringSize.
                dialog.ringSeekBar.seekBar.setMax(dialog.ringSeekBar.max - ringSize);
                // Passes the earlier ring count back to setValue so it is applied against the new
                // minimum.
                dialog.ringSeekBar.setValue(ringCount);

                break;
            }
            case 1: {
                RangedSeekBar ringBar = ((BombSettingDialog) target).ringSeekBar;
                ((BombSettingDialog) target)
                        .ringCountLabel
                        .setText(
                                "圈圈个数:5个 x " + (ringBar.seekBar.getProgress() + ringBar.min) + "排");
                break;
            }
            default: {
                // FlipCoinActivity
                FlipCoinActivity.updateCoinFace(progress, ((FlipCoinActivity) target).coinContainer);
                FlipCoinActivity.updateShadow((FlipCoinActivity) target);
                break;
            }
        }
    }
}
