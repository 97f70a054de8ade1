/*
 * Base for HAR messages. It collects header name/value pairs with an estimated header byte size
 * and writes the shared message fields as JSON. Subclasses call populateHeaders; toJson then
 * writes an empty cookies array, the headers, the sizes, the comment and the HTTP version.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HarMessage extends HarEntry {

    /**
     * -1 means unknown; populateHeaders replaces it with the computed size, which is 0 for a null
     * map.
     */
    public long headersSize = -1;

    public long bodySize = -1;

    public String comment = null;

    /**
     * HTTP version of the message.
     */
    public HttpMethod.Version httpVersion = HttpMethod.Version.HTTP_1_1;

    private final List<NamedValueComment> headerList = new LinkedList<NamedValueComment>();

    /**
     * Each value counts name length + 4 plus value length: header "Host" with value "abc" adds 4 +
     * 4 + 3 = 11. A name whose value list is null adds name length + 3. Null names and values
     * become empty strings. Pairs are appended, so repeated calls accumulate entries in
     * headerList, while headersSize is overwritten.
     */
    protected void populateHeaders(final Map<String, List<String>> headers) {
        long headerSize = 0;
        if (headers != null) {
            for (Map.Entry<String, List<String>> mapEntry : headers.entrySet()) {
                String name = mapEntry.getKey();
                if (name == null) {
                    name = "";
                }
                long entrySize = name.length() + 3;
                List<String> values = mapEntry.getValue();
                if (values != null) {
                    // the name is counted once per value
                    headerSize += (entrySize + 1) * values.size();
                    for (String value : values) {
                        if (value == null) {
                            value = "";
                        }
                        NamedValueComment pair = new NamedValueComment();
                        pair.name = name;
                        pair.value = value;
                        headerList.add(pair);
                        headerSize += value.length();
                    }
                } else {
                    headerSize += entrySize;
                }
            }
        }
        headersSize = headerSize;
    }

    /**
     * Return JSON representation.
     *
     * @return JSON representation
     */
    @Override
    protected JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();

        JSONArray cookies = new JSONArray();
        json.put("cookies", cookies);

        JSONArray headers = toJsonArray(headerList);
        json.put("headers", headers);

        json.put("headersSize", headersSize);
        json.put("bodySize", bodySize);

        // org.json's put removes the key when the value is null, so no comment key is written
        // while comment is null.
        json.put("comment", comment);

        json.put("httpVersion", httpVersion.toString());

        return json;
    }

}
