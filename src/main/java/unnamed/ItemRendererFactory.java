/*
 * Holds one shared RowRenderer instance per field, each created once when the class initializes.
 * Three selectors map a pair of flags to one of those instances. Because the fields are final and
 * assigned only once, callers get the same object on every call, so a returned renderer is shared
 * across all its uses.
 */
package unnamed;

public class ItemRendererFactory {
    public static final RowRenderer STANDARD_ROW_RENDERER;
    public static final RowRenderer SUMMARY_ROW_RENDERER;
    public static final RowRenderer RENDERER;
    public static final RowRenderer SQUARE_CROP_TRANSFORMATION;
    public static final RowRenderer COMPACT_ROW_RENDERER;
    public static final RowRenderer EXPANDED_ROW_RENDERER;
    public static final RowRenderer COMPACT_MEDIA_RENDERER;
    public static final RowRenderer LEFT_ROW_RENDERER;
    public static final RowRenderer RIGHT_ROW_RENDERER;
    public static final RowRenderer WIDE_ROW_RENDERER;
    public static final RowRenderer NARROW_ROW_RENDERER;
    public static final RowRenderer TEXT_ROW_RENDERER;
    public static final RowRenderer SQUARE_CROP_TRANSFORM_2;
    public static final RowRenderer ACTION_ROW_RENDERER;
    public static final RowRenderer ACTION_SUMMARY_RENDERER;
    public static final RowRenderer LINK_ROW_RENDERER;
    public static final RowRenderer LINK_PREVIEW_RENDERER;
    public static final RowRenderer CENTER_SQUARE_CROP_TRANSFORMATION;
    public static final RowRenderer IMAGE_SCALE_DEFAULT;
    public static final RowRenderer SQUARE_CROP_TRANSFORM;
    public static final RowRenderer DEFAULT_FEATURE_CONFIG;

    static {
        STANDARD_ROW_RENDERER = new StandardRowRenderer();
        SUMMARY_ROW_RENDERER = new SummaryRowRenderer();
        RENDERER = new Renderer();
        SQUARE_CROP_TRANSFORMATION = new SquareCropTransformation();
        COMPACT_ROW_RENDERER = new CompactRowRenderer();
        EXPANDED_ROW_RENDERER = new ExpandedRowRenderer();
        COMPACT_MEDIA_RENDERER = new CompactMediaRenderer();
        LEFT_ROW_RENDERER = new LeftRowRenderer();
        RIGHT_ROW_RENDERER = new RightRowRenderer();
        WIDE_ROW_RENDERER = new WideRowRenderer();
        NARROW_ROW_RENDERER = new NarrowRowRenderer();
        TEXT_ROW_RENDERER = new TextRowRenderer();
        SQUARE_CROP_TRANSFORM_2 = new SquareCropTransform2();
        ACTION_ROW_RENDERER = new ActionRowRenderer();
        ACTION_SUMMARY_RENDERER = new ActionSummaryRenderer();
        LINK_ROW_RENDERER = new LinkRowRenderer();
        LINK_PREVIEW_RENDERER = new LinkPreviewRenderer();
        CENTER_SQUARE_CROP_TRANSFORMATION = new CenterSquareCropTransformation();
        IMAGE_SCALE_DEFAULT = new ImageScaleDefault();
        SQUARE_CROP_TRANSFORM = new SquareCropTransform();
        DEFAULT_FEATURE_CONFIG = new DefaultFeatureConfig();
        PLACEHOLDER_RENDERER = new PlaceholderRenderer();
    }

    /**
     * Takes dark mode first, unlike the other two selectors, which take widescreen first. Dark
     * mode with a link gives COMPACT_MEDIA_RENDERER, dark without a link EXPANDED_ROW_RENDERER,
     * light with a link COMPACT_ROW_RENDERER, and light without a link SQUARE_CROP_TRANSFORMATION.
     */
    public static RowRenderer chooseFirstRenderer(boolean useDarkMode, boolean isLink) {
        return useDarkMode ? isLink ? COMPACT_MEDIA_RENDERER : EXPANDED_ROW_RENDERER
                : isLink ? COMPACT_ROW_RENDERER : SQUARE_CROP_TRANSFORMATION;
    }

    /**
     * Widescreen chooses the action pair and narrow the text pair; dark mode then picks
     * ACTION_SUMMARY_RENDERER or SQUARE_CROP_TRANSFORM_2 over the other member of the pair.
     */
    public static RowRenderer chooseCardRenderer(boolean useWidescreen, boolean useDarkMode) {
        return useWidescreen ? useDarkMode ? ACTION_SUMMARY_RENDERER : ACTION_ROW_RENDERER
                : useDarkMode ? SQUARE_CROP_TRANSFORM_2 : TEXT_ROW_RENDERER;
    }

    /**
     * Widescreen with dark mode gives NARROW_ROW_RENDERER and widescreen alone WIDE_ROW_RENDERER;
     * otherwise dark gives RIGHT_ROW_RENDERER and light LEFT_ROW_RENDERER.
     */
    public static RowRenderer chooseMediaRenderer(boolean useWidescreen, boolean useDarkMode) {
        return useWidescreen ? useDarkMode ? NARROW_ROW_RENDERER : WIDE_ROW_RENDERER
                : useDarkMode ? RIGHT_ROW_RENDERER : LEFT_ROW_RENDERER;
    }

    public static final RowRenderer PLACEHOLDER_RENDERER;
}
