package unnamed;

/**
 * Checks of the arguments that a method is given, each throwing at once when one fails.
 */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    /** The reference, or a NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** An IllegalArgumentException with the template filled (String.format) when the expression is false. */
    public static void checkArgument(boolean expression, String messageTemplate, Object... messageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(messageTemplate, messageArgs));
        }
    }

    /** The argument, or an IllegalArgumentException naming it when it is null. */
    public static <T> T notNull(T argument, String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return argument;
    }
}
