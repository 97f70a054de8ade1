/*
 * Adds a layout to the shared card fields and builds a UnifiedCard from cardType, layout and
 * displayOptions.
 */
package com.twitter.model.json.unifiedcard;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.Preconditions2;
import unnamed.UnifiedCard;
import unnamed.UnifiedCardLayout;
import unnamed.UnifiedCardLayoutConverter;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonGraphQlUnifiedCard extends BaseJsonUnifiedCard {

    @JsonField(typeConverter = UnifiedCardLayoutConverter.class)
    public UnifiedCardLayout layout;

    @Override
    public UnifiedCard.Builder createBuilder() {
        return new UnifiedCard.Builder()
                .cardType(cardType)
                .layout(Preconditions2.checkNotNull(layout))
                .displayOptions(displayOptions);
    }

    @Override
    public UnifiedCard get() {
        // Without a layout this returns null and super.get() is never called; with a layout, the
        // result comes from the superclass.
        return layout != null ? super.get() : null;
    }
}
