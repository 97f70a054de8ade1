package unnamed

import android.view.View

/**
 * A screen's content: the view of the host that its provider gives, made when first asked and
 * kept; the screen reads the host back through [getViewHost].
 */
class ViewHostContainer private constructor(private val provider: ViewHostProvider) : ComposeResult {

    private val host: ViewDelegateBase by lazy { provider.get() }

    fun getViewHost(): ViewDelegateBase = host

    override fun getView(): View = host.contentView

    companion object {
        @JvmStatic
        fun create(provider: ViewHostProvider): ViewHostContainer = ViewHostContainer(provider)
    }
}
