/*
 * Carries a result message with status and subcode integers, an optional Error, and typed extra
 * data supplied by an ExtData subclass. Instances are built from a Builder, which takes the
 * message up front; every other field is optional, the ints defaulting to 0 and the objects to
 * null.
 */
package unnamed;

public class Result5<EXTDATA extends Result5.ExtData> {
    public final String message;
    public final int subcode;
    public final int status;
    public final Error error;
    public final EXTDATA extData;

    /**
     * Pairs an integer code with a message; toString renders code 5 with message "x" as Error
     * (code: 5, message: x).
     */
    public static class Error {
        public final int code;
        public final String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            return "Error (code: " + this.code + ", message: " + this.message + ")";
        }
    }

    public static abstract class ExtData {
    }

    public Result5(Builder<EXTDATA> builder) {
        this.message = Builder.getMessage(builder);
        this.subcode = Builder.getSubcode(builder);
        this.status = Builder.getStatus(builder);
        this.error = Builder.getError(builder);
        // The builder getter returns the base ExtData type, so this cast is unchecked; the
        // builder's type parameter is what keeps the value an EXTDATA.
        this.extData = (EXTDATA) Builder.getExtData(builder);
    }

    public static final class Builder<EXTDATA extends ExtData> {
        private EXTDATA extData;
        private final String message;
        private Error error;
        private int status;
        private int subcode;

        public Builder(String message) {
            this.message = message;
        }

        public Builder setSubcode(int subcode) {
            this.subcode = subcode;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setError(Error error) {
            this.error = error;
            return this;
        }

        public Builder setExtData(EXTDATA extData) {
            this.extData = extData;
            return this;
        }

        static int getSubcode(Builder builder) {
            return builder.subcode;
        }

        static Error getError(Builder builder) {
            return builder.error;
        }

        static ExtData getExtData(Builder builder) {
            return builder.extData;
        }

        static int getStatus(Builder builder) {
            return builder.status;
        }

        static String getMessage(Builder builder) {
            return builder.message;
        }

        /**
         * Each call creates a new Result5 from the current builder values, so one builder can
         * produce several results.
         */
        public Result5<EXTDATA> build() {
            return new Result5<>(this);
        }
    }
}
