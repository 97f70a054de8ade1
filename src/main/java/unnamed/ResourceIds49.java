package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ResourceIds49 {

    public static final int tweets_share_status = R.string.tweets_share_status;

    private ResourceIds49() {
    }
}
