/*
 * Parses card components from JSON by giving JsonTypeAdapter a table of parsers keyed by type
 * name. Each entry points to a small static parser that hands the reader to JsonParser2 together
 * with one concrete component class.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

public class CardComponentResolver extends JsonTypeAdapter<Component> {
    /**
     * Built once when the class loads and shared by every instance; for example, the key
     * "CardDetailsComponent" maps to the parser for DetailsComponent. Only these five names have
     * entries.
     */
    private static final JsonParsersMap<Component> componentFactories = (JsonParsersMap) new JsonParsersMap.Builder<>().put("CardMediaComponent", CardComponentResolver::parseMediaComponent).put("CardDetailsComponent", CardComponentResolver::parseDetailsComponent).put("CardAppStoreDetailsComponent", CardComponentResolver::parseAppStoreDetailsComponent).put("CardButtonGroupComponent", CardComponentResolver::parseButtonGroupComponent).put("CardSwipeableMediaComponent", CardComponentResolver::parseSwipeableMediaComponent).build();

    public CardComponentResolver() {
        super(componentFactories);
    }

    private static Component parseMediaComponent(JsonParser reader) {
        return JsonParser2.parseObject(reader, MediaComponent.class);
    }

    private static Component parseDetailsComponent(JsonParser reader) {
        return JsonParser2.parseObject(reader, DetailsComponent.class);
    }

    private static Component parseAppStoreDetailsComponent(JsonParser reader) {
        return JsonParser2.parseObject(reader, AppStoreDetailsComponent.class);
    }

    private static Component parseButtonGroupComponent(JsonParser reader) {
        return JsonParser2.parseObject(reader, ButtonGroupComponent.class);
    }

    private static Component parseSwipeableMediaComponent(JsonParser reader) {
        return JsonParser2.parseObject(reader, SwipeableMediaComponent.class);
    }
}
