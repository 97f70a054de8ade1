/*
 * Declares a composable that reduces a long and a float to a long.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ScalarResolver {
    @Composable
    fun resolve(boundLongValue: Long, floatValue: Float): Long
}
