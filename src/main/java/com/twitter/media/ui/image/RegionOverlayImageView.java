/*
 * Shows an image preview with region boxes drawn over it. The constructor sets the hierarchy, a
 * color placeholder, a fixed top-start layout with margins, the paints, elevation and a white
 * background. Each dispatchDraw draws the image, then every model region in cycling grey tints,
 * then the region the provider reports for the media view, colored by state. onMeasure fits the
 * model's aspect ratio into 60% of the offered space.
 */
package com.twitter.media.ui.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.twitter.media.ui.fresco.FrescoMediaImageView;

import java.util.List;

import unnamed.ActionEntity;
import unnamed.AvatarType;
import unnamed.CropRect;
import unnamed.HierarchyBuilder;
import unnamed.ProfileImageColor;

/**
 * Image view that draws the model's crop regions and the current region over the image.
 */
@SuppressLint("ViewConstructor")
public class RegionOverlayImageView extends SimpleDraweeView {
    /**
     * Translucent greys picked by region index modulo four, so the fifth region (index 4) reuses
     * the first color.
     */
    private static final int[] REGION_COLORS = new int[] {
            Color.argb(64, 96, 96, 96),
            Color.argb(64, 128, 128, 128),
            Color.argb(64, 160, 160, 160),
            Color.argb(64, 192, 192, 192)
    };
    /**
     * Half-opaque fills with fully opaque outlines of the same hue mark the three states drawn by
     * drawPrimaryRegion.
     */
    private static final int SELECTED_FILL_COLOR = Color.argb(128, 255, 0, 255);
    private static final int SELECTED_STROKE_COLOR = Color.argb(255, 255, 0, 255);
    private static final int PENDING_FILL_COLOR = Color.argb(128, 255, 255, 0);
    private static final int PENDING_STROKE_COLOR = Color.argb(255, 255, 255, 0);
    private static final int EMPTY_FILL_COLOR = Color.argb(128, 0, 0, 255);
    private static final int EMPTY_STROKE_COLOR = Color.argb(255, 0, 0, 255);

    private final ActionEntity model;
    private final FrescoMediaImageView mediaView;
    private final ImageRegions.RegionProvider<FrescoMediaImageView> regionProvider;

    // Reused on every draw:
    private final RectF regionRect = new RectF();
    /**
     * Style is set once in the constructor; only the colors change on each draw.
     */
    private final Paint strokePaint = new Paint();
    private final Paint fillPaint = new Paint();

    @SuppressLint("DisallowedConstructor")
    public RegionOverlayImageView(
            Context context,
            ActionEntity model,
            FrescoMediaImageView mediaView,
            ImageRegions.RegionProvider<FrescoMediaImageView> regionProvider) {
        super(context);
        this.model = model;
        this.mediaView = mediaView;
        this.regionProvider = regionProvider;
        // The hierarchy must be set before getHierarchy is used for the placeholder below.
        setHierarchy(HierarchyBuilder.newInstance(context.getResources()).build());
        List<ProfileImageColor> colors = model.colors;
        // An empty color list leaves the hierarchy's default placeholder in place.
        if (!colors.isEmpty()) {
            // Use the model's first color as a drawable on the hierarchy:
            getHierarchy().setPlaceholderImage(new ColorDrawable(colors.get(0).color));
        }

        // Determine fixed layout parameters:
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        // A 6 dp margin converted to pixels for the left and top edges; density 2.0 gives 12 px.
        int offset = (int) (6 * metrics.density);
        layoutParams.setMargins(offset, offset, 0, 0);
        setLayoutParams(layoutParams);
        fillPaint.setStyle(Style.FILL);
        // The outline is 1 dp wide, and the elevation below is 8 dp.
        strokePaint.setStrokeWidth(metrics.density);
        strokePaint.setStyle(Style.STROKE);
        setElevation(8 * metrics.density);
        setBackgroundColor(0xFFFFFFFF);
    }

    private void drawPrimaryRegion(Canvas canvas) {
        int fillColor;
        int strokeColor;
        // The provider is queried on every draw, so a changed region shows after the next
        // invalidate.
        CropRect cropRect = regionProvider.getRegion(mediaView);
        if (cropRect != null) {
            if (!model.avatarType.regions.isEmpty()) {
                // Region known and the model has regions:
                fillColor = SELECTED_FILL_COLOR;
                strokeColor = SELECTED_STROKE_COLOR;
            } else {
                // Region known but the model has no regions:
                fillColor = PENDING_FILL_COLOR;
                strokeColor = PENDING_STROKE_COLOR;
            }
        } else {
            // No region available:
            cropRect = CropRect.EMPTY;
            // The EMPTY rect still goes through drawRegion, so this state uses the same drawing
            // path.
            fillColor = EMPTY_FILL_COLOR;
            strokeColor = EMPTY_STROKE_COLOR;
        }
        drawRegion(canvas, cropRect, fillColor, strokeColor);
    }

    private void drawRegion(Canvas canvas, CropRect cropRect, int fillColor, int strokeColor) {
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        // Crop rect fields are scaled as fractions of the canvas size; left 0.25 on a 400 px wide
        // canvas gives x = 100.
        regionRect.set(width * cropRect.left, height * cropRect.top,
                width * cropRect.right, height * cropRect.bottom);
        fillPaint.setColor(fillColor);
        // The fill is drawn before the stroke, so the outline sits on top.
        canvas.drawRect(regionRect, fillPaint);
        strokePaint.setColor(strokeColor);
        canvas.drawRect(regionRect, strokePaint);
    }

    private void drawRegions(Canvas canvas) {
        AvatarType type = model.avatarType;
        int colorCount = REGION_COLORS.length;
        int regionIndex = 0;
        for (CropRect rect : type.regions) {
            // Grey regions use the same color for fill and outline.
            int fillColor = REGION_COLORS[regionIndex % colorCount];
            drawRegion(canvas, rect, fillColor, fillColor);
            regionIndex++;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing order puts the image at the bottom, then the model regions, then the primary
        // region on top.
        super.dispatchDraw(canvas);
        drawRegions(canvas);
        drawPrimaryRegion(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = model.size.getWidth();
        float height = model.size.getHeight();
        // Both limits are 60% of the spec size, whatever the spec mode.
        float widthLimit = MeasureSpec.getSize(widthMeasureSpec) * 0.6f;
        float heightLimit = MeasureSpec.getSize(heightMeasureSpec) * 0.6f;
        float widthScale = widthLimit;
        float heightScale = heightLimit;
        if (width == 0) {
            // Invalid size; collapse to zero:
            widthScale = 0;
            heightScale = 0;
        } else {
            // Scale the dimensions to fit the view:
            float aspect = width / height;
            float limitAspect = widthScale / heightScale;
            // The side that hits its limit first wins. A 1600x900 model with 1000x1000 specs gives
            // 600x600 limits; aspect 1.78 exceeds 1.0, so the height becomes 600/1.78, measured as
            // 600x337.
            if (aspect > limitAspect) {
                heightScale = widthScale / aspect;
            } else {
                widthScale = heightScale * aspect;
            }
        }
        setMeasuredDimension((int) widthScale, (int) heightScale);
    }
}
