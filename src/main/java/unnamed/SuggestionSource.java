/*
 * Contract for returning string suggestions for a query and for registering a listener.
 */
package unnamed;

import java.util.List;

public interface SuggestionSource {
    List<String> suggest(String query);

    void addListener(StringPair4 listener);
}
