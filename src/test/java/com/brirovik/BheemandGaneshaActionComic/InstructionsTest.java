/*
 * Robolectric tests for the Instructions activity. They check its timed narration cues and its two
 * buttons. Narration.record resets the shared list of players before each test and hooks
 * ShadowMediaPlayer, so every player the activity creates is recorded in order.
 */
package com.brirovik.BheemandGaneshaActionComic;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {
	@Before
	public void giveMediaInfo() {
		Narration.record();
	}

	@Test
	public void playsIntroAtOnceAgainAt2000AndInstructionsAt4000() {
		Robolectric.buildActivity(Instructions.class).setup();
		// The timer starts in onCreate; setup lets a few frames pass, so each check sits
		// within 100 ms before or after a cue.
		// The vo0 at 2000 ms replaces the first one rather than playing over it.
		List<List<Integer>> playing = Arrays.asList(Arrays.asList(R.raw.vo0),
				Arrays.asList(R.raw.vo0), Arrays.asList(R.raw.vo0, R.raw.voinst));
		// Trace: cue 1 plays vo0 at once; at 1900 ms there is still one player; at 2000 ms a
		// second vo0 player exists and only it plays; at 4000 ms a third player adds voinst beside
		// vo0.
		for (int cue = 1; cue <= 3; cue++) {
			assertEquals(cue, Narration.players.size());
			assertEquals(playing.get(cue - 1), Narration.playing());
			if (cue == 3) break;
			ShadowLooper.idleMainLooper(1900, MILLISECONDS);
			assertEquals(cue, Narration.players.size());
			ShadowLooper.idleMainLooper(100, MILLISECONDS);
		}
		// The first vo0 player has been released, not just paused.
		assertEquals(State.END, Narration.players.get(0).getState());
	}

	@Test
	public void eachButtonStopsTheIntroAndOpensTheBookInItsMode() {
		int[] buttons = {R.id.button1, R.id.button2};
		// button1 opens the book in read-to-me mode and button2 does not.
		boolean[] readToMe = {true, false};
		for (int b = 0; b < 2; b++) {
			// Players pile up across both builds in one test, and @Before runs only once per test.
			Narration.players.clear();
			Instructions instructions = Robolectric.buildActivity(Instructions.class).setup().get();
			// The tap comes at 1000 ms, before the 2000 ms cue.
			ShadowLooper.idleMainLooper(1000, MILLISECONDS);
			instructions.findViewById(buttons[b]).performClick();
			assertEquals(State.END, Narration.players.get(0).getState());

			ShadowLooper.idleMainLooper(10000, MILLISECONDS);
			assertEquals("no narration after the tap", 1, Narration.players.size());
			Intent book = shadowOf(instructions).getNextStartedActivity();
			assertEquals(StoryBookActivity.class.getName(), book.getComponent().getClassName());
			// The default is the opposite of the expected value, so a missing extra fails.
			assertEquals(readToMe[b], book.getBooleanExtra("value", !readToMe[b]));
		}
	}
}
