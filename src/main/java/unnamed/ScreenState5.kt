/*
 * View state with exactly two singleton cases, A and B.
 */
package unnamed

sealed class ScreenState5 : ViewState2 {

    object A : ScreenState5()

    object B : ScreenState5()
}
