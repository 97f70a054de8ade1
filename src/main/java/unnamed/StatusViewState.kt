/*
 * Resource ids for a status view; each defaults to 0 except backIcon.
 */
package unnamed

data class StatusViewState(
    val title: Int = 0,
    val message: Int = 0,
    val button: Int = 0,
    val buttonAlt: Int = 0,
    val image: Int = 0,
    val backIcon: Int = ActionStringIds.defaultBackIcon,
    val info: Int = 0,
) : EmptyMarker18
