package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

/** Drawables as the app's views need them: tinted, resolved from the theme, scaled, on a round background. */
public final class DrawableFactory {
    private DrawableFactory() {
    }

    /** A copy of the drawable tinted with the color; the original stays as it was. */
    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable copy = drawable.mutate();
        copy.setTint(color);
        return copy;
    }

    /** Tints the drawable itself. */
    public static void setTint(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.setTint(color);
        }
    }

    public static Drawable create(Drawable drawable, int color) {
        return tint(drawable, color);
    }

    public static Drawable createDrawable(Drawable drawable, int color) {
        return tint(drawable, color);
    }

    /** The drawable resource tinted with the color that the theme gives the attribute. */
    public static Drawable create(Context context, int drawableRes, int colorAttr) {
        return getTintedDrawable(context, colorAttr, drawableRes);
    }

    public static Drawable getTintedDrawable(Context context, int colorAttr, int drawableRes) {
        Drawable drawable = context.getDrawable(drawableRes);
        TypedValue value = new TypedValue();
        if (drawable != null && context.getTheme().resolveAttribute(colorAttr, value, true)) {
            return tint(drawable, value.resourceId != 0 ? context.getColor(value.resourceId) : value.data);
        }
        return drawable;
    }

    /** The icon drawn over a circle of the background color. */
    public static Drawable createIconDrawable(Drawable icon, int backgroundColor) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(backgroundColor);
        return icon != null ? new LayerDrawable(new Drawable[]{circle, icon}) : circle;
    }

    /** The drawable resource that the theme gives the attribute, else the fallback resource. */
    public static int resolveAttr(Context context, int attr, int fallbackRes) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0
                ? value.resourceId : fallbackRes;
    }

    public static int resolveAttrResId(Context context, int attr, int fallbackRes) {
        return resolveAttr(context, attr, fallbackRes);
    }

    public static int resolveResourceId(Context context, int attr, int fallbackRes) {
        return resolveAttr(context, attr, fallbackRes);
    }

    /** The drawable sized to a square of the given side, with an inset on each side. */
    public static Drawable scale(Drawable drawable, int size, int inset) {
        Drawable scaled = inset > 0 ? new InsetDrawable(drawable, inset) : drawable;
        scaled.setBounds(0, 0, size, size);
        return scaled;
    }
}
