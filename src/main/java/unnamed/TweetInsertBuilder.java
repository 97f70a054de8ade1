/*
 * Builds insert operations for a status table. createEditor makes a fresh ContentValues, wraps it
 * in a ValuesWriter that fluent setters fill column by column, and gives the same ContentValues
 * instance, the writer, the table and the store to an InsertController. Object fields are turned
 * into byte arrays with their type's serializer, and each nullable setter writes an explicit NULL
 * instead of leaving the column out. Primitive setters always write their value, so an int or long
 * argument is never treated as absent.
 */
package unnamed;

import android.content.ContentValues;

public final class TweetInsertBuilder extends BaseTableBuilder<StatusUpdate.StatusUpdateEditor> implements StatusUpdate {
    /**
     * The store is kept in the base class and read back as this.store by createEditor and
     * createTable.
     */
    @InjectedConstructor
    public TweetInsertBuilder(Database2 store) {
        super(store);
    }

    @Override
    public final MediaController<StatusUpdateEditor> createEditor() {
        // A new ContentValues per editor, so each editor starts with no columns set and editors
        // never share values.
        ContentValues insertValues = new ContentValues();
        // The writer and the controller hold the same ContentValues, so columns set through the
        // writer are present in the controller's values.
        return new InsertController<StatusUpdateEditor>(
                insertValues,
                new ValuesWriter(insertValues),
                createTable(),
                this.store
        );
    }

    @Override
    protected final <T extends BaseEntityTable> T createTable() {
        // Fetches the ItemContract table from the store through ObjectUtils.requireNonNull; the
        // cast to T is unchecked, so the actual type is only checked where the caller uses the
        // result.
        return (T) ObjectUtils.requireNonNull(store.get(ItemContract.class));
    }

    /**
     * Writes each field into the shared ContentValues under a snake_case column name and returns
     * itself for chaining; calling a setter twice replaces the earlier value, since ContentValues
     * is a key-value map.
     */
    private static final class ValuesWriter implements StatusUpdateEditor {
        private final ContentValues values;

        ValuesWriter(ContentValues operationTagsValues) {
            this.values = operationTagsValues;
        }

        @Override
        public StatusUpdateEditor setConversationId(long conversationId) {
            // Stored as a long, with no null case, because the parameter is primitive.
            values.put("conversation_id", conversationId);
            return this;
        }

        @Override
        public StatusUpdateEditor setREntContent(AttributeMap rEntContent) {
            // putNull records the key with a NULL value, so the insert writes NULL rather than
            // leaving the column to its default.
            if (rEntContent == null) {
                values.putNull("r_ent_content");
            } else {
                // Serialized to a byte array with AttributeMap's serializer, the same one
                // setContent uses for the content column.
                values.put("r_ent_content", ByteSerializer.serialize(rEntContent, AttributeMap.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setConversationControl(ConversationControl conversationControl) {
            // Same pattern as the other object fields: null becomes an explicit NULL column,
            // anything else a serialized byte array.
            if (conversationControl == null) {
                values.putNull("conversation_control");
            } else {
                values.put("conversation_control", ByteSerializer.serialize(conversationControl, ConversationControl.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setLimitedActions(String limitedActions) {
            if (limitedActions == null) {
                values.putNull("limited_actions");
            } else {
                // Plain strings are stored as given, without serialization.
                values.put("limited_actions", limitedActions);
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setQuotedStatusPermalink(ButtonEntity quotedStatusPermalink) {
            // The permalink object is stored as bytes, so reading it back needs ButtonEntity's
            // serializer.
            if (quotedStatusPermalink == null) {
                values.putNull("quoted_status_permalink");
            } else {
                values.put("quoted_status_permalink", ByteSerializer.serialize(quotedStatusPermalink, ButtonEntity.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setHasBirdwatchNotes(boolean hasBirdwatchNotes) {
            // Stored as a Boolean value under its column key.
            values.put("has_birdwatch_notes", hasBirdwatchNotes);
            return this;
        }

        @Override
        public StatusUpdateEditor setSupplementalLanguage(String supplementalLanguage) {
            // An empty string is stored as an empty string; only null becomes NULL.
            if (supplementalLanguage == null) {
                values.putNull("supplemental_language");
            } else {
                values.put("supplemental_language", supplementalLanguage);
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setAutoTranslation(AutoTranslation autoTranslation) {
            if (autoTranslation == null) {
                values.putNull("auto_translation");
            } else {
                // Serialized with AutoTranslation's own serializer, so the column holds bytes
                // rather than readable text.
                values.put("auto_translation", ByteSerializer.serialize(autoTranslation, AutoTranslation.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setQuotedTweetId(long quotedTweetId) {
            values.put("quoted_tweet_id", quotedTweetId);
            return this;
        }

        /**
         * Coordinates are kept as strings, not numbers, so the text is stored exactly as passed
         * in.
         */
        @Override
        public StatusUpdateEditor setLongitude(String longitude) {
            if (longitude == null) {
                values.putNull("longitude");
            } else {
                values.put("longitude", longitude);
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setCommunity(Community2 community) {
            if (community == null) {
                values.putNull("community");
            } else {
                // Serialized with Community2.SERIALIZER2, whereas most setters here use a field
                // named SERIALIZER.
                values.put("community", ByteSerializer.serialize(community, Community2.SERIALIZER2));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setSuperFollowsQuotedUserScreenName(String superFollowsQuotedUserScreenName) {
            if (superFollowsQuotedUserScreenName == null) {
                values.putNull("super_follows_quoted_user_screen_name");
            } else {
                values.put("super_follows_quoted_user_screen_name", superFollowsQuotedUserScreenName);
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setViewCount(int viewCount) {
            // Stored as an int; the count is written as given, with no range check.
            values.put("view_count", viewCount);
            return this;
        }

        @Override
        public StatusUpdateEditor setTrustedFriendsCreatorScreenName(String trustedFriendsCreatorScreenName) {
            if (trustedFriendsCreatorScreenName == null) {
                values.putNull("trusted_friends_creator_screen_name");
            } else {
                values.put("trusted_friends_creator_screen_name", trustedFriendsCreatorScreenName);
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setCard(CardData3 card) {
            if (card == null) {
                values.putNull("card");
            } else {
                // The card object becomes a byte array via its serializer; null clears the column.
                values.put("card", ByteSerializer.serialize(card, CardData3.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setTweetSource(String tweetSource) {
            // Like the other nullable string setters, null writes an explicit NULL and anything
            // else is stored verbatim.
            if (tweetSource == null) {
                values.putNull("tweet_source");
            } else {
                values.put("tweet_source", tweetSource);
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setLatitude(String latitude) {
            // Paired with setLongitude; each column is written independently, so setting only one
            // leaves the other absent from the values.
            if (latitude == null) {
                values.putNull("latitude");
            } else {
                values.put("latitude", latitude);
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setVoiceInfo(VoiceInfo voiceInfo) {
            if (voiceInfo == null) {
                values.putNull("voice_info");
            } else {
                // Voice data is serialized into bytes with VoiceInfo's serializer.
                values.put("voice_info", ByteSerializer.serialize(voiceInfo, VoiceInfo.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setInRStatusId(long inRStatusId) {
            // Written as a long; a caller wanting no value here has no null option and must choose
            // a value itself.
            values.put("in_r_status_id", inRStatusId);
            return this;
        }

        @Override
        public StatusUpdateEditor setReactionMetadata(ReactionState reactionMetadata) {
            if (reactionMetadata == null) {
                values.putNull("reaction_metadata");
            } else {
                // Reaction data is stored as serialized bytes, or NULL when absent.
                values.put("reaction_metadata", ByteSerializer.serialize(reactionMetadata, ReactionState.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setReplyCount(int replyCount) {
            // Counts are ints, written directly with no null handling.
            values.put("reply_count", replyCount);
            return this;
        }

        @Override
        public StatusUpdateEditor setInRUserId(long inRUserId) {
            // Written as a long like the other id columns.
            values.put("in_r_user_id", inRUserId);
            return this;
        }

        @Override
        public StatusUpdateEditor setBirdwatchPivot(BirdwatchPivot birdwatchPivot) {
            if (birdwatchPivot == null) {
                values.putNull("birdwatch_pivot");
            } else {
                // Object field stored as serialized bytes, with null mapped to NULL.
                values.put("birdwatch_pivot", ByteSerializer.serialize(birdwatchPivot, BirdwatchPivot.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setCommunityId(long communityId) {
            // Written as a long; the community object itself goes to a separate column through
            // setCommunity.
            values.put("community_id", communityId);
            return this;
        }

        @Override
        public StatusUpdateEditor setFlags(int flags) {
            // All flags are written as one int; individual bits are not interpreted here.
            values.put("flags", flags);
            return this;
        }

        @Override
        public StatusUpdateEditor setUnmentionInfo(UnmentionInfo unmentionInfo) {
            if (unmentionInfo == null) {
                values.putNull("unmention_info");
            } else {
                // Uses the lowercase serializer field of UnmentionInfo rather than a SERIALIZER
                // constant.
                values.put("unmention_info", ByteSerializer.serialize(unmentionInfo, UnmentionInfo.serializer));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setComposerSource(String composerSource) {
            if (composerSource == null) {
                values.putNull("composer_source");
            } else {
                // Stored verbatim when not null.
                values.put("composer_source", composerSource);
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setFavorited(boolean favorited) {
            // Stored as a Boolean value.
            values.put("favorited", favorited);
            return this;
        }

        @Override
        public StatusUpdateEditor setLang(String lang) {
            if (lang == null) {
                values.putNull("lang");
            } else {
                // Stored verbatim; no validation or normalization of the language code happens
                // here.
                values.put("lang", lang);
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setUnifiedCard(UnifiedCard unifiedCard) {
            if (unifiedCard == null) {
                values.putNull("unified_card");
            } else {
                // Serialized into bytes with UnifiedCard's serializer; this is a separate column
                // from the one setCard writes.
                values.put("unified_card", ByteSerializer.serialize(unifiedCard, UnifiedCard.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setSelfThreadId(long selfThreadId) {
            // Written as a long id, always present once the setter is called.
            values.put("self_thread_id", selfThreadId);
            return this;
        }

        @Override
        public StatusUpdateEditor setRetweeted(boolean retweeted) {
            // Stored as a Boolean value, like the other flag setters.
            values.put("retweeted", retweeted);
            return this;
        }

        @Override
        public StatusUpdateEditor setQuoteCount(int quoteCount) {
            // Written as an int count.
            values.put("quote_count", quoteCount);
            return this;
        }

        @Override
        public StatusUpdateEditor setAuthorId(long authorId) {
            // Written as a long; the setter has no null case.
            values.put("author_id", authorId);
            return this;
        }

        @Override
        public StatusUpdateEditor setQuickPromoteEligibility(TweetQuickPromoteEligibility quickPromoteEligibility) {
            if (quickPromoteEligibility == null) {
                values.putNull("quick_promote_eligibility");
            } else {
                // Serialized with the eligibility type's serializer into a byte array.
                values.put("quick_promote_eligibility", ByteSerializer.serialize(quickPromoteEligibility, TweetQuickPromoteEligibility.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setSuperFollowsConversationUserScreenName(String superFollowsConversationUserScreenName) {
            if (superFollowsConversationUserScreenName == null) {
                values.putNull("super_follows_conversation_user_screen_name");
            } else {
                // Stored verbatim when not null.
                values.put("super_follows_conversation_user_screen_name", superFollowsConversationUserScreenName);
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setDownvoted(boolean downvoted) {
            // Boolean flag written directly.
            values.put("downvoted", downvoted);
            return this;
        }

        @Override
        public StatusUpdateEditor setStatusId(long statusId) {
            // Written as a long like the other id setters.
            values.put("status_id", statusId);
            return this;
        }

        @Override
        public StatusUpdateEditor setPlaceData(PlaceData placeData) {
            if (placeData == null) {
                values.putNull("place_data");
            } else {
                // Place data is serialized into bytes, or NULL when absent.
                values.put("place_data", ByteSerializer.serialize(placeData, PlaceData.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setCreated(long created) {
            // Written as a long exactly as passed in; no unit conversion happens here.
            values.put("created", created);
            return this;
        }

        @Override
        public StatusUpdateEditor setInRScreenName(String inReplyToScreenName) {
            // The parameter name differs from the setter name, but the value goes into the
            // in_r_screen_name column.
            if (inReplyToScreenName == null) {
                values.putNull("in_r_screen_name");
            } else {
                values.put("in_r_screen_name", inReplyToScreenName);
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setContent(AttributeMap content) {
            if (content == null) {
                values.putNull("content");
            } else {
                // Serialized with AttributeMap's serializer, the same one setREntContent uses.
                values.put("content", ByteSerializer.serialize(content, AttributeMap.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setRetweetCount(int retweetCount) {
            // Written as an int count.
            values.put("retweet_count", retweetCount);
            return this;
        }

        @Override
        public StatusUpdateEditor setFavoriteCount(int favoriteCount) {
            // Written as an int count.
            values.put("favorite_count", favoriteCount);
            return this;
        }

        @Override
        public StatusUpdateEditor setWithheldInfo(ChoiceValue withheldInfo) {
            if (withheldInfo == null) {
                values.putNull("withheld_info");
            } else {
                // Stored as bytes through ChoiceValue's serializer.
                values.put("withheld_info", ByteSerializer.serialize(withheldInfo, ChoiceValue.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setCollaborators(Collaborators collaborators) {
            if (collaborators == null) {
                values.putNull("collaborators");
            } else {
                // Collaborators are serialized into one byte-array column rather than spread over
                // several columns.
                values.put("collaborators", ByteSerializer.serialize(collaborators, Collaborators.SERIALIZER));
            }
            return this;
        }

        @Override
        public StatusUpdateEditor setExclusiveTweetCreatorScreenName(String exclusiveTweetCreatorScreenName) {
            if (exclusiveTweetCreatorScreenName == null) {
                values.putNull("exclusive_tweet_creator_screen_name");
            } else {
                // The last nullable string column; like the others, null becomes an explicit NULL
                // and anything else is stored as given.
                values.put("exclusive_tweet_creator_screen_name", exclusiveTweetCreatorScreenName);
            }
            return this;
        }
    }
}
