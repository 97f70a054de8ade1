/*
 * Seven singleton subtypes form a closed set of action kinds, each carrying a fixed integer id
 * from 1 to 7.
 */
package unnamed

sealed class ActionType(val actionId: Int) {
    object ActionOne : ActionType(1)
    object ActionTwo : ActionType(2)
    object ActionThree : ActionType(3)
    object ActionFour : ActionType(4)
    object ActionFive : ActionType(5)
    object ActionSix : ActionType(6)
    object ActionSeven : ActionType(7)
}
