/*
 * Error type whose builder gives it the name unknown before construction and whose toString always
 * returns unknown.
 */
package unnamed;

public class UnknownError extends BaseType {

    UnknownError(UnknownError.Builder b) {
        super(b);
    }

    @Override
    public String toString() {
        return "unknown";
    }

    static final class Builder extends BaseType.Builder<UnknownError, UnknownError.Builder> {

        @Override
        protected UnknownError createInstance() {
            // The name is set on the builder before the builder is handed to BaseType.
            setName("unknown");
            return new UnknownError(this);
        }

    }
}
