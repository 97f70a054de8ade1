/*
 * Contract for starting and stopping playback and for watching visibility as an Observable of
 * Boolean.
 */
package unnamed;

public interface PlaybackControl {

    void start();

    void stop();

    io.reactivex.Observable<Boolean> observeVisible();
}
