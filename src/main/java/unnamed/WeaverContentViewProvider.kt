/*
 * Supplies a content view by calling weaverFactory.create on the root layout each time binder is
 * read.
 */
package unnamed

import android.view.View

internal class WeaverContentViewProvider(
    private val rootLayout: View,
    private val weaverFactory: DataInjector,
) : ItemHost {

    override val binder: ComposeResult
        get() = weaverFactory.create(rootLayout).contentView
}
