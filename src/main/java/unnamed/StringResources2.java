/*
 * Gives code-side names to Android string resource ids: each public static final int holds the
 * same value as the R.string entry on its right. A caller resolves one through Resources or
 * Context.getString to get the text, since the int is an id and not text. Only constants and a
 * private constructor are declared, so the class keeps no state and nothing instantiates it.
 */
package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class StringResources2 {

    /**
     * These first six fields keep the exact names of their R.string entries. Renaming a resource
     * therefore means editing the right-hand side here, and the field name stays the same unless
     * it is changed by hand.
     */
    public static final int eligibilityHeader = R.string.eligibilityHeader;
    public static final int super_follows_settings_title = R.string.super_follows_settings_title;
    public static final int eligibleDescription = R.string.eligibleDescription;
    public static final int eligibleText = R.string.eligibleText;
    public static final int notEligibleDescription = R.string.notEligibleDescription;
    public static final int notEligibleText = R.string.notEligibleText;
    /**
     * From here on the fields have one- or two-letter names that say nothing about the resource
     * they hold. The right-hand R.string name is the only guide to which text a field yields, so
     * check it before reusing a field.
     */
    public static final int y1 = R.string.creator_status_profile_title;
    public static final int K0 = R.string.creator_status_profile_message_ticketing;
    public static final int A0 = R.string.creator_status_profile_message_super_follows;
    public static final int f = R.string.creator_status_profile_button;
    public static final int A1 = R.string.creator_status_submitted_title;
    public static final int N0 = R.string.creator_status_submitted_message;
    /**
     * Several states come as separate _ticketing and _super_follows resources, each with its own
     * id, so picking the right variant's field is left to the caller.
     */
    public static final int r1 = R.string.creator_status_declined_title_ticketing;
    public static final int D0 = R.string.creator_status_declined_message_ticketing;
    public static final int g = R.string.creator_status_declined_button_ticketing;
    public static final int z1 = R.string.creator_status_declined_title_super_follows;
    public static final int L0 = R.string.creator_status_declined_message_super_follows;
    public static final int B1 = R.string.creator_status_waitlist_title;
    public static final int O0 = R.string.creator_status_waitlist_message_ticketing;
    public static final int M0 = R.string.creator_status_waitlist_message_super_follows;
    public static final int v1 = R.string.creator_status_payout_onboard_title_ticketing;
    public static final int H0 = R.string.creator_status_payout_onboard_message_ticketing;
    /**
     * The payout_onboard button and set_up entries are two distinct resources with distinct ids,
     * so i and j are not interchangeable even where their texts might read alike.
     */
    public static final int i = R.string.creator_status_payout_onboard_button;
    public static final int j = R.string.creator_status_payout_onboard_set_up;
    public static final int w1 = R.string.creator_status_payout_onboard_title_super_follows;
    public static final int I0 = R.string.creator_status_payout_onboard_message_super_follows;
    public static final int u1 = R.string.creator_status_payout_incomplete_title;
    public static final int G0 = R.string.creator_status_payout_incomplete_message;
    public static final int d = R.string.creator_status_payout_incomplete_button;
    public static final int x1 = R.string.creator_status_payout_pending_title;
    public static final int J0 = R.string.creator_status_payout_pending_message;
    public static final int s1 = R.string.creator_status_done_title_ticketing;
    public static final int E0 = R.string.creator_status_done_message_ticketing;
    public static final int t1 = R.string.creator_status_done_title_super_follows;
    public static final int F0 = R.string.creator_status_done_message_super_follows;
    public static final int q1 = R.string.creator_status_approved_title;
    public static final int C0 = R.string.creator_status_approved_message;

    private StringResources2() {
    }
}
