// Stand-in for Play Core's reflection helper, under the machine name its callers use (AAR only): calls a method found by name and parameter types.
package com.google.android.play.core.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class c {
    private c() {}

    /** Calls target's method name(a, b, c) (a static one when target is a Class) and returns its result as returnType. */
    public static <R, A, B, C> R e(Object target, String name, Class<R> returnType, Class<A> typeA, A a, Class<B> typeB, B b,
                                   Class<C> typeC, C c) {
        Class<?> start = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> type = start; type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name, typeA, typeB, typeC);
                method.setAccessible(true);
                return returnType.cast(method.invoke(target instanceof Class ? null : target, a, b, c));
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException("Failed to invoke method " + name + " on an object of type " + start, e);
            }
        }
        throw new RuntimeException(new NoSuchMethodException(name + " in " + start));
    }
}
