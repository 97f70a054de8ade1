/*
 * Creates a ContextFactory3 that, for each Context it receives, builds an image binder backed by a
 * fresh ObservableImageView.
 */
package unnamed

import android.content.Context

interface ContextAdapterFactoryHolder {
    object ContextAdapterFactory {
        @JvmStatic
        fun create(holder: ContextAdapterFactoryHolder): ContextFactory3 {
            // Each call of the returned factory makes a new view and binder, so nothing is shared
            // between contexts.
            return ContextFactory3 { context ->
                createAdapter(context)
            }
        }

        private fun createAdapter(context: Context): ItemViewBinder {
            val imageViewDelegate = ImageViewDelegate(ObservableImageView(context, false))
            return MediaImageBinder2(imageViewDelegate)
        }
    }
}
