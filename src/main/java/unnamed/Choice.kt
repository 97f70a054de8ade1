/*
 * Choice is a sealed ActionType with nine stateless singleton cases, so a when over Choice can
 * list them all.
 */
package unnamed

sealed class Choice : ActionType {
    object ChoiceAlpha : Choice()
    object ChoiceBravo : Choice()
    object ChoiceCharlie : Choice()
    object ChoiceDelta : Choice()
    object ChoiceEcho : Choice()
    object ChoiceFoxtrot : Choice()
    object ChoiceGolf : Choice()
    object ChoiceHotel : Choice()
    object ChoiceIndia : Choice()
}
