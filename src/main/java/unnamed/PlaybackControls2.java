/*
 * Playback contract: play, pause, stop, rewind, and skip in either direction.
 */
package unnamed;

public interface PlaybackControls2 {
    void skipForward();

    void pause();

    void play();

    void rewind();

    void skipBack();

    void stop();
}
