/*
 * Composes one animation frame into a bitmap by replaying the earlier frames that its pixels
 * depend on, following each frame's dispose and blend modes. renderFrame clears the bitmap and
 * picks a start index. It starts at the target itself when canSkipToFrame allows. Otherwise
 * renderPreviousFrames walks back to the nearest cached or self-contained frame. The frames
 * between are replayed, and each one's drawn state is stored in the frame cache. Then the target
 * is drawn and the bitmap goes to the processor of the source's image ref. The shared paint is a
 * transparent fill with SRC mode, so drawFrameRect clears a frame's rectangle rather than painting
 * it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import com.facebook.common.references.CloseableReference;

public class AnimatedFrameRenderer {
    private final FrameCache frameCache;
    private final AnimatedFrameSource frameSource;
    /**
     * Colour 0 with SRC transfer mode, so any rectangle drawn with it becomes fully transparent.
     */
    private final Paint paint;

    public interface FrameCache {
        CloseableReference<Bitmap> getFrame(int index);
        void putFrame(int index, Bitmap bitmap);
    }

    private enum FrameAction {
        REQUIRED,
        NOT_REQUIRED,
        SKIP,
        ABORT
    }

    public AnimatedFrameRenderer(AnimatedFrameSource frameSource, FrameCache frameCache) {
        this.frameSource = frameSource;
        this.frameCache = frameCache;
        Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    private void drawFrameRect(Canvas canvas, FrameInfo frameInfo) {
        int left = frameInfo.xOffset;
        int top = frameInfo.yOffset;
        canvas.drawRect(left, top, left + frameInfo.width, top + frameInfo.height, this.paint);
    }

    /**
     * Classifies frame i for the backward walk. DISPOSE_DO_NOT leaves its pixels for later frames,
     * so it is REQUIRED. Background disposal over the full frame wipes everything, so nothing
     * earlier matters (NOT_REQUIRED). A partial background disposal is REQUIRED.
     * DISPOSE_TO_PREVIOUS is SKIP, and any other mode is ABORT.
     */
    private FrameAction getDisposalAction(int i) {
        FrameInfo frameInfo = this.frameSource.getFrameInfo(i);
        if (frameInfo.disposeMode == FrameInfo.DisposeMode.DISPOSE_DO_NOT) {
            return FrameAction.REQUIRED;
        }
        if (frameInfo.disposeMode == FrameInfo.DisposeMode.DISPOSE_TO_BACKGROUND) {
            return isFullFrame(frameInfo) ? FrameAction.NOT_REQUIRED : FrameAction.REQUIRED;
        } else if (frameInfo.disposeMode == FrameInfo.DisposeMode.DISPOSE_TO_PREVIOUS) {
            return FrameAction.SKIP;
        } else {
            return FrameAction.ABORT;
        }
    }

    /**
     * True only when the frame starts at (0,0) and matches the source's width and height exactly.
     */
    private boolean isFullFrame(FrameInfo frameInfo) {
        return frameInfo.xOffset == 0 && frameInfo.yOffset == 0 && frameInfo.width == this.frameSource.getWidth() && frameInfo.height == this.frameSource.getHeight();
    }

    /**
     * Frame i needs no earlier frames when it is frame 0, when it replaces every pixel (full
     * frame, NO_BLEND), or when the previous frame clears its full area to background.
     */
    private boolean canSkipToFrame(int i) {
        if (i == 0) {
            return true;
        }
        FrameInfo frameInfo = this.frameSource.getFrameInfo(i);
        FrameInfo previousFrameInfo = this.frameSource.getFrameInfo(i - 1);
        if (frameInfo.blendMode == FrameInfo.BlendMode.NO_BLEND && isFullFrame(frameInfo)) {
            return true;
        }
        if (previousFrameInfo.disposeMode == FrameInfo.DisposeMode.DISPOSE_TO_BACKGROUND && isFullFrame(previousFrameInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the source has no image ref or the ref's context is null.
     */
    private void notifyListener(Bitmap bitmap) {
        FrameProcessor processor;
        ImageRef imageRef = this.frameSource.getImageRef();
        if (imageRef == null || (processor = imageRef.getContext()) == null) {
            return;
        }
        processor.process(bitmap);
    }

    /**
     * The bitmap is both the output and the scratch surface, and intermediate states of it are
     * handed to the cache. Example: to render 5, suppose frame 5 is not self-contained and frame 4
     * is DISPOSE_DO_NOT with no cache entry. If frame 3 is a full-frame DISPOSE_TO_BACKGROUND, the
     * walk returns 4, so frame 4 is replayed and then frame 5 is drawn.
     */
    public void renderFrame(int i, Bitmap bitmap) {
        int i2;
        Canvas canvas = new Canvas(bitmap);
        // Clears with SRC so pixels left from an earlier use of the bitmap cannot show through.
        canvas.drawColor(0, PorterDuff.Mode.SRC);
        if (canSkipToFrame(i)) {
            i2 = i;
        } else {
            i2 = renderPreviousFrames(i - 1, canvas);
        }
        while (i2 < i) {
            FrameInfo frameInfo = this.frameSource.getFrameInfo(i2);
            FrameInfo.DisposeMode disposeMode = frameInfo.disposeMode;
            // Frames that dispose to previous are undone before the next frame, so replay leaves
            // them out.
            if (disposeMode != FrameInfo.DisposeMode.DISPOSE_TO_PREVIOUS) {
                // NO_BLEND frames first clear their rectangle so their pixels replace, rather than
                // blend over, what is beneath.
                if (frameInfo.blendMode == FrameInfo.BlendMode.NO_BLEND) {
                    drawFrameRect(canvas, frameInfo);
                }
                this.frameSource.renderFrame(i2, canvas);
                // Caches the state after drawing and before disposal, which is the form
                // renderPreviousFrames expects when it redraws a cached frame and then applies its
                // disposal.
                this.frameCache.putFrame(i2, bitmap);
                if (disposeMode == FrameInfo.DisposeMode.DISPOSE_TO_BACKGROUND) {
                    drawFrameRect(canvas, frameInfo);
                }
            }
            i2++;
        }
        FrameInfo targetFrameInfo = this.frameSource.getFrameInfo(i);
        if (targetFrameInfo.blendMode == FrameInfo.BlendMode.NO_BLEND) {
            drawFrameRect(canvas, targetFrameInfo);
        }
        this.frameSource.renderFrame(i, canvas);
        notifyListener(bitmap);
    }

    // Walks back from the given frame and draws the newest cached frame that later frames depend on;
    // returns the index of the first frame still to be rendered.
    private int renderPreviousFrames(int i, Canvas canvas) {
        while (i >= 0) {
            FrameAction disposalAction = getDisposalAction(i);
            if (disposalAction == FrameAction.NOT_REQUIRED) {
                return i + 1;
            }
            if (disposalAction == FrameAction.REQUIRED) {
                FrameInfo frameInfo = this.frameSource.getFrameInfo(i);
                // On a cache hit, the cached image is drawn and its own background disposal
                // applied, and replay resumes at i + 1. The reference is closed in finally even if
                // drawing throws.
                CloseableReference<Bitmap> frame = this.frameCache.getFrame(i);
                if (frame != null) {
                    try {
                        canvas.drawBitmap(frame.get(), 0.0f, 0.0f, (Paint) null);
                        if (frameInfo.disposeMode == FrameInfo.DisposeMode.DISPOSE_TO_BACKGROUND) {
                            drawFrameRect(canvas, frameInfo);
                        }
                        return i + 1;
                    } finally {
                        frame.close();
                    }
                }
                // On a miss, the walk stops at i when frame i can stand alone; otherwise it keeps
                // going back.
                if (canSkipToFrame(i)) {
                    return i;
                }
            } else if (disposalAction == FrameAction.ABORT) {
                // An unknown dispose mode ends the walk, and replay starts at i.
                return i;
            }
            i--;
        }
        // The walk passed frame 0 without finding a base, so replay starts from the beginning.
        return 0;
    }
}
