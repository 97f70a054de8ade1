/*
 * Supplies a MediaPlayer from MediaModule, throwing through Preconditions.checkNotNull if the
 * module returns null.
 */
package unnamed;

import android.media.MediaPlayer;
import dagger.internal.Preconditions;

public final class MediaPlayerProvider implements ProviderFactory3<MediaPlayer> {
    public static MediaPlayer provideMediaPlayer() {
        return Preconditions.checkNotNull(MediaModule.provideMediaPlayer());
    }
}
