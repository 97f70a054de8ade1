/*
 * Turns a shareable item into a Bundle or applies it to an Intent.
 */
package unnamed

import android.content.Intent
import android.os.Bundle

interface SharedItemIntentProvider {
    fun toBundle(sharedItem: ShareableItem): Bundle
    fun applyToIntent(sharedItem: ShareableItem, intent: Intent)
}
