package com.twitter.model.json.common;

import java.io.IOException;

import unnamed.InternalApi;
import unnamed.ParsingTypeConverter;
import com.fasterxml.jackson.core.JsonParser;

/**
 * Registers the default type converters.
 */
@InternalApi
public class DefaultRegistrar implements JsonModelRegistry.Registrar {
    @Override
    public void register(JsonModelRegistry.Binder binder) {
        // Each registrar gets the same binder. This one adds only a String converter, read with a
        // null default.
        binder.registerConverter(String.class, new ParsingTypeConverter<String>() {
            @Override
            public String parse(JsonParser jsonParser2) throws IOException {
                return jsonParser2.getValueAsString(null);
            }
        });
    }
}
