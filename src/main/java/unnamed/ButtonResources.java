/*
 * Maps each dimension name to its R.dimen id, one field per resource, so callers reach the id
 * through this class. The private constructor leaves the class as a holder of constants. Each
 * field is an id, not a size; turning it into pixels takes a lookup such as
 * Resources.getDimensionPixelSize.
 */
package unnamed;

/**
 * Paddings, spacings and corner radii of buttons, bubbles and list items, by resource id.
 */
public final class ButtonResources {

    public static final int CORNER_RADIUS = R.dimen.CORNER_RADIUS;
    public static final int OUTER_PADDING = R.dimen.OUTER_PADDING;
    public static final int PADDING = R.dimen.PADDING;
    public static final int actionsListVerticalPadding = R.dimen.actionsListVerticalPadding;
    public static final int b = R.dimen.b;
    public static final int badge_padding = R.dimen.badge_padding;
    public static final int benefitBottomMargin = R.dimen.benefitBottomMargin;
    public static final int bubbleCornerRadius = R.dimen.bubbleCornerRadius;
    public static final int cover_title_top_margin = R.dimen.cover_title_top_margin;
    public static final int default_stroke_width = R.dimen.default_stroke_width;
    public static final int education_padding = R.dimen.education_padding;
    /**
     * errorPaddingHorizontal and errorPaddingVertical are separate ids, so the two axes can have
     * different sizes.
     */
    public static final int errorPaddingHorizontal = R.dimen.errorPaddingHorizontal;
    public static final int errorPaddingVertical = R.dimen.errorPaddingVertical;
    public static final int firstItemMarginStart = R.dimen.firstItemMarginStart;
    public static final int headerSpacing = R.dimen.headerSpacing;
    /**
     * headerSpacing and headingSpacing point to two different resources despite their near names;
     * swapping them changes which spacing a layout gets.
     */
    public static final int headingSpacing = R.dimen.headingSpacing;
    public static final int horizontal_padding = R.dimen.horizontal_padding;
    public static final int iconPadding = R.dimen.iconPadding;
    public static final int imagePadding = R.dimen.imagePadding;
    public static final int itemHorizontalSpacing = R.dimen.itemHorizontalSpacing;
    public static final int itemVerticalSpacing = R.dimen.itemVerticalSpacing;
    /**
     * item_spacing is a resource of its own, apart from itemHorizontalSpacing and
     * itemVerticalSpacing above.
     */
    public static final int item_spacing = R.dimen.item_spacing;
    public static final int messageSpacing = R.dimen.messageSpacing;
    /**
     * padding_horizontal and horizontal_padding are two separate ids, and padding_vertical is tied
     * to neither; choose by the exact name.
     */
    public static final int padding_horizontal = R.dimen.padding_horizontal;
    public static final int padding_vertical = R.dimen.padding_vertical;
    public static final int paragraphSpacing = R.dimen.paragraphSpacing;
    public static final int progress_icon_inset = R.dimen.progress_icon_inset;
    public static final int promptMargin = R.dimen.promptMargin;
    public static final int roomUserItemSpacing = R.dimen.roomUserItemSpacing;
    public static final int sectionSpacing = R.dimen.sectionSpacing;
    public static final int selectedBylinePaddingTop = R.dimen.selectedBylinePaddingTop;
    public static final int stubInsetDimen = R.dimen.stubInsetDimen;
    public static final int ticketingIntro = R.dimen.ticketingIntro;
    public static final int video_dock_height = R.dimen.video_dock_height;
    public static final int video_dock_padding = R.dimen.video_dock_padding;
    public static final int waitingDotSize = R.dimen.waitingDotSize;

    private ButtonResources() {
    }
}
