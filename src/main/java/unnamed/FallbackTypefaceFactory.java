/*
 * Creates a Typeface from one font family object by calling Typeface's non-public
 * createFromFamiliesWithDefault through reflection, with sans-serif as the fallback name.
 * findCreateMethod looks up the method for the given family class. createTypeface wraps the object
 * in a one-element array of that class before invoking the method statically.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FallbackTypefaceFactory extends BaseTypefaceFactory {
    @Override
    protected Typeface createTypeface(Object obj) {
        try {
            Object newInstance = Array.newInstance(fontFamilyClass, 1);
            Array.set(newInstance, 0, obj);
            return (Typeface) createFromFamiliesMethod.invoke(null, new Object[]{newInstance, "sans-serif", Integer.valueOf(-1), Integer.valueOf(-1)});
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Method findCreateMethod(Class<?> cls) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE});
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
