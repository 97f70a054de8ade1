/*
 * Gives the creator status screen's drawable ids as constants, one ticketing picture and one super
 * follows picture for each status stage.
 */
package unnamed;

/**
 * Resource ids that its callers name, as R holds them: the creator status screen's pictures.
 */
public final class ResourceIds27 {

    /**
     * The constants come in pairs, ticketing first and then super follows, for the stages profile,
     * submitted, declined, waitlist, payout onboard, payout and done. A caller picks by the
     * drawable each constant holds.
     */
    public static final int u = R.drawable.creator_status_profile_ticketing;
    public static final int j = R.drawable.creator_status_profile_super_follows;
    public static final int v = R.drawable.creator_status_submitted_ticketing;
    public static final int k = R.drawable.creator_status_submitted_super_follows;
    public static final int z = R.drawable.creator_status_declined_ticketing;
    public static final int o = R.drawable.creator_status_declined_super_follows;
    public static final int q = R.drawable.creator_status_waitlist_ticketing;
    public static final int f = R.drawable.creator_status_waitlist_super_follows;
    public static final int t = R.drawable.creator_status_payout_onboard_ticketing;
    public static final int i = R.drawable.creator_status_payout_onboard_super_follows;
    public static final int w = R.drawable.creator_status_payout_ticketing;
    public static final int l = R.drawable.creator_status_payout_super_follows;
    public static final int x = R.drawable.creator_status_done_ticketing;
    public static final int m = R.drawable.creator_status_done_super_follows;

    /**
     * Private, so the class is never instantiated and only carries its constants.
     */
    private ResourceIds27() {
    }
}
