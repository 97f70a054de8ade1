/*
 * Parses a success response into the first ScheduledEvent object found, and an error body into a
 * RequestError.
 */
package unnamed;

import java.io.IOException;

public class JsonItemParser extends AbstractResponseParser<ScheduledEvent, RequestError> {

    @Override
    protected ScheduledEvent parseSuccess(JsonStreamReader jp) throws IOException {
        ScheduledEvent item = null;
        TokenType token = jp.currentToken();
        // Skips tokens until an object starts; reaching an array end or the end of input first
        // returns null.
        while (token != null && token != TokenType.END_ARRAY) {
            if (token == TokenType.START_OBJECT) {
                item = new ScheduledEventJsonMapper().parse(jp);
                break;
            }
            token = jp.nextToken();
        }
        return item;
    }

    @Override
    protected RequestError parseError(JsonStreamReader jp, int responseCode) {
        return JsonModelParser.parseObject(jp, RequestError.class);
    }
}
