/*
 * Reads a TextValue from the next token. If that token's text is "{", it parses an object into a
 * map and takes its "text" entry; otherwise it keeps the token text as is.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import com.fasterxml.jackson.core.JsonParser;

public class TextValueParser extends JsonValueParser<TextValue>
{
    @Override
    public TextValue parse(final JsonParser reader) throws IOException
    {
        String text = reader.readText();
        if ("{".equals(text))
        {
            final Map map = JsonMapper2.parseMap(reader, String.class);
            // If the map is null or has no "text" key, text stays "{", and that is the value
            // wrapped in the TextValue.
            if (map != null && map.containsKey("text"))
            {
                text = (String) map.get("text");
            }
        }
        return new TextValue(text);
    }
}
