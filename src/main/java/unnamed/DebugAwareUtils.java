/*
 * Helpers that build a dynamic interface proxy, and that match class names while also accepting a
 * ":dev" variant on debug-type builds.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class DebugAwareUtils {

    public static <T> T createProxy(Class<T> tClass, InvocationHandler invocationHandler) {
        // A null handler yields null instead of a proxy.
        if (invocationHandler == null) {
            return null;
        }
        // The proxy uses this class's loader and implements only tClass, so tClass must be an
        // interface or newProxyInstance throws.
        return tClass.cast(Proxy.newProxyInstance(
                DebugAwareUtils.class.getClassLoader(), new Class<?>[]{tClass}, invocationHandler));
    }

    /**
     * On eng and userdebug builds, an entry with the ":dev" suffix also counts.
     */
    public static boolean containsWithDevVariant(Collection<String> classes, String targetClassName) {
        return classes.contains(targetClassName) || isDebugBuild() && classes.contains(targetClassName + ":dev");
    }

    private static boolean isDebugBuild() {
        // A Build.TYPE of "eng" or "userdebug" counts as debug; "user" and any other value do not.
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }
}
