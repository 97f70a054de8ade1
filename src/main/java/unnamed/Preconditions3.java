package unnamed;

public final class Preconditions3 {
    /** Ensures the truth of an expression involving the state of the calling instance. */
    public static void checkState(boolean expression, Object errorMessageTemplate) {
        // String.valueOf accepts any message object, including null.
        if (!expression) throw new IllegalStateException(String.valueOf(errorMessageTemplate));
    }

    /** Ensures that an object reference is not null. */
    public static <T> T checkNotNull(T reference, Object errorMessageTemplate) {
        if (reference == null) {
            // Any message object is accepted; a null message stays null.
            throw new NullPointerException(errorMessageTemplate == null ? null : String.valueOf(errorMessageTemplate));
        }
        return reference;
    }
}
