/*
 * Holds the auto-translation fields bound from JSON and turns them into an AutoTranslation model
 * through its builder.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AttributeMap;
import unnamed.AutoTranslation;
import unnamed.EntityMetadata;
import unnamed.EntityUtils;
import unnamed.NotificationUserModelBase;
import unnamed.StringUtilsKt;

/**
 * The naming policy maps camel case to lower case with underscores, and fields that name their key
 * explicitly use that name.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonAutoTranslation extends NotificationUserModelBase<AutoTranslation> {

    @JsonField(name = "localized_source_language")
    public String localizedSourceLanguage;

    @JsonField
    public String translation;

    @JsonField(name = "translation_source")
    public String translationSource;

    @JsonField(name = "entities")
    public EntityMetadata entities;

    @JsonField(name = "is_translatable")
    public boolean translatable;


    /**
     * Copies the language, source and translatable flag straight across; entities are built only
     * when translation is non-empty, pairing the text with the parsed entity metadata, so an empty
     * or null translation yields a model without entities.
     */
    @Override
    public AutoTranslation createModel() {
        AutoTranslation.Builder builder = new AutoTranslation.Builder();
        builder.setLocalizedSourceLanguage(localizedSourceLanguage);
        builder.setTranslationSource(translationSource);
        builder.setTranslatable(translatable);

        if (StringUtilsKt.isNotEmpty(translation)) {
            builder.setEntities(
                    EntityUtils.create(new AttributeMap(translation, entities), null,
                            true,true));
        }

        return builder.build();
    }
}
