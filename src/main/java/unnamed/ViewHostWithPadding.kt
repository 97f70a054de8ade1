/*
 * Wraps a ContentHost so that its view is shown inside a padded container. Activation, release and
 * isActive go only to the wrapped host. bind first binds the wrapped host and then adds its view
 * host to the padding container, and getView3 returns the container's view. For example, with
 * maxWidth 400 and horizontal padding 32, the content is measured at width 368; a 368x200 result
 * becomes 400x200.
 */
package unnamed

import android.view.View

class ViewHostWithPadding(
    private val underlyingContentHost: ContentHost,
    private val paddingDecoratorViewHost: PaddedViewHost
) : ContentHost {
    override fun activate() {
        underlyingContentHost.activate()
    }

    override fun bind() {
        underlyingContentHost.bind()
        // The container gets the view host only after the wrapped host is bound.
        paddingDecoratorViewHost.addHostedView(underlyingContentHost.viewHost)
    }

    override fun getView3(): View {
        return paddingDecoratorViewHost.getContainer().view
    }

    override fun isActive(): Boolean {
        return underlyingContentHost.isActive()
    }

    override fun measure3(maxWidth: Int, maxHeight: Int): Size3 {
        // The content is measured without the horizontal padding, which is then added back.
        val underlyingViewSize: Size3 = underlyingContentHost.measure3(
                maxWidth - paddingDecoratorViewHost.horizontalPadding,
                maxHeight
        )
        val paddedViewSize: Size3 = Size3.create(
                underlyingViewSize.widthPixels + paddingDecoratorViewHost.horizontalPadding,
                underlyingViewSize.heightPixels
        )
        // The container view is measured with EXACTLY specs, so it takes the padded size rather
        // than choosing its own.
        getView3().measure(
                View.MeasureSpec.makeMeasureSpec(paddedViewSize.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(paddedViewSize.heightPixels, View.MeasureSpec.EXACTLY)
        )
        return paddedViewSize
    }

    /**
     * Returns the wrapped host's view host, not the padding container.
     */
    override fun getViewHost(): ItemCardBase {
        return underlyingContentHost.viewHost
    }

    override fun release() {
        underlyingContentHost.release()
    }
}
