/*
 * Sealed action type whose only variant, SetItem, wraps a single LongValue.
 */
package unnamed

sealed class ActionItem3 : EmptyMarker7 {

    data class SetItem(val replyTweetItem: LongValue) :
        ActionItem3()
}
