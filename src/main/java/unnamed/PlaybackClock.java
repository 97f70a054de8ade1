/*
 * Playback source exposing duration, position, pause state and seeking, plus a listener told of
 * clock updates.
 */
package unnamed;

public interface PlaybackClock {

    long getDuration();

    long getPosition();

    boolean isPaused();

    boolean canSeekTo(long positionMs);

    void seekTo(long positionMs);

    interface PlaybackListener<T extends PlaybackClock> {

        void onUpdate(T clock);
    }
}
