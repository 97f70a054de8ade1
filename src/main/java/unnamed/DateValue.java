package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A calendar date (year, zero-based month as in Calendar and DatePicker, day of month), as an
 * onboarding date step offers, bounds and enters it.
 */
public final class DateValue {
    public static final Serializer2<DateValue> SERIALIZER = new DateValueSerializer();

    /** Orders dates by year, then month, then day. */
    public static final Comparator<DateValue> COMPARATOR = Comparator.comparingInt((DateValue d) -> d.year)
            .thenComparingInt(d -> d.monthIndex).thenComparingInt(d -> d.day);

    public final int year;
    public final int monthIndex;
    public final int day;

    private DateValue(int year, int monthIndex, int day) {
        this.year = year;
        this.monthIndex = monthIndex;
        this.day = day;
    }

    public static DateValue of(int year, int monthIndex, int day) {
        return new DateValue(year, monthIndex, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonthIndex() {
        return monthIndex;
    }

    public int getDay() {
        return day;
    }

    /** The start of this day in UTC, in milliseconds since the epoch. */
    public long getTimeMillis() {
        final Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, monthIndex, day);
        return calendar.getTimeInMillis();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DateValue && COMPARATOR.compare(this, (DateValue) o) == 0;
    }

    @Override
    public int hashCode() {
        return (year * 12 + monthIndex) * 31 + day;
    }

    private static final class DateValueSerializer extends ObjectSerializer2<DateValue> {
        @Override
        protected void serializeObject(Output output, DateValue date) throws IOException {
            output.writeInt(date.year).writeInt(date.monthIndex).writeInt(date.day);
        }

        @Override
        protected DateValue deserializeObject(Input input, int version) throws IOException {
            return new DateValue(input.readInt(), input.readInt(), input.readInt());
        }
    }
}
