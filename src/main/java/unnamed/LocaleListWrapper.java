/*
 * Adapts an Android LocaleList to the LocaleListAdapter interface by forwarding get, size,
 * hashCode and toString to the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

final class LocaleListWrapper implements LocaleListAdapter {

    private final LocaleList localeList;

    LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public Object getLocaleList() {
        return localeList;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the wrapped lists, so two wrappers around equal LocaleLists are equal. Any
        // adapter whose getLocaleList returns an equal list also matches, and hashCode below stays
        // consistent with this.
        return obj instanceof LocaleListAdapter
                && localeList.equals(((LocaleListAdapter) obj).getLocaleList());
    }

    @Override
    public Locale get(int index) {
        return localeList.get(index);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public int size() {
        return localeList.size();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
