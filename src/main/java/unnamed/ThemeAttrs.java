/*
 * Gives views the R.attr ids of the theme attributes they colour and space themselves with.
 * resolve reads the current theme's value for one of these ids.
 */
package unnamed;

/**
 * Theme attributes that the views resolve for their colours and margins, by resource id.
 */
public final class ThemeAttrs {

    /**
     * Each constant is an attribute id, not a value, so pass it to resolve with a themed context.
     */
    public static final int FACEPILE_TEXT = R.attr.FACEPILE_TEXT;
    public static final int activeTextColor = R.attr.activeTextColor;
    public static final int background_color = R.attr.background_color;
    public static final int borderColor = R.attr.borderColor;
    public static final int cardHeadlineText = R.attr.cardHeadlineText;
    public static final int collapsed_icon_color = R.attr.collapsed_icon_color;
    public static final int collapsed_text_color = R.attr.collapsed_text_color;
    public static final int defaultColorAttr = R.attr.defaultColorAttr;
    public static final int headerTopMargin = R.attr.headerTopMargin;
    public static final int iconColor = R.attr.iconColor;
    public static final int labelTextColor = R.attr.labelTextColor;
    public static final int linkColor = R.attr.linkColor;
    public static final int pinnedTint = R.attr.pinnedTint;
    public static final int raw_text_color = R.attr.raw_text_color;
    public static final int stat_spacing = R.attr.stat_spacing;
    public static final int timestamp_text_color = R.attr.timestamp_text_color;
    public static final int toolbar_background = R.attr.toolbar_background;
    public static final int unpinnedTint = R.attr.unpinnedTint;

    /** The theme's value of the attribute (its colour or resource data), or 0 when the theme has none. */
    public static int resolve(android.content.Context context, int attr) {
        android.util.TypedValue value = new android.util.TypedValue();
        // With resolveRefs true, references are followed to their final value. data is raw: a
        // colour comes back as ARGB, and a dimension in TypedValue's packed complex form rather
        // than pixels. A real value of 0 looks the same as a missing one.
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : 0;
    }
}
