package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ReferralSourceIds {

    public static final int primary_source = R.string.referral_primary_source;
    public static final int secondary_source = R.string.referral_secondary_source;

    private ReferralSourceIds() {
    }
}
