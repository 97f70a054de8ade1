package unnamed

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import io.reactivex.subjects.CompletableSubject

/** Hosting [Activity] and [Fragment], null unless provided by [provideDependencies]. */
private val activityProvider: ProvidableCompositionLocal<Activity?> = staticCompositionLocalOf { null }
private val fragmentProvider: ProvidableCompositionLocal<Fragment?> = staticCompositionLocalOf { null }

@Composable
fun provideDependencies(
    composeDependencies: ComposeDependencies,
    content: @Composable () -> Unit
) {
    // Binds the injector, the wrapped view model factory, the activity and the fragment for
    // everything composed inside content. Outside this call the activity and fragment providers
    // read null.
    CompositionLocalProvider(
        ObjectGraphHolder.objectGraphLocalValue provides composeDependencies.injector,
        ViewModelFactoryLocal.viewModelFactoryLocal provides
            ViewModelFactoryLocal.wrap(composeDependencies.viewModelFactory),
        activityProvider provides composeDependencies.activity,
        fragmentProvider provides composeDependencies.fragment
    ) {
        content()
    }
}

@Composable
fun androidx.compose.ui.platform.AbstractComposeView.provideToComposeView(content: @Composable () -> Unit) {
    // Dependencies are built from this view again on every recomposition of this call.
    provideDependencies(ComposeDependencies.fromView(this), content)
}

/**
 * Creates and remembers a CompletableAction. When the current Composable context is disposed, that
 * action is fired.
 */
@Composable
fun rememberCompletable(vararg keys: Any?): CompletableAction {
    // A change in keys creates a new subject, and with it a new action.
    val subject = remember(*keys) { CompletableSubject.create() }
    val action = remember(subject) { CompletableAction.fromCompletable(subject) }
    // Keyed on subject, so the old subject is completed both on disposal and when changed keys
    // replace it.
    DisposableEffect(subject) {
        onDispose {
            subject.onComplete()
        }
    }
    return action
}

/**
 * An extension for [ComposeView] that calls [ComposeView.setContent] under the hood. The [content]
 * is wrapped in a [ComposeContainer] and receives the given [ComposeDependencies].
 */
fun ComposeView.setComposeContent(
    composeDependencies: ComposeDependencies,
    content: @Composable () -> Unit
) {
    setContent {
        // Values are provided inside the container, so only content can read them, not the
        // container itself.
        ComposeContainer {
            provideDependencies(composeDependencies = composeDependencies, content = content)
        }
    }
}

class ComposeWrapper(composeDependencies: ComposeDependencies) : ComposeHost(composeDependencies) {
    /**
     * Draws nothing of its own.
     */
    @Composable
    override fun Content() {}
}
