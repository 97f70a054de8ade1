/*
 * Holds a user's preference entries through ImpressionPointers, along with a key set, impressions
 * by key, impression lists by key, a user identifier and a name. Instances are made only through
 * the Builder and are written and read through the versioned SERIALIZER. In validate, the builder
 * fills in missing pointers and impression maps. It can take the impression lists directly or
 * derive them from lists of impression keys, but not both. Values are read through pointers, and
 * getImpressions prefers a single impression over a list stored under the same key.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Data class that represents a collection of preferences for a user.
 *
 */
public class UserPreferences {

    /**
     * The serializer declares version 2, and readInto reads a user identifier only from data of
     * version 2 or later.
     */
    private static class Serializer extends SerializerBase<UserPreferences, Builder> {
        Serializer() {
            super(2);
        }

        @Override
        protected void write(Output output, UserPreferences pref) throws IOException {
            // The write order must match readInto exactly: pointers, keys, impressions, impression
            // lists, user identifier, then name. Reordering either side corrupts reads of data
            // that was already stored.
            ImpressionPointers.SERIALIZER.write(output, pref.pointers);
            CollectionSerializers.writeSet(output, pref.keys, DisplayTypeSerializer.KEY_SERIALIZER);
            CollectionSerializers.writeMap(output, pref.impressionsByKey, DisplayTypeSerializer.STRING_SERIALIZER, Impression.SERIALIZER);
            CollectionSerializers.writeMap(output, pref.impressionListsByKey, DisplayTypeSerializer.STRING_SERIALIZER, CollectionSerializers.listSerializer(Impression.SERIALIZER));
            UserIdentifier.SERIALIZER.write(output, pref.userIdentifier);
            output.writeString(pref.name);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readInto(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            builder.setPointers(ImpressionPointers.SERIALIZER.read(input))
                    .setKeys(CollectionSerializers.readSet(input, DisplayTypeSerializer.KEY_SERIALIZER))
                    .setImpressionsByKey(CollectionSerializers.readMap(input, DisplayTypeSerializer.STRING_SERIALIZER, Impression.SERIALIZER))
                    .setImpressionListsByKey(CollectionSerializers.readMap(input, DisplayTypeSerializer.STRING_SERIALIZER, CollectionSerializers.listSerializer(Impression.SERIALIZER)));
            // Data below version 2 holds no user identifier, so UNDEFINED is used and nothing is
            // read for it, which keeps the following name read in place.
            if (version >= 2) {
                builder.setUserIdentifier(UserIdentifier.SERIALIZER.read(input));
            } else {
                builder.setUserIdentifier(UserIdentifier.UNDEFINED);
            }

            // A null name in the stream becomes an empty string, matching the rule in the
            // constructor.
            builder.setName(Preconditions2.orEmptyString(input.readString()));
        }
    }

    public static final Serializer2<UserPreferences> SERIALIZER = new Serializer();

    public final UserIdentifier userIdentifier;
    public final ImpressionPointers pointers;
    public final String name;
    public final Set<String> keys;
    public final Map<String, Impression> impressionsByKey;
    public final Map<String, List<Impression>> impressionListsByKey;

    /**
     * Only the user identifier is set here; validate fills in empty pointers, empty impressions
     * and lists derived from no pointer map.
     */
    public static UserPreferences forUser(UserIdentifier userId) {
        return new Builder().setUserIdentifier(userId).build();
    }

    /**
     * Returns null for a key with no entry. Otherwise the entry's value goes through
     * ObjectUtils.cast to the type the caller assigns it to.
     */
    public <T> T getValueAs(String key) {
        final PreferenceEntry entry = pointers.get(key);
        return entry != null ? ObjectUtils.cast(entry.value) : null;
    }

    public String getName() {
        return name;
    }

    public PreferenceEntry getPointer(String key) {
        return pointers.get(key);
    }

    /**
     * If a key is in both maps, the single impression wins and is returned as a one-item list. A
     * key in neither map gives an empty list rather than null.
     */
    public List<Impression> getImpressions(String key) {
        if (impressionsByKey.containsKey(key)) {
            return CollectionUtils2.of(impressionsByKey.get(key));
        } else if (impressionListsByKey.containsKey(key)) {
            return impressionListsByKey.get(key);
        } else {
            return CollectionUtils2.empty();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final UserPreferences other = (UserPreferences) o;

        // All six fields are compared, and hashCode combines the same six, so equal objects share
        // a hash.
        return userIdentifier.equals(other.userIdentifier) && pointers.equals(other.pointers) && name.equals(other.name) && keys.equals(other.keys) && impressionsByKey.equals(other.impressionsByKey) && impressionListsByKey.equals(other.impressionListsByKey);
    }

    /**
     * Generate a human readable string containing the current set of key value pairs in this user preferences
     */
    public String describe(Pattern regexKeyFilter) {
        // Keys come from the pointers, not from the keys field, and matching entries are joined as
        // key:value with ", " between them. A null filter keeps every key. Because find() matches
        // anywhere, the filter font keeps both font and fontSize.
        final StringBuilder str = new StringBuilder();

        // The loop runs over a copy of the key set and prints each key's value through getValueAs.
        for (String key : CollectionUtils2.copyOf(getKeys())) {
            if (regexKeyFilter == null || regexKeyFilter.matcher(key).find()) {
                if (str.length() > 0) {
                    str.append(", ");
                }
                str.append(key).append(":").append((Object) getValueAs(key));
            }
        }

        return str.toString();
    }

    /**
     * Returns the keys on this preferences object
     */
    public Set<String> getKeys() {
        // These are the keys of the pointer entries, which can differ from the separate keys
        // field.
        return pointers.values.keySet();
    }

    public UserPreferences withPointers(Map<String, PreferenceEntry> pointers) {
        // Every other field is kept. The new pointers start from the current ones and have the
        // given entries set on them.
        return new Builder(this).setPointers(new ImpressionPointers.Builder(this.pointers).setEntries(pointers).build()).build();
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(userIdentifier.hashCode(), pointers.hashCode(), name.hashCode(), keys.hashCode(), impressionsByKey.hashCode(), impressionListsByKey.hashCode());
    }

    /**
     * The order in which fields are assigned does not matter here, because validate has already
     * filled pointers and both impression maps.
     */
    private UserPreferences(Builder builder) {
        userIdentifier = Builder.getUserIdentifier(builder);
        // Pointers must be non-null by now, which validate ensures when the builder is used.
        pointers = Preconditions2.checkNotNull(Builder.getPointers(builder));
        // A null name becomes an empty string, so name.equals and name.hashCode never meet null.
        name = Preconditions2.orEmptyString(Builder.getName(builder));
        keys = CollectionUtils.copyOf(Builder.getKeys(builder));
        impressionsByKey = MapSupplier.copyOf(Builder.getImpressionsByKey(builder));
        impressionListsByKey = MapSupplier.copyOf(Builder.getImpressionListsByKey(builder));
    }

    public static final class Builder extends ObjectGraphBuilder<UserPreferences> {
        private UserIdentifier userIdentifier;
        private ImpressionPointers pointers;
        private Map<String, Impression> impressionsByKey;
        private Map<String, List<Impression>> impressionListsByKey;
        private String name;
        private Set<String> keys;
        private Map<String, List<String>> impressionPointerMap;

        /**
         * A new builder starts with UNDEFINED as its user; all other fields stay null until they
         * are set or defaulted in validate.
         */
        public Builder() {
            userIdentifier = UserIdentifier.UNDEFINED;
        }

        /**
         * The copy builder takes the source's collections by reference. Since impressionListsByKey
         * is already set, setImpressionPointers on it throws, while setImpressionListsByKey is
         * still allowed.
         */
        public Builder(UserPreferences preferences) {
            this.userIdentifier = preferences.userIdentifier;
            this.name = preferences.name;
            this.keys = preferences.keys;
            this.pointers = preferences.pointers;
            this.impressionsByKey = preferences.impressionsByKey;
            this.impressionListsByKey = preferences.impressionListsByKey;
        }

        static String getName(Builder builder) {
            return builder.name;
        }

        static Set getKeys(Builder builder) {
            return builder.keys;
        }

        static Map getImpressionsByKey(Builder builder) {
            return builder.impressionsByKey;
        }

        static Map getImpressionListsByKey(Builder builder) {
            return builder.impressionListsByKey;
        }

        static ImpressionPointers getPointers(Builder builder) {
            return builder.pointers;
        }

        static UserIdentifier getUserIdentifier(Builder builder) {
            return builder.userIdentifier;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * A null or empty pointer map gives an empty map. Keys with an empty list are skipped, and
         * pointers missing from impressionsByKey are dropped. For example, {x:[a,b], y:[]} with
         * only a known gives {x:[a]}.
         */
        private static Map<String, List<Impression>> buildImpressionLists(Map<String, List<String>> pointerMap, Map<String, Impression> impressionsByKey) {
            if (CollectionHelpers.isNullOrEmpty(pointerMap)) {
                return MapSupplier.empty();
            } else {
                final MapSupplier impressionListsBuilder = MapSupplier.withExpectedSize(pointerMap.size());
                for (Map.Entry<String, List<String>> entry : pointerMap.entrySet()) {
                    if (!entry.getValue().isEmpty()) {
                        final CollectionUtils2 impressionListBuilder = CollectionUtils2.withExpectedSize(entry.getValue().size());
                        for (String pointer : entry.getValue()) {
                            if (impressionsByKey.containsKey(pointer)) {
                                impressionListBuilder.add(impressionsByKey.get(pointer));
                            }
                        }
                        impressionListsBuilder.putValue(entry.getKey(), (List) impressionListBuilder.build());
                    }
                }
                return (Map) impressionListsBuilder.build();
            }
        }

        public Builder setKeys(Set<String> keys) {
            this.keys = keys;
            return this;
        }

        public Builder setPointers(ImpressionPointers pointers) {
            this.pointers = pointers;
            return this;
        }

        public Builder setImpressionsByKey(Map<String, Impression> impressionsByKey) {
            this.impressionsByKey = impressionsByKey;
            return this;
        }

        public Builder setImpressionListsByKey(Map<String, List<Impression>> impressionListsByKey) {
            // This check, together with the matching one in setImpressionPointers, means whichever
            // of the two setters is called first wins, and the other one then throws.
            if (this.impressionPointerMap != null) {
                throw new IllegalStateException("On the builder, you can either set impression pointers map or the impression pointer to impressions map, but not both.");
            } else {
                this.impressionListsByKey = impressionListsByKey;
                return this;
            }
        }

        public Builder setImpressionPointers(Map<String, List<String>> impressionPointerMap) {
            if (this.impressionListsByKey != null) {
                throw new IllegalStateException("On the builder, you can either set impression pointers map or the impression pointer to impressions map, but not both.");
            } else {
                this.impressionPointerMap = impressionPointerMap;
                return this;
            }
        }

        public Builder setUserIdentifier(UserIdentifier userIdentifier) {
            this.userIdentifier = userIdentifier;
            return this;
        }

        public Builder setImpressions(Collection<Impression> impressions) {
            // The impressions are indexed by getKey, and a null collection is treated as empty.
            impressionsByKey = CollectionHelpers.mapByKey(Preconditions2.orEmptyIterable(impressions), Impression::getKey);
            return this;
        }

        @Override
        protected void validate() {
            // Defaults are filled in before createInstance.
            super.validate();
            if (this.pointers == null) {
                this.pointers = new ImpressionPointers.Builder().build();
            }

            if (this.impressionsByKey == null) {
                this.impressionsByKey = MapSupplier.empty();
            }

            // The lists are derived only when none were set directly. Because impressionsByKey has
            // already been defaulted above, the derivation never receives a null impressions map.
            if (this.impressionListsByKey == null) {
                this.impressionListsByKey = buildImpressionLists(this.impressionPointerMap, this.impressionsByKey);
            }
        }

        @Override
        protected UserPreferences createInstance() {
            return new UserPreferences(this);
        }
    }
}
