/*
 * Holds one string resource id, assigned once in a static initializer.
 */
package unnamed;

public final class ResourceIds19 {
    public static final int stringResId;

    static {
        stringResId = R.string.privacy_center_how_twitter_uses_inferences_section_inferred_interests;
    }
}
