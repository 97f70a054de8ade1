/*
 * Turns a finished image data-source result into a Bitmap for subclasses: handleResult ignores
 * unfinished sources, loads a bitmap only when the result is a BitmapSource, passes it to
 * onNewBitmap, then closes the reference.
 */
package unnamed;

import android.graphics.Bitmap;
import com.facebook.common.references.CloseableReference;

public abstract class BitmapResultSubscriber extends ResultDataSubscriber<CloseableReference<rq5>> {
  @Override
  public void handleResult(final DataSource4<CloseableReference<rq5>> dataSource) {
    Bitmap bitmap = null;
    if (!dataSource.isFinished()) {
      return; // Result not finished yet.
    }

    CloseableReference<rq5> ref = dataSource.getResult();
    if (ref != null && ref.get() instanceof BitmapSource) {
      BitmapSource source = (BitmapSource) ref.get();
      bitmap = source.loadBitmap();
    }
    // The finally block closes the reference even when onNewBitmap throws.
    try {
      onNewBitmap(bitmap);
    } finally {
      CloseableReference.closeSafely(ref);
    }
  }

  // The bitmap is null when the result holds no bitmap.
  protected abstract void onNewBitmap(Bitmap bitmap);
}
