package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// Boolean composition local that is false unless a value is provided.
val LocalEnabled: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf(DefaultFalseSupplier)
