/*
 * Holds four drawable resource ids, set once in the static initializer and fixed afterwards: the
 * verified, gear, ban and user-add vector icons.
 */
package unnamed;

public final class ProfileResourceIds {

    public static final int badgeIconId;
    public static final int actionIconId;
    public static final int bannerIconId;
    public static final int profileIconId;

    static {
        badgeIconId = R.drawable.ic_vector_verified;
        actionIconId = R.drawable.ic_vector_gear;
        bannerIconId = R.drawable.ic_vector_ban;
        profileIconId = R.drawable.ic_vector_user_add;
    }
}
