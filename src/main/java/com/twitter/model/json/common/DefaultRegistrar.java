package com.twitter.model.json.common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.twitter.model.json.accounttaxonomy.JsonAccountLabelSettings;
import com.twitter.model.json.accounttaxonomy.JsonManagedLabelSettings;
import com.twitter.model.json.accounttaxonomy.JsonUserAccountLabelSettings;
import com.twitter.model.json.account.JsonAutoTranslationSettings;
import com.twitter.model.json.translation.JsonAutoTranslationSettingsResponse;

import unnamed.AccountLabelSettings;
import unnamed.AdFreeDomains;
import unnamed.AutoTranslateConfig;
import unnamed.AutoTranslationSettings;
import unnamed.ConstantFunction;
import unnamed.InternalApi;
import unnamed.ManagedLabelSettings;
import unnamed.UserAccountLabelSettingsResponse;
import unnamed.ParsingTypeConverter;
import unnamed.SafetyModeDuration;
import unnamed.SequencedValue;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Registers the default type converters.
 */
@InternalApi
public class DefaultRegistrar implements JsonModelRegistry.Registrar {
    @Override
    public void register(JsonModelRegistry.Binder binder) {
        // Each registrar gets the same binder. This one adds a String converter, read with a
        // null default, the account label settings' models, the safety mode settings' answers and
        // the ad-free domains.
        binder.registerParser(UserAccountLabelSettingsResponse.class, JsonUserAccountLabelSettings.class, null);
        binder.registerParser(AccountLabelSettings.class, JsonAccountLabelSettings.class, null);
        binder.registerParser(ManagedLabelSettings.class, JsonManagedLabelSettings.class, null);
        // The automatic translation settings that the settings query answers, and their auto_translate_settings.
        binder.registerParser(AutoTranslationSettings.class, JsonAutoTranslationSettings.class, null);
        binder.registerParser(AutoTranslateConfig.class, JsonAutoTranslationSettingsResponse.class, null);
        binder.registerConverter(String.class, new ParsingTypeConverter<String>() {
            @Override
            public String parse(JsonParser jsonParser2) throws IOException {
                return jsonParser2.getValueAsString(null);
            }
        });
        // The safety mode settings that SafetyModeSettingsRequest reads: on or off, the duration by
        // its name (as SafetyModeSettingsMutation sends it) and the end time in milliseconds (keys
        // inferred; the end time named as the settings screen's computeEndTime).
        binder.registerConverter(SequencedValue.class, new ParsingTypeConverter<SequencedValue>() {
            @Override
            public SequencedValue parse(JsonParser parser) throws IOException {
                boolean enabled = false;
                SafetyModeDuration duration = SafetyModeDuration.DEFAULT;
                Long endTime = null;
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    String name = parser.currentName();
                    parser.nextToken();
                    if ("enabled".equals(name)) {
                        enabled = parser.getValueAsBoolean();
                    } else if ("duration".equals(name)) {
                        duration = SafetyModeDuration.valueOf(parser.getValueAsString());
                    } else if ("end_time".equals(name) && parser.currentToken() != JsonToken.VALUE_NULL) {
                        endTime = parser.getValueAsLong();
                    } else {
                        parser.skipChildren();
                    }
                }
                return new SequencedValue(enabled, duration, endTime);
            }
        });
        // An answer that carries nothing that is read (ConstantFunction: SafetyModeSettingsMutation's).
        binder.registerConverter(ConstantFunction.class, new ParsingTypeConverter<ConstantFunction>() {
            @Override
            public ConstantFunction parse(JsonParser parser) throws IOException {
                parser.skipChildren();
                return ConstantFunction.INSTANCE;
            }
        });
        // The ad-free article domains that AdFreeArticleDomainsRequest reads: its answer's data object, whose
        // "domains" list holds them (key from AdFreeDomains; inferred).
        binder.registerConverter(AdFreeDomains.class, new ParsingTypeConverter<AdFreeDomains>() {
            @Override
            public AdFreeDomains parse(JsonParser parser) throws IOException {
                List<String> domains = new ArrayList<>();
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    String name = parser.currentName();
                    if (parser.nextToken() == JsonToken.START_ARRAY && "domains".equals(name)) {
                        while (parser.nextToken() == JsonToken.VALUE_STRING) {
                            domains.add(parser.getText());
                        }
                    }
                    parser.skipChildren();
                }
                return new AdFreeDomains(domains);
            }
        });
    }
}
