package unnamed;

import android.graphics.Bitmap;

/**
 * Singleton class to release memory used by bitmap
 *
 */
public class BitmapRecycler implements Recycler<Bitmap> {
    private static BitmapRecycler instance;

    private BitmapRecycler() {}

    public static BitmapRecycler getInstance() {
        // Created on first call and reused after that.
        if (instance == null)
            instance = new BitmapRecycler();
        return instance;
    }

    /**
     * Recycles the Bitmap.
     *
     * @param source source to be recycled
     */
    @Override
    public void recycle(Bitmap source) {
        // source must be non-null. A recycled Bitmap can no longer be drawn.
        source.recycle();
    }
}
