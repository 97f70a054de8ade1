// Stand-in for Compose UI's nested scroll interop (androidx.compose.ui:ui, AAR only): a connection that consumes nothing, since the host view is not scrolled by Compose content here.
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

@Composable
fun rememberNestedScrollInteropConnection(hostView: View = LocalView.current): NestedScrollConnection =
    remember(hostView) { object : NestedScrollConnection {} }
