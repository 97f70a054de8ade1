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

import java.io.File;

import unnamed.ImageRequest;
import unnamed.Size3;

/**
 * A view that shows the image of an {@link ImageRequest} in its image view, or its default
 * drawable while there is none. Images of local files are decoded here; a request for another
 * address keeps the default drawable shown.
 */
public class MediaImageView extends FrameLayout {
    private final ImageView imageView;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageRequest imageRequest;
    private Drawable defaultDrawable;
    private ImageView.ScaleType defaultDrawableScaleType = ImageView.ScaleType.CENTER;
    private float aspectRatio;
    private String imageType;
    private boolean imageLoaded;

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
        Bitmap bitmap = null;
        File file = request != null ? localFile(request) : null;
        if (file != null && file.isFile()) {
            bitmap = BitmapFactory.decodeFile(file.getPath());
        }
        imageLoaded = bitmap != null;
        if (imageLoaded) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);
        } else {
            showDefaultDrawable();
        }
    }

    private static File localFile(ImageRequest request) {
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
        return Size3.of(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width / aspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float width = borderPaint.getStrokeWidth();
        if (width > 0) {
            float half = width / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
    }
}
