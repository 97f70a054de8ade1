/*
 * Parses a timeline response from JSON inside a GlobalObjects scope. After opening the scope, it
 * reads the timeline state. If a state was read, it builds a response that holds the state, the
 * global objects gathered during parsing, and the stored topic builder factory.
 */
package unnamed;

import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;

public final class TopicParser extends JsonParser<TimelineResponse> {
    private final TimelineResponse.TopicBuilderFactory builderFactory;


    public TopicParser(TimelineResponse.TopicBuilderFactory builderFactory) {
        this.builderFactory = builderFactory;
    }

    @Override
    public TimelineResponse parse(JsonParser reader) throws IOException {
        // Opened here and always closed in the finally block.
        GlobalObjects.begin();
        try {
            TimelineState2 state = JsonAdapterKt.parseObject(reader, TimelineState2.class);
            // When parseObject gives no state, null is returned and no builder is made.
            // setGlobalObjects reads the scope before the finally block ends it.
            return state != null ? new TimelineResponse.Builder()
                    .setState(state)
                    .setGlobalObjects(GlobalObjects.get())
                    .setTopicBuilderFactory(builderFactory)
                    .build() : null;
        } finally {
            GlobalObjects.end();
        }
    }
}
