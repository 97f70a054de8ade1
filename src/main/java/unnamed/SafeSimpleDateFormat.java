/*
 * Only applyPattern and parse(String) take the instance lock. Format methods and the other
 * inherited parse overloads are not overridden here.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * SimpleDateFormat that synchronizes pattern changes and parsing, and reports runtime
 * failures of the parser as ParseException.
 */
public class SafeSimpleDateFormat extends SimpleDateFormat {
    public SafeSimpleDateFormat(String pattern) {
        super(pattern);
    }

    public SafeSimpleDateFormat(String pattern, Locale locale) {
        super(pattern, locale);
    }

    @Override
    public synchronized void applyPattern(String pattern) {
        super.applyPattern(pattern);
    }

    @Override
    public synchronized Date parse(String text) throws ParseException {
        try {
            return super.parse(text);
        } catch (NullPointerException | IndexOutOfBoundsException | MissingResourceException e) {
            // Only the caught exception's class name goes into the message; the exception is not
            // attached as the cause, and the error offset is always 0. Other runtime exceptions
            // still propagate unchanged.
            throw new ParseException("Error parsing string as date: " + e.getClass().getName(), 0);
        }
    }
}
