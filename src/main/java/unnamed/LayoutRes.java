package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class LayoutRes {

    public static final int profileDetailItem = R.layout.profile_detail_item;

    public static final int billingError = R.layout.billing_error;

    private LayoutRes() {
    }
}
