package unnamed

/**
 * A mention that the user picked from the suggestions (`MentionEditorListener.onSuggestionSelected`); declares no members, as no caller reads one.
 */
interface MentionSuggestion
