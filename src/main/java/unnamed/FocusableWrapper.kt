package unnamed

/** Lets the wrapped modifier fill in the focus order before the default handling runs. */
class FocusableWrapper(wrapped: fml, modifier: ActionHandler4) :
    uwd<ActionHandler4>(wrapped, modifier) {

    override fun E1(focusOrder: ViewStateStore) {
        // The modifier must fill in focusOrder before super runs its default handling.
        Q1().handle(focusOrder)
        super.E1(focusOrder)
    }
}
