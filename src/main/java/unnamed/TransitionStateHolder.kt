/*
 * Holds a replaceable visibility transition source and an observable size starting at zero.
 */
package unnamed

class TransitionStateHolder(internal var transition: StateSource<VisibilityState>) : StateHolderBase {

  val state = mutableStateOf(IntSize.Zero)
}
