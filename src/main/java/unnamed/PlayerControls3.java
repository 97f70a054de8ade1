/*
 * Declares player control operations, with seek positions given in milliseconds.
 */
package unnamed;

public interface PlayerControls3 {

    void pause();
    void play();
    void seekTo(long millis);
    void release();
    void reset();
    void show();

}
