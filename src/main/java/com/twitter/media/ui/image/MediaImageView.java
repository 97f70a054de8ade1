/*
 * Every load goes through load(). It records the request and cancels any download still running.
 * It then either decodes a local file on the calling thread or starts a background download whose
 * result comes back on the main thread. Both paths end in loaded(), which shows the bitmap (or the
 * default drawable when there is none) and then tells the listener. The fetch disposable ties a
 * running download to the current request: disposing it on each new load and on detach keeps an
 * old result from landing on the view. Measuring derives the height from the width when a ratio is
 * set, and dispatchDraw strokes the border over the image.
 */
package com.twitter.media.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.twitter.ui.widget.MultiTouchImageView;
import com.twitter.util.user.UserIdentifier;

import java.io.ByteArrayOutputStream;
import java.io.File;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import unnamed.AppSchedulers;
import unnamed.FetchResult4;
import unnamed.FleetSendResponse;
import unnamed.ImageRequest;
import unnamed.MediaDownloadRequest;
import unnamed.NullableOptional;
import unnamed.Size3;
import unnamed.StreamingResponseHandler;

/**
 * A view that shows the image of an {@link ImageRequest} in its image view, or its default
 * drawable while there is none. Images of local files are decoded here, those of http(s)
 * addresses fetched in the background; the image-loaded listener hears of each load that ends,
 * with no bitmap when it failed. Declared in a layout, it shows its image zoomable.
 */
public class MediaImageView extends FrameLayout {
    /**
     * Supplied by the subclass or by the layout constructor, and added as the single full-size
     * child.
     */
    private final ImageView imageView;
    /**
     * Its stroke width starts at 0, so no border is drawn until setBorder gives a positive width.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageRequest imageRequest;
    private Drawable defaultDrawable;
    private ImageView.ScaleType defaultDrawableScaleType = ImageView.ScaleType.CENTER;
    /**
     * 0 or below leaves measuring entirely to FrameLayout.
     */
    private float aspectRatio;
    private String imageType;
    /**
     * True only while a non-null bitmap is shown; the default-drawable setters check it so they
     * don't cover a loaded image.
     */
    private boolean imageLoaded;
    private OnImageLoadedListener onImageLoadedListener;
    /**
     * Starts already disposed so the first load's dispose() call does nothing; each network load
     * replaces it.
     */
    private Disposable fetch = Disposables.disposed();

    /** Told when the view's image has loaded, or failed to (the response's bitmap is then null). */
    public interface OnImageLoadedListener {
        void onImageLoaded(MediaImageView view, FleetSendResponse response);
    }

    public MediaImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, new MultiTouchImageView(context));
    }

    protected MediaImageView(Context context, AttributeSet attrs, int defStyle, ImageView imageView) {
        super(context, attrs, defStyle);
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        borderPaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageRequest getImageRequest() {
        return imageRequest;
    }

    /**
     * Shows the image of the built request, null clears it. Returns false when the view already
     * shows that request.
     */
    public boolean setImageRequest(ImageRequest.Builder builder) {
        ImageRequest request = builder != null ? builder.build() : null;
        // Two nulls count as equal; otherwise ImageRequest.equals decides, so an equal request
        // built anew does not reload.
        if (request == null ? imageRequest == null : request.equals(imageRequest)) {
            return false;
        }
        load(request);
        return true;
    }

    /**
     * Loads the built request even when it is the one that the view shows.
     */
    public void loadImage(ImageRequest.Builder builder) {
        load(builder != null ? builder.build() : null);
    }

    private void load(ImageRequest request) {
        imageRequest = request;
        // Cancelled before anything else so a slower earlier download can't overwrite this
        // request's image.
        fetch.dispose();
        if (request == null) {
            show(null);
            return;
        }
        File file = localFile(request);
        String address = request.getBaseUrl();
        if (file == null && address != null && address.matches("(?i)https?://.+")) {
            // Puts the default drawable up while the download runs.
            show(null);
            // The Single can't emit null, so a failed decode travels wrapped in NullableOptional;
            // a success and an error both report Network as the source.
            fetch = Single.fromCallable(() -> NullableOptional.ofNullable(download(address)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AppSchedulers.mainThread())
                    .subscribe(fetched -> loaded(request, NullableOptional.orNull(fetched), FetchResult4.FetchSource.Network),
                            error -> loaded(request, null, FetchResult4.FetchSource.Network));
            return;
        }
        // A missing or non-regular file, or an address of any other scheme, gives a null bitmap
        // and is reported as a LocalFile failure.
        loaded(request, file != null && file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null,
                FetchResult4.FetchSource.LocalFile);
    }

    /** The image at address, or null where it can't be had or read as one. */
    private static Bitmap download(String address) {
        // The whole response is buffered in memory before it is decoded.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        boolean fetched = MediaDownloadRequest.forOwner(UserIdentifier.getCurrent()).setUrl(address)
                .setResponseHandler(new StreamingResponseHandler(bytes, null)).build().execute().isSuccess();
        // A successful request whose bytes are not an image still yields null from
        // decodeByteArray.
        return fetched ? BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size()) : null;
    }

    private void show(Bitmap bitmap) {
        imageLoaded = bitmap != null;
        if (imageLoaded) {
            // Reset here because showing the default drawable may have switched to another scale
            // type.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);
        } else {
            showDefaultDrawable();
        }
    }

    /**
     * The outcome is Successful exactly when the bitmap is non-null; every failure is reported as
     * UnknownError.
     */
    private void loaded(ImageRequest request, Bitmap bitmap, FetchResult4.FetchSource source) {
        show(bitmap);
        if (onImageLoadedListener != null) {
            onImageLoadedListener.onImageLoaded(this, new FleetSendResponse(request, bitmap, source, bitmap != null
                    ? FetchResult4.FetchOutcome.Successful : FetchResult4.FetchOutcome.UnknownError));
        }
    }

    public void setOnImageLoadedListener(OnImageLoadedListener listener) {
        onImageLoadedListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A fetch still running is dropped with the view.
        fetch.dispose();
        super.onDetachedFromWindow();
    }

    private static File localFile(ImageRequest request) {
        // A file set on the request takes priority; otherwise only a file: URI with a path yields
        // a file.
        if (request.getFile() != null) {
            return request.getFile().file;
        }
        Uri uri = Uri.parse(request.getBaseUrl());
        return "file".equals(uri.getScheme()) && uri.getPath() != null ? new File(uri.getPath()) : null;
    }

    private void showDefaultDrawable() {
        imageView.setScaleType(defaultDrawableScaleType);
        imageView.setImageDrawable(defaultDrawable);
    }

    public boolean isImageLoaded() {
        return imageLoaded;
    }

    public Drawable getDefaultDrawable() {
        return defaultDrawable;
    }

    public void setDefaultDrawable(Drawable drawable) {
        defaultDrawable = drawable;
        // Only swapped in when doing so won't hide a loaded image.
        if (!imageLoaded) {
            showDefaultDrawable();
        }
    }

    public void setDefaultDrawableScaleType(ImageView.ScaleType scaleType) {
        defaultDrawableScaleType = scaleType;
        if (!imageLoaded) {
            imageView.setScaleType(scaleType);
        }
    }

    /**
     * Width over height; above zero the view's height follows its measured width.
     */
    public void setAspectRatio(float ratio) {
        if (aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    public void setImageType(String type) {
        imageType = type;
    }

    public String getImageType() {
        return imageType;
    }

    public void setBorder(int color, float width) {
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * The size that the image is shown at.
     */
    public Size3 getTargetViewSize() {
        // Based on the laid-out size, so before layout it is 0 minus the padding and can be
        // negative.
        return Size3.of(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a bounded width drives the height. For example, a width of 300 with ratio 1.5
        // forces an exact height of 200, while the width spec passes through unchanged.
        if (aspectRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width / aspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the border sits over the image. Insetting by half the stroke
        // keeps the whole line inside the view; a width of 4 draws from 2 to width minus 2.
        float width = borderPaint.getStrokeWidth();
        if (width > 0) {
            float half = width / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
    }
}
