/*
 * Holds a user's form answers as an immutable value; the combined getters append the free-text
 * other entry to its list only when that text has non-whitespace content.
 */
package unnamed

data class ApplicationViewState(
  val username: String = "",
  val purpose: String = "",
  val gender: String = "",
  val ethnicity: List<String> = emptyList(),
  val categories: List<String> = emptyList(),
  val categoriesOther: String = "",
  val platforms: List<String> = emptyList(),
  val platformsOther: String = ""
) : EmptyMarker18 {

  /**
   * Example: categories [a] with categoriesOther "b" gives [a, b], while an other of "  " leaves
   * [a].
   */
  val categoriesCombined
    get() = if (categoriesOther.isNotBlank()) {
      categories + categoriesOther
    } else categories

  val platformsCombined
    get() = if (platformsOther.isNotBlank()) {
      platforms + platformsOther
    } else platforms
}
