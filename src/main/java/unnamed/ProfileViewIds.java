package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ProfileViewIds {

    public static final int smart_follow_checkbox = R.id.smart_follow_checkbox;
    public static final int joinDate = R.id.joinDate;

    private ProfileViewIds() {
    }
}
