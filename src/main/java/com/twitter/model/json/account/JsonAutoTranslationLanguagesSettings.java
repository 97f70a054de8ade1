/*
 * Holds a rest_id and its all_auto_translate_languages settings, and turns them into an
 * AutoTranslationLanguages.
 */
package com.twitter.model.json.account;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.LanguagesSettings;
import unnamed.AutoTranslationLanguages;
import unnamed.NotificationUserModelBase;

@JsonObject
public class JsonAutoTranslationLanguagesSettings extends NotificationUserModelBase<AutoTranslationLanguages> {
    /**
     * Starts non-null, so toModel gets a non-null id when rest_id is absent; an explicit JSON null
     * still overwrites it with null.
     */
    @JsonField(name = {"rest_id"})
    public String restId = "";

    @JsonField(name = {"all_auto_translate_languages"})
    public LanguagesSettings allAutoTranslateLanguages;

    @Override
    public AutoTranslationLanguages toModel() {
        return new AutoTranslationLanguages(restId, allAutoTranslateLanguages);
    }
}
