/*
 * Writes timeline event rows through a ContentValues-backed writer. createWriter makes a fresh
 * ContentValues and wraps it in ContentValuesEditor for the typed setters. It then hands both,
 * with the table and database, to ContentValuesWriter. Each setter stores one column and returns
 * the editor for chaining. Strings and scalars go in directly, while users, lists and other
 * objects are serialized to bytes with ByteSerializer. Nullable string and object setters write an
 * explicit null rather than leaving the column out.
 */
package unnamed;

import android.content.ContentValues;

import java.util.List;

public final class TimelineContentValues extends BaseTableWriter<TimelineEventSchema.Writer> implements TimelineEventSchema {
    /**
     * Writes into the same ContentValues instance that createWriter passes to ContentValuesWriter,
     * so every value set here is what that writer receives.
     */
    private final static class ContentValuesEditor implements TimelineEventSchema.Writer {

        private final ContentValues values;

        ContentValuesEditor(ContentValues values) {
            this.values = values;
        }

        @Override
        public TimelineEventSchema.Writer setUserAttribution(TwitterUser twitterUser) {
            if (twitterUser == null) {
                this.values.putNull("user_attribution");
            } else {
                this.values.put("user_attribution", ByteSerializer.serialize(twitterUser, TwitterUser.SERIALIZER));
            }
            return this;
        }

        /**
         * Unlike the nullable setters, the list setters have no null branch; the list goes
         * straight to ByteSerializer with its list serializer.
         */
        @Override
        public TimelineEventSchema.Writer setSocialContext(List<SocialContext> list) {
            this.values.put("social_context", ByteSerializer.serialize(list, TimelineSerializers.socialContextListSerializer()));
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setReminderSubscription(ReminderSubscription reminderSubscription) {
            if (reminderSubscription == null) {
                this.values.putNull("reminder_subscription");
            } else {
                this.values.put("reminder_subscription", ByteSerializer.serialize(reminderSubscription, ReminderSubscription.SERIALIZER));
            }
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setTitle(String title) {
            if (title == null) {
                this.values.putNull("title");
            } else {
                this.values.put("title", title);
            }
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setTimelines(List<EventTimeline> list) {
            this.values.put("timelines", ByteSerializer.serialize(list, TimelineSerializers.timelineListSerializer()));
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setUpdatedAt(long updatedAt) {
            // Stored as a boxed Long under updated_at.
            this.values.put("updated_at", Long.valueOf(updatedAt));
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setSensitive(boolean sensitive) {
            // Stored as a boxed Boolean under sensitive.
            this.values.put("sensitive", Boolean.valueOf(sensitive));
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setDescription(String description) {
            if (description == null) {
                this.values.putNull("description");
            } else {
                this.values.put("description", description);
            }
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setDateTimeStamp(String dateTimeStamp) {
            if (dateTimeStamp == null) {
                this.values.putNull("date_time_stamp");
            } else {
                this.values.put("date_time_stamp", dateTimeStamp);
            }
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setTimelineId(String timelineId) {
            if (timelineId == null) {
                this.values.putNull("timeline_id");
            } else {
                this.values.put("timeline_id", timelineId);
            }
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setCarouselItems(List<MediaItem> list) {
            this.values.put("carousel_items", ByteSerializer.serialize(list, TimelineSerializers.carouselItemListSerializer()));
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setShortTitle(String shortTitle) {
            if (shortTitle == null) {
                this.values.putNull("short_title");
            } else {
                this.values.put("short_title", shortTitle);
            }
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setHashtag(String hashtag) {
            if (hashtag == null) {
                this.values.putNull("hashtag");
            } else {
                this.values.put("hashtag", hashtag);
            }
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setLiveSportsScore(LiveSportsScore liveSportsScore) {
            if (liveSportsScore == null) {
                this.values.putNull("live_sports_score");
            } else {
                this.values.put("live_sports_score", ByteSerializer.serialize(liveSportsScore, LiveSportsScore.serializer));
            }
            return this;
        }

        /**
         * Unlike the other string setters, there is no putNull branch; the value is put exactly as
         * given.
         */
        @Override
        public TimelineEventSchema.Writer setEventId(String eventId) {
            this.values.put("event_id", eventId);
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setRefreshRate(int refreshRate) {
            // Stored as a boxed Integer under refresh_rate.
            this.values.put("refresh_rate", Integer.valueOf(refreshRate));
            return this;
        }

        @Override
        public TimelineEventSchema.Writer setCategory(String category) {
            if (category == null) {
                this.values.putNull("category");
            } else {
                this.values.put("category", category);
            }
            return this;
        }
    }

    @AutoInject
    public TimelineContentValues(SchemaDatabase database) {
        super(database);
    }

    @Override
    public final MediaController<TimelineEventSchema.Writer> createWriter() {
        ContentValues contentValues = new ContentValues();
        return new ContentValuesWriter<>(contentValues, new ContentValuesEditor(contentValues), getTable(), this.database);
    }

    @Override
    protected final <T extends BaseEntityTable> T getTable() {
        return (T) ObjectUtils.cast(this.database.getEntity(JoinCommunityState.class));
    }
}
