/*
 * Presenter of PlaybackState that can also dismiss, toggle visibility and show a broadcast.
 */
package unnamed;

public interface PlaybackView extends Presenter<PlaybackState> {
    void dismiss();

    void setVisible(boolean visible);

    void showItem(Broadcast broadcast, Long time);
}
