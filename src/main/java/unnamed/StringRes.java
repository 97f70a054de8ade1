package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class StringRes {

    public static final int changes_saved = R.string.changes_saved;
    public static final int save_changes = R.string.save_changes;
    public static final int saving = R.string.saving;

    private StringRes() {
    }
}
