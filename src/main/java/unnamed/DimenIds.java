/*
 * Gathers 49 dimension resource ids, each copied from the R.dimen field of the same name, so views
 * and layouts reach them through this one class. Every value is an id that still needs resolving
 * through Resources into a size; passing one where pixels are expected compiles, as both are int,
 * but gives the id's number instead of a size.
 */
package unnamed;

/**
 * Sizes of views, margins and spacing that layouts and views read, by resource id.
 */
public final class DimenIds {

    public static final int EDGE_SCROLL_STEP = R.dimen.EDGE_SCROLL_STEP;
    public static final int EDGE_SCROLL_THRESHOLD = R.dimen.EDGE_SCROLL_THRESHOLD;
    public static final int FIXED_HEIGHT_DEFAULT = R.dimen.FIXED_HEIGHT_DEFAULT;
    /**
     * K, T and c0 keep R.dimen's spelling as they stand; each line names its R field directly, so
     * renaming a resource stops compiling until this line changes.
     */
    public static final int K = R.dimen.K;
    public static final int T = R.dimen.T;
    public static final int WIDTH_ASPECT_DIVISOR_DEFAULT = R.dimen.WIDTH_ASPECT_DIVISOR_DEFAULT;
    /**
     * The collapsed and expanded heights are separate resources, so changing one leaves the other
     * as it was.
     */
    public static final int action_sheet_collapsed_height = R.dimen.action_sheet_collapsed_height;
    public static final int action_sheet_expanded_height = R.dimen.action_sheet_expanded_height;
    public static final int action_view_corner_radius = R.dimen.action_view_corner_radius;
    public static final int action_view_size = R.dimen.action_view_size;
    /**
     * avatarOutlineThickness here and avatar_outline_thickness two lines below name two different
     * R.dimen entries, so each caller gets the value of the one it names.
     */
    public static final int avatarOutlineThickness = R.dimen.avatarOutlineThickness;
    public static final int avatar_outline_padding = R.dimen.avatar_outline_padding;
    public static final int avatar_outline_thickness = R.dimen.avatar_outline_thickness;
    public static final int bottomSpacing = R.dimen.bottomSpacing;
    public static final int bottom_tray_icon_padding = R.dimen.bottom_tray_icon_padding;
    public static final int bylineIndent = R.dimen.bylineIndent;
    public static final int bylinePaddingTop = R.dimen.bylinePaddingTop;
    public static final int c0 = R.dimen.c0;
    public static final int cameraMargin = R.dimen.cameraMargin;
    public static final int carousel_translation = R.dimen.carousel_translation;
    public static final int chat_fading_edge_length = R.dimen.chat_fading_edge_length;
    public static final int close_icon_margin = R.dimen.close_icon_margin;
    public static final int composer_height = R.dimen.composer_height;
    public static final int controlsTopMargin = R.dimen.controlsTopMargin;
    /**
     * cornerRadius and action_view_corner_radius are separate resources; which one a view reads
     * depends only on the constant it names.
     */
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int defaultAvatarSize = R.dimen.defaultAvatarSize;
    public static final int defaultPadding = R.dimen.defaultPadding;
    public static final int description_badge_text_size = R.dimen.description_badge_text_size;
    public static final int empty_space_touch_slop = R.dimen.empty_space_touch_slop;
    public static final int gridLineWidth = R.dimen.gridLineWidth;
    public static final int hydra_stream_margin_top = R.dimen.hydra_stream_margin_top;
    public static final int inlineMargin = R.dimen.inlineMargin;
    public static final int intersections_description_margin = R.dimen.intersections_description_margin;
    public static final int keyboard_threshold = R.dimen.keyboard_threshold;
    public static final int marginLarge = R.dimen.marginLarge;
    /**
     * marginLarge and marginSmall, like the other margins here, are independent resources; this
     * class enforces no ordering between their sizes.
     */
    public static final int marginSmall = R.dimen.marginSmall;
    public static final int nonInlineMargin = R.dimen.nonInlineMargin;
    public static final int overlay_margin = R.dimen.overlay_margin;
    public static final int pill_icon_padding = R.dimen.pill_icon_padding;
    public static final int placeholder_image_size = R.dimen.placeholder_image_size;
    public static final int selectedBylineIndent = R.dimen.selectedBylineIndent;
    public static final int stats_icon_padding = R.dimen.stats_icon_padding;
    public static final int status_icon_padding = R.dimen.status_icon_padding;
    public static final int subtitleDrawablePadding = R.dimen.subtitleDrawablePadding;
    public static final int topSpacing = R.dimen.topSpacing;
    public static final int user_label_icon_size = R.dimen.user_label_icon_size;
    public static final int user_label_image_spacing = R.dimen.user_label_image_spacing;
    public static final int waitingDotSpacing = R.dimen.waitingDotSpacing;
    public static final int watchers_item_offset = R.dimen.watchers_item_offset;

    /**
     * The private constructor keeps the class a holder of constants: code outside it cannot make
     * an instance.
     */
    private DimenIds() {
    }
}
