/*
 * Six singleton choice events with no data, told apart only by type, all under EmptyMarker7.
 */
package unnamed

sealed class ChoiceEvent : EmptyMarker7 {
    object ChoiceA : ChoiceEvent()
    object ChoiceB : ChoiceEvent()
    object ChoiceC : ChoiceEvent()
    object ChoiceD : ChoiceEvent()
    object ChoiceE : ChoiceEvent()
    object ChoiceF : ChoiceEvent()
}
