/*
 * A LoganSquare string type converter between DayOfWeek values and their English day names, built
 * from a name-to-value table handed to CurrencyPicker. INSTANCE gives one shared converter.
 */
package unnamed;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import com.twitter.profilemodules.model.business.DayOfWeek;

public class DayOfWeekConverter extends CurrencyPicker<DayOfWeek> {

    public static final StringBasedTypeConverter<DayOfWeek> INSTANCE = new DayOfWeekConverter();

    public DayOfWeekConverter() {
        // MONDAY is passed separately, before the seven name entries, and it also appears in the
        // table as "Monday".
        super(DayOfWeek.MONDAY,
                CurrencyPicker.entry("Monday", DayOfWeek.MONDAY),
                CurrencyPicker.entry("Tuesday", DayOfWeek.TUESDAY),
                CurrencyPicker.entry("Wednesday", DayOfWeek.WEDNESDAY),
                CurrencyPicker.entry("Thursday", DayOfWeek.THURSDAY),
                CurrencyPicker.entry("Friday", DayOfWeek.FRIDAY),
                CurrencyPicker.entry("Saturday", DayOfWeek.SATURDAY),
                CurrencyPicker.entry("Sunday", DayOfWeek.SUNDAY));
    }
}
