/*
 * Static helper that hands the intent args to ViewModelProvider2.provide.
 */
package unnamed;

public final class SearchResultFactory {
  public static TweetsAndRepliesArgs provide(
      IntentArgs2 intentArgs2) {
    return ViewModelProvider2.provide(intentArgs2);
  }
}
