/*
 * Gives string resource ids from R under short names: six screen titles under R's own names, and
 * three account-info messages under different names.
 */
package unnamed;

/**
 * String ids that its callers name, as R holds them.
 */
public final class ToastResources {

    public static final int safety_mode_title = R.string.safety_mode_title;
    public static final int subscriptions_title = R.string.subscriptions_title;
    public static final int creator_dashboard_title = R.string.creator_dashboard_title;
    public static final int simple_base_activity_title = R.string.simple_base_activity_title;
    public static final int app_base_activity_title = R.string.app_base_activity_title;
    public static final int audio_spaces_privacy_title = R.string.audio_spaces_privacy_title;
    /**
     * This field's name differs from R's, so a search by resource name finds it only on the right.
     */
    public static final int phoneUpdated = R.string.account_info_phone_updated;
    public static final int phoneAdded = R.string.account_info_phone_added;
    public static final int signOut = R.string.account_info_sign_out;

    private ToastResources() {
    }
}
