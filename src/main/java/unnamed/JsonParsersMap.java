package unnamed;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The parsers of a {@link JsonTypeAdapter}, each under the type name that a JSON object gives for
 * itself. A parser may be registered under two names: the older REST name and the GraphQL
 * typename.
 */
public final class JsonParsersMap<T> {

    /** Reads one object of its type from a parser that stands on the object's start. */
    public interface Parser<T> {
        T parse(JsonParser parser) throws IOException;
    }

    private final Map<String, Parser<T>> parsers;

    JsonParsersMap(Map<String, Parser<T>> parsers) {
        this.parsers = parsers;
    }

    /** The parser registered under typeName, or null when there is none. */
    public Parser<T> get(String typeName) {
        return typeName == null ? null : parsers.get(typeName);
    }

    public static final class Builder<T> {
        private final Map<String, Parser<T>> parsers = new HashMap<>();

        public Builder<T> put(String typeName, Parser<T> parser) {
            parsers.put(typeName, parser);
            return this;
        }

        public Builder<T> put(String typeName, String otherTypeName, Parser<T> parser) {
            return put(typeName, parser).put(otherTypeName, parser);
        }

        public Builder<T> add(String typeName, Parser<T> parser) {
            return put(typeName, parser);
        }

        public Builder<T> add(String typeName, String otherTypeName, Parser<T> parser) {
            return put(typeName, otherTypeName, parser);
        }

        public Builder<T> register(String typeName, Parser<T> parser) {
            return put(typeName, parser);
        }

        public Builder<T> addParser(String typeName, String otherTypeName, Parser<T> parser) {
            return put(typeName, otherTypeName, parser);
        }

        public JsonParsersMap<T> build() {
            return new JsonParsersMap<>(new HashMap<>(parsers));
        }
    }
}
