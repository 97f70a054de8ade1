package unnamed;

import java.lang.reflect.Type;

public final class PrimitiveTypes {

    /**
     * Returns true if {@code type} is a primitive type, such as {@code int}.
     *
     * @see Class#isPrimitive
     */
    public static boolean isPrimitiveType(Type type) {
        // Only Class instances can be primitive, so any other Type gives false.
        return type instanceof Class<?> && ((Class<?>) type).isPrimitive();
    }

    /**
     * Returns the corresponding wrapper type of {@code type} if it is a primitive
     * type; otherwise returns {@code type} itself. Idempotent.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> wrap(Class<T> type) {
        // Wrapper and other non-primitive classes come back unchanged, so wrapping twice equals
        // wrapping once. Null also returns null. void maps to Void.
        if (type == int.class) return (Class<T>) Integer.class;
        if (type == float.class) return (Class<T>) Float.class;
        if (type == byte.class) return (Class<T>) Byte.class;
        if (type == double.class) return (Class<T>) Double.class;
        if (type == long.class) return (Class<T>) Long.class;
        if (type == char.class) return (Class<T>) Character.class;
        if (type == boolean.class) return (Class<T>) Boolean.class;
        if (type == short.class) return (Class<T>) Short.class;
        if (type == void.class) return (Class<T>) Void.class;
        return type;
    }
}
