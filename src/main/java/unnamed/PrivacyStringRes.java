package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class PrivacyStringRes {

    public static final int tag_from_anyone = R.string.tag_from_anyone;
    public static final int tag_from_people_you_follow = R.string.tag_from_people_you_follow;
    public static final int tag_off = R.string.tag_off;

    private PrivacyStringRes() {
    }
}
