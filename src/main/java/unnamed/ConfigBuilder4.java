/*
 * Fills a ScribeConfig builder at construction from a JSON string, an object ID and an optional
 * ScribeItem, and build then produces the config.
 */
package unnamed;

public class ConfigBuilder4 {

    private final ScribeConfig.Builder builder = new ScribeConfig.Builder();

    public ConfigBuilder4(String jsonVal, ScribeItem provider, LongPair2 objectID) {
        // A null provider leaves item type, position, id and name unset, while the object ID and
        // JSON are set in every case.
        if (provider != null) {
            builder.setItemType(provider.itemType);
            builder.setPosition(provider.position);
            builder.setId(provider.id);
            builder.setName(provider.name);
        }
        builder.setObjectId(objectID);
        builder.setJson(jsonVal);
    }

    public ScribeConfig build() {
        return builder.build();
    }

}
