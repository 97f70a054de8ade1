/*
 * Sheet state with a current screen (Bitcoin by default) and a back stack that starts with that
 * screen; body fields stay outside equality and copy.
 */
package unnamed

import java.util.LinkedList

data class TipJarSendSheetState(
    val currentScreen: TipJarScreen = TipJarScreen.Bitcoin,
    val screenStack: LinkedList<TipJarScreen> = LinkedList(listOf(currentScreen))
) : EmptyMarker18 {
    private val screenName: String = ""

    private val screenType: String = ""
}
