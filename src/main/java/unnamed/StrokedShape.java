/*
 * Rectangle background whose stroke width and colour come from resources; both are set after the
 * base constructor runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class StrokedShape extends ShapeBackground {
    public StrokedShape(Context context, ThemeAttributes styledAttributes) {
        super(context, styledAttributes);

        setStroke(resources.getDimensionPixelSize(Dimens.stroke_width),
                ColorResolver2.resolve(context, ColorRes.stroke_color));
        setShape(GradientDrawable.RECTANGLE);
    }
}
