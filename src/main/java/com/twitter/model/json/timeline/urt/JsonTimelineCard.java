/*
 * Holds a timeline card as read from JSON and turns it into a TimelineCard model, or into null
 * when no card URL is available.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.twitter.model.json.card.JsonGraphQlCard;

import unnamed.CardDisplayTypeConverter;
import unnamed.GlobalObjects;
import unnamed.NotificationUserModelBase;
import unnamed.Preconditions2;
import unnamed.StringUtilsKt;
import unnamed.TimelineCard;

@JsonObject
public class JsonTimelineCard extends NotificationUserModelBase<TimelineCard> {

    @JsonField
    public String cardUrl;

    @JsonField
    public JsonGraphQlCard card;

    @JsonField(name = {"text", "cardText"})
    public String text;

    @JsonField(name = {"subtext", "cardSubtext"})
    public String subtext;

    @JsonField(typeConverter = CardDisplayTypeConverter.class)
    public int cardDisplayType = 1;

    @Override
    public TimelineCard toModel() {
        // The URL of a nested GraphQL card takes precedence over the plain cardUrl field
        if (card != null && card.cardData != null) {
            // Overwrites the field itself, so later reads or serialization of this object see the
            // nested card's URL.
            cardUrl = card.cardData.getUrl();
            GlobalObjects.get().add(card.cardData);
        }
        // A card without a usable URL yields no model; text and subtext pass through
        // Preconditions2.orEmptyString before reaching TimelineCard.
        if (StringUtilsKt.isNullOrEmpty(cardUrl)) {
            return null;
        }
        return new TimelineCard(cardUrl,
                Preconditions2.orEmptyString(text),
                Preconditions2.orEmptyString(subtext),
                cardDisplayType);
    }
}
