/*
 * Contract for a pool that accepts bitmaps into numbered slots, reports its count and limit, and
 * takes bounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface BitmapPool {

    boolean offerBitmap(int slot, Bitmap bitmap);

    int getCount();

    /**
     * @param bounds The current bounds
     */
    void setBounds(Rect bounds);

    int getLimit();

}
