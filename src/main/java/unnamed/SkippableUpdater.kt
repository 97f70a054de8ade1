/*
 * Value class carrying a Compose Composer under a type parameter T.
 */
package unnamed

import androidx.compose.runtime.Composer

@JvmInline
value class SkippableUpdater<T>(val composer: Composer)
