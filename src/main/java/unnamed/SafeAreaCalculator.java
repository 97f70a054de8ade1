package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Wrapper to calculate the visible safe area, given the size of the screen and supplied padding
 * values.
 */
public class SafeAreaCalculator {

    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final WindowManager windowManager;
    private final Rect bounds;
    private final Integer offset;
    private SafeAreaCalculator.Listener listener;

    public SafeAreaCalculator(
            final Integer offset,
            final Rect bounds,
            final WindowManager windowManager,
            final EventStream<Integer> rotationStream) {
        this.offset = offset;
        this.bounds = bounds;
        this.windowManager = windowManager;
        // Each rotation event triggers a fresh rotation query, and only values passing
        // distinctUntilChanged() notify the listener.
        subscriptions.add(
                rotationStream
                        .map(getDisplayRotation())
                        .distinctUntilChanged()
                        .subscribeWith(new ValueObserver<Integer>() {
                            @Override
                            public void onNext(final Integer integer) {
                                notifyListener();
                            }
                        }));
    }

    public Rect getVisibleRect() {
        final Rect initialRect = computeSafeArea();
        // offset is subtracted from the bottom edge and must be non-null for unboxing. For
        // example, a safe area bottom of 1820 with an offset of 40 gives 1780.
        initialRect.bottom -= offset;
        return initialRect;
    }

    /**
     * Insets each side by bounds. On a 1080x1920 display with bounds (0, 50, 0, 100), the area is
     * (0, 50, 1080, 1820).
     */
    private Rect computeSafeArea() {
        final Rect area = new Rect();
        final Point displayPoint = ViewUtils.getDisplaySize(windowManager);
        area.set(
                bounds.left, bounds.top,
                displayPoint.x - bounds.right, displayPoint.y - bounds.bottom
        );
        return area;
    }

    public void setListener(SafeAreaCalculator.Listener listener) {
        this.listener = listener;
    }

    private Mapper<? super Integer, Integer> getDisplayRotation() {
        return new Mapper<Integer, Integer>() {
            @Override
            public Integer apply(final Integer ignored) throws Exception {
                // The event value is ignored, and the display is asked for its current rotation
                // instead.
                return windowManager.getDefaultDisplay().getRotation();
            }
        };
    }

    public void dispose() {
        // Clears the rotation subscription added in the constructor.
        subscriptions.clear();
    }

    private void notifyListener() {
        // With no listener set, rotation changes compute nothing.
        if (null != listener) {
            final Rect visibleRect = getVisibleRect();
            listener.onRectChanged(visibleRect);
        }
    }

    /**
     * Listener for safe area changes.
     */
    public interface Listener {
        /**
         * Called when the dimensions of the safe area rectangle have changed, due to changes in
         * the dimensions of the screen or the padding values.
         *
         * @param rect The new safe area rectangle.
         */
        void onRectChanged(final Rect rect);
    }
}
