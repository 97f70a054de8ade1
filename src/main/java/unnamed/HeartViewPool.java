package unnamed;

import java.util.HashMap;
import java.util.Map;

import tv.periscope.android.ui.love.HeartView;
import tv.periscope.android.ui.love.HeartViewFactory;

/**
 * This class manages pools of Periscope {@link HeartView}s by their color.
 */
public class HeartViewPool {

    private final int poolSize;
    private final HeartViewFactory fallbackFactory;
    private final Map<Integer, Pool<HeartView>> poolsByColor;

    /**
     * Create a new pooling factory for heart views.
     *
     * @param poolSize        The size of the pool kept for each color.
     * @param fallbackFactory Factory to fallback to when none are available. Must not be
     *                        {@code null}.
     */
    public HeartViewPool(final int poolSize, final HeartViewFactory fallbackFactory) {
        this.poolSize = poolSize;
        this.fallbackFactory = fallbackFactory;
        // Pools are created lazily per color, and each one is bounded by poolSize.
        poolsByColor = new HashMap<Integer, Pool<HeartView>>();
    }

    // Create a pool for the given color if one doesn't exist.
    private Pool<HeartView> getPool(int color) {
        Pool<HeartView> pool = poolsByColor.get(color);
        if (pool == null) {
            pool = new BoundedPool<HeartView>(poolSize);
            poolsByColor.put(color, pool);
        }
        return pool;
    }

    /**
     * Obtain a new heart view with the given color. This will take from pool if available.
     *
     * @return A heart view ready for use.
     */
    public HeartView obtain(final int color) {
        // Falls back to the factory when the pool for this color has nothing to give.
        final HeartView view = getPool(color).acquire();
        if (view == null) {
            return fallbackFactory.create(color);
        }
        return view;
    }

    /**
     * Recycle the {@link HeartView} into the pool.
     *
     * @param view The View to recycle.
     * @return Whether or not the view could be recycled.
     */
    public boolean recycle(final HeartView view) {
        // Returns false if no pool exists yet for the view's color, or if the pool declines the
        // view.
        final Pool<HeartView> pool = poolsByColor.get(view.getColor());
        return null != pool && pool.release(view);
    }
}
