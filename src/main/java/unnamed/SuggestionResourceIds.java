package unnamed;

/**
 * The views that a suggestion screen's layout holds (SuggestionFragment): its suggestion field and
 * the list of its suggestions.
 */
public final class SuggestionResourceIds {
    public static final int SUGGESTION_VIEW_ID = R.id.suggestion_view;
    public static final int LIST_VIEW_ID = R.id.suggestion_list_view;

    private SuggestionResourceIds() {
    }
}
