/*
 * Player control contract: enable, seek and stop, plus two Completable signals for stream and
 * source.
 */
package unnamed;

import io.reactivex.Completable;

public interface PlayerControls2 {
    void setEnabled(boolean z);

    Completable getStream();

    void seekTo(int i);

    void stop();

    Completable getSource();
}
