package unnamed;

/**
 * Layout resource ids of the debug log's list, as R holds them.
 */
public final class LogLayouts {

    /** One row: the entry's title, its time and its details (hidden until tapped). */
    public static final int log_entry = R.layout.log_entry;

    private LogLayouts() {
    }
}
