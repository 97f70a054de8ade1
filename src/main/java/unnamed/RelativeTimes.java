/*
 * Formats an event time against the current time. A future event shows minutes within the hour,
 * then rounded hours up to 24, then rounded days up to 30. Beyond that it shows a month-day date
 * if the year matches RelativeTimeFormatter.getCalendar(), or a short date otherwise. Past events
 * always get a short date.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Calendar;
import java.util.Date;

public abstract class RelativeTimes {
    protected static final RelativeTimeFormatter.DateFormatCache formatter = new RelativeTimeFormatter.DateFormatCache();

    public static String formatRelativeTime(Resources resources, long eventTime, long currentTime) {

        long diff = eventTime - currentTime;
        if (diff >= 0) {

            // 90 seconds is 1.5 minutes and shows as 2; 59.5 minutes rounds up to 60 and falls
            // through to 1 hour.
            double minDiff = diff / 1000.0 / 60;

            if (Math.ceil(minDiff) < 60) {
                int count = (int) Math.ceil(minDiff);
                return resources.getQuantityString(PluralIds.minutes, count, count);
            } else if (Math.round(minDiff / 60) < 25) {
                int count = (int) Math.round(minDiff / 60);
                return resources.getQuantityString(PluralIds.hours, count, count);
            } else if (Math.round(minDiff / 60 / 24) < 31) {
                int count = (int) Math.round(minDiff / 60 / 24);
                return resources.getQuantityString(PluralIds.days, count, count);
            } else {
                Calendar calendar = RelativeTimeFormatter.getCalendar();
                Calendar calendar2 = RelativeTimeFormatter.getCalendar();
                Date date = new Date(eventTime);
                calendar2.setTime(date);
                if (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) {
                    return formatter.formatMonthDay(resources, date);
                }
                return formatter.formatShortDate(resources, date);
            }
        }
        return formatter.formatShortDate(resources, new Date(eventTime));
    }
}
