/*
 * Builds a composite filter holding exactly one BitmapOverlayFilter, which receives the size,
 * bitmap, animation phase and duration unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class BitmapFilter extends CompositeFilter {

    public BitmapFilter(Size3 bitmapSize, Bitmap bitmap, float animationPhase,
                        int durationMs) {
        super(buildFilterList(bitmapSize, bitmap, animationPhase, durationMs));

    }

    /**
     * Static so the list can be built inside the super call, before the subclass instance exists.
     */
    private static List<ImageFilter> buildFilterList(Size3 bitmapSize, Bitmap bitmap, float animationPhase,
                                              int durationMs) {
        List<ImageFilter> filterList = new ArrayList<>();

        filterList.add(new BitmapOverlayFilter(
                bitmapSize,
                bitmap,
                animationPhase,
                durationMs
                )
        );

        return filterList;
    }
}
