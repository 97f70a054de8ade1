package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class CoreStrings {

    public static final int a = R.string.creator_status_payout_pending_button_super_follows;

    private CoreStrings() {
    }
}
