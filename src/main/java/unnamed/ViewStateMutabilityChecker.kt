/*
 * Rejects ViewState instances whose fields are declared with mutable collection or function types.
 * attachViewModel records the state class name once, and each later onStateChanged scans the new
 * state's declared fields; the first field whose type matches one of the class lists is reported
 * through errorMsgFactory and thrown, which ends the scan. Before attachViewModel runs, messages
 * name the state "undefined".
 */
package unnamed

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.view.View

import com.twitter.app.arch.mvi.MviViewModel

import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Hashtable

import kotlin.reflect.KClass

/**
 * Checks on every state change that the [ViewState] of the attached [MviViewModel] holds no mutable
 * lists, maps or sets and no functions, and throws an [IllegalStateException] when it does.
 */
class ViewStateMutabilityChecker<VS : ViewState>(
    private val errorMsgFactory: ErrorMessageFactory = defaultErrorFactory
) : StateObserver<VS> {

    private var stateClassName = "undefined"

    private fun Field.isMutableListField(): Boolean {
        return isAssignableToAny(
            gzo::class,
            ArrayList::class,
            SparseArray::class,
            kl00::class,
            mgn::class,
            SparseBooleanArray::class,
            SparseIntArray::class
        )
    }

    private fun Field.isMutableMapField(): Boolean {
        return isAssignableToAny(
            izo::class,
            HashMap::class,
            Hashtable::class
        )
    }

    private fun Field.isMutableSetField(): Boolean {
        return isAssignableToAny(m51::class, HashSet::class, uzo::class)
    }

    /**
     * Checks the field's declared type, not its runtime value: a field typed List that holds an
     * ArrayList passes, while one typed ArrayList fails, since ArrayList is assignable from
     * ArrayList but not from List.
     */
    private fun Field.isAssignableToAny(vararg classes: KClass<*>): Boolean {
        return classes.any { kClass: KClass<*> ->
            when (val type = this.type) {
                is ParameterizedType -> kClass.java.isAssignableFrom(type.rawType as Class<*>)
                else -> kClass.java.isAssignableFrom(type)
            }
        }
    }

    private fun reportError(field: Field, message: String) {
        val errorMessage = errorMsgFactory.buildMessage(stateClassName, field, message)
        throw IllegalStateException(errorMessage)
    }

    /**
     * Only fields declared by the state's own class are scanned, not inherited ones, and
     * reflection returns them in no particular order, so which offending field is reported first
     * can vary.
     */
    private fun checkFields(state: VS) {
        val fields = state::class.java.declaredFields

        fields.forEach { field ->
            when {
                field.isMutableListField() -> {
                    reportError(
                        field,
                        "Usage of a mutable List detected. Please use a non mutable one, e.g. listOf(...)."
                    )
                }
                field.isMutableMapField() -> {
                    reportError(
                        field,
                        "Usage of a mutable Map detected. Please use a non mutable one, e.g. mapOf(...)."
                    )
                }
                field.isMutableSetField() -> {
                    reportError(
                        field,
                        "Usage of a mutable Set detected. Please use a non mutable one, e.g. setOf(...)."
                    )
                }
                field.isFunctionField() -> {
                    reportError(field, "Functions are not allowed in ViewState instances.")
                }
            }
        }
    }

    private fun Field.isFunctionField(): Boolean {
        return isAssignableToAny(
            qxh::class,
            tq::class,
            vwh::class,
            ywh::class,
            kxh::class,
            oxh::class,
            rxh::class,
            txh::class,
            ybl::class,
            View.OnClickListener::class
        )
    }

    /**
     * Only newState is examined, so a bad field throws on the first change that produces it.
     */
    override fun onStateChanged(oldState: VS, reducer: ContextualReducer<VS>, newState: VS) {
        checkFields(newState)
    }

    override fun attachViewModel(viewModel: MviViewModel<out ViewState, out EmptyMarker7, *>) {
        stateClassName = super.resolveStateName(viewModel)
    }

    /**
     * A fun interface, so a lambda can serve as the factory, as the default below does.
     */
    fun interface ErrorMessageFactory {
        fun buildMessage(stateClassName: String, problemField: Field, reason: String): String
    }

    companion object {

        /**
         * Joins the state class name, the field's name and the reason into one message.
         */
        private val defaultErrorFactory: ErrorMessageFactory =
            ErrorMessageFactory { stateClassName, problemField, reason ->
                buildString {
                    append("Mutable field usage detected in in $stateClassName's ${problemField.name}. ")
                    append("Reason: $reason")
                }
            }
    }
}
