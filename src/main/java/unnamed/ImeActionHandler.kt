/*
 * Routes keyboard IME actions to the callbacks in keyboardActions. When an action has no callback,
 * it falls back to moving focus. Both lateinit fields must be set before either method is called,
 * or access throws UninitializedPropertyAccessException.
 */
package unnamed

class ImeActionHandler : KeyboardActionScope {

    lateinit var keyboardActions: KeyboardActions

    lateinit var focusManager: FocusHandler

    /**
     * Implements the logic for requesting focus for [imeAction].
     */
    override fun requestFocusForImeAction(imeAction: Int) {
        // Only next and previous move focus. The other known actions, and any value matching no
        // branch, leave focus unchanged.
        when {
            ImeAction.equalsImpl0(imeAction, ImeAction.next) ->
                focusManager.moveFocus(FocusDirection.next)
            ImeAction.equalsImpl0(imeAction, ImeAction.previous) ->
                focusManager.moveFocus(FocusDirection.previous)
            ImeAction.equalsImpl0(imeAction, ImeAction.done) ||
              ImeAction.equalsImpl0(imeAction, ImeAction.go) ||
              ImeAction.equalsImpl0(imeAction, ImeAction.search) ||
              ImeAction.equalsImpl0(imeAction, ImeAction.send) ||
              ImeAction.equalsImpl0(imeAction, ImeAction.default) -> { }
            ImeAction.equalsImpl0(imeAction, ImeAction.none) -> { }
        }
    }

    /**
     * Implements the logic for performing the IME action [imeAction].
     */
    fun performImeAction(imeAction: Int) {
        // default and none have no callback and give null. Any other unknown value throws
        // IllegalStateException. A callback that is present is invoked with this handler as its
        // scope.
        val consumed = when {
            ImeAction.equalsImpl0(imeAction, ImeAction.done) -> keyboardActions.onDone
            ImeAction.equalsImpl0(imeAction, ImeAction.go) -> keyboardActions.onGo
            ImeAction.equalsImpl0(imeAction, ImeAction.next) -> keyboardActions.onNext
            ImeAction.equalsImpl0(imeAction, ImeAction.previous) -> keyboardActions.onPrevious
            ImeAction.equalsImpl0(imeAction, ImeAction.search) -> keyboardActions.onSearch
            ImeAction.equalsImpl0(imeAction, ImeAction.send) -> keyboardActions.onSend
            ImeAction.equalsImpl0(imeAction, ImeAction.default) ||
              ImeAction.equalsImpl0(imeAction, ImeAction.none) -> null
            else -> error("invalid ImeAction")
        }?.invoke(this)

        // Focus moves only when no callback ran. For example, next with onNext unset moves focus
        // forward, while done with onDone unset does nothing.
        if (consumed == null) {
            requestFocusForImeAction(imeAction)
        }
    }
}
