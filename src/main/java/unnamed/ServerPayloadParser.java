package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import org.json.JSONException;

/**
 * Base class for parsers that create a {@link ServerPayload} of a given type.
 */
public abstract class ServerPayloadParser<T extends ServerPayload> {
    /**
     * Class of the payloads this parser produces, paired with typeName.
     */
    public final Class<T> payloadClass;
    public final String typeName;

    protected ServerPayloadParser(String typeName, Class<T> payloadClass) {
        this.payloadClass = payloadClass;
        this.typeName = typeName;
    }

    /**
     * Creates a {@link ServerPayload} instance for the given owner and payload context.
     */
    public abstract T parse(
        Context context, UserIdentifier owner, PayloadContext payloadContext
    ) throws JSONException;

    @Override
    public String toString() {
        // E.g. typeName foo with payload class a.Foo prints "(foo, a.Foo)".
        return "(" + typeName + ", " + payloadClass.getName() + ")";
    }
}
