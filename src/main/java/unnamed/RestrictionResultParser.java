/*
 * Parses a media restriction from JSON by reading the object as a flat map of strings and picking
 * the kind from its restriction entry. ResultFetcherBase receives one shared converter instance.
 * Both the string mapper and the converter write nothing when serializing.
 */
package unnamed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;

import java.io.IOException;
import java.util.Map;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;

public class RestrictionResultParser extends ResultFetcherBase<MediaRestriction> {
    public RestrictionResultParser() {
        super(RestrictionTypeConverter.getInstance());
    }

    private static class RestrictionTypeConverter implements TypeConverter<MediaRestriction> {
        private static final RestrictionTypeConverter INSTANCE = new RestrictionTypeConverter();
        /**
         * Each parsed value is the current token in string form. serialize emits no output.
         */
        private static final JsonMapper<String> stringMapper = new JsonMapper<String>() {
            @Override // com.bluelinelabs.logansquare.JsonMapper
            public void serialize(String str, JsonGenerator jsonGenerator, boolean z) throws IOException {
            }

            @Override // com.bluelinelabs.logansquare.JsonMapper
            public String parse(JsonParser jsonReader) throws IOException {
                return jsonReader.getValueAsString();
            }
        };

        static RestrictionTypeConverter getInstance() {
            return INSTANCE;
        }

        @Override // com.bluelinelabs.logansquare.typeconverters.TypeConverter
        public MediaRestriction parse(JsonParser jsonReader) throws IOException {
            JsonMapper<String> jsonMapper = stringMapper;
            Map<String, String> values = jsonMapper.parseMap(jsonReader);
            // A missing restriction key leaves str null, and the hashCode call then throws a
            // NullPointerException.
            String str = values.get("restriction");
            str.hashCode();
            if (!str.equals("copyright-violation")) {
                return null;
            }
            return CopyrightRestrictions.fromMap(values);
        }

        @Override // com.bluelinelabs.logansquare.typeconverters.TypeConverter
        public void serialize(MediaRestriction restriction, String str, boolean z, JsonGenerator jsonGenerator) throws IOException {
        }
    }
}
