package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON type converter of an enum: each value stands under its name, and a string that names
 * none reads as the default value.
 */
public class EnumConverter<E extends Enum<E>> extends CurrencyPicker<E> {

    public EnumConverter(E[] values, E defaultValue) {
        super(defaultValue, byName(values));
    }

    private static <E extends Enum<E>> Map<String, E> byName(E[] values) {
        Map<String, E> byName = new LinkedHashMap<>();
        for (E value : values) {
            byName.put(value.name(), value);
        }
        return byName;
    }
}
