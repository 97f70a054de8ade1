package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Collects interaction events from this source and returns a [State] that is true while there is
 * an [EnterAction] that no [ExitAction] has ended yet, and false otherwise.
 */
@Composable
fun ItemsStreamProvider.collectIsHoveredAsState(): State<Boolean> {
    val isHovered = remember { mutableStateOf(false) }
    LaunchedEffect(this) {
        // Created inside the effect so a new source starts with no pending enters, rather than
        // keeping enters whose exits will never arrive.
        val interactions = mutableListOf<Interaction>()
        itemsStream.collectInto(HoverEventCollector(interactions, isHovered))
    }
    return isHovered
}

private class HoverEventCollector(
    private val interactions: MutableList<Interaction>,
    private val isHovered: MutableState<Boolean>
) : ValueConsumer<Interaction> {

    override suspend fun accept(value: Interaction) {
        when (value) {
            is EnterAction -> interactions.add(value)
            is ExitAction -> interactions.remove(value.enter)
        }
        // Other interaction types leave the list unchanged. Hover stays true until every recorded
        // enter has been removed by its exit.
        isHovered.value = interactions.isNotEmpty()
    }
}
