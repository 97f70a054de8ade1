package unnamed;

import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * A type converter that reads and writes its type through the converter that it is made with;
 * subclasses name one converter, such as a parser along a JSON path, as a type of its own.
 */
public class ResultFetcherBase<T> implements TypeConverter<T> {
    private final TypeConverter<T> converter;

    public ResultFetcherBase(TypeConverter<T> converter) {
        this.converter = converter;
    }

    @Override
    public T parse(JsonParser jsonParser) throws IOException {
        return converter.parse(jsonParser);
    }

    @Override
    public void serialize(T object, String fieldName, boolean writeFieldNameForObject, JsonGenerator jsonGenerator)
            throws IOException {
        converter.serialize(object, fieldName, writeFieldNameForObject, jsonGenerator);
    }
}
