/*
 * Declares the callbacks an implementer receives: text edits, item selection, normal and long
 * actions tagged with a source location, dismissal, prefix-text pairs and triples, and results.
 */
package unnamed;

public interface ComposerCallbacks {
  void onTextChanged(String text);

  void onItemSelected(ComposerItem item);

  void onItemAction(ComposerAction action, String sourceLocation);

  void onDismiss(String sourceLocation);

  void onItemLongAction(ComposerAction action, String sourceLocation);

  void onPairSelected(String prefix, String text);

  void onTripleSelected(String prefix, String text, String lastText);

  void onResultReceived(ComposerResult taskResult, String item);
}
