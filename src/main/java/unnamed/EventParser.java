/*
 * Turns JSON text into event objects and returns null instead of throwing when it fails.
 * parseEvent hands the whole string to EventDataParser. parseMessage walks the tokens itself to
 * find a top-level "message" object and decodes only that object. Both methods build their Jackson
 * parser through JsonParser2.jsonHelper.
 */
package unnamed;

import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Helper class for parsing event data from JSON.
 */
public class EventParser {
    public static ComposedItem parseEvent(String tweetEventJson) {
        try {
            JsonParser jsonReader = JsonParser2.jsonHelper.u(tweetEventJson);
            jsonReader.nextToken(); // move to the first token
            return new EventDataParser().parse(jsonReader);
        } catch (IOException e) {
            ErrorReporter.report(new EventDataException("Invalid event data"));
        }
        // Reached only after an IOException has been reported, so callers must handle a null
        // result.
        return null;
    }

    public static CreateMessageEvent parseMessage(String directMessageJson,
                                                  boolean suppressAccents) {
        // A null input returns null without a report.
        if (directMessageJson == null) {
            return null;
        }

        try {
            JsonParser jsonReader = JsonParser2.jsonHelper.u(directMessageJson);

            JsonToken token = jsonReader.nextToken();
            // Example: for {"id":1,"message":{...}} the root START_OBJECT enters the inner loop,
            // which walks the root's fields. "id" falls to default, and "message" is decoded and
            // returned. With no such field the loops end at the root END_OBJECT and then at end of
            // input.
            while (token != null && token != JsonToken.END_OBJECT) {
                switch (token) {
                    case START_ARRAY:
                        jsonReader.skipChildren();
                        break;
                    case START_OBJECT:
                        token = jsonReader.nextToken();
                        while (token != null && token != JsonToken.END_OBJECT) {
                            // When the token is START_OBJECT or START_ARRAY, getCurrentName gives
                            // the field that owns it.
                            String field = jsonReader.getCurrentName();
                            switch (token) {
                                case START_ARRAY:
                                    jsonReader.skipChildren();
                                    break;
                                case START_OBJECT:
                                    if ("message".equals(field)) {
                                        // Both branches consume the "message" object from the same
                                        // reader. Only suppressAccents chooses between
                                        // MessageParser and plain binding to CreateMessageEvent.
                                        return suppressAccents ?
                                            new MessageParser(true).parse(jsonReader) :
                                            JsonParser2.parseObject(jsonReader, CreateMessageEvent.class);
                                    } else {
                                        jsonReader.skipChildren();
                                    }
                                    break;
                                default:
                                    break;
                            }
                            token = jsonReader.nextToken();
                        }
                        break;
                }
                token = jsonReader.nextToken();
            }
            // Reached only when no top-level "message" object exists.
            ErrorReporter.report(new EventDataException("Invalid event data"));
        } catch (IOException e) { }
        return null;
    }

    /**
     * Used only as the payload handed to ErrorReporter; the shown code never throws it.
     */
    private static class EventDataException extends Exception {
        EventDataException(String message) {
            super(message);
        }
    }
}
