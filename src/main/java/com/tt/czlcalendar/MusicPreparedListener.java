/*
 * Starts the activity's background player once preparation finishes. It starts activity.bgPlayer,
 * not the player passed in, and does nothing when that field is null.
 */
package com.tt.czlcalendar;

import android.media.MediaPlayer;

/**
 * 监听器
 */
public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MuYuActivity activity;

    public MusicPreparedListener(MuYuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayer player = activity.bgPlayer;
        if (player != null) {
            player.start();
        }
    }
}
