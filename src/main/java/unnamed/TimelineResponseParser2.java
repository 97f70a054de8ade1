/*
 * Turns a timeline JSON response into a TimelineResponse through a builder that is given the
 * injected builder factory. An error body is turned into an error model after the status code is
 * logged.
 */
package unnamed;

import com.twitter.api.model.json.common.JsonTwitterErrors;
import com.twitter.model.json.timeline.urt.JsonTimelineResponse;
import com.fasterxml.jackson.core.JsonParser;

public class TimelineResponseParser2 extends AbstractResponseParser<TimelineResponse, EntityList> {

    private final TimelineResponse.BuilderFactory builder;

    public TimelineResponseParser2(TimelineResponse.BuilderFactory builder) {
        this.builder = builder;
    }

    @Override
    protected TimelineResponse parseResponse(JsonParser reader) {
        GlobalObjects.beginParse();
        // The finally block makes endParse pair with beginParse even when parsing or building
        // throws, so the global parse bracket is always closed.
        try {
            return ((TimelineResponse.Builder) ObjectUtils.requireNonNull(JsonParser2.parseImmutableList(reader, JsonTimelineResponse.class)))
                    .withBuilderFactory(builder)
                    .build();
        } finally {
            GlobalObjects.endParse();
        }
    }

    @Override
    protected EntityList parseError(JsonParser reader, int statusCode) {
        Logger7.error("URT_Parser_Reader", "Failed with parse error on status-code: " + statusCode);
        return (EntityList) JsonParser2.parseModel(reader, JsonTwitterErrors.class);
    }
}
