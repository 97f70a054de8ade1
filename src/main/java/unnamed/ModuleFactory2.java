/*
 * Builds one JsonParsersMap shared by every instance and hands it to JsonTypeAdapter. The map
 * pairs three module keys with parsers that read the current JSON into RevueModule,
 * ProfileModuleInfo or ProfileModule through JsonParser2.parseObject.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

public class ModuleFactory2 extends JsonTypeAdapter<Module> {
    private static final JsonParsersMap<Module> MODULE_MAP = (JsonParsersMap) new JsonParsersMap.Builder<Module>()
            .add("revueModule", "RevueModule", jp -> createRevueModule(jp))
            .add("aboutModule", "AboutModule", jp -> createAboutModule(jp))
            .add("shopModule", "ShopModule", jp -> createShopModule(jp))
            .build();

    public ModuleFactory2() {
        super(MODULE_MAP);
    }

    private static Module createRevueModule(JsonParser jp) {
        return JsonParser2.parseObject(jp, RevueModule.class);
    }

    private static Module createAboutModule(JsonParser jp) {
        // The about entry parses to ProfileModuleInfo, while the shop entry parses to
        // ProfileModule.
        return JsonParser2.parseObject(jp, ProfileModuleInfo.class);
    }

    private static Module createShopModule(JsonParser jp) {
        return JsonParser2.parseObject(jp, ProfileModule.class);
    }
}
