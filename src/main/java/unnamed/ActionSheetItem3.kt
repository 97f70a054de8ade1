/*
 * Holds one action sheet entry: an icon, a title and a reaction type.
 */
package unnamed

data class ActionSheetItem3(
    val icon: Int,
    val title: String,
    val type: ReactionType,
) {
    override fun toString(): String = "ActionSheetItem(icon=$icon, title=$title, type=$type)"
}
