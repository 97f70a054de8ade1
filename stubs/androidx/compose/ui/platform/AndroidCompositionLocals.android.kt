// Stand-in for Compose UI's Android composition locals (androidx.compose.ui:ui, AAR only): the host view's context, view, configuration, lifecycle owner and saved-state registry owner, provided by ComposeView.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

val LocalContext = staticCompositionLocalOf<Context> { noLocalProvidedFor("LocalContext") }

val LocalView = staticCompositionLocalOf<View> { noLocalProvidedFor("LocalView") }

val LocalConfiguration = staticCompositionLocalOf<Configuration> { noLocalProvidedFor("LocalConfiguration") }

val LocalLifecycleOwner = staticCompositionLocalOf<LifecycleOwner> { noLocalProvidedFor("LocalLifecycleOwner") }

val LocalSavedStateRegistryOwner = staticCompositionLocalOf<SavedStateRegistryOwner> { noLocalProvidedFor("LocalSavedStateRegistryOwner") }

private fun noLocalProvidedFor(name: String): Nothing = error("CompositionLocal $name not present")
