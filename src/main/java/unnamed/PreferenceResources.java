package unnamed;

/**
 * The preferences XML of the settings screens, by resource id.
 */
public final class PreferenceResources {

    public static final int deactivateAccount = R.xml.deactivate_account;
}
