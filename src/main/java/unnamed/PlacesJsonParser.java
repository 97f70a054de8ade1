package unnamed;

import java.io.IOException;
import java.util.List;
import com.fasterxml.jackson.core.JsonParser;

public class PlacesJsonParser extends AbstractResponseParser<PlacesResult, EntityList> {
    /**
     * Reads until the current object's END_OBJECT or the end of input. Only a "places" array
     * inside the "result" object is parsed, and other objects are skipped whole. places stays null
     * when no such array appears and is passed through Preconditions2.orEmptyList.
     */
    static List<PlaceInfo> parsePlaces(JsonParser jsonReader) throws IOException {

        String fieldName = null;
        List<PlaceInfo> places = null;

        JsonTokenType event = jsonReader.nextToken();
        while (event != null && event != JsonTokenType.END_OBJECT) {

            switch (event) {
                case FIELD_NAME:
                    fieldName = jsonReader.getCurrentName();
                    break;
                case START_OBJECT:
                    if ("result".equals(fieldName)) {
                        // The inner loop stops at result's END_OBJECT. The nextToken at the end of
                        // the outer loop then moves past it.
                        event = jsonReader.nextToken();
                        while (event != null && event != JsonTokenType.END_OBJECT) {
                            switch (event) {
                                case START_ARRAY:
                                    if ("places".equals(fieldName)) {
                                        places = JsonParser2.parseList(jsonReader, PlaceInfo.class);
                                    }
                                    else {
                                        // Arrays under any other field are skipped with all their
                                        // children.
                                        jsonReader.skipChildren();
                                    }
                                    break;
                                case FIELD_NAME:
                                    fieldName = jsonReader.getCurrentName();
                            }

                            event = jsonReader.nextToken();
                        }

                    } else {
                        jsonReader.skipChildren();
                    }
                    break;

            }

            event = jsonReader.nextToken();
        }

        return Preconditions2.orEmptyList(places);
    }

    @Override
    protected PlacesResult parseResult(JsonParser jsonReader) throws IOException {
        return new PlacesResult(parsePlaces(jsonReader));
    }

    @Override
    protected EntityList parseError(JsonParser jsonReader, int i) {
        return JsonParser2.parseObject(jsonReader, EntityList.class);
    }
}
