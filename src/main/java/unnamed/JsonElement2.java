/*
 * Base of a JSON tree. Its kind checks are instanceof tests against four concrete classes, and
 * each getAs method casts after the matching check or throws IllegalStateException. toString
 * serializes the element through a lenient JsonWriter into an in-memory string.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement2 {

    public boolean isJsonObject() {
        return this instanceof JsonObject2;
    }

    public boolean isJsonArray() {
        return this instanceof JsonArray;
    }

    public boolean isJsonPrimitive() {
        return this instanceof JsonPrimitive;
    }

    public boolean isJsonNull() {
        return this instanceof JsonNull;
    }

    public JsonObject2 getAsJsonObject() {
        if (isJsonObject()) {
            return (JsonObject2) this;
        }
        // The message embeds this element's own toString, so a failed cast shows the JSON text
        // that did not match.
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public JsonArray getAsJsonArray() {
        if (isJsonArray()) {
            return (JsonArray) this;
        }
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public JsonPrimitive getAsJsonPrimitive() {
        if (isJsonPrimitive()) {
            return (JsonPrimitive) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.setLenient(true);
            // JsonIo.write2 walks this element into the writer; the text gathers in the
            // StringWriter buffer returned on the next line.
            JsonIo.write2(this, jsonWriter);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new AssertionError(e); // should never happen in practice
        }
    }

}
