/*
 * Two singleton Marker values, Open and Close; sealing keeps when checks exhaustive.
 */
package unnamed

sealed class UndoSendAction : Marker
{
    object Open : UndoSendAction()
    object Close : UndoSendAction()
}
