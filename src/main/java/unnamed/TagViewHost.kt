/*
 * Supplies the tag renderer and a view inflater that builds Fresco SimpleDraweeView instances. The
 * default host is looked up from the service locator on each access.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.facebook.drawee.view.SimpleDraweeView
import com.twitter.ui.common.core.CustomTagViewInflater

interface TagViewHost : BaseHost {
  val tagRenderer: FrescoInitializer

  interface ViewInflaterHost {
    fun createInflater(): CustomTagViewInflater.a {
      return object : CustomTagViewInflater.a {
        /**
         * When enabled, FrescoInitializer.getInstance() runs first, so any setup it does happens
         * before the SimpleDraweeView is built. Either way a new SimpleDraweeView is returned.
         */
        override fun b(context: Context, attrs: AttributeSet): View {
          if (getEnabled()) {
            FrescoInitializer.getInstance()
          }
          return SimpleDraweeView(context, attrs)
        }
      }
    }
  }

  companion object {
    val default: TagViewHost
      get() = ServiceLocator8.current().get(TagViewHost::class.java)
  }
}
