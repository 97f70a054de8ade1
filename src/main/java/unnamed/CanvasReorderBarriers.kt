/*
 * Inserts a reorder or in-order barrier into a Canvas. API 29 and later hand off to
 * CanvasReorderBarriersApi29, while older versions call Canvas's hidden insertReorderBarrier and
 * insertInorderBarrier methods by reflection. The lookup runs once on the first call, and its
 * result stays cached in the object's fields for every later call. If a lookup throws, the
 * exception is swallowed, and a barrier whose Method stays null is skipped.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.os.Build
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

internal object CanvasReorderBarriers {
    private var reorderBarrierMethod: Method? = null

    private var inorderBarrierMethod: Method? = null

    /**
     * Set after the first attempt whether or not it found the methods, so a failed lookup is never
     * retried.
     */
    private var barrierLookupDone = false

    @SuppressLint("SoonBlockedPrivateApi")
    fun setReorderBarrier(canvas: Canvas, reorderInside: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            CanvasReorderBarriersApi29.setReorderBarrier(canvas, reorderInside)
        } else {
            if (!barrierLookupDone) {
                try {
                    if (Build.VERSION.SDK_INT == 28) {
                        // On API 28 the hidden methods are looked up through a reflective call to getDeclaredMethod.
                        val getDeclaredMethod = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod", String::class.java,
                            arrayOf<Class<*>>().javaClass
                        )
                        // The cast is to a nullable Method, so either field may stay null even
                        // without an exception.
                        reorderBarrierMethod = getDeclaredMethod.invoke(
                            Canvas::class.java, "insertReorderBarrier", arrayOfNulls<Class<*>>(0)
                        ) as Method?
                        inorderBarrierMethod = getDeclaredMethod.invoke(
                            Canvas::class.java, "insertInorderBarrier", arrayOfNulls<Class<*>>(0)
                        ) as Method?
                    } else {
                        reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    // Hidden methods are made accessible before they are invoked; the safe calls
                    // cover the nullable API 28 results.
                    reorderBarrierMethod?.isAccessible = true
                    inorderBarrierMethod?.isAccessible = true
                } catch (ignored: IllegalAccessException) {
                } catch (ignored: InvocationTargetException) {
                } catch (ignored: NoSuchMethodException) {
                }
                // Setting the flag outside the try means any caught exception still counts as a
                // finished lookup.
                barrierLookupDone = true
            }
            // reorderInside true inserts a reorder barrier and false an in-order barrier; failures
            // during the call are swallowed so drawing continues.
            try {
                if (reorderInside && reorderBarrierMethod != null) {
                    reorderBarrierMethod!!.invoke(canvas)
                }
                if (!reorderInside && inorderBarrierMethod != null) {
                    inorderBarrierMethod!!.invoke(canvas)
                }
            } catch (ignored: IllegalAccessException) {
            } catch (ignored: InvocationTargetException) {
            }
        }
    }
}
