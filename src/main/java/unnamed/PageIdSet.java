/*
 * Immutable value made of two sets of Long ids and a String-to-Integer map, built through its
 * Builder and stored through SERIALIZER. The constructor reads the builder's three fields and
 * passes each one through orEmptySet or orEmptyMap. equals and hashCode both use exactly these
 * three fields, so equal instances hash equally.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class PageIdSet implements TypeRegistry {

    public final Set<Long> listIds;
    public final Set<Long> userIds;
    public final Map<String, Integer> countsByKey;

    private PageIdSet(Builder builder) {
        // The values are taken when the builder creates the instance, so setter calls made after
        // that do not reach the instance.
        this.listIds = Preconditions2.orEmptySet(Builder.getListIds(builder));
        this.userIds = Preconditions2.orEmptySet(Builder.getUserIds(builder));
        this.countsByKey = Preconditions2.orEmptyMap(Builder.getCountsByKey(builder));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageIdSet)) {
            return false;
        }
        PageIdSet obj2 = (PageIdSet) obj;
        // Two instances are equal only when all three collections match, and any subclass instance
        // is accepted through instanceof.
        if (ObjectUtils.equals(this.listIds, obj2.listIds)
                && ObjectUtils.equals(this.userIds, obj2.userIds)
                && ObjectUtils.equals(this.countsByKey, obj2.countsByKey)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same three fields in the same order that equals compares them.
        return ObjectUtils.hash(new Object[]{this.listIds, this.userIds, this.countsByKey});
    }

    /**
     * Setters store the given collection references as they are and return the builder, so calls
     * can be chained.
     */
    public static final class Builder extends ObjectBuilder<PageIdSet> {
        private Set<Long> listIds;
        private Set<Long> userIds;
        private Map<String, Integer> countsByKey;

        static Set getUserIds(Builder builder) {
            return builder.userIds;
        }

        static Map getCountsByKey(Builder builder) {
            return builder.countsByKey;
        }

        static Set getListIds(Builder builder) {
            return builder.listIds;
        }

        protected PageIdSet createInstance() {
            return new PageIdSet(this);
        }

        public Builder setUserIds(Set<Long> userIds) {
            this.userIds = userIds;
            return this;
        }

        public Builder setCountsByKey(Map<String, Integer> countsByKey) {
            this.countsByKey = countsByKey;
            return this;
        }

        public Builder setListIds(Set<Long> listIds) {
            this.listIds = listIds;
            return this;
        }
    }

    /**
     * Shared serializer instance, used both to write PageIdSet values and to rebuild them through
     * a Builder.
     */
    public static final Serializer2<PageIdSet> SERIALIZER = new Serializer();

    static final class Serializer extends unnamed.Serializer<PageIdSet, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // The read order must match serializeValue: listIds, then userIds, then countsByKey.
            // Any field that is read in a different order would get the wrong data.
            builder.setListIds(input.readNullable(CollectionSerializers.setSerializer(DisplayTypeSerializer.LONG)));
            builder.setUserIds(input.readNullable(CollectionSerializers.setSerializer(DisplayTypeSerializer.LONG)));
            builder.setCountsByKey(input.readNullable(CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, DisplayTypeSerializer.INTEGER)));
        }

        @Override
        protected void serializeValue(Output output, PageIdSet value) throws IOException {
            // Each field is written with writeNullable and the same element serializers that
            // deserializeToBuilder reads with, in the same three-field order.
            output.writeNullable(value.listIds, CollectionSerializers.setSerializer(DisplayTypeSerializer.LONG));
            output.writeNullable(value.userIds, CollectionSerializers.setSerializer(DisplayTypeSerializer.LONG));
            output.writeNullable(value.countsByKey, CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, DisplayTypeSerializer.INTEGER));
        }
    }
}
