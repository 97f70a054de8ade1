/*
 * Holds the display settings for a nudge popup as five nested groups: title, description, avatar,
 * facepile and expandability. Each group has defaults, so a popup can be built with no arguments.
 * As an ActionableItem, its click event is an empty dismiss action and its enabled state is the
 * inverse of a private dismissed flag. Equality, hashing and toString use only the five groups.
 */
package unnamed

class HumanizationNudgePopupData(
  val titleData: TitleData = TitleData(),
  val descriptionData: DescriptionData = DescriptionData(),
  val avatarData: AvatarData = AvatarData(),
  val facepileData: FacepileData = FacepileData(),
  val expandabilityData: ExpandabilityData = ExpandabilityData()
) : ActionableItem {

  /**
   * Both flags default to true, so the title shows in bold unless told otherwise.
   */
  data class TitleData(
    val showTitle: Boolean = true,
    val isTitleBold: Boolean = true,
    val text: String = ""
  )

  data class DescriptionData(
    val showDescription: Boolean = true,
    val text: String = ""
  )

  data class AvatarData(
    val avatarImageUrl: String = "",
    val avatarUserId: Long = 0L,
    val avatarAttrs: ToggleSetting = ToggleSetting.empty()
  )

  /**
   * By default the facepile is hidden and has no image URLs.
   */
  data class FacepileData(
    val showFacepile: Boolean = false,
    val facepileImageUrls: List<String> = emptyList()
  )

  /**
   * ExpandabilityData represents data about whether the popup is expandable/collapsible.
   * It also contains relevant expand/collapse callbacks.
   * @param requestExpandObservable optional stream of expand requests
   * @param onExpand callback for expansion
   * @param onCollapse callback for collapse
   */
  data class ExpandabilityData(
    val initiallyExpanded: Boolean = true,
    val isExpandable: Boolean = true,
    val expandedIconRes: Int = 0,
    val collapsedIconRes: Int = 0,
    val requestExpandObservable: io.reactivex.Observable<ExpandRequest>? = null,
    val onExpand: () -> Unit = NO_OP_EXPAND_CALLBACK,
    val onCollapse: () -> Unit = NO_OP_COLLAPSE_CALLBACK
  )

  /**
   * Starts false, so isEnabled reports true; equals and hashCode ignore it.
   */
  private var dismissed = false
  private val onDismiss = NO_OP_DISMISS_ACTION

  override fun getClickEvent(): () -> Unit {
    return onDismiss
  }

  override fun isEnabled(): Boolean {
    return !dismissed
  }

  /**
   * Data-class equality of ExpandabilityData compares the callbacks too; two defaults match
   * because they share the same empty callback instances.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true

    if (o !is HumanizationNudgePopupData) return false

    if (titleData != o.titleData) return false
    if (descriptionData != o.descriptionData) return false
    if (avatarData != o.avatarData) return false
    if (facepileData != o.facepileData) return false
    if (expandabilityData != o.expandabilityData) return false

    return true
  }

  /**
   * Combines the group hashes in the order equals checks them, multiplying by 31 each step, so
   * equal popups hash equally.
   */
  override fun hashCode(): Int {
    var result = titleData.hashCode()
    result = 31 * result + descriptionData.hashCode()
    result = 31 * result + avatarData.hashCode()
    result = 31 * result + facepileData.hashCode()
    result = 31 * result + expandabilityData.hashCode()
    return result
  }

  override fun toString(): String {
    return "HumanizationNudgePopupData(" +
      "titleData=$titleData, " +
      "descriptionData=$descriptionData, " +
      "avatarData=$avatarData, " +
      "facepileData=$facepileData, " +
      "expandabilityData=$expandabilityData" +
      ")"
  }
}
