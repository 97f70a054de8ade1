// Stand-in for Compose UI's AndroidView (androidx.compose.ui:ui, AAR only): the view is made once with the host's context and added to the host ComposeView, update runs after each composition, and the view leaves the host when the call leaves the composition.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

val NoOpUpdate: View.() -> Unit = {}

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = NoOpUpdate,
) {
    val context = LocalContext.current
    val host = LocalView.current as? ViewGroup
    val view = remember(factory) { factory(context) }
    DisposableEffect(view, host) {
        if (host != null && view.parent == null) host.addView(view)
        onDispose { if (host != null && view.parent === host) host.removeView(view) }
    }
    SideEffect { update(view) }
}
