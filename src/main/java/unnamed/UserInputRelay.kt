/*
 * Relays submitted text: submitInput pushes a UserInputEntered action into a ValueEmitter, and
 * userInputs exposes that stream with consecutive equal actions dropped, equality coming from the
 * data class comparing input and type.
 */
package unnamed

import com.twitter.business.api.BusinessInputTextType
import io.reactivex.Observable

class UserInputRelay {

    sealed class UserInputAction {

        data class UserInputEntered(val input: String, val type: BusinessInputTextType) : UserInputAction()

    }

    private val actionSubject: ValueEmitter<UserInputAction> = ValueEmitter.create()

    private fun distinctActions(): Observable<UserInputAction> = actionSubject.toObservable().distinctUntilChanged()

    fun userInputs(): Observable<UserInputAction.UserInputEntered> = distinctActions().ofType(UserInputAction.UserInputEntered::class.java)

    fun submitInput(input: String, type: BusinessInputTextType) {
        actionSubject.onNext(UserInputAction.UserInputEntered(input, type))
    }
}
