/*
 * Joins up to four optional text parts, built through the Builder, into one description string in
 * toString.
 */
package unnamed;

public class ImageDescription {

    private final String headline;
    private final String body;
    private final String footer;
    private final String title;

    private ImageDescription(Builder builder) {
        title = builder.title;
        body = builder.body;
        footer = builder.footer;
        headline = builder.headline;
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        // The headline is used if present, otherwise the title, followed by a period and a space.
        // Body and footer are appended with no separator. Example: headline Sun, title Sky, body
        // Warm and footer Now give "Sun. WarmNow", and all parts empty give an empty string.
        if (Strings.isNotEmpty(headline)) {
            string.append(headline).append(". ");
        } else if (Strings.isNotEmpty(title)) {
            string.append(title).append(". ");
        }

        if (Strings.isNotEmpty(body)) {
            string.append(body);
        }
        if (Strings.isNotEmpty(footer)) {
            string.append(footer);
        }
        return string.toString();
    }

    public static final class Builder extends unnamed.Builder<ImageDescription> {

        private String title;
        private String body;
        private String footer;
        private String headline;

        @Override
        protected ImageDescription createInstance() {
            return new ImageDescription(this);
        }

        public Builder setHeadline(String headline) {
            this.headline = headline;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setFooter(String footer) {
            this.footer = footer;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

}
