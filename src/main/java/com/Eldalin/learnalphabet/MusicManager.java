/*
 * Keeps one shared MediaPlayer for background music behind static methods. playOrLoop rebuilds and
 * starts the player only when the requested track number differs from the last one. pause and
 * release set that number back to -1, so the next play call starts afresh. Every player created
 * uses the same raw resource, whatever the track number.
 */
package com.Eldalin.learnalphabet;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public class MusicManager {

    /**
     * Shared by all callers; a track change releases the old player before creating the next.
     */
    static MediaPlayer player;
    /**
     * -1 marks nothing as playing, so any track, including 0, passes the check in playOrLoop.
     */
    private static int currentTrack = -1;

    public static void play(Context context, int track) {
        playOrLoop(context, track, false);
    }

    public static void playOrLoop(Context context, int track, boolean isLooping) {

        // Asking again for the current track number does nothing, so calling play on every screen
        // start does not restart music that is already playing.
        if (currentTrack != track) {

            currentTrack = track;
            Log.d("MusicManager", "Current music is now [" + currentTrack + "]");

            if (player != null) {
                player.release();
            }
            // create returns null when the player cannot be prepared, which sends control to the
            // retry branch.
            player = MediaPlayer.create(context, R.raw.alif_fun);
            if (player != null) {
                player.setVolume(MainActivity.volume, MainActivity.volume);
                player.setLooping(isLooping);
                try {
                    if (!player.isPlaying()) {
                        player.start();
                    }
                } catch (Exception ex) {
                    // just ignore this "error"
                }
            } else {
                // Only track 0 gets a second attempt, and that attempt always loops whatever
                // isLooping says.
                if (track == 0) {
                    // retry once and play the track in a loop
                    player = MediaPlayer.create(context,
                            R.raw.alif_fun);
                    if (player == null) {
                        Log.e("MusicManager",
                                "player was not created successfully");
                    } else {
                        try {
                            player.setLooping(true);
                            player.setVolume(MainActivity.volume, MainActivity.volume);
                            player.start();
                        } catch (Exception ex) {
                            Log.e("MusicManager", ex.getMessage(), ex);
                        }
                    }
                }

                else {
                    Log.e("MusicManager",
                            "unsupported music number - ");
                }
            }
        }
    }

    // pauses the music if it is playing
    public static void pause() {
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                }
            }
        } catch (Exception ignored) {
            // nothing to do here - just catch error
        }
        // Cleared even when nothing was paused, so the next play call builds a new player instead
        // of resuming.
        currentTrack = -1;
    }
    
    public static void release() {
        Log.d("MusicManager", "Releasing media players");
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            }
        } catch (Exception ex) {
            Log.e("MusicManager", ex.getMessage(), ex);
        }
        currentTrack = -1;
        Log.d("MusicManager", "Current music is now [" + currentTrack + "]");
    }
}
