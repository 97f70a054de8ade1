/*
 * Contract for an editor's mention support. It validates text, reacts to text changes and to a
 * text view being bound, handles a chosen suggestion, and builds queries, suggestion sets and
 * formatted mentions from strings.
 */
package unnamed;

import android.text.Editable;
import android.widget.TextView;

import java.util.Set;

public interface MentionEditorListener {

  boolean isValid(String text);

  void onTextChanged(TextView textView, int start, int lengthBefore, int lengthAfter);

  void onAfterTextChanged(Editable editable);

  void onTextViewBound(TextView textView);

  void onSuggestionSelected(MentionSuggestion mentionSuggestion, String formattedUserName);

  String buildQuery(String str, String str2);

  Set<String> getSuggestions(String str);

  String formatMention(String username, String displayName);
}
