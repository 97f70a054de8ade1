package unnamed;

import java.io.IOException;
import java.util.List;
import com.fasterxml.jackson.core.JsonParser;

public class ObjectListParser extends TypedJsonParser<List<ScheduledItem>> {
    @Override
    public List<ScheduledItem> parse(JsonParser jsonReader) throws IOException {
        ActionList createActionList = ActionList.create();
        // Stops at END_ARRAY or when tokens run out. Nested arrays are skipped, and scalar tokens
        // are ignored.
        for (JsonTokenType jsonToken = jsonReader.nextToken(); jsonToken != null && jsonToken != JsonTokenType.END_ARRAY; jsonToken = jsonReader.nextToken()) {
            switch (jsonToken) {
                case START_OBJECT: {
                    ScheduledItem scheduledItem = new ScheduledItemParser().parse(jsonReader);
                    if (scheduledItem != null) {
                        createActionList.add(scheduledItem);
                        break;
                    }
                    // Reached only when the item parser returns null.
                    jsonReader.skipValue();
                    break;
                }
                case START_ARRAY:
                    jsonReader.skipValue();
                    break;
                default:
                    break;
            }
        }
        return (List)createActionList.build();
    }
}
