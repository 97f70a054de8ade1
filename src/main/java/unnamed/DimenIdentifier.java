/*
 * Gathers 21 dimension resource ids under the same names that R.dimen uses; each is an int id, not
 * a size.
 */
package unnamed;

/**
 * Sizes that the views name (borders, pills, tokens, insets), by resource id.
 */
public final class DimenIdentifier {

    /**
     * An int here compiles wherever a pixel size is expected, so a caller must resolve it through
     * Resources, such as getDimensionPixelSize, before drawing with it.
     */
    public static final int EMPTY_STATE_PADDING = R.dimen.EMPTY_STATE_PADDING;
    public static final int NTAB = R.dimen.NTAB;
    public static final int STROKE_WIDTH = R.dimen.STROKE_WIDTH;
    public static final int border = R.dimen.border;
    public static final int chat_prompt_offset = R.dimen.chat_prompt_offset;
    public static final int defaultAvatarStrokeWidth = R.dimen.defaultAvatarStrokeWidth;
    public static final int divider_height = R.dimen.divider_height;
    public static final int headerTopMargin = R.dimen.headerTopMargin;
    public static final int mediaBorderWidth = R.dimen.mediaBorderWidth;
    public static final int pill_height_text_only = R.dimen.pill_height_text_only;
    public static final int pill_height_with_images = R.dimen.pill_height_with_images;
    public static final int previewMargin = R.dimen.previewMargin;
    public static final int searchError = R.dimen.searchError;
    public static final int status_icon_left_inset = R.dimen.status_icon_left_inset;
    public static final int status_icon_right_inset = R.dimen.status_icon_right_inset;
    public static final int swipe_progress_bar_height = R.dimen.swipe_progress_bar_height;
    public static final int token_corner_radius = R.dimen.token_corner_radius;
    public static final int token_padding_horizontal = R.dimen.token_padding_horizontal;
    public static final int token_padding_vertical = R.dimen.token_padding_vertical;
    public static final int token_stroke_width = R.dimen.token_stroke_width;
    /**
     * Each initializer names its R.dimen field directly, so renaming or removing a dimension
     * resource stops this class compiling until the matching line changes.
     */
    public static final int video_dock_extra_height = R.dimen.video_dock_extra_height;
}
