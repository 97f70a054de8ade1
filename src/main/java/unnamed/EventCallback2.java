/*
 * Callbacks for a PlaybackEvent being paused, resumed, stopped or advancing by a progress value.
 */
package unnamed;

public interface EventCallback2 {
    void onPause(PlaybackEvent playbackEvent);

    void onProgress(PlaybackEvent playbackEvent, int progress);

    void onResume(PlaybackEvent playbackEvent);

    void onStop(PlaybackEvent playbackEvent);
}
