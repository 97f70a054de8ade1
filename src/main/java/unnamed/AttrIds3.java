/*
 * Groups of int constants naming attribute ids: small zero-based index values, arrays of attribute
 * resource ids, and one styleable set with its indices.
 */
package unnamed;

public final class AttrIds3 {
    public static final int colorPrimary = 0;
    public static final int colorSecondary = 1;
    public static final int styleDefault = 0;
    public static final int styleSecondary = 1;
    public static final int styleSection = 2;
    /**
     * Each group of index constants restarts at zero, so each value can serve as a position within
     * an attribute array.
     */
    public static final int textSizeNormal = 0;
    public static final int textSizeSmall = 1;
    public static final int textSizeDefault = 2;
    public static final int textSizeLarge = 3;
    public static final int textStyleNormal = 0;
    public static final int textStyleBold = 1;
    public static final int[] textSizeAttrs = new int[]{2130969522, 2130969523};
    public static final int[] textStyleAttrs = new int[]{2130969181, 2130970664, 2130970690};
    public static final int[] textViewAttrs = new int[]{2130970429, 2130970430, 2130970431, 2130970432};
    public static final int[] androidAttrs = new int[]{2130970598, 2130970747};
    /** The Spaces settings row's attributes (SettingRowView): the set and each one's index in it. */
    public static final int[] layoutAttrs = R.styleable.SettingRowView;
    /**
     * These come from the generated R.styleable entries rather than literals, so they stay in step
     * with the generated attribute order.
     */
    public static final int sizeZero = R.styleable.SettingRowView_rowIcon;
    public static final int sizeOne = R.styleable.SettingRowView_rowShowDivider;
    public static final int sizeTwo = R.styleable.SettingRowView_rowLabel;
    public static final int sizeThree = R.styleable.SettingRowView_rowLabelColor;
}
