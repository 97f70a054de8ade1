package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class FriendTypeIcons {

    public static final int FACEBOOK_ICON = R.drawable.friend_type_facebook;
    public static final int GOOGLE_ICON = R.drawable.friend_type_google;
    public static final int TWITTER_ICON = R.drawable.friend_type_twitter;

    private FriendTypeIcons() {
    }
}
