package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class EditingViewIds {

    public static final int ps__save_changes_check = R.id.ps__save_changes_check;
    public static final int save_changes_text_switcher = R.id.save_changes_text_switcher;

    private EditingViewIds() {
    }
}
