package unnamed

import androidx.compose.ui.Modifier

internal interface ParentSizeFiller {
  /**
   * Extension on Modifier; fraction defaults to 1f when omitted.
   */
  fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier
}
