package unnamed;

import android.media.MediaPlayer;

public final class MediaPlayerProvider implements ProviderFactory3<MediaPlayer> {
    /**
     * Each call asks MediaModule for a player; nothing here caches one.
     */
    public static MediaPlayer provideMediaPlayer() {
        return ProviderUtils3.checkNotNull(MediaModule.provideMediaPlayer());
    }
}
