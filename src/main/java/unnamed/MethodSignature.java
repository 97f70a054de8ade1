/*
 * Pairs a reflected method with its thread mode and parameter type, and gives it a value identity.
 * Equality is based on a text signature built lazily from the declaring class, method name and
 * parameter type, not on the Method object.
 */
package unnamed;

import java.lang.reflect.Method;

import de.greenrobot.event.ThreadMode;

/**
 * Holds the Method object and stores identifiable data of that method
 */

final class MethodSignature {

    final Method method;
    final ThreadMode handler;
    final Class<?> parameterType;
    /**
     * Null until the first equals call involving this instance; filled once and then reused.
     */
    String identifiableSignature;

    MethodSignature(Method method, ThreadMode handler, Class<?> parameterType) {
        this.method = method;
        this.handler = handler;
        this.parameterType = parameterType;
    }

    /**
     * Lazily builds the unique signature and stores it in a field for later usage.
     */
    private synchronized void ensureIdentifiableSignatureCreated() {
        if (identifiableSignature == null) {
            StringBuilder builder = new StringBuilder(64);
            // For example, method onEvent taking a String, declared in a.B, yields
            // "a.B#onEvent(java.lang.String".
            builder.append(method.getDeclaringClass().getName()).append('#').append(method.getName())
                    .append('(').append(parameterType.getName());
            identifiableSignature = builder.toString();
        }
    }

    /**
     * The thread mode is not part of the comparison. Each side builds its own signature under its
     * own lock before the strings are compared.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof MethodSignature) {
            ensureIdentifiableSignatureCreated();
            MethodSignature otherMethodSignature = (MethodSignature) other;
            otherMethodSignature.ensureIdentifiableSignatureCreated();
            return identifiableSignature.equals(otherMethodSignature.identifiableSignature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The Method hash is built from the declaring class and method name, which any two equal
        // signatures share.
        return method.hashCode();
    }
}
