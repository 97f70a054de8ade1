/*
 * Closed set of tip jar events: shown, dismissed, a clicked field type, or an enabled flag.
 */
package unnamed

import com.twitter.tipjar.TipJarFields

sealed class TipJarEvent : EmptyMarker7 {
    object Shown : TipJarEvent()

    object Dismissed : TipJarEvent()

    data class FieldClicked(val type: TipJarFields) : TipJarEvent()

    data class Enabled(val enabled: Boolean) : TipJarEvent()
}
