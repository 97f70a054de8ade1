/*
 * Declares start, stop and an isActive query for a controller.
 */
package unnamed;

public interface PlaybackController2 {
    
    void start();
    void stop();
    boolean isActive();
}
