package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Dates as the device's locale writes them.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The day of time (milliseconds since the epoch), with its year. */
    public static String format(Context context, long time) {
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }
}
