package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A setting that a feature switch holds: each {@link #get} reads the switch's current value under its
 * key from {@link FeatureSwitches} and passes it through the setting's own conversion.
 */
public class FeatureSwitchSetting<T> {

    /** Turns the switch's raw value into the setting's value. */
    public interface Conversion<T> {
        SettingValue<T> convert(SettingValue<T> raw);
    }

    private final String key;
    private final Conversion<T> conversion;

    FeatureSwitchSetting(String key, Conversion<T> conversion) {
        this.key = key;
        this.conversion = conversion;
    }

    public String getKey() {
        return key;
    }

    /** The switch's value now; a switch holding several values (a list) reads as their set. */
    @SuppressWarnings("unchecked")
    public SettingValue<T> get() {
        Object raw = FeatureSwitches.getInstance().getValue(key);
        if (raw instanceof Collection && !(raw instanceof Set)) {
            raw = new LinkedHashSet<>((Collection<?>) raw);
        }
        return conversion.convert(new SettingValue<>((T) raw));
    }
}
