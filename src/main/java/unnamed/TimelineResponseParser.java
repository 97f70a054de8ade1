/*
 * Parses a streaming JSON object of per-feature results into a TimelineResults, one typed entry
 * per recognized field name. parse walks the top-level fields and hands each name found in
 * fieldTypes to parseEntry with its data class. parseEntry reads "r" through parseResults and
 * "ttl" into the subcode, and parseResults sets the status and either the error or the typed data.
 * All three methods follow one pattern: advance to the first token if needed, return early unless
 * it is an object, and call skipChildren after each value.
 */
package unnamed;

import com.twitter.model.stratostore.MediaColorData;

import java.io.IOException;
import java.util.Map;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public class TimelineResponseParser extends JsonParser<TimelineResults>
{
    private static final Map<String, Class<? extends Result5.ExtData>> fieldTypes;
    
    private static <T extends Result5.ExtData> Result5 parseEntry(final JsonParser jsonReader2, final String s, final Class<T> clazz) throws IOException {
        final Result5.Builder builder = new Result5.Builder(s);
        // A fresh parser has no current token yet, so one nextToken moves it onto the value; a
        // parser already on the value is used as is.
        if (jsonReader2.currentToken() == null) {
            jsonReader2.nextToken();
        }
        if (jsonReader2.currentToken() != JsonToken.START_OBJECT) {
            // Any non-object value is skipped whole and the entry comes back as null.
            jsonReader2.skipChildren();
            return null;
        }
        while (jsonReader2.nextToken() != JsonToken.END_OBJECT) {
            final String currentName = jsonReader2.getCurrentName();
            jsonReader2.nextToken();
            if ("r".equals(currentName)) {
                parseResults(jsonReader2, builder, clazz);
            }
            else if ("ttl".equals(currentName)) {
                builder.setSubcode(jsonReader2.getValueAsInt());
            }
            // After a nested parse the parser sits on that value's closing token, where
            // skipChildren does nothing; for an unread object or array it jumps past the whole
            // subtree, so unknown fields leave the loop on the next field name.
            jsonReader2.skipChildren();
        }
        return builder.build();
    }
    
    private static void parseResults(final JsonParser jsonReader2, final Result5.Builder builder, final Class<? extends Result5.ExtData> clazz) throws IOException {
        if (jsonReader2.currentToken() == null) {
            jsonReader2.nextToken();
        }
        if (jsonReader2.currentToken() != JsonToken.START_OBJECT) {
            jsonReader2.skipChildren();
            return;
        }
        while (jsonReader2.nextToken() != JsonToken.END_OBJECT) {
            final String currentName = jsonReader2.getCurrentName();
            jsonReader2.nextToken();
            if ("err".equals(currentName)) {
                builder.setError(JsonMapper2.parseObject(jsonReader2, Result5.Error.class));
                // Statuses set here: err gives 2 with the parsed error, missing gives 3 with no
                // data, ok gives 1 with data parsed as the entry's class; if several appear, the
                // last one read sets the status.
                builder.setStatus(2);
            }
            else if ("missing".equals(currentName)) {
                builder.setStatus(3);
            }
            else if ("ok".equals(currentName)) {
                builder.setExtData(JsonMapper2.parseObject(jsonReader2, clazz));
                builder.setStatus(1);
            }
            jsonReader2.skipChildren();
        }
    }
    
    @Override
    public TimelineResults parse(final JsonParser jsonReader2) throws IOException {
        final TimelineResults.Builder builder = new TimelineResults.Builder();
        if (jsonReader2.currentToken() == null) {
            jsonReader2.nextToken();
        }
        if (jsonReader2.currentToken() != JsonToken.START_OBJECT) {
            jsonReader2.skipChildren();
            return null;
        }
        while (jsonReader2.nextToken() != JsonToken.END_OBJECT) {
            final String currentName = jsonReader2.getCurrentName();
            jsonReader2.nextToken();
            // Names absent from fieldTypes are skipped; results are stored by data class, and
            // "master_playlist_only" and "playlists" share the same class.
            if (TimelineResponseParser.fieldTypes.containsKey(currentName)) {
                final Result5 entry = parseEntry(jsonReader2, currentName, TimelineResponseParser.fieldTypes.get(currentName));
                final Class<? extends Result5.ExtData> clazz = TimelineResponseParser.fieldTypes.get(currentName);
                builder.put((Class)clazz, entry);
            }
            jsonReader2.skipChildren();
        }
        return builder.build();
    }
    
    static {
        fieldTypes = (Map)ItemBinderMatchers.builder().put("tweet_views", ItemIdHolder.class).put("altText", TextValue.class).put("mediaRestrictions", MediaRestrictions.class).put("mediaStats", MediaStats.class).put("mediaColor", MediaColorData.class).put("info360", Info360.class).put("highlightedLabel", HighlightedLabel.class).put("master_playlist_only", PlaylistData.class).put("playlists", PlaylistData.class).put("superFollowMetadata", SuperFollowMetadata.class).put("spaceDeviceFollowMetadata", BooleanFlagHolder.class).put("unmentionInfo", UnmentionInfo.class).build();
    }
}
