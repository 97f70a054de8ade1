package unnamed;

/**
 * View ids of the debug log's row, as R holds them.
 */
public final class LogViewIds {

    public static final int title = R.id.log_entry_title;
    public static final int time = R.id.log_entry_time;
    public static final int details = R.id.log_entry_details;

    private LogViewIds() {
    }
}
