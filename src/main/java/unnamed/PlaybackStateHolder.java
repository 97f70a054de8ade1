/*
 * Reads and replaces a PlaybackState and reports a long position.
 */
package unnamed;

public interface PlaybackStateHolder {
    PlaybackState getState();

    void setState(PlaybackState state);

    long getPosition();
}
