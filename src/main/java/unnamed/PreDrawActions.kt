package unnamed

import android.view.View
import android.view.ViewTreeObserver

/** Runs an action once, just before a view's next draw, when its layout is known. */
object PreDrawActions {

    fun add(view: View, action: Runnable) {
        val observer = view.viewTreeObserver
        observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val current = if (observer.isAlive) observer else view.viewTreeObserver
                current.removeOnPreDrawListener(this)
                action.run()
                return true
            }
        })
    }

    fun runOnNextPreDraw(view: View, action: Runnable) = add(view, action)
}
