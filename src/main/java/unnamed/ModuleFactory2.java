package unnamed;

public class ModuleFactory2 extends JsonTypeAdapter<Module> {
    /**
     * Each entry binds two names to one parser. The about and shop entries build ProfileModuleInfo
     * and ProfileModule rather than classes named after them.
     */
    private static final JsonParsersMap<Module> MODULE_MAP = (JsonParsersMap) new JsonParsersMap.Builder<Module>()
            .add("revueModule", "RevueModule", jp -> createRevueModule(jp))
            .add("aboutModule", "AboutModule", jp -> createAboutModule(jp))
            .add("shopModule", "ShopModule", jp -> createShopModule(jp))
            .build();

    public ModuleFactory2() {
        super(MODULE_MAP);
    }

    private static Module createRevueModule(JsonReader2 jp) {
        return JsonParser2.parseObject(jp, RevueModule.class);
    }

    private static Module createAboutModule(JsonReader2 jp) {
        return JsonParser2.parseObject(jp, ProfileModuleInfo.class);
    }

    private static Module createShopModule(JsonReader2 jp) {
        return JsonParser2.parseObject(jp, ProfileModule.class);
    }
}
