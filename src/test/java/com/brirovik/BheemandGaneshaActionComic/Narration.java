package com.brirovik.BheemandGaneshaActionComic;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/**
 * ShadowMediaPlayer stands for the device's media engine: this gives it media info for every
 * narration and records each player the app creates, in order.
 */
final class Narration {
	static final List<ShadowMediaPlayer> players = new ArrayList<>();

	static void record() {
		players.clear();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	/** The raw ids of the players that are playing now. */
	static List<Integer> playing() {
		List<Integer> ids = new ArrayList<>();
		for (ShadowMediaPlayer player : players) {
			if (player.getState() == State.STARTED) ids.add(player.getSourceResId());
		}
		return ids;
	}
}
