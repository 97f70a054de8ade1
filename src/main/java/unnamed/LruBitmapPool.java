/*
 * Recycles bitmaps through a store while keeping a running byte total checked against maxSize. get
 * serves a pooled bitmap or allocates on a miss, put adds one, and trimming pops bitmaps until the
 * total fits, with each step reported to the tracker.
 */
package unnamed;

import android.graphics.Bitmap;

public class LruBitmapPool implements BitmapPool {
    protected final BitmapStore<Bitmap> pool = new BitmapStoreImpl();

    private final int maxSize;
    private final PoolTracker tracker;

    private int currentSize;
    private int sizeLimit;

    public LruBitmapPool(int maxSize, int sizeLimit, PoolTracker tracker, EventListener5 listener) {
        this.maxSize = maxSize;
        this.sizeLimit = sizeLimit;
        this.tracker = tracker;
        if (listener != null) {
            listener.onEvent(this);
        }
    }

    private Bitmap allocateBitmap(int minSize) {
        tracker.trackMiss(minSize);
        // ALPHA_8 uses one byte per pixel, so a 1 by minSize bitmap spans minSize bytes.
        return Bitmap.createBitmap(1, minSize, Bitmap.Config.ALPHA_8);
    }

    private synchronized void trimToSize(int desired) {
        while (currentSize > desired) {
            final Bitmap removed = pool.pop();
            if (removed == null) {
                break;
            }
            final int removedSize = pool.sizeOf(removed);
            currentSize -= removedSize;
            tracker.trackEviction(removedSize);
        }
    }

    @Override
    public void onTrimMemory(final TrimEvent event) {
        // Example: maxSize 1000 and fraction 0.25 give a target of 750; a fraction of 1 trims to
        // 0.
        final int desiredSize = (int) (maxSize * (1.0 - event.getFraction()));
        trimToSize(desiredSize);
    }

    @Override
    public synchronized Bitmap get(int minSize) {
        if (currentSize > maxSize) {
            trimToSize(maxSize);
        }
        Bitmap result = pool.get(minSize);
        if (result != null) {
            final int size = pool.sizeOf(result);
            currentSize -= size;
            tracker.trackHit(size);
        } else {
            result = allocateBitmap(minSize);
        }
        return result;
    }

    @Override
    public void put(Bitmap bitmap) {
        final int size = pool.sizeOf(bitmap);
        // Oversized bitmaps are dropped without tracking; accepted ones can push the total past
        // maxSize until the next get or trim.
        if (size <= sizeLimit) {
            tracker.trackPut(size);
            pool.put(bitmap);
            synchronized (this) {
                currentSize += size;
            }
        }
    }
}
