package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.twitter.app.arch.base.WeaverException
import com.twitter.app.arch.mvi.MviViewModel
import kotlin.reflect.KProperty1

/**
 * The default error handler of the view state subscriptions, reporting the error as a [WeaverException].
 */
internal val defaultOnErrorHandler: (Throwable) ->  Unit = { WeaverException.report("A Weaver stream terminated because of an error. This will make the Weaver component be unresponsive in production so it needs fixing ASAP.", it) }

/**
 * A read made inside derivedStateOf is recorded as a dependency, so later writes to the holder
 * rerun the calculation.
 */
private fun <VS : EmptyMarker18> ValueHolder7<out VS>.readValue(): VS = value

/**
 * Creates a subscription to the view states of this [MviViewModel].
 * As a result, the parent's Composable will be forced to redraw when the ViewModel changes.
 * This does **not** create a subscription to the side effects stream.
 */
@Composable
fun <VM : MviViewModel<VS, I, SE>, VS : EmptyMarker18, I : EmptyMarker7, SE> VM.collectAsState(): ValueHolder7<VS> {
    // We initialize this here so that we have a `VS` and not have to treat the case where
    // we can be in a state without any view state.
    val vi: VS = stateHolder().current()
    // Remembered across recompositions, so only the first initial value is used. Later values come
    // from the subscription.
    val state = remember { mutableStateOf(vi) }
    // Keyed on the view model. A different instance disposes the old subscription and subscribes
    // to the new stream.
    DisposableEffect(this) {
        val subscription = stateObservable().subscribe(
            {
                // Writing the state is what triggers recomposition of its readers.
                state.value = it
            },
            defaultOnErrorHandler
        )
        // Without this the subscription would outlive the composable and keep writing to a dropped
        // state.
        onDispose { subscription.dispose() }
    }
    return state
}


/**
 * Creates a subscription to the view states of this [MviViewModel].
 * As a result, the parent's Composable will be forced to redraw when the ViewModel changes.
 * This only redraws when this property is actually changed.
 *
 * This does **not** create a subscription to the side effects stream.
 */
@Composable
fun <VM : MviViewModel<VS, I, SE>, VS : EmptyMarker18, I : EmptyMarker7, SE, T1> VM.collectProperty(property: KProperty1<VS, T1>): ValueHolder7<T1> {
    val viewState = collectAsState()
    // remember has no key, so a different property passed on a later recomposition is ignored and
    // the first one stays in use.
    val state = remember {
        derivedStateOf {
            property.get(viewState.readValue())
        }
    }
    return state
}

/**
 * Creates a subscription to the view states of this [MviViewModel].
 * As a result, the parent's Composable will be forced to redraw when the ViewModel changes.
 * This only redraws when this property is actually changed.
 *
 * This does **not** create a subscription to the side effects stream.
 */
@Composable
fun <VM : MviViewModel<VS, I, SE>, VS : EmptyMarker18, I : EmptyMarker7, SE, T1, T2> VM.collectPropertyPair(
    property1: KProperty1<VS, T1>,
    property2: KProperty1<VS, T2>
): ValueHolder7<Pair<T1, T2>> {
    val viewState = collectAsState()
    val state = remember {
        derivedStateOf {
            // Both values are read from the same view state, so the pair never mixes two states.
            val vi = viewState.readValue()
            property1.get(vi) to property2.get(vi)
        }
    }
    return state
}


/**
 * Creates a subscription to the view states of this [MviViewModel].
 * As a result, the parent's Composable will be forced to redraw when the ViewModel changes.
 * This only redraws when this property is actually changed.
 *
 * This does **not** create a subscription to the side effects stream.
 */
@Composable
fun <VM : MviViewModel<VS, I, SE>, VS : EmptyMarker18, I : EmptyMarker7, SE, T1, T2, T3, T4> VM.collectPropertyQuad(
    property1: KProperty1<VS, T1>,
    property2: KProperty1<VS, T2>,
    property3: KProperty1<VS, T3>,
    property4: KProperty1<VS, T4>
): ValueHolder7<Quadruple<T1, T2, T3, T4>> {
    val viewState = collectAsState()
    val state = remember {
        derivedStateOf {
            // All four values come from one view state snapshot.
            val vi = viewState.readValue()
            Quadruple(
                property1.get(vi),
                property2.get(vi),
                property3.get(vi),
                property4.get(vi)
            )
        }
    }
    return state
}


/**
 * Creates a subscription to the view states of this [MviViewModel].
 * As a result, the parent's Composable will be forced to redraw when the ViewModel changes.
 * This only redraws when this property is actually changed.
 *
 * This does **not** create a subscription to the side effects stream.
 */
@Composable
fun <VM : MviViewModel<VS, I, SE>, VS : EmptyMarker18, I : EmptyMarker7, SE, T1, T2, T3, T4, T5> VM.collectPropertyQuint(
    property1: KProperty1<VS, T1>,
    property2: KProperty1<VS, T2>,
    property3: KProperty1<VS, T3>,
    property4: KProperty1<VS, T4>,
    property5: KProperty1<VS, T5>
): ValueHolder7<Tuple5<T1, T2, T3, T4, T5>> {
    val viewState = collectAsState()
    val state = remember {
        derivedStateOf {
            // All five values come from one view state snapshot.
            val vi = viewState.readValue()
            Tuple5(
                property1.get(vi),
                property2.get(vi),
                property3.get(vi),
                property4.get(vi),
                property5.get(vi)
            )
        }
    }
    return state
}
