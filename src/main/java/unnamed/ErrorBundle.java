/*
 * Result holding an array of error details, built by the nested builder; the builder passes itself
 * to the constructor, which keeps the same array reference.
 */
package unnamed;

public class ErrorBundle extends BaseResult {
    public final ErrorDetail[] errors;

    ErrorBundle(ErrorBundleBuilder errorBuilder) {
        super(errorBuilder);
        errors = errorBuilder.errors;
    }

    @Override
    public String toString() {
        // Prints the count first and then one detail per line, so two errors give "Error total: 2"
        // followed by two lines; the errors array must be set and non-null.
        StringBuilder errorString = new StringBuilder("Error total: " + errors.length);
        for (ErrorDetail error : errors) {
            errorString.append("\n");
            errorString.append(error);
        }
        return errorString.toString();
    }

    public static final class ErrorBundleBuilder extends BaseResult.Builder<ErrorBundle, ErrorBundleBuilder> {
        public ErrorDetail[] errors;

        @Override
        protected ErrorBundle createInstance() {
            return new ErrorBundle(this);
        }

        public ErrorBundleBuilder setErrors(ErrorDetail[] errors) {
            this.errors = errors;
            return this;
        }
    }
}
