/*
 * LoganSquare date type converter that reads and writes every date with the shared
 * DateFormats.DEFAULT format.
 */
package unnamed;

import com.bluelinelabs.logansquare.typeconverters.DateTypeConverter;

import java.text.DateFormat;

/**
 * Typeconverter for dates in logansquare.
 */
public class DateFormatConverter extends DateTypeConverter {

  @Override
  public DateFormat getDateFormat() {
    return DateFormats.DEFAULT;
  }
}
