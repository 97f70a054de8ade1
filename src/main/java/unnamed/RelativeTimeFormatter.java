/*
 * Static helpers that turn millisecond timestamps and second durations into localized strings
 * using Resources string and plural ids. The relative formatters take the difference from now()
 * and choose a bucket (seconds, minutes, hours, days, or an absolute date older than a week),
 * comparing calendar years to pick a pattern with or without the year. Absolute patterns go
 * through one shared DateFormatCache, keyed by resource id and emptied when the configuration
 * locale changes. Other helpers pick 12- or 24-hour labels, build countdowns and clock strings,
 * and estimate the process start time from /proc.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import io.reactivex.Maybe;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RelativeTimeFormatter extends Clock3 {

    /**
     * Shared by every static method; access to its map is serialized inside getFormat.
     */
    private static final DateFormatCache formatCache = new DateFormatCache();
    // Overrides the elapsed realtime when non-zero.
    private static long offsetMillis;


    /**
     * Default formatted time parsed from the date in milliseconds of the epoch
     *
     * @param date The non-null {@link Resources} reference to parse the timestamp.
     * @param timeMillis A timestamp value in milliseconds.
     * @return a non-null associated date string.
     */

    public static String formatDate(Resources date, long timeMillis) {
        // Uses the date_format_full pattern.
        return formatCache.formatDefault(date, new Date(timeMillis));
    }

    /**
     * Walks buckets by elapsed time: a diff of 150,000 ms is at least one minute but under an
     * hour, so it yields timestamp_minutes with quantity 2.
     */
    public static String formatRelativeTimestamp(Resources r, long unixTimestampMillis) {
        long diff = now() - unixTimestampMillis;
        // A diff of exactly zero counts as past and falls into the now string.
        if (diff >= 0) {
            if (diff < DateUtils.MINUTE_IN_MILLIS) {
                return r.getString(TimeStrings.relative_time_now);
            }
            if (diff < DateUtils.HOUR_IN_MILLIS) {
                final int quantity = (int) (diff / DateUtils.MINUTE_IN_MILLIS);
                return r.getQuantityString(TimePlurals.timestamp_minutes, quantity, quantity);
            }
            if (diff < DateUtils.DAY_IN_MILLIS) {
                final int quantity = (int) (diff / DateUtils.HOUR_IN_MILLIS);
                return r.getQuantityString(TimePlurals.timestamp_hours, quantity, quantity);
            }
            if (diff < DateUtils.WEEK_IN_MILLIS) {
                final int quantity = (int) (diff / DateUtils.DAY_IN_MILLIS);
                return r.getQuantityString(TimePlurals.timestamp_days, quantity, quantity);
            }
            // Past a week, the pattern depends only on whether both dates fall in the same
            // calendar year.
            Calendar now = getCalendar();
            Calendar then = getCalendar();
            Date date = new Date(unixTimestampMillis);
            then.setTime(date);
            if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
                return formatCache.formatWithYear(r, date);
            }
            return formatCache.formatDefault(r, date);
        } else if (diff >= -DateUtils.MINUTE_IN_MILLIS) {
            return r.getString(TimeStrings.relative_time_future);
        } else {
            return formatCache.formatDefault(r, new Date(unixTimestampMillis));
        }
    }

    /**
     * Despite its name, this uses the date_format_same_year pattern.
     */
    public static String formatMonthDay(Resources r, long unixTimestampMillis) {
        return formatCache.formatWithYear(r, new Date(unixTimestampMillis));
    }

    /**
     * Returns a calendar for the current time, or, when overrideTimeMillis is non-zero, one pinned
     * to that value after TestGuards.ensureTestBuild.
     */
    public static Calendar getCalendar() {
        Calendar cal = Calendar.getInstance();
        // If we are using a custom timebase, set it.
        if (overrideTimeMillis != 0L) {
            TestGuards.ensureTestBuild();
            cal.setTimeInMillis(overrideTimeMillis);
        }
        return cal;
    }

    public static String formatTimeOfDay(Resources r, long unixTimestampMillis) {
        return formatCache.formatShortDate(r, new Date(unixTimestampMillis));
    }

    public static String formatRelativeSince(Resources r, long unixTimestampMillis) {
        return formatRelativeTime(r, now(), unixTimestampMillis);
    }

    /**
     * Same bucketing as formatRelativeTimestamp but against an explicit base time, with a seconds
     * bucket and elapsed_* plurals: a diff of 45,000 ms gives elapsed_seconds with 45. Beyond a
     * week it uses the short patterns.
     */
    public static String formatRelativeTime(Resources r, long baseTimeMillis, long unixTimestampMillis) {
        long diff = baseTimeMillis - unixTimestampMillis;
        if (diff >= 0) {
            if (diff < DateUtils.MINUTE_IN_MILLIS) {
                final int quantity = (int) (diff / DateUtils.SECOND_IN_MILLIS);
                return r.getQuantityString(TimePlurals.elapsed_seconds, quantity, quantity);
            }
            if (diff < DateUtils.HOUR_IN_MILLIS) {
                final int quantity = (int) (diff / DateUtils.MINUTE_IN_MILLIS);
                return r.getQuantityString(TimePlurals.elapsed_minutes, quantity, quantity);
            }
            if (diff < DateUtils.DAY_IN_MILLIS) {
                final int quantity = (int) (diff / DateUtils.HOUR_IN_MILLIS);
                return r.getQuantityString(TimePlurals.elapsed_hours, quantity, quantity);
            }
            if (diff < DateUtils.WEEK_IN_MILLIS) {
                final int quantity = (int) (diff / DateUtils.DAY_IN_MILLIS);
                return r.getQuantityString(TimePlurals.elapsed_days, quantity, quantity);
            }

            Calendar now = getCalendar();
            Calendar then = getCalendar();
            Date date = new Date(unixTimestampMillis);
            then.setTime(date);
            if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
                return formatCache.formatMonthDay(r, date);
            }
            return formatCache.formatShortDate(r, date);
        } else if (diff >= -DateUtils.MINUTE_IN_MILLIS) {
            return r.getString(TimeStrings.relative_time_future);
        }

        return formatCache.formatShortDate(r, new Date(unixTimestampMillis));
    }

    public static String formatDayMonth(Resources r, long timeMillis) {
        return formatCache.formatMonthDay(r, new Date(timeMillis));
    }

    /**
     * Uses the weekday pattern.
     */
    public static String formatDateLong(Resources r, long timeMillis) {
        return formatCache.formatWeekday(r, new Date(timeMillis));
    }

    /**
     * Example: 50 hours ahead gives days 2 and hours 2, so both plurals are joined through
     * countdown_days_hours. Exactly one day gives the day plural alone.
     */
    public static String formatCountdown(Resources r, long futureTimeMillis) {

        String timeUntil;
        long timeUntilMillis = futureTimeMillis - now();
        int days = (int) TimeUnit.MILLISECONDS.toDays(timeUntilMillis);
        // Hours left after whole days are removed; the modulo keeps this in the 0 to 23 range for
        // non-negative inputs.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(timeUntilMillis) % 24;

        if (days > 0) {
            String pluralDay = r.getQuantityString(TimePlurals.countdown_days, days, days);
            if (hours > 0) {
                String pluralHour = r.getQuantityString(TimePlurals.countdown_hours, hours, hours);
                    timeUntil = r.getString(TimeStrings.countdown_days_hours, pluralDay, pluralHour);
            } else {
                timeUntil = pluralDay;
            }
        } else {
            // Under a day, only more than two hours earns a count; otherwise countdown_soon. Past
            // times give non-positive values and also land here.
            if (hours > 2) {
                timeUntil = r.getQuantityString(TimePlurals.countdown_hours, hours, hours);
            } else {
                timeUntil = r.getString(TimeStrings.countdown_soon);
            }
        }
        return timeUntil;
    }

    /**
     * Picks the 24- or 12-hour pattern resource from the device's clock setting.
     */
    public static String getTimeFormatPattern(Context context) {
        return context.getResources().getString(DateFormat.is24HourFormat(context) ? TimeStrings.time_format_24h : TimeStrings.time_format_12h);
    }

    /**
     * Emits the process start time when it could be read.
     *
     * @return A non-null {@link Maybe} reference for the time value.
     */

    public static Maybe<Long> observeCpuTime() {
        // getCpuTimeMillis runs on the calling thread while just() is built, before subscribeOn
        // applies; only delivery moves to the main scheduler.
        return SingleValue
            .just(RelativeTimeFormatter.getCpuTimeMillis())
            .filter((t) -> RelativeTimeFormatter.isValidTimestamp(t))
            .subscribeOn(BackgroundSchedulers.get())
            .observeOn(MainSchedulers.get());
    }

    /**
     * -1 is the failure sentinel from getCpuTimeMillis, so a failed read makes the Maybe complete
     * empty.
     */
    private static boolean isValidTimestamp(Long timestamp) throws Exception {
        return timestamp != -1L;
    }

    /**
     * Get the wall-clock start time of this process in milliseconds.
     *
     * @return A {@code -1} if unable to read the process stats.
     */

    public static long getCpuTimeMillis() {
        // Splits the first stat line on single spaces and takes index 21. Ticks are divided by the
        // tick rate before multiplying by 1000, so 1234 ticks at 100 Hz become 12,000 ms. now()
        // minus time since boot gives the wall-clock boot time, to which the start offset is
        // added. Only I/O failures map to -1; parse errors propagate.
        try (RandomAccessFile reader = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r")) {
            String procStat = reader.readLine();
            String[] sections = procStat.split(" ");
            String utimeString = sections[21];  // Start time of this process after boot, in clock ticks
            long hertz = Os.sysconf(OsConstants._SC_CLK_TCK); // Clock ticks per second
            long userMode = (new BigInteger(utimeString).longValue() / hertz) * 1000; // Start time in milliseconds
            return (RelativeTimeFormatter.now() - RelativeTimeFormatter.getBootOffset()) + userMode;
        } catch (FileNotFoundException e) {
            ErrorReporter.report(e);
            return -1L;
        } catch (IOException e) {
            ErrorReporter.report(e);
            return -1L;
        }
    }

    public static String getShortTimeLabel(Context context) {
        return context.getResources().getString(DateFormat.is24HourFormat(context) ? TimeStrings.time_format_short_24h : TimeStrings.time_format_short_12h);
    }

    public static String getMediumTimeLabel(Context context) {
        return context.getResources().getString(DateFormat.is24HourFormat(context) ? TimeStrings.time_format_medium_24h : TimeStrings.time_format_medium_12h);
    }

    public static String getLongTimeLabel(Context context) {
        return context.getResources().getString(DateFormat.is24HourFormat(context) ? TimeStrings.time_format_long_24h : TimeStrings.time_format_long_12h);
    }

    /**
     * With a day or more, shows days and remaining hours: 90,061 s gives 1 day and 1 hour.
     * Otherwise two units at most: 3,725 s gives 1 hour and 2 minutes, with the 5 seconds dropped.
     */
    public static String formatDuration(long durationSeconds, Resources resources) {
        long daysD =  TimeUnit.SECONDS.toDays(durationSeconds);
        String daysAbbr = resources.getString(TimeStrings.abbr_days);
        String hourAbbr = resources.getString(TimeStrings.abbr_hours);
        String mintuesAbbr = resources.getString(TimeStrings.abbr_minutes);
        String secondsAbbr = resources.getString(TimeStrings.abbr_seconds);
        if (daysD > 0) {
            long oneDaySeconds = TimeUnit.DAYS.toSeconds(1);
            long hours = TimeUnit.SECONDS.toHours(durationSeconds - daysD * oneDaySeconds);
            return String.format(Locale.US, "%d%s %d%s", daysD, daysAbbr, hours, hourAbbr);
        } else {
            long hoursD = TimeUnit.SECONDS.toHours(durationSeconds);
            long hoursS = TimeUnit.HOURS.toSeconds(1);
            long secondsTmp = durationSeconds - hoursD * hoursS;
            long minutes = TimeUnit.SECONDS.toMinutes(secondsTmp);
            long minutesS = TimeUnit.MINUTES.toSeconds(1);
            long seconds = secondsTmp - minutes * minutesS;
            if (hoursD > 0) {
                return String.format(Locale.US, "%d%s %d%s", hoursD, hourAbbr, minutes, mintuesAbbr);
            } else if (minutes > 0) {
                return String.format(Locale.US, "%d%s %d%s", minutes, mintuesAbbr, seconds, secondsAbbr);
            } else {
                return String.format(Locale.US, "%d%s", seconds, secondsAbbr);
            }
        }
    }

    /**
     * Falls back to SystemClock.elapsedRealtime, the time since boot, when no override is set.
     */
    public static long getBootOffset() {
        long offset = offsetMillis;
        return offset == 0L ? SystemClock.elapsedRealtime() : offset;
    }

    /**
     * Converts milliseconds to H:MM:SS, or M:SS under an hour: 3,725,000 gives 1:02:05 and 65,000
     * gives 1:05.
     */
    public static String formatElapsedClock(long position) {
        StringBuilder builder = new StringBuilder();
        final Formatter formatter = new Formatter(builder, LocaleUtils.getDefault());
        int seconds = (int) (position / 1000);
        int second = seconds % 60;
        int minute = (seconds / 60) % 60;
        int hour = seconds / 3600;
        builder.setLength(0);
        if (hour > 0) {
            return formatter.format("%d:%02d:%02d", hour, minute, second).toString();
        }
        return formatter.format("%d:%02d", minute, second).toString();
    }

    /**
     * Caches one SimpleDateFormat per pattern resource id for the current locale.
     */
    public static class DateFormatCache {

        private final IntKeyCache<SimpleDateFormat> formatters = new IntKeyCache<>();
        private Locale locale;

        private java.text.DateFormat getFormat(Resources r, int formatId) {

            // Test builds build a fresh English format on every call and never touch the cache.
            if (DeviceUtils.isTestBuild()) {
                // bypass the cache with an English format
                return new SimpleDateFormat(r.getString(formatId), Locale.ENGLISH);
            }

            synchronized (formatters) {
                // The locale is compared by reference; any different Locale object empties the
                // cache so old patterns are rebuilt.
                if ((locale == null) || (locale != r.getConfiguration().locale)) {
                    locale = r.getConfiguration().locale;
                    formatters.clear();
                }

                SimpleDateFormat format = formatters.get(formatId);
                if (format == null) {
                    String formatString = r.getString(formatId);
                    format = new SimpleDateFormat(formatString, DateFormatCache.getDefaultLocale());
                    formatters.put(formatId, format);
                }
                // A clone is returned because SimpleDateFormat is not thread-safe; callers format
                // on their own copy outside the lock.
                return (SimpleDateFormat) format.clone();
            }
        }

        private static Locale getDefaultLocale() {
            return LocaleUtils.getDefault();
        }

        public String formatDefault(Resources r, Date d) {
            return getFormat(r, TimeStrings.date_format_full).format(d);
        }

        public String formatWithYear(Resources r, Date d) {
            return getFormat(r, TimeStrings.date_format_same_year).format(d);
        }

        public String formatShortDate(Resources r, Date d) {
            return getFormat(r, TimeStrings.date_format_short_full).format(d);
        }

        public String formatMonthDay(Resources r, Date d) {
            return getFormat(r, TimeStrings.date_format_short_same_year).format(d);
        }

        public String formatWeekday(Resources r, Date d) {
            return getFormat(r, TimeStrings.date_format_weekday).format(d);
        }

    }
}
