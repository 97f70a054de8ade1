/*
 * Package-private unchecked exception that carries only a message and no cause.
 */
package unnamed;

/* package */ final class InjectionException extends RuntimeException {
    /* package */ InjectionException(String message) {
        super(message);
    }
}
