/*
 * Holds the state of a search screen as content, empty or error, with loading mode, query and
 * recent searches shared by all three. The shared fields let callers change them through
 * copyDelegate without checking the subtype. hasResults and isRefinementOf read only a Content.
 */
package unnamed

sealed class ContentState : EmptyMarker18 {

  abstract val loadingType: LoadingType
  abstract val query: String
  abstract val recentSearches: List<InboxRow.RecentSearchRow>

  data class Content(
    override val loadingType: LoadingType,
    override val query: String,
    override val recentSearches: List<InboxRow.RecentSearchRow>,
    val results: List<InboxRow>,
    val cursor: String? = null
  ) : ContentState()

  data class Empty(
    override val loadingType: LoadingType,
    override val query: String,
    override val recentSearches: List<InboxRow.RecentSearchRow>
  ) : ContentState()

  data class Error(
    override val loadingType: LoadingType,
    override val query: String,
    override val recentSearches: List<InboxRow.RecentSearchRow>
  ) : ContentState()

  /**
   * True only for an idle Content with a non-null cursor, non-empty results and a non-blank query.
   * A Content with results but a null cursor gives false, as do Empty and Error.
   */
  val hasResults: Boolean get() =
    (this is Content && loadingType == LoadingType.None) && (this.cursor != null)
        && (this.results.isNotEmpty()) && query.isNotBlank()

  // Copies the shared fields; a Content keeps its results and cursor.
  fun copyDelegate(
    loadingType: LoadingType = this.loadingType,
    query: String = this.query,
    recentSearches: List<InboxRow.RecentSearchRow> = this.recentSearches
  ): ContentState = when (this) {
    is Content -> copy(loadingType, query, recentSearches)
    is Empty -> copy(loadingType, query, recentSearches)
    is Error -> copy(loadingType, query, recentSearches)
  }

  /**
   * Example: an idle Content for "ab" with results gives true for "abc" and false for "xb". It
   * gives false while Paging or Refreshing. An empty stored query matches any newQuery, because
   * every string starts with "".
   */
  fun isRefinementOf(newQuery: String) =
    this is Content
        && this.results.isNotEmpty()
        && (this.loadingType == LoadingType.None || this.loadingType == LoadingType.Refining)
        && newQuery.startsWith(this.query)

  enum class LoadingType {
    Refreshing,
    Refining,
    Paging,
    None
  }
}
