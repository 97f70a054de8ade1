package unnamed;

import android.graphics.Bitmap;

/**
 * A frame cache that keeps at most a single frame.
 */
public class SingleFrameCache implements FrameCache {

  private FrameCache.Listener listener;

  private CloseableImageRef<Bitmap> frame;
  private int frameIndex = -1;

  /**
   * Notifies eviction only when an index is held. It then closes and forgets the frame, so an
   * index of -1 again means empty.
   */
  private synchronized void releaseFrame() {
    if (listener != null && frameIndex != -1) {
      listener.onFrameEvicted(this, frameIndex);
    }
    CloseableImageRef.closeSafely(frame);
    frame = null;
    frameIndex = -1;
  }

  @Override
  public void onFramePrepared(int frameIndex, CloseableImageRef<Bitmap> reference, int format) {
  }

  @Override
  public synchronized CloseableImageRef<Bitmap> getFallbackFrame(int frameIndex) {
    return CloseableImageRef.cloneOrNull(frame);
  }

  @Override
  public synchronized CloseableImageRef<Bitmap> getBitmapToReuseForFrame(int frameIndex, int width, int height) {
    // The caller gets its own clone, while the cache drops its reference in finally, leaving the
    // cache empty. The index and size arguments are ignored.
    try {
      return CloseableImageRef.cloneOrNull(frame);
    } finally {
      releaseFrame();
    }
  }

  @Override
  public synchronized void clear() {
    releaseFrame();
  }

  @Override
  public synchronized void onFrameRendered(int frameIndex, CloseableImageRef<Bitmap> reference, int format) {
    // Rendering the bitmap already held is a no-op, so no evict and cache pair fires.
    if (reference != null && frame != null && reference.get().equals(frame.get())) {
      return;
    }

    CloseableImageRef.closeSafely(frame);
    if (listener != null && this.frameIndex != -1) {
      listener.onFrameEvicted(this, this.frameIndex);
    }

    frame = CloseableImageRef.cloneOrNull(reference);
    if (listener != null) {
      listener.onFrameCached(this, frameIndex);
    }
    this.frameIndex = frameIndex;
  }

  @Override
  public synchronized boolean contains(int frameIndex) {
    return frameIndex == this.frameIndex && CloseableImageRef.isValid(this.frame);
  }

  @Override
  public synchronized CloseableImageRef<Bitmap> getCachedFrame(int frameIndex) {
    if (this.frameIndex == frameIndex) {
      return CloseableImageRef.cloneOrNull(frame);
    }

    return null;
  }
}
