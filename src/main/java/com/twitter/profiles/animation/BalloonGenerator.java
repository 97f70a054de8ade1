package com.twitter.profiles.animation;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Produces balloon configs whose start positions cycle through equal-width columns across the
 * screen.
 */
public class BalloonGenerator {
    private final List<Integer> sizes;
    private final DisplayMetrics displayMetrics;
    private final int balloonCount;
    private final int visibleCount;
    private final int columnWidth;
    private final BalloonConfig.Builder builder;
    private final int columns;
    private final DrawableSupplier drawableSupplier;
    private int index;

    public BalloonGenerator(DisplayMetrics displayMetrics, int balloonCount, int visibleCount,
            int columns, DrawableSupplier drawableSupplier, float[] scales,
            BalloonConfig.Builder builder) {
        this.displayMetrics = displayMetrics;
        this.balloonCount = balloonCount;
        this.visibleCount = visibleCount;
        this.columns = columns;
        this.drawableSupplier = drawableSupplier;
        // Uses integer division. For example, 1080 px across 5 columns gives 216 px per column.
        this.columnWidth = displayMetrics.widthPixels / columns;
        this.sizes = computeSizes(scales);
        this.builder = builder;
    }

    private BalloonConfig createBalloon(Drawable drawable, int column) {
        // Column indexes wrap around the column count. Each start range is one column wide and
        // shifted left by half a column, so with 216 px columns, column 0 covers x from -108 to
        // 107.
        final int columnOffset = (column % columns) * columnWidth - (columnWidth / 2);
        Random random = new Random();
        // Picks one of the computed widths uniformly at random.
        int width = sizes.get(random.nextInt(sizes.size()));

        // Overwrites the shared builder's per-balloon fields, so each call must set drawable,
        // start range and width before building.
        builder.setDrawable(drawable)
                .setStartXMin(columnOffset).setStartXMax(columnOffset + columnWidth)
                .setWidth(width);
        return builder.build();
    }

    /**
     * Divides the smaller screen dimension by the column count, then multiplies the result
     * by each scale to get the possible sizes to render.
     *
     * @param scales float array representing scaling for each possible balloon size.
     * @return list of integers representing possible balloon widths.
     */
    List<Integer> computeSizes(float[] scales) {
        // Size of each icon for each column.
        int iconHeight = Math.round((float) Math.min(displayMetrics.widthPixels,
                displayMetrics.heightPixels) / columns);

        // With 1080x2340 px and 5 columns the base size is 216, and scales 1.0, 0.9 and 0.8 give
        // 216, 194 and 173.
        List<Integer> sizes = new ArrayList<>();

        for (float scale : scales) {
            sizes.add(Math.round(iconHeight * scale));
        }

        return sizes;
    }

    int getBalloonCount() {
        return balloonCount;
    }

    int getVisibleCount() {
        return visibleCount;
    }

    public BalloonConfig nextBalloon() {
        // The column index only grows. createBalloon wraps it around the column count.
        return createBalloon(drawableSupplier.get(), index++);
    }

    interface DrawableSupplier {
        Drawable get();
    }
}
