/*
 * One mapper class whose kind chooses the conversion. Kinds 0, 1, 2 and 4 parse a cte input into a
 * module, community, user or timeline-item model; kind 3 calls toModel on a JsonModel; any other
 * kind wraps a TimelineEntry in an EntryConverter. The kind is fixed at construction, so one
 * instance always applies the same conversion.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JsonObjectMapper implements sxb {
    /**
     * The mapper kind.
     */
    public final int kind;

    public JsonObjectMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0: {
                final cte input = (cte) object;
                Intrinsics.checkNotNullParameter(input, "input");
                return (ModuleModel) JsonParsing.parse(input, ModuleModel.Json.class, false);
            }
            case 1: {
                final cte input = (cte) object;
                CommunityJsonMappers.Factory factory = CommunityJsonMappers.Companion;
                Intrinsics.checkNotNullParameter(input, "input");
                return (CommunityModel) JsonParsing.parse(input, CommunityModel.Json.class, false);
            }
            case 2: {
                final cte input = (cte) object;
                UserJsonMappers.Factory factory = UserJsonMappers.Companion;
                Intrinsics.checkNotNullParameter(input, "input");
                // User input is parsed as UserJsonModels.Entry, and the result is cast to
                // UserModel.
                return (UserModel) JsonParsing.parse(input, UserJsonModels.Entry.class, false);
            }
            // Kind 3 takes no cte; the object must already be a JsonModel, or the cast throws.
            case 3:
                return ((JsonModel) object).toModel();
            case 4: {
                final cte input = (cte) object;
                Serializer<TimelineItem> serializer = TimelineItems.SERIALIZER;
                return (TimelineItem) JsonParsing.parse(input, JsonTimelineItem.class, false);
            }
            // Any kind outside 0 to 4, negative ones included, lands here.
            default:
                return new com.twitter.model.json.timeline.urt.UrtConverters.EntryConverter((TimelineEntry) object);
        }
    }
}
