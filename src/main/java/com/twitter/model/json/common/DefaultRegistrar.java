package com.twitter.model.json.common;

import java.io.IOException;

import com.twitter.model.json.accounttaxonomy.JsonAccountLabelSettings;
import com.twitter.model.json.accounttaxonomy.JsonManagedLabelSettings;
import com.twitter.model.json.accounttaxonomy.JsonUserAccountLabelSettings;

import unnamed.AccountLabelSettings;
import unnamed.InternalApi;
import unnamed.ManagedLabelSettings;
import unnamed.UserAccountLabelSettingsResponse;
import unnamed.ParsingTypeConverter;
import com.fasterxml.jackson.core.JsonParser;

/**
 * Registers the default type converters.
 */
@InternalApi
public class DefaultRegistrar implements JsonModelRegistry.Registrar {
    @Override
    public void register(JsonModelRegistry.Binder binder) {
        // Each registrar gets the same binder. This one adds a String converter, read with a
        // null default, and the account label settings' models.
        binder.registerParser(UserAccountLabelSettingsResponse.class, JsonUserAccountLabelSettings.class, null);
        binder.registerParser(AccountLabelSettings.class, JsonAccountLabelSettings.class, null);
        binder.registerParser(ManagedLabelSettings.class, JsonManagedLabelSettings.class, null);
        binder.registerConverter(String.class, new ParsingTypeConverter<String>() {
            @Override
            public String parse(JsonParser jsonParser2) throws IOException {
                return jsonParser2.getValueAsString(null);
            }
        });
    }
}
