package unnamed;

import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

/**
 * A type converter that only reads its type from JSON; writing it is not supported.
 */
public abstract class ParsingTypeConverter<T> implements TypeConverter<T> {
    @Override
    public void serialize(T object, String fieldName, boolean writeFieldNameForObject, JsonGenerator generator)
            throws IOException {
        throw new UnsupportedOperationException("This type converter does not support serialization.");
    }
}
