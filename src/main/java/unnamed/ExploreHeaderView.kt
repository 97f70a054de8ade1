/*
 * Android view that hosts the Compose explore header inside the shared host content wrapper.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable

class ExploreHeaderView(context: Context) : ComposeHostView(context) {
    @Composable
    public override fun ComposeContent() {
        ComposeHostContent(this) {
            ExploreHeader()
        }
    }
}
