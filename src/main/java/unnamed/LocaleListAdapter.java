package unnamed;

import java.util.Locale;

/**
 * A list of locales in order of preference, over the platform's list ({@link #getLocaleList()}).
 */
interface LocaleListAdapter {

    Object getLocaleList();

    Locale get(int index);

    int size();
}
