/*
 * Carries the id and optional context of a timeline to load, and turns the pair into bytes and
 * back through SERIALIZER.
 */
package unnamed;

import java.io.IOException;

/**
 * The timeline that a generic onboarding timeline step loads by id (with its context), through the
 * timeline-by-id GraphQL query.
 */
public class TimelineQuery {
    public static final Serializer2<TimelineQuery> SERIALIZER = new TimelineQuerySerializer();

    public final String id;
    public final String context;

    public TimelineQuery(String id, String context) {
        this.id = id;
        this.context = context;
    }

    public String getId() {
        return id;
    }

    public String getContext() {
        return context;
    }

    private static final class TimelineQuerySerializer extends ObjectSerializer2<TimelineQuery> {
        @Override
        protected void serializeObject(Output output, TimelineQuery query) throws IOException {
            // Writes the id first, then the context as a nullable string; deserializeObject must
            // read them in this same order.
            output.writeString(query.id).writeNullableString(query.context);
        }

        @Override
        protected TimelineQuery deserializeObject(Input input, int version) throws IOException {
            // The version is not consulted; the id is read as a non-null string, while the context
            // may come back null.
            return new TimelineQuery(input.readNotNullString(), input.readNullableString());
        }
    }
}
