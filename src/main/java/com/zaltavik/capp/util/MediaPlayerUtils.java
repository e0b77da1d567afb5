package com.zaltavik.capp.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Short sound cues.
 */
public class MediaPlayerUtils {

    /**
     * Plays the device's notification sound once (the reward cue); the player is released when
     * it finishes. Nothing plays when the device has no notification sound.
     */
    public static void audioPlay(Context context) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (uri == null) {
            return;
        }
        // Uses the application context, so a sound still playing does not hold the calling screen.
        // create returns null when the sound cannot be prepared.
        MediaPlayer player = MediaPlayer.create(context.getApplicationContext(), uri);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing on completion frees the native player; nothing else keeps a reference
                // to it.
                mp.release();
            }
        });
        player.start();
    }
}
