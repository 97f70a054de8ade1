/*
 * Holds a call to action with a title, a prompt and a destination URL. It is built through Builder
 * and written or read by a Serializer that stores the three strings in that fixed order. Builder's
 * isValidBase requires both title and prompt, while the destination URL may stay null.
 */
package unnamed;

import java.io.IOException;

public class BirdwatchPivotCallToAction {
    public static final Serializer2<BirdwatchPivotCallToAction> SERIALIZER = new Serializer();
    public String destinationUrl;
    public String prompt;
    public String title;

    public static final class Builder extends unnamed.Builder<BirdwatchPivotCallToAction> {
        private String destinationUrl;
        private String prompt;
        private String title;

        /**
         * These static accessors let the outer constructor read the builder's private fields.
         */
        static String getDestinationUrl(Builder builder) {
            return builder.destinationUrl;
        }

        static String getPrompt(Builder builder) {
            return builder.prompt;
        }

        static String getTitle(Builder builder) {
            return builder.title;
        }

        @Override
        public boolean isValidBase() {
            return this.title != null && this.prompt != null;
        }

        @Override
        protected BirdwatchPivotCallToAction createInstance() {
            return new BirdwatchPivotCallToAction(this);
        }

        public Builder setDestinationUrl(String destinationUrl) {
            this.destinationUrl = destinationUrl;
            return this;
        }

        public Builder setPrompt(String prompt) {
            this.prompt = prompt;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    private static class Serializer extends unnamed.Serializer<BirdwatchPivotCallToAction, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // The stored version is ignored, and the read order must match serializeObject: title,
            // then prompt, then destination URL.
            builder.setTitle(input.readString());
            builder.setPrompt(input.readString());
            builder.setDestinationUrl(input.readString());
        }

        @Override
        protected void serializeObject(Output output, BirdwatchPivotCallToAction birdwatchPivotCallToAction) throws IOException {
            // Changing this order or adding a field needs a matching change in
            // deserializeToBuilder, because no version check guards the layout.
            output.writeString(birdwatchPivotCallToAction.title);
            output.writeString(birdwatchPivotCallToAction.prompt);
            output.writeString(birdwatchPivotCallToAction.destinationUrl);
        }
    }

    private BirdwatchPivotCallToAction(Builder builder) {
        this.title = Builder.getTitle(builder);
        this.prompt = Builder.getPrompt(builder);
        this.destinationUrl = Builder.getDestinationUrl(builder);
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation.
        return "BirdwatchPivotCallToAction{title=" + this.title + " prompt=" + this.prompt + " destinationUrl=" + this.destinationUrl + "}";
    }
}
