/*
 * Type adapter for card destinations. Each of its four string keys is paired with a static factory
 * that parses the current JSON object into one destination class. The map is handed to the
 * JsonTypeAdapter base constructor.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

public class CardDestinations extends JsonTypeAdapter<SerializableBase> {
    /**
     * Built once when the class loads and shared by every instance; each key is registered with
     * exactly one factory.
     */
    private static final JsonParsersMap<SerializableBase> PARSERS = (JsonParsersMap) new JsonParsersMap.Builder<>()
            .register("CardBrowserDestination", jsonParser2 -> createBrowserDestination(jsonParser2))
            .register("CardBrowserWithDockedMediaDestination", jsonParser2 -> createBrowserWithMediaDestination(jsonParser2))
            .register("CardAppStoreDestination", jsonParser2 -> createAppStoreDestination(jsonParser2))
            .register("CardAppStoreWithDockedMediaDestination", jsonParser2 -> createAppStoreWithMediaDestination(jsonParser2))
            .build();

    public CardDestinations() {
        super(PARSERS);
    }

    /**
     * Each factory hands the parser and its target class to JsonParser2.parseObject and returns
     * that result unchanged.
     */
    private static SerializableBase createBrowserDestination(JsonParser jsonParser2) {
        return JsonParser2.parseObject(jsonParser2, BrowserDestination.class);
    }

    private static SerializableBase createBrowserWithMediaDestination(JsonParser jsonParser2) {
        return JsonParser2.parseObject(jsonParser2, BrowserWithDockedMediaDestination.class);
    }

    private static SerializableBase createAppStoreDestination(JsonParser jsonParser2) {
        return JsonParser2.parseObject(jsonParser2, AppStoreDestination.class);
    }

    private static SerializableBase createAppStoreWithMediaDestination(JsonParser jsonParser2) {
        return JsonParser2.parseObject(jsonParser2, AppStoreWithDockedMediaDestination.class);
    }
}
