/*
 * Draws sticker layers over a bitmap. transform completes at once with null when there is no
 * bitmap, or with a plain BitmapDrawable when there are no stickers; otherwise it builds a
 * StickerDrawable on a CPU-bound executor. drawStickers paints the stickers straight onto a
 * bitmap. Both use loadStickers, which loads each sticker image in turn and returns null once the
 * shared volatile cancelled flag is set. Density, crop and rotation shape both the sticker
 * matrices and the aspect ratio.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class StickerDrawableTransform implements DrawableTransformer {
    private final List<StickerEntry> stickers;
    /**
     * In the image constructor this is set from the media file's aspect ratio; it scales the
     * crop's width or height and goes into each sticker's matrix.
     */
    final float density;
    final CropRect cropRect;
    final int rotation;
    /**
     * Read before each sticker in loadStickers, set true when an async transform completes, and
     * reset at the start of transform and drawStickers; one finished transform therefore stops any
     * other load still running on this instance.
     */
    volatile boolean cancelled;

    public StickerDrawableTransform(float density, int rotation, List<StickerEntry> list) {
        stickers = list;
        this.density = density;
        cropRect = CropRect.FULL;
        this.rotation = rotation;
    }

    public StickerDrawableTransform(EditableImage image) {
        this(image, Preconditions2.orEmptyList(image.stickers));
    }

    public StickerDrawableTransform(EditableImage image, List<StickerEntry> list) {
        stickers = list;
        density = ((MediaFileRef) image.mediaFile).size.getAspectRatio();
        cropRect = Preconditions2.defaultIfNull(image.cropRect, CropRect.FULL);
        rotation = image.rotation;
    }

    private Drawable createDrawable(FleetSendResponse response, Context context, Bitmap bitmap) throws Exception {
        // Stickers are sized against the requested target width; if loading gives up, the plain
        // bitmap drawable is returned instead.
        List<StickerDrawable.Layer> list = loadStickers(response.getRequest().getTargetSize().getWidth());
        if (list == null) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        float width;
        float height;
        // At 0 or 180 degrees the crop width is scaled by density, otherwise the height is; e.g.
        // crop 1 by 1, density 1.5 and rotation 90 give width 1, height 1.5 and ratio about 0.67.
        if (rotation % 180 == 0) {
            width = cropRect.width() * density;
            height = cropRect.height();
        } else {
            width = cropRect.width();
            height = cropRect.height() * density;
        }
        return new StickerDrawable(context.getResources(), list, bitmap, width / height);
    }

    private void onStickerLoaded(Object response) {
        cancelled = true;
    }

    @Override
    public AsyncResult<Drawable> transform(Context context, FleetSendResponse response) {
        Bitmap bitmap = response.getBitmap();
        if (bitmap == null) {
            return AsyncResults.completed(null);
        }
        if (stickers.isEmpty()) {
            return AsyncResults.completed(new BitmapDrawable(context.getResources(), bitmap));
        }
        // Reset before scheduling so that a flag left by an earlier completion does not abort this
        // load.
        cancelled = false;
        StickerDrawableTransform stickerDrawableTransform = this;
        AsyncResult executionException = new AsyncTaskBuilder<>().executor(ExecutorProvider.getInstance().executorFor(ExecutorProvider.ExecutorType.CPU_BOUND)).task(() -> stickerDrawableTransform.createDrawable(response, context, bitmap)).call();
        executionException.addCallback(result -> stickerDrawableTransform.onStickerLoaded(result));
        return executionException;
    }

    public boolean drawStickers(Context context, Bitmap bitmap) {
        // Runs on the caller's thread and blocks while each sticker image loads.
        cancelled = false;
        List<StickerDrawable.Layer> list = loadStickers(bitmap.getWidth());
        if (list == null) {
            return false;
        }
        StickerDrawable stickerDrawable = new StickerDrawable(context.getResources(), list, null, 0.0f);
        Canvas canvas = new Canvas(bitmap);
        stickerDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        stickerDrawable.draw(canvas);
        return true;
    }

    List<StickerDrawable.Layer> loadStickers(float width) {
        ActionList layers = ActionList.withCapacity(this.stickers.size());
        for (StickerEntry stickerEntry : this.stickers) {
            if (this.cancelled) {
                return null;
            }
            Matrix matrix = stickerEntry.getMatrix(this.density, this.cropRect, this.rotation);
            // Maps a segment of length 1 centred on the origin through the sticker matrix, so its
            // mapped length is the sticker's scale; e.g. a scale of 0.3 with width 1000 gives a
            // sticker 300 wide whose height is 300 times the image's height ratio.
            float[] points = {-0.5f, 0.0f, 0.5f, 0.0f};
            matrix.mapPoints(points);
            float scaledWidth = width * MathHelper.length(points[2] - points[0], points[3] - points[1]);
            ScaledSize size = ScaledSize.of(scaledWidth, stickerEntry.sticker.image.heightRatio * scaledWidth);
            StickerImage image = stickerEntry.sticker.image;
            Future future = ImageLoader.getInstance().load(ImageRequest.fromUrlWithScale(image.source.url, size).withCategory("stickers").withTransformer(new StickerTransformer(image)).build());
            Bitmap bitmap;
            // Cancellation aborts without a report, while interruption or failure is reported
            // first; in these cases, and when no bitmap comes back, the whole list is dropped
            // rather than drawn in part.
            try {
                bitmap = ((FleetSendResponse) future.get()).getBitmap();
            } catch (CancellationException unused) {
                return null;
            } catch (InterruptedException | ExecutionException e) {
                ErrorReporter.report(e);
                return null;
            }
            if (bitmap == null) {
                return null;
            }
            layers.add(new StickerDrawable.Layer(bitmap, matrix));
        }
        return (List) layers.build();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerDrawableTransform)) {
            return false;
        }
        StickerDrawableTransform stickerDrawableTransform = (StickerDrawableTransform) obj;
        // Equal when the sticker lists compare equal through IterablesUtil and the crop, density
        // and rotation all match.
        return !IterablesUtil.equalsIterables(this.stickers, stickerDrawableTransform.stickers) || !ObjectUtils.areEqual(this.cropRect, stickerDrawableTransform.cropRect) || this.density != stickerDrawableTransform.density || this.rotation != stickerDrawableTransform.rotation ? false : true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals with the usual multiply-by-31 scheme; the final *1
        // leaves the value unchanged.
        return ((((((ObjectUtils.iterableHash(this.stickers) * 31) + ObjectUtils.nullableHash(this.cropRect)) * 31) + ObjectUtils.floatHash(this.density)) * 31) + this.rotation) * 1;
    }
}
