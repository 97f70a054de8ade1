package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * [ViewHost2] that wraps a [ViewGroup] container and toggles its visibility.
 */
class ContainerViewWrapper
/**
 * The constructor is private, so instances come only from FACTORY.
 */
private constructor(private val container: ViewGroup) : ViewHost2<ViewGroup> {

    fun setVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden container takes no layout space.
        container.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * Mapper2 that wraps a [ViewGroup] in a [ContainerViewWrapper].
         */
        @JvmField
        val FACTORY = Mapper2<ViewGroup, ContainerViewWrapper> { container -> ContainerViewWrapper(container) }
    }
}
