/*
 * Holds one bitmap reference and the index it was rendered for, guarding that state with the
 * instance lock. onFrameRendered replaces the held frame, and the getters return clones the caller
 * owns and must close. Reuse or clear closes the cache's own copy, and a listener, when set, hears
 * of caching and eviction.
 */
package unnamed;

import android.graphics.Bitmap;
import com.facebook.common.references.CloseableReference;

/**
 * A frame cache that keeps at most a single frame.
 */
public class SingleFrameCache implements FrameCache {

  private FrameCache.Listener listener;

  private CloseableReference<Bitmap> frame;
  /**
   * -1 means empty; eviction is reported to the listener only when this is not -1.
   */
  private int frameIndex = -1;

  private synchronized void releaseFrame() {
    if (listener != null && frameIndex != -1) {
      listener.onFrameEvicted(this, frameIndex);
    }
    CloseableReference.closeSafely(frame);
    frame = null;
    frameIndex = -1;
  }

  @Override
  public void onFramePrepared(int frameIndex, CloseableReference<Bitmap> reference, int format) {
  }

  @Override
  public synchronized CloseableReference<Bitmap> getFallbackFrame(int frameIndex) {
    return CloseableReference.cloneOrNull(frame);
  }

  @Override
  public synchronized CloseableReference<Bitmap> getBitmapToReuseForFrame(int frameIndex, int width, int height) {
    // The clone is taken before finally releases the cache's own reference, so the caller keeps a
    // valid bitmap while the cache ends empty. The requested index and size are not checked.
    try {
      return CloseableReference.cloneOrNull(frame);
    } finally {
      releaseFrame();
    }
  }

  @Override
  public synchronized void clear() {
    releaseFrame();
  }

  @Override
  public synchronized void onFrameRendered(int frameIndex, CloseableReference<Bitmap> reference, int format) {
    // Rendering a bitmap equal to the held one returns early, leaving the reference and listener
    // untouched.
    if (reference != null && frame != null && reference.get().equals(frame.get())) {
      return;
    }

    CloseableReference.closeSafely(frame);
    if (listener != null && this.frameIndex != -1) {
      listener.onFrameEvicted(this, this.frameIndex);
    }

    // The cache keeps its own clone, so the caller still owns the reference it passed.
    // onFrameCached fires before frameIndex is updated.
    frame = CloseableReference.cloneOrNull(reference);
    if (listener != null) {
      listener.onFrameCached(this, frameIndex);
    }
    this.frameIndex = frameIndex;
  }

  @Override
  public synchronized boolean contains(int frameIndex) {
    // Requires both a matching index and a still-valid reference.
    return frameIndex == this.frameIndex && CloseableReference.isValid(this.frame);
  }

  @Override
  public synchronized CloseableReference<Bitmap> getCachedFrame(int frameIndex) {
    if (this.frameIndex == frameIndex) {
      return CloseableReference.cloneOrNull(frame);
    }

    return null;
  }
}
