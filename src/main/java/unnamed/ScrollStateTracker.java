/*
 * Wraps a ScrollView2 and registers itself as its listener in the constructor. On each scroll it
 * notifies its own listeners and shows or hides an optional overlay controller. Reaching a scroll
 * offset equal to the view's height clears the scroller, sends onEnd and shows the overlay. Any
 * other offset hides the overlay. The first scroll with a positive previous offset after each
 * reset sends onScrollStarted once. The Handler is created with no Looper argument, so it binds to
 * the constructing thread's Looper, and that thread must have one. Most other methods forward
 * directly to the scroller.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class ScrollStateTracker implements ScrollView2.Listener {
    private ChatRoomOverlayController callback;
    /**
     * Set once onScrollStarted has been sent and cleared when the end is reached, so start is sent
     * at most once per cycle.
     */
    private boolean notifiedEnd;
    private final ScrollView2 scroller;
    private final Handler handler;
    /**
     * A HashSet: adding the same listener twice has no effect, notification order is not defined,
     * and listeners cannot be removed.
     */
    private final Set<Listener> listeners;

    public interface Listener {
        void onEnd();

        void onScrollStarted();
    }

    public ScrollStateTracker(ScrollView2 scroller) {
        this.scroller = scroller;
        scroller.setListener(this);
        this.handler = new Handler();
        this.listeners = new HashSet();
    }

    private void onDelayedAttach(View view) {
        attachView(view);
    }

    @Override
    public void onScrolled(int l, int t, int oldl, int oldt) {
        ScrollView2 scrollView2 = this.scroller;
        // Scrolled by the full height: reset and show the overlay again
        if (scrollView2.getHeight() - t == 0) {
            scrollView2.clear();
            for (Listener listener : this.listeners) {
                listener.onEnd();
            }
            // Clearing the flag before the start check below means a single end-of-scroll call
            // with oldt > 0 sends onEnd and then onScrollStarted.
            this.notifiedEnd = false;
            ChatRoomOverlayController chatRoomOverlayController = this.callback;
            if (chatRoomOverlayController != null) {
                chatRoomOverlayController.setHidden(false);
            }
        } else {
            ChatRoomOverlayController chatRoomOverlayController = this.callback;
            if (chatRoomOverlayController != null) {
                chatRoomOverlayController.setHidden(true);
            }
        }
        if (oldt > 0 && !this.notifiedEnd) {
            for (Listener listener : this.listeners) {
                listener.onScrollStarted();
            }
            this.notifiedEnd = true;
        }
    }

    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public void reset() {
        this.scroller.clear();
    }

    public boolean canScroll() {
        boolean canScroll = this.scroller.canScroll();
        return canScroll;
    }

    public void stop() {
        this.scroller.stop();
    }

    public void start() {
        this.scroller.start();
    }

    public void setCallback(ChatRoomOverlayController callback) {
        this.callback = callback;
    }

    public void attachView(View view) {
        this.scroller.attach(view);
    }

    public void showDelayed(View view, long delay) {
        // Runs attachView on the handler's thread after delay milliseconds. Nothing in this class
        // cancels the posted action, including stop.
        this.handler.postDelayed(() -> onDelayedAttach(view), delay);
    }

    public boolean isActive() {
        boolean active = this.scroller.isActive();
        return active;
    }

    public boolean isViewAttached(View view) {
        boolean isViewAttached = this.scroller.isAttached(view);
        return isViewAttached;
    }
}
