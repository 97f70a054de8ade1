/*
 * Wraps a view and forwards its binder to an ItemHost the injector builds from that view.
 */
package unnamed

import android.view.View

open class DelegatingContentView(
    private val content: View,
    private val factory: DataInjector
) : ItemHost {

    private val delegate = factory.createItemHost(content)

    override val binder: ComposeResult
        get() = delegate.binder
}
