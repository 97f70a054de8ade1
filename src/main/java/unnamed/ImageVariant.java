/*
 * Lists image variants, each with a square pixel size, a name, an encoding and a flag for
 * direct-message use. Only TINY has a concrete encoding (WEBP); the shorter constructors give
 * every other constant ImageEncoding.INVALID. NON_DM_VARIANTS and DM_VARIANTS split the constants
 * by that flag.
 */
package unnamed;

public enum ImageVariant implements ImageVariantSpec
{
    TINY(Size3.of(64, 64), "tiny", ImageEncoding.WEBP, false), 
    DIM_120x120(Size3.of(120, 120), "120x120"), 
    DIM_240x240(Size3.of(240, 240), "240x240"), 
    DIM_360x360(Size3.of(360, 360), "360x360"), 
    SMALL(Size3.of(680, 680), "small"), 
    DIM_900x900(Size3.of(900, 900), "900x900"), 
    MEDIUM(Size3.of(1200, 1200), "medium"), 
    LARGE(Size3.of(2048, 2048), "large"), 
    DIM_4096x4096(Size3.of(4096, 4096), "4096x4096"), 
    /**
     * The DM constants reuse the sizes and names of SMALL, MEDIUM and LARGE, so getName alone
     * cannot tell DM_SMALL from SMALL; only isDm distinguishes them.
     */
    DM_SMALL(Size3.of(680, 680), "small", true), 
    DM_MEDIUM(Size3.of(1200, 1200), "medium", true), 
    DM_LARGE(Size3.of(2048, 2048), "large", true);
    
    /**
     * In ascending size order, from 64 up to 4096 pixels.
     */
    public static final ImageVariant[] NON_DM_VARIANTS;
    /**
     * In ascending size order: 680, 1200 and 2048 pixels.
     */
    public static final ImageVariant[] DM_VARIANTS;
    private final String name;
    private final Size3 size;
    private final ImageEncoding format;
    private final boolean dm;
    
    private ImageVariant(final Size3 size, final String s) {
        this(size, s, ImageEncoding.INVALID, false);
    }
    
    private ImageVariant(final Size3 size, final String name, final ImageEncoding format, final boolean dm) {
        this.size = size;
        this.name = name;
        this.format = format;
        this.dm = dm;
    }
    
    private ImageVariant(final Size3 size, final String s, final boolean b) {
        this(size, s, ImageEncoding.INVALID, b);
    }
    
    @Override
    public ImageEncoding getFormat() {
        return this.format;
    }
    
    @Override
    public boolean isDm() {
        return this.dm;
    }
    
    @Override
    public String getName() {
        return this.name;
    }
    
    @Override
    public Size3 getSize() {
        return this.size;
    }
    
    static {
        // Filled in the static block, which runs after every constant has been constructed, so no
        // element is null.
        NON_DM_VARIANTS = new ImageVariant[] { ImageVariant.TINY, ImageVariant.DIM_120x120, ImageVariant.DIM_240x240, ImageVariant.DIM_360x360, ImageVariant.SMALL, ImageVariant.DIM_900x900, ImageVariant.MEDIUM, ImageVariant.LARGE, ImageVariant.DIM_4096x4096 };
        DM_VARIANTS = new ImageVariant[] { ImageVariant.DM_SMALL, ImageVariant.DM_MEDIUM, ImageVariant.DM_LARGE };
    }
}
