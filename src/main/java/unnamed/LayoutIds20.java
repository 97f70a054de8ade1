package unnamed;

/**
 * Helper class to reference resource ids.
 */
public final class LayoutIds20 {

    public static final int SECTION_HEADER_LAYOUT = 2131427576;
    public static final int SECTION_FOOTER_LAYOUT = 2131428031;
}
