/*
 * Controller contract with a reset and a single listener, which hears of suggestions being added,
 * removed or changed, and of a start.
 */
package unnamed;

public interface SwipeController {
    void reset();
    void setListener(Listener listener);

    public interface Listener {
        void onItemAdded(SearchSuggestion suggestion);
        void onItemRemoved(SearchSuggestion suggestion);
        void onItemChanged(SearchSuggestion suggestion);
        void onStart();
    }
}
