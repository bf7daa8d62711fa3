/*
 * Robolectric tests for the splash activity. They check that its image view's AnimationDrawable
 * shows four frames in order, one per 2000 ms slot, and that the frame set depends on the screen.
 * After the frames it must start Instructions and finish, while Home must finish it without
 * opening anything. Each test builds the activity with setup, then moves the main looper forward
 * in virtual time.
 */
package com.brirovik.BheemandGaneshaActionComic;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
	/**
	 * Expected frames on the default screen and on an exact 800x444 screen.
	 */
	static final int[] LARGE = {R.drawable.gg_logo_960_540, R.drawable.in_assoiation_960_540,
			R.drawable.tigris_logo960x540, R.drawable.presents_960_540};
	/**
	 * Expected frames at hdpi density (240).
	 */
	static final int[] SMALL = {R.drawable.gg_logo_480_320, R.drawable.in_assoiation_480_320,
			R.drawable.tigris_logo_480x320, R.drawable.presents_480_320};

	/** Checks the frame shown early and late in each 2000 ms slot; ends at 7900 ms. */
	static void assertFrames(Animation splash, int[] frames) {
		ImageView view = splash.findViewById(R.id.imageview);
		for (int k = 0; k < frames.length; k++) {
			// Checks land at 100, 1900, 2100, 3900, 4100, 5900, 6100 and 7900 ms. Each is 100 ms
			// inside its slot, away from the frame edges.
			for (long step : new long[] {k == 0 ? 100 : 200, 1800}) {
				ShadowLooper.idleMainLooper(step, MILLISECONDS);
				AnimationDrawable animation = (AnimationDrawable) view.getDrawable();
				assertEquals("frame " + k, frames[k], shadowOf(animation.getCurrent()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void showsFourFramesThenOpensInstructions() {
		Animation splash = Robolectric.buildActivity(Animation.class).setup().get();
		assertFrames(splash, LARGE);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// Moving from 7900 to 8000 ms ends the fourth slot, so the hand-off is expected in that
		// window.
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Instructions.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void density240GetsSmallFrames() {
		assertFrames(Robolectric.buildActivity(Animation.class).setup().get(), SMALL);
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void exact800x444ScreenGetsLargeFramesWhateverItsDensity() {
		// The display size is set before the activity is built, so it is in place when setup
		// creates the activity.
		ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
		display.setWidth(800);
		display.setHeight(444);
		assertFrames(Robolectric.buildActivity(Animation.class).setup().get(), LARGE);
	}

	@Test
	public void homeFinishesTheSplashAndOpensNothing() {
		ActivityController<Animation> controller = Robolectric.buildActivity(Animation.class).setup();
		// At 3000 ms the second frame is showing, well before the hand-off.
		ShadowLooper.idleMainLooper(3000, MILLISECONDS);
		controller.userLeaving();
		assertTrue(controller.get().isFinishing());

		// Ten seconds is well past the 8000 ms hand-off, so a late start would show up here.
		ShadowLooper.idleMainLooper(10000, MILLISECONDS);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
