/*
 * A view action type whose only case, NoAction, carries no data.
 */
package unnamed

sealed class ViewAction3 : EmptyMarker7 {

    object NoAction : ViewAction3()
}
