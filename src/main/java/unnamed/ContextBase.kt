/*
 * Abstract ClickableLinkSpan subclass that also stores the given Context in a private field.
 */
package unnamed

import android.content.Context

abstract class ContextBase(context: Context) : ClickableLinkSpan(context) {

    private val context = context
}
