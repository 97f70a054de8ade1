package unnamed;

public final class ResourceIdHolder {
    /**
     * Exposes the twitter_auth_web_view id as a constant.
     */
    public static final int resourceId = R.id.twitter_auth_web_view;
}
