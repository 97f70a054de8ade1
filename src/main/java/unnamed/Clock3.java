package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The app's time source: the current time in milliseconds or seconds, calendar-day tests, the date
 * format of HTTP headers, and ids for logged events that rise with time.
 */
public class Clock3 {

    /** Date format of HTTP headers such as Retry-After, in GMT. */
    public static final SimpleDateFormat HTTP_DATE_FORMAT = newHttpDateFormat();

    private static final AtomicLong lastEventId = new AtomicLong();

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /** The current time in seconds. */
    public static long b() {
        return System.currentTimeMillis() / 1000L;
    }

    /** An event id above every one handed out before, and no lower than the current time in milliseconds. */
    public static long nextEventId() {
        long now = System.currentTimeMillis();
        return lastEventId.updateAndGet(last -> Math.max(last + 1, now));
    }

    public static boolean isToday(long timeMillis) {
        return isDaysFromToday(timeMillis, 0);
    }

    public static boolean isTomorrow(long timeMillis) {
        return isDaysFromToday(timeMillis, 1);
    }

    private static boolean isDaysFromToday(long timeMillis, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        return day.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }

    private static SimpleDateFormat newHttpDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }
}
