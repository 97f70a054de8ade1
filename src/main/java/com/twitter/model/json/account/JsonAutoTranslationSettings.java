/*
 * Holds a rest_id and its auto_translate_settings, and turns them into an AutoTranslationSettings.
 */
package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AutoTranslationSettings;
import unnamed.AutoTranslateConfig;
import unnamed.NotificationUserModelBase;

@JsonObject
public class JsonAutoTranslationSettings extends NotificationUserModelBase<AutoTranslationSettings> {
    /**
     * Unlike restId in JsonAutoTranslationLanguagesSettings, this has no initializer, so an absent
     * rest_id reaches toModel as null.
     */
    @JsonField(name = {"rest_id"})
    public String restId;

    @JsonField(name = {"auto_translate_settings"})
    public AutoTranslateConfig autoTranslateSettings;

    @Override
    public AutoTranslationSettings toModel() {
        return new AutoTranslationSettings(restId, autoTranslateSettings);
    }
}
