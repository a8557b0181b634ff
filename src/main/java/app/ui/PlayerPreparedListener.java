package app.ui;

import android.media.MediaPlayer;

/**
 * Shared no-op listener. Nothing here starts playback once preparation completes.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final PlayerPreparedListener INSTANCE = new PlayerPreparedListener();

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // No action needed once the player is prepared.
    }
}
