package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

/**
 * Resolves colours and sizes that a view names by theme attribute or by resource id, against the
 * context's theme. An attribute the theme doesn't set resolves to 0.
 */
public final class ColorResolver2 {

    private ColorResolver2() {
    }

    /** The colour of a theme attribute, or of a colour resource; 0 when neither resolves. */
    public static int resolve(Context context, int attrOrColorId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrOrColorId, value, true)) {
            if (value.resourceId != 0) {
                return context.getResources().getColor(value.resourceId, context.getTheme());
            }
            return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                    ? value.data : 0;
        }
        try {
            return context.getResources().getColor(attrOrColorId, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    public static int resolveColor(Context context, int attrOrColorId) {
        return resolve(context, attrOrColorId);
    }

    /** The colour at an index of a view's styled attributes, or 0 when unset. */
    public static int resolve(Context context, int index, TypedArray attributes) {
        ColorStateList colors = resolveColorStateList(context, index, attributes);
        return colors == null ? 0 : colors.getDefaultColor();
    }

    /** The colour list at an index of a view's styled attributes, following a theme attribute it names. */
    public static ColorStateList resolveColorStateList(Context context, int index, TypedArray attributes) {
        TypedValue value = attributes.peekValue(index);
        if (value == null) {
            return null;
        }
        if (value.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedValue resolved = new TypedValue();
            if (!context.getTheme().resolveAttribute(value.data, resolved, true)) {
                return null;
            }
            value = resolved;
        }
        if (value.resourceId != 0) {
            return context.getResources().getColorStateList(value.resourceId, context.getTheme());
        }
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? ColorStateList.valueOf(value.data) : null;
    }

    public static ColorStateList c(Context context, int index, TypedArray attributes) {
        return resolveColorStateList(context, index, attributes);
    }

    /** The size in pixels of a theme attribute, else of the given dimension resource. */
    public static int resolveDimension(Context context, int attrId, int defaultDimenId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrId, value, true) && value.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return context.getResources().getDimensionPixelSize(defaultDimenId);
    }
}
