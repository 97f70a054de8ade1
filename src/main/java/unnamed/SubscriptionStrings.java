package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class SubscriptionStrings {

    public static final int subscription_revoked = R.string.subscription_revoked;

    private SubscriptionStrings() {
    }
}
