package unnamed

import androidx.compose.ui.layout.AlignmentLine

/**
 * Resolves values for [AlignmentLine]s.
 */
interface AlignmentResolver {
  /**
   * Resolves the value associated with the given alignment line.
   *
   * @param alignmentLine The alignment line to resolve.
   * @return The value associated with the given alignment line.
   */
  fun resolveAlignment(alignmentLine: AlignmentLine): Int
}
