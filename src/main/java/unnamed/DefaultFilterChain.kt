/*
 * An EventFilterChain built from three sequence trackers, with the details and click event names
 * from SequenceRegistry as its second list.
 */
package unnamed

class DefaultFilterChain : EventFilterChain(
        listOf(
                ImpressionSequenceTracker(),
                UnifiedCardWebviewSequence(),
                EventSequenceTracker()
        ),
        listOf(
                SequenceRegistry.getDetailsEventName(),
                SequenceRegistry.getClickEventName()
        )
)
