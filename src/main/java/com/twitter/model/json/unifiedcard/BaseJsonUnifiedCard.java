/*
 * Declares the JSON fields common to all unified cards and leaves building the card to subclasses.
 * Each subclass's createBuilder supplies the UnifiedCard builder.
 */
package com.twitter.model.json.unifiedcard;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Map;

import unnamed.AbstractBuilderProvider;
import unnamed.DisplayOptions;
import unnamed.MapJsonParser;
import unnamed.MapSupplier;
import unnamed.UnifiedCard;

/**
 * Abstract base class for parsing a Card
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public abstract class BaseJsonUnifiedCard extends AbstractBuilderProvider<UnifiedCard> {

    @JsonField(name = {"type", "card_type"})
    public String cardType;

    @JsonField
    public DisplayOptions displayOptions;

    @JsonField(name = "experiment_signals", typeConverter = MapJsonParser.class)
    public Map<String, Object> experimentSignals = MapSupplier.emptyMap();

    @Override
    public abstract UnifiedCard.Builder createBuilder();
}
