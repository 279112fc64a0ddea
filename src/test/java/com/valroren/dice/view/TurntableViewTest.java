/*
 * Checks TurntableView's pick rule with a seeded Random: indexAt maps a stop angle to an index in
 * options, and a spin from an angle stops at that angle plus angleOffset. The tests cover fixed
 * angles, the share of picks that weights give, and skipping picked items.
 */
package com.valroren.dice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.ads.model.ColorTheme;
import app.ads.model.DislikeOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The pick rule: the sector under the pointer, sectors sized by weight, picked items skipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TurntableViewTest {
    private static final ColorTheme PALETTE = new ColorTheme("t", "t", new int[]{1, 2, 3});

    private TurntableView wheel(boolean allowRepeat, DislikeOption... items) {
        TurntableView view = new TurntableView(RuntimeEnvironment.getApplication(), null);
        // Seeding the view's own Random makes every spin and count below repeat on each run.
        view.random.setSeed(7);
        view.setTurntable(Arrays.asList(items), PALETTE, allowRepeat);
        return view;
    }

    @Test
    public void stopAngleDecidesTheItem() {
        TurntableView view = wheel(true, new DislikeOption("a"), new DislikeOption("b"), new DislikeOption("c"));
        // Turning the wheel clockwise brings the sectors that lie anticlockwise of the pointer under it.
        assertEquals(0, TurntableView.indexAt(view.options, 0f));
        // Three equal sectors span 120° each; turning 100° puts 360 − 100 = 260 under the pointer,
        // inside 240–360, so index 2.
        assertEquals(2, TurntableView.indexAt(view.options, 100f));
        assertEquals(1, TurntableView.indexAt(view.options, 230f));
        // Whole turns drop out: seven turns plus 230° read like 230°.
        assertEquals(1, TurntableView.indexAt(view.options, 360f * 7 + 230f));
        assertEquals(0, TurntableView.indexAt(view.options, -100f));
    }

    @Test
    public void weightsSizeTheSectorsAndTheOdds() {
        TurntableView view = wheel(true, new DislikeOption("a", 3, false), new DislikeOption("none", 0, false),
                new DislikeOption("b", 1, false));
        // The zero-weight item gets no sector, so three items leave two options.
        assertEquals(2, view.options.size());
        // Weights 3 and 1 give the first sector three quarters of 360, which is 270.
        assertEquals(270f, view.options.get(0).startY, 0.001f);
        int heavy = 0;
        for (int i = 0; i < 2000; i++) {
            float from = view.random.nextFloat() * 720f;
            // Adding 3600, ten whole turns, changes no sector.
            int index = TurntableView.indexAt(view.options, from + 3600f + view.angleOffset(from));
            if (index == 0) {
                heavy++;
            }
        }
        // A 3:1 split expects about 1500 of 2000; the window allows for chance.
        assertTrue("3:1 weights came up " + heavy + " of 2000", heavy > 1400 && heavy < 1600);
    }

    @Test
    public void withoutRepeatsPickedItemsAreSkipped() {
        TurntableView view = wheel(false, new DislikeOption("a", 1, true), new DislikeOption("b", 5, false),
                new DislikeOption("c", 1, true));
        for (int i = 0; i < 200; i++) {
            float from = view.random.nextFloat() * 360f;
            // With repeats off and a and c already picked, every spin must land on b.
            assertEquals(1, TurntableView.indexAt(view.options, from + view.angleOffset(from)));
        }
        view.fling(-2000f);
        // The fling's final scroller x, divided by 10, is read as its stop angle.
        assertEquals(1, TurntableView.indexAt(view.options, view.scroller.getFinalX() / 10f));
    }
}
