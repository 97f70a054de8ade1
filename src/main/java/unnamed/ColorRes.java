/*
 * Re-exports colour resource ids from R.color, plus one dimension id, as constants that views and
 * spans resolve against their theme. Each constant only copies the R field of the same name, so
 * nothing here picks, blends or checks a colour; the value follows whatever the resource set
 * defines.
 */
package unnamed;

/**
 * Colours that views and spans resolve against their theme, by resource id.
 */
public final class ColorRes {

    /**
     * Upper-case and camel- or snake-case names are separate resources: ACCENT, accentDark and
     * accentLight point at three different entries.
     */
    public static final int ACCENT = R.color.ACCENT;
    /**
     * An id here can go to ColorResolver2.resolve. When the theme resolves no attribute of that
     * id, resolve reads it as a colour resource with the context's theme, and gives 0 if no such
     * resource exists.
     */
    public static final int BACKGROUND = R.color.BACKGROUND;
    public static final int BORDER = R.color.BORDER;
    public static final int ITEM_COLOR = R.color.ITEM_COLOR;
    public static final int LINK_COLOR = R.color.LINK_COLOR;
    public static final int TEXT = R.color.TEXT;
    public static final int TOOLBAR_COLOR = R.color.TOOLBAR_COLOR;
    public static final int accentDark = R.color.accentDark;
    public static final int accentLight = R.color.accentLight;
    public static final int avatarBorder = R.color.avatarBorder;
    public static final int avatarStrokeColor = R.color.avatarStrokeColor;
    /**
     * background_color, BACKGROUND and buttonBackground are likewise distinct ids. Each field
     * names its R.color entry directly, so renaming a resource means renaming the reference here
     * too.
     */
    public static final int background_color = R.color.background_color;
    public static final int bodyTextColor = R.color.bodyTextColor;
    public static final int buttonBackground = R.color.buttonBackground;
    public static final int defaultTextColor = R.color.defaultTextColor;
    public static final int detailTextColor = R.color.detailTextColor;
    public static final int divider_color = R.color.divider_color;
    public static final int draftSendingColor = R.color.draftSendingColor;
    public static final int e = R.color.e;
    public static final int errorBackground = R.color.errorBackground;
    public static final int external_action_text = R.color.external_action_text;
    public static final int highlight = R.color.highlight;
    /**
     * highlightStart and highlightEnd are two ids of their own, apart from highlight and
     * highlighted.
     */
    public static final int highlightEnd = R.color.highlightEnd;
    public static final int highlightStart = R.color.highlightStart;
    public static final int highlight_text_color = R.color.highlight_text_color;
    public static final int highlighted = R.color.highlighted;
    public static final int iconColor = R.color.iconColor;
    public static final int iconColorOnBullet = R.color.iconColorOnBullet;
    /**
     * link, linkColor, linkTextColor, LINK_COLOR and the span link colours each name their own
     * resource, so changing the colour of one leaves the others as they are.
     */
    public static final int link = R.color.link;
    public static final int linkColor = R.color.linkColor;
    public static final int linkHighlight = R.color.linkHighlight;
    public static final int linkHighlightColor = R.color.linkHighlightColor;
    public static final int linkPressedColor = R.color.linkPressedColor;
    public static final int linkTextColor = R.color.linkTextColor;
    public static final int mediaBackground = R.color.mediaBackground;
    public static final int mediaPlaceholder = R.color.mediaPlaceholder;
    public static final int normal = R.color.normal;
    public static final int otherBubble = R.color.otherBubble;
    public static final int placeholder = R.color.placeholder;
    public static final int previewBackground = R.color.previewBackground;
    public static final int primaryDark = R.color.primaryDark;
    public static final int primaryLight = R.color.primaryLight;
    public static final int progress_spinner = R.color.progress_spinner;
    public static final int promptBackgroundColor = R.color.promptBackgroundColor;
    public static final int receivedLinkText = R.color.receivedLinkText;
    public static final int recording = R.color.recording;
    public static final int ringColor = R.color.ringColor;
    public static final int scrolledToolbarBackground = R.color.scrolledToolbarBackground;
    public static final int spanColor = R.color.spanColor;
    public static final int spanLinkColor = R.color.spanLinkColor;
    public static final int spanUrlColor = R.color.spanUrlColor;
    public static final int stroke_color = R.color.stroke_color;
    public static final int subtitleText = R.color.subtitleText;
    public static final int subtitleTextColor = R.color.subtitleTextColor;
    public static final int textColorDefault = R.color.textColorDefault;
    public static final int textColorPlain = R.color.textColorPlain;
    public static final int text_color = R.color.text_color;
    public static final int tickMarkColor = R.color.tickMarkColor;
    public static final int titleText = R.color.titleText;
    public static final int titleTextColor = R.color.titleTextColor;
    public static final int tooltipBackground = R.color.tooltipBackground;
    public static final int trendingBackground = R.color.trendingBackground;
    /**
     * This is the only id taken from R.dimen rather than R.color: it names a size, so it fits size
     * lookups such as getDimensionPixelSize rather than colour lookups.
     */
    public static final int type4Margin = R.dimen.type4Margin;
    public static final int unchecked_tint = R.color.unchecked_tint;

    /**
     * Private, so the class is only a holder of constants and cannot be instantiated.
     */
    private ColorRes() {
    }
}
