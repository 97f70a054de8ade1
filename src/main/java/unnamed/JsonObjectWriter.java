/*
 * Template for writing one JSON object with Jackson. writeTo opens the object, lets the subclass
 * emit its fields in writeBody, and then closes the object.
 */
package unnamed;

import java.io.IOException;
import com.fasterxml.jackson.core.JsonGenerator;

public abstract class JsonObjectWriter {
    protected JsonObjectWriter() {
    }

    protected abstract void writeBody(JsonGenerator jsonGenerator) throws IOException;

    public void writeTo(JsonGenerator jsonGenerator) throws IOException {
        jsonGenerator.writeStartObject();
        // If writeBody throws, the closing brace is never written and the generator is left inside
        // the object.
        writeBody(jsonGenerator);
        jsonGenerator.writeEndObject();
    }
}
