/*
 * Robolectric tests for StoryBookActivity, the 31-page book. They open it with the read-to-me flag
 * that Instructions passes, then step with the next and previous buttons. After each step they
 * check the slide, which paging button is hidden at either end, and that a page's narration plays
 * only in read-to-me mode. A further test checks that Home stops narration but leaves the book
 * open on its page.
 */
package com.brirovik.BheemandGaneshaActionComic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class StoryBookActivityTest {
	@Before
	public void giveMediaInfo() {
		Narration.record();
	}

	static ActivityController<StoryBookActivity> open(boolean readToMe) {
		// Instructions hands the mode on as the extra "value".
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryBookActivity.class);
		return Robolectric.buildActivity(StoryBookActivity.class, intent.putExtra("value", readToMe)).setup();
	}

	/**
	 * Looks up a static resource id by name, since slides and narrations are numbered; a missing
	 * page throws and fails the test.
	 */
	static int id(Class<?> type, String name) throws ReflectiveOperationException {
		return type.getField(name).getInt(null);
	}

	static void assertPage(StoryBookActivity book, int page, boolean readToMe) throws Exception {
		ImageView slide = book.findViewById(R.id.imageview);
		assertEquals("page " + page, id(R.drawable.class, "slide_" + page),
				shadowOf(slide.getDrawable()).getCreatedFromResId());
		// Previous is hidden only on page 1, and next only on page 31.
		assertEquals(page == 1 ? View.GONE : View.VISIBLE, book.findViewById(R.id.previous).getVisibility());
		assertEquals(page == 31 ? View.GONE : View.VISIBLE, book.findViewById(R.id.next).getVisibility());
		// One narration at a time: the page before's player is released.
		assertEquals(readToMe ? Arrays.asList(id(R.raw.class, "vo" + page)) : Collections.emptyList(),
				Narration.playing());
	}

	@Test
	public void nextAndPreviousStepThroughAll31PagesNarratedOnlyInReadToMe() throws Exception {
		// Both modes run in one test; the player list is cleared between them.
		for (boolean readToMe : new boolean[] {false, true}) {
			Narration.players.clear();
			StoryBookActivity book = open(readToMe).get();
			assertPage(book, 1, readToMe);
			for (int page = 2; page <= 31; page++) {
				book.findViewById(R.id.next).performClick();
				assertPage(book, page, readToMe);
			}
			for (int page = 30; page >= 1; page--) {
				book.findViewById(R.id.previous).performClick();
				assertPage(book, page, readToMe);
			}
			// Page 1, then 30 steps forward and 30 back, make 61 page shows, each with a new
			// player in read-to-me mode.
			assertEquals(readToMe ? 61 : 0, Narration.players.size());
		}
	}

	@Test
	public void homeStopsNarrationAndKeepsThePage() throws Exception {
		ActivityController<StoryBookActivity> controller = open(true);
		StoryBookActivity book = controller.get();
		book.findViewById(R.id.next).performClick();
		book.findViewById(R.id.next).performClick();
		// After two taps on next the book is on page 3 when Home is pressed.
		controller.userLeaving();

		// Every player, including earlier pages' players, must have ended.
		for (ShadowMediaPlayer player : Narration.players) assertEquals(State.END, player.getState());
		assertFalse(book.isFinishing());
		ImageView slide = book.findViewById(R.id.imageview);
		assertEquals(R.drawable.slide_3, shadowOf(slide.getDrawable()).getCreatedFromResId());
	}
}
