package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ProfileLayoutIds {

    public static final int preferenceCategory = R.layout.preference_category;
    public static final int smart_follow_header_view = R.layout.smart_follow_header_view;

    private ProfileLayoutIds() {
    }
}
