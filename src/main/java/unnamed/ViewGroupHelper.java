/*
 * Gives version-dependent access to child drawing order and layout suppression for a ViewGroup.
 * From SDK 29 it uses the public API; older releases use reflection, a guarded direct call, or a
 * helper class. Lookup outcomes are cached in static fields that every call shares.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ViewGroupHelper {

    private static Method getChildDrawingOrderMethod;
    private static boolean getChildDrawingOrderResolved;
    private static boolean suppressLayoutSupported = true;

    static int getChildDrawingOrder(ViewGroup group, int index) {
        if (Build.VERSION.SDK_INT >= 29) {
            return group.getChildDrawingOrder(index);
        }
        // The lookup runs only once: the resolved flag is set even when the hidden method is
        // missing, so later calls go straight to the fallback.
        if (!getChildDrawingOrderResolved) {
            try {
                getChildDrawingOrderMethod = ViewGroup.class.getDeclaredMethod("getChildDrawingOrder", int.class, int.class);
                getChildDrawingOrderMethod.setAccessible(true);
            } catch (NoSuchMethodException ignore) {
            }
            getChildDrawingOrderResolved = true;
        }
        if (getChildDrawingOrderMethod != null) {
            try {
                // The hidden method takes the child count first, then the index.
                Object result = getChildDrawingOrderMethod.invoke(group, group.getChildCount(), index);
                return (int) result;
            } catch (IllegalAccessException | InvocationTargetException ignore) {
            }
        }
        // With no usable method, each index is its own drawing order.
        return index;
    }

    static ViewLifecycleCallbacks createImpl(ViewGroup viewGroup) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new ViewGroupApi18Impl(viewGroup);
        }
        return ViewGroupImplFactory.create(viewGroup);
    }

    @SuppressLint("NewApi")
    private static void suppressLayoutCompat(ViewGroup viewGroup, boolean suppress) {
        if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(suppress);
            }
            catch (NoSuchMethodError e) {
                // Once the method is found to be missing, later compat calls do nothing.
                suppressLayoutSupported = false;
            }
        }
    }

    /**
     * SDK 29 and above call the method directly, SDK 18 to 28 go through the guarded compat path,
     * and older releases use ViewGroupLayoutImpl.
     */
    static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
        }
        else if (Build.VERSION.SDK_INT >= 18) {
            suppressLayoutCompat(viewGroup, suppress);
        }
        else {
            ViewGroupLayoutImpl.suppressLayout(viewGroup, suppress);
        }
    }
}
