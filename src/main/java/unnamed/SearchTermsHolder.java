/*
 * Holds a list of recent search terms and a list of pinned search terms, with a builder and a
 * serializer that stores both as string lists. The serializer writes recent terms before pinned
 * terms and reads them back in the same order through the builder. Swapping either pair of calls
 * would mix the two lists in stored data. The constructor takes the builder's list references as
 * they are.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class SearchTermsHolder implements TypeRegistry {
    public static final Serializer2<SearchTermsHolder> SERIALIZER = new Serializer();
    /**
     * Assigned straight from the builder, so it is null if the builder never set it.
     */
    public final List<String> recentTerms;
    public final List<String> pinnedTerms;

    public static final class Builder extends unnamed.Builder<SearchTermsHolder> {
        private List<String> pinnedTerms;
        private List<String> recentTerms;

        static List getPinnedTerms(Builder builder) {
            return builder.pinnedTerms;
        }

        static List getRecentTerms(Builder builder) {
            return builder.recentTerms;
        }

        /**
         * Builds the holder from whatever lists are set, nulls included.
         */
        @Override
        protected SearchTermsHolder createInstance() {
            return new SearchTermsHolder(this);
        }

        public Builder setPinnedTerms(List<String> list) {
            this.pinnedTerms = list;
            return this;
        }

        public Builder setRecentTerms(List<String> list) {
            this.recentTerms = list;
            return this;
        }
    }

    static final class Serializer extends unnamed.Serializer<SearchTermsHolder, Builder> {
        Serializer() {
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readInto(Input input, Builder builder, int i) throws IOException, ClassNotFoundException {
            // The version int is not used, so every version reads the same two lists.
            Serializer2<String> stringSerializer = DisplayTypeSerializer.STRING;
            builder.setRecentTerms((List) input.readObject(CollectionSerializers.listSerializer(stringSerializer)));
            builder.setPinnedTerms((List) input.readObject(CollectionSerializers.listSerializer(stringSerializer)));
        }

        @Override
        protected void write(Output output, SearchTermsHolder searchTermsHolder) throws IOException {
            // Must stay in step with readInto: recent terms first, pinned terms second.
            output.writeObject(searchTermsHolder.recentTerms, CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING));
            output.writeObject(searchTermsHolder.pinnedTerms, CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING));
        }
    }

    private SearchTermsHolder(Builder builder) {
        recentTerms = Builder.getRecentTerms(builder);
        pinnedTerms = Builder.getPinnedTerms(builder);
    }
}
