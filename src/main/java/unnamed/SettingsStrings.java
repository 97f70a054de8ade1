package unnamed;

/**
 * String ids of the settings screens that its callers name, as R holds them.
 */
public final class SettingsStrings {

    public static final int emptyAssociation = R.string.account_info_empty_association;

    private SettingsStrings() {
    }
}
