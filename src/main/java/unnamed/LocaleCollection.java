/*
 * Indexed view of locales that also exposes a raw object and a language tag.
 */
package unnamed;

import java.util.Locale;

public interface LocaleCollection {
    Locale get(int index);

    Object getRaw();

    boolean isEmpty();

    int size();

    String getLanguageTag();
}
