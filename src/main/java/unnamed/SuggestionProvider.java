package unnamed;

import java.util.List;

/**
 * Supplies suggestion strings for a query and accepts a SuggestionListener.
 */
public interface SuggestionProvider {

    void register(SuggestionListener listener);

    List<String> suggest(String query);
}
