/*
 * Holds the parsed onShowMore action and turns it into a ShowMoreConfig through its builder.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.FeedbackAction.PagedFeedbackAction;
import unnamed.FeedbackAction.PagedFeedbackAction.PagedFeedbackItemAction;
import unnamed.NotificationUserModelBase;
import unnamed.ShowMoreAction;
import unnamed.ShowMoreConfig;

@JsonObject
public class JsonPagedCarouselFeedbackItemReactiveTriggers
    extends NotificationUserModelBase<ShowMoreConfig> {

    @JsonField
    public ShowMoreAction onShowMore;

    @Override
    public ShowMoreConfig toModel() {
        ShowMoreConfig.ShowMoreBuilder builder =
            new ShowMoreConfig.ShowMoreBuilder();

        // With no onShowMore the builder is built without it, so a config is still returned rather
        // than null. Otherwise the action is wrapped as a ShowMore paged feedback action.
        if (onShowMore != null) {
            builder.setOnShowMore(
                new PagedFeedbackAction(
                    PagedFeedbackItemAction.ShowMore,
                    onShowMore
                )
            );
        }

        return builder.build();
    }
}
