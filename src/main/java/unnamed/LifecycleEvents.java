/*
 * Static helpers that each return the Observable a ViewLifecycle2 exposes for one
 * ViewLifecycleEvent: destroy, focus, hide, show or unfocus. Each only forwards to whenEvent, so
 * when and on which thread items arrive is decided by ViewLifecycle2.
 */
package unnamed;

public final class LifecycleEvents {
    public static io.reactivex.Observable onDestroy(ViewLifecycle2 viewLifecycle2) {
        return viewLifecycle2.whenEvent(ViewLifecycleEvent.ON_DESTROY);
    }

    public static io.reactivex.Observable onFocus(ViewLifecycle2 viewLifecycle2) {
        return viewLifecycle2.whenEvent(ViewLifecycleEvent.ON_FOCUS);
    }

    public static io.reactivex.Observable onHide(ViewLifecycle2 viewLifecycle2) {
        return viewLifecycle2.whenEvent(ViewLifecycleEvent.ON_HIDE);
    }

    public static io.reactivex.Observable onShow(ViewLifecycle2 viewLifecycle2) {
        return viewLifecycle2.whenEvent(ViewLifecycleEvent.ON_SHOW);
    }

    public static io.reactivex.Observable onUnfocus(ViewLifecycle2 viewLifecycle2) {
        return viewLifecycle2.whenEvent(ViewLifecycleEvent.ON_UNFOCUS);
    }
}
