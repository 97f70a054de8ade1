/*
 * Abstract base for parameter sets tagged with a kind string. A registry serializer covers the
 * UrlParams and QueryParams subtypes, and subclasses build changed copies through withParams.
 */
package unnamed;

import java.util.Map;

public abstract class CompositeParams {

    public static final Serializer2<CompositeParams> SUBTYPE_REGISTRY;
    static {
    	SUBTYPE_REGISTRY = DisplayTypeSerializer.of(
                RegistryEntryFactory.create(UrlParams.class, UrlParams.serializer()),
                RegistryEntryFactory.create(QueryParams.class, QueryParams.serializer()));
    }

    public final String kind;

    CompositeParams(String kind) {
        this.kind = kind;
    }

    /**
     * Puts params1 and then params2 into a builder sized for both, so any key that also appears in
     * params2 is put after its params1 entry.
     */
    protected Map<String, String> mergeParams(Map<String, String> params1, Map<String, String> params2) {

        ItemBinderMatchers types = ItemBinderMatchers
        		.newBuilderWithSize(params1.size() + params2.size());
        types.putAll(params1);
        types.putAll(params2);

        return (Map<String, String>) types.build();
    }

    public abstract CompositeParams withParams(Map<String, String> params);
}
