/*
 * Checks that a view model's reducer is pure by running it again on the same old state and
 * watching the view model's effects stream during that rerun. A result that differs from the state
 * already produced, or any effect emitted during the rerun, becomes a message from one of two
 * factory lambdas. The companion's lambdas are the defaults, and each message is sent to
 * ErrorReporter as an IllegalStateException. attachViewModel must be called first, because it
 * fills the lateinit name and view model that every check reads.
 */
package unnamed

import com.twitter.app.arch.mvi.MviViewModel
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Field

internal class ImpureReducerDetector<VS : ViewState>(
    private val errorResultsFactory: (String, ViewState, ViewState, Field?) -> String = defaultResultsErrorFactory,
    private val errorEffectsFactory: (String, List<Any?>) -> String = defaultEffectsErrorFactory
) : StateObserver<VS> {

    private lateinit var viewModelName: String
    private lateinit var rawViewModel: MviViewModel<VS, *, *>

    override fun checkReducerPurity(oldState: VS, reducer: ContextualReducer<VS>, newState: VS) {
        val effectsSent = mutableListOf<Any?>()

        // We save the effects we see in this callback
        val subscription = CompositeDisposable(rawViewModel.effects.subscribe { effectsSent.add(it) })
        // The count is taken right after subscribing, so effects the stream delivers to a new
        // subscriber immediately are not blamed on the reducer.
        val expectedNumberEffects = effectsSent.size

        // Reruns the reducer on the same old state; a pure reducer yields a state equal to
        // newState.
        reportDifferentResults(newState, reducer.reducer(oldState))
        // Only effects delivered before this point are counted, since the subscription is disposed
        // right after.
        reportUnexpectedEffects(effectsSent, expectedNumberEffects)
        subscription.dispose()
    }

    override fun attachViewModel(viewModel: MviViewModel<*, *, *>) {
        viewModelName = getViewModelName(viewModel)
        @Suppress("UNCHECKED_CAST")
        rawViewModel = viewModel.cast()
    }

    private fun reportDifferentResults(
        newState: ViewState,
        newResults: ViewState
    ) {
        if (newState == newResults) return
        // Scans only fields declared on the concrete class, making each accessible as it is
        // reached; a field that throws on read counts as equal, so the result may be null.
        val fieldWithDifference = newState::class.java.declaredFields
            .asSequence()
            .onEach { it.isAccessible = true }
            .firstOrNull {
                try {
                    it.get(newState) != it.get(newResults)
                } catch (e: Throwable) {
                    false
                }
            }
        val message = errorResultsFactory(viewModelName, newState, newResults, fieldWithDifference)
        ErrorReporter.report(IllegalStateException(message))
    }

    private fun reportUnexpectedEffects(effectsSent: MutableList<Any?>, expectedNumberEffects: Int) {
        // Example: with 1 effect present at subscription and 3 after the rerun, the message lists
        // the last 2.
        if (effectsSent.size == expectedNumberEffects) return
        val message = errorEffectsFactory(
            viewModelName,
            effectsSent.subList(expectedNumberEffects, effectsSent.size)
        )
        ErrorReporter.report(IllegalStateException(message))
    }

    internal companion object {
        private val defaultResultsErrorFactory: (String, ViewState, ViewState, Field?) -> String =
            { viewModelName, first, second, field ->
                buildString {
                    append("Impure reducer detected in $viewModelName. ")
                    append("Running the reducer multiple times yielded different results. ")
                    field?.let {
                        val fieldName = it.name
                        val oldFieldValue = it.get(first)
                        val newFieldValue = it.get(second)
                        append("Field $fieldName differed: [$oldFieldValue] vs [$newFieldValue]. ")
                    }
                    append("First result: $first - Second result: $second")
                }
            }

        private val defaultEffectsErrorFactory: (String, List<Any?>) -> String =
            { viewModelName, effects ->
                buildString {
                    append("Impure reducer detected in $viewModelName. ")
                    append("Running the reducer multiple times detected side effects launched in the reducer. ")
                    append("Effects sent: ${join(", ", effects)}")
                }
            }
    }
}
