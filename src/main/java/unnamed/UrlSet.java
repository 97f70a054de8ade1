/*
 * Holder of four URL strings with a builder and a Serializer codec. UrlSetBuilder collects the
 * values through chained setters, and the constructor copies them with nulls turned into empty
 * strings. CODEC writes and reads the four strings in one fixed order.
 */
package unnamed;

import java.io.IOException;

/**
 * Holds four strings, each stored as an empty string when missing.
 */
public class UrlSet {
    public static final Serializer2<UrlSet> CODEC = new UrlSetCodec();
    public final String firstUrl;
    public final String secondUrl;
    public final String thirdUrl;
    public final String fourthUrl;

    public UrlSet(final UrlSetBuilder builder) {
        // Preconditions2.orEmptyString is applied to each builder field, so a builder with no
        // setters called yields four empty strings.
        firstUrl = Preconditions2.orEmptyString(builder.firstUrl);
        secondUrl = Preconditions2.orEmptyString(builder.secondUrl);
        thirdUrl = Preconditions2.orEmptyString(builder.thirdUrl);
        fourthUrl = Preconditions2.orEmptyString(builder.fourthUrl);
    }

    private static class UrlSetCodec extends Serializer<UrlSet, UrlSetBuilder> {

        @Override
        protected UrlSetBuilder createBuilder() {
            return new UrlSetBuilder();
        }

        @Override
        protected void deserialize(Input in, UrlSetBuilder builder, int subversion) throws IOException {
            // Reads must follow the same first-to-fourth order that serialize writes, since the
            // strings carry no labels.
            builder.setFirstUrl(in.readString())
                    .setSecondUrl(in.readString())
                    .setThirdUrl(in.readString())
                    .setFourthUrl(in.readString())
                    .createInstance();
        }

        @Override
        protected void serialize(Output out, UrlSet object) throws IOException {
            // The writes chain in first, second, third, fourth order, which deserialize mirrors.
            out.writeString(object.firstUrl)
                    .writeString(object.secondUrl)
                    .writeString(object.thirdUrl)
                    .writeString(object.fourthUrl);
        }
    }

    public static final class UrlSetBuilder extends Builder<UrlSet> {
        /**
         * These fields stay package-private so the UrlSet constructor can read them directly.
         */
        String firstUrl;
        String secondUrl;
        String thirdUrl;
        String fourthUrl;

        @Override
        protected UrlSet createInstance() {
            return new UrlSet(this);
        }

        public UrlSetBuilder setSecondUrl(String secondUrl) {
            this.secondUrl = secondUrl;
            return this;
        }

        public UrlSetBuilder setFourthUrl(String fourthUrl) {
            this.fourthUrl = fourthUrl;
            return this;
        }

        public UrlSetBuilder setFirstUrl(String firstUrl) {
            this.firstUrl = firstUrl;
            return this;
        }

        public UrlSetBuilder setThirdUrl(String thirdUrl) {
            this.thirdUrl = thirdUrl;
            return this;
        }

    }
}
