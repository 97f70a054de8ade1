package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggests the countries, of those given, whose names begin with the typed text (case ignored); an
 * empty text suggests them all.
 */
public class CountrySuggestionProvider implements SuggestionProvider<String, LocaleEntry> {
    private final List<LocaleEntry> countries;

    public CountrySuggestionProvider(List<LocaleEntry> countries) {
        this.countries = countries;
    }

    @Override
    public void getSuggestions(String query, Callback<String, LocaleEntry> callback) {
        final String prefix = query.toLowerCase(Locale.getDefault());
        final List<LocaleEntry> matches = new ArrayList<>();
        for (LocaleEntry country : countries) {
            if (country.name.toLowerCase(Locale.getDefault()).startsWith(prefix)) {
                matches.add(country);
            }
        }
        callback.onResults(query, new Event<>(matches));
    }

    @Override
    public void cancel() {
        // The countries are filtered at once: no lookup is left to drop.
    }
}
