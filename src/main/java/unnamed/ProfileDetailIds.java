package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ProfileDetailIds {

    public static final int birthdate = R.id.birthdate;
    public static final int category = R.id.category;
    public static final int joinDate = R.id.joinDate;
    public static final int location = R.id.location;
    public static final int url = R.id.url;

    private ProfileDetailIds() {
    }
}
