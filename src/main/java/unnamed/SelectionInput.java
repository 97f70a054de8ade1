/*
 * Holds a selection's chosen names and a query as an immutable value whose equality covers both
 * fields. Callers fill the Builder. The Serializer plugs into SerializerBase's read path by giving
 * createBuilder and deserializeToBuilder. It writes the set with a null mark, then the query, in
 * the order the read expects.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;

/**
 * The input data of a selection subtask: the names that were selected and, with single
 * selection, the one selected name (UserSelectionPresenter.buildState).
 */
public class SelectionInput implements TypeRegistry {
    public final Set<String> selectedNames;
    public final String query;

    private SelectionInput(Builder builder) {
        this.selectedNames = Preconditions2.orEmptySet(builder.selectedNames);
        this.query = builder.query;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionInput)) {
            return false;
        }
        SelectionInput that = (SelectionInput) other;
        // Two inputs are equal only when both the name sets and the queries match;
        // ObjectUtils.equals compares the fields rather than their identities.
        return ObjectUtils.equals(selectedNames, that.selectedNames) && ObjectUtils.equals(query, that.query);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal inputs give equal hashes.
        return ObjectUtils.hash(new Object[]{selectedNames, query});
    }

    public static final class Builder extends ObjectBuilder<SelectionInput> {
        private Set<String> selectedNames;
        private String query;

        public Builder setSelectedNames(Set<String> selectedNames) {
            this.selectedNames = selectedNames;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        @Override
        protected SelectionInput createInstance() {
            return new SelectionInput(this);
        }
    }

    static final class Serializer extends unnamed.Serializer<SelectionInput, Builder> {
        @Override
        protected Builder createBuilder() {
            // SerializerBase.deserialize calls this first, then deserializeToBuilder, then builds.
            // A fresh builder per read keeps one read's values out of the next.
            return new Builder();
        }

        /**
         * Overrides the Input form of SerializerBase's fill step, so none of its later read links
         * run. The version is never looked at, so one layout serves every stored version.
         */
        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // The read order follows serializeValue: the names, then the single name.
            builder.setSelectedNames(input.readNullable(CollectionSerializers.setSerializer(DisplayTypeSerializer.STRING)));
            // The query is read with readString, matching writeString on the write side, unlike
            // the set, which has a null mark.
            builder.setQuery(input.readString());
        }

        @Override
        protected void serializeValue(Output output, SelectionInput value) throws IOException {
            // The set comes before the query. Swapping these two lines without swapping the reads
            // makes the reader take set bytes as the query.
            output.writeNullable(value.selectedNames, CollectionSerializers.setSerializer(DisplayTypeSerializer.STRING));
            output.writeString(value.query);
        }
    }
}
