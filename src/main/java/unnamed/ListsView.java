/*
 * Defines the SQLite view lists_view and reads its rows. getCreateViewSql joins each lists row
 * with its list_mapping rows and its owning user. columnNames lists the view's columns in SELECT
 * order, and the inner factory wraps each Cursor it receives in a ListsViewRow whose getters read
 * those columns by position. The user part and the list-mapping part of a row are two nested views
 * over the same cursor, so all three read whatever row the cursor is on at call time. Changing the
 * SELECT list means updating columnNames and every index in ListsViewRow together.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;
import java.util.List;
import javax.inject.Inject;

public final class ListsView extends ViewTable implements ProfileHostSettings {
    /**
     * Built by SetBuilder.of() with no arguments; getDependencyClasses returns this one instance.
     */
    private static final Collection<Class<? extends TypeNode>> DEPENDENCIES = SetBuilder.of();
    /**
     * Sixty-five names, indexed 0 to 64, in the same order as the SELECT list in getCreateViewSql.
     * ListsViewRow reads by these positions: for example, index 21 is
     * list_mapping_list_mapping_user_id and index 24 is users_user_id. Inserting a name anywhere
     * shifts every later index.
     */
    private static final String[] columnNames = {"_id", "lists_ev_id", "lists_ev_query", "lists_ev_seed_hashtag",
            "lists_ev_title", "lists_ev_subtitle", "lists_ev_view_url", "lists_ev_status", "lists_ev_image_url",
            "lists_ev_explanation", "lists_ev_tweet_count", "lists_ev_start_time", "lists_ev_owner_id", "lists_ev_pc",
            "lists_ev_content", "lists_ev_hash", "lists_sort_position", "lists_ev_is_member", "list_mapping__id",
            "list_mapping_list_mapping_list_id", "list_mapping_list_mapping_type", "list_mapping_list_mapping_user_id",
            "list_mapping_list_is_last", "users__id", "users_user_id", "users_username", "users_name",
            "users_image_url", "users_user_flags", "users_user_label_data", "users_is_profile_translatable",
            "users_friendship", "users_friendship_time", "users_are_dms_muted", "users_is_active_creator",
            "users_profile_image_colors", "users_has_nft_avatar", "users_super_followers_count", "users_header_url",
            "users_description", "users_link_color", "users_web_url", "users_url_entities", "users_bg_color",
            "users_extended_profile_fields", "users_location", "users_structured_location", "users_followers",
            "users_fast_followers", "users_friends", "users_statuses", "users_favorites", "users_media_count",
            "users_profile_created", "users_updated", "users_pinned_tweet_id", "users_advertiser_type", "users_hash",
            "users_translator_type", "users_profile_interstitial_type", "users_profile_banner_colors",
            "users_withheld_info", "users_tip_jar_settings", "users_smart_blocking_expiration", "users_professional"};
    /**
     * Field initializers run after super(database) returns, so this.database is read only once the
     * superclass constructor has finished. One factory is created per view and reused.
     */
    private final CursorFactory<ProfileHostSettings.Row> rowFactory = new ListsViewRowFactory(this.database);

    @Inject
    public ListsView(Database2 database) {
        super(database);
    }

    @Override
    public final String getCreateViewSql() {
        // Both joins are LEFT OUTER. A list with no list_mapping row, or with no matching owner,
        // still yields a row, with NULLs in those columns. A list with several mapping rows yields
        // one row per mapping. The ON clauses compare the output aliases, not table-qualified
        // names.
        return "CREATE VIEW lists_view\n\tAS SELECT\n\t\tlists._id AS _id,\n\t\tlists.ev_id AS lists_ev_id,\n\t\tlists.ev_query AS lists_ev_query,\n\t\tlists.ev_seed_hashtag AS lists_ev_seed_hashtag,\n\t\tlists.ev_title AS lists_ev_title,\n\t\tlists.ev_subtitle AS lists_ev_subtitle,\n\t\tlists.ev_view_url AS lists_ev_view_url,\n\t\tlists.ev_status AS lists_ev_status,\n\t\tlists.ev_image_url AS lists_ev_image_url,\n\t\tlists.ev_explanation AS lists_ev_explanation,\n\t\tlists.ev_tweet_count AS lists_ev_tweet_count,\n\t\tlists.ev_start_time AS lists_ev_start_time,\n\t\tlists.ev_owner_id AS lists_ev_owner_id,\n\t\tlists.ev_pc AS lists_ev_pc,\n\t\tlists.ev_content AS lists_ev_content,\n\t\tlists.ev_hash AS lists_ev_hash,\n\t\tlists.sort_position AS lists_sort_position,\n\t\tlists.ev_is_member AS lists_ev_is_member,\n\t\tlist_mapping._id AS list_mapping__id,\n\t\tlist_mapping.list_mapping_list_id AS list_mapping_list_mapping_list_id,\n\t\tlist_mapping.list_mapping_type AS list_mapping_list_mapping_type,\n\t\tlist_mapping.list_mapping_user_id AS list_mapping_list_mapping_user_id,\n\t\tlist_mapping.list_is_last AS list_mapping_list_is_last,\n\t\tusers._id AS users__id,\n\t\tusers.user_id AS users_user_id,\n\t\tusers.username AS users_username,\n\t\tusers.name AS users_name,\n\t\tusers.image_url AS users_image_url,\n\t\tusers.user_flags AS users_user_flags,\n\t\tusers.user_label_data AS users_user_label_data,\n\t\tusers.is_profile_translatable AS users_is_profile_translatable,\n\t\tusers.friendship AS users_friendship,\n\t\tusers.friendship_time AS users_friendship_time,\n\t\tusers.are_dms_muted AS users_are_dms_muted,\n\t\tusers.is_active_creator AS users_is_active_creator,\n\t\tusers.profile_image_colors AS users_profile_image_colors,\n\t\tusers.has_nft_avatar AS users_has_nft_avatar,\n\t\tusers.super_followers_count AS users_super_followers_count,\n\t\tusers.header_url AS users_header_url,\n\t\tusers.description AS users_description,\n\t\tusers.link_color AS users_link_color,\n\t\tusers.web_url AS users_web_url,\n\t\tusers.url_entities AS users_url_entities,\n\t\tusers.bg_color AS users_bg_color,\n\t\tusers.extended_profile_fields AS users_extended_profile_fields,\n\t\tusers.location AS users_location,\n\t\tusers.structured_location AS users_structured_location,\n\t\tusers.followers AS users_followers,\n\t\tusers.fast_followers AS users_fast_followers,\n\t\tusers.friends AS users_friends,\n\t\tusers.statuses AS users_statuses,\n\t\tusers.favorites AS users_favorites,\n\t\tusers.media_count AS users_media_count,\n\t\tusers.profile_created AS users_profile_created,\n\t\tusers.updated AS users_updated,\n\t\tusers.pinned_tweet_id AS users_pinned_tweet_id,\n\t\tusers.advertiser_type AS users_advertiser_type,\n\t\tusers.hash AS users_hash,\n\t\tusers.translator_type AS users_translator_type,\n\t\tusers.profile_interstitial_type AS users_profile_interstitial_type,\n\t\tusers.profile_banner_colors AS users_profile_banner_colors,\n\t\tusers.withheld_info AS users_withheld_info,\n\t\tusers.tip_jar_settings AS users_tip_jar_settings,\n\t\tusers.smart_blocking_expiration AS users_smart_blocking_expiration,\n\t\tusers.professional AS users_professional\n\tFROM lists\n\tLEFT OUTER JOIN list_mapping AS list_mapping ON lists_ev_id=list_mapping_list_mapping_list_id\n\tLEFT OUTER JOIN users AS users ON lists_ev_owner_id=users_user_id;";
    }

    @Override
    public final String getName() {
        // Must match the view name used in the CREATE VIEW statement.
        return "lists_view";
    }

    @Override
    protected final Collection<Class<? extends TypeNode>> getDependencyClasses() {
        return ListsView.DEPENDENCIES;
    }

    @Override
    public final CursorFactory<ProfileHostSettings.Row> createTypedRef() {
        // Returns the same factory on every call rather than a new one.
        return this.rowFactory;
    }

    /**
     * Returns the shared static array itself, not a copy, so callers must not modify it; the
     * factory's getColumnNames hands out this same array.
     */
    static String[] getColumnNames() {
        return ListsView.columnNames;
    }

    /**
     * Non-static so that getOwner can return the enclosing ListsView; its constructor passes its
     * own database argument on to CursorFactory.
     */
    private final class ListsViewRowFactory extends CursorFactory<ProfileHostSettings.Row> {
        @Inject
        public ListsViewRowFactory(Database2 database) {
            super(database);
        }

        @Override
        public final String[] getColumnNames() {
            // Delegates to the outer static array, so the factory and the view report one column
            // list.
            return ListsView.getColumnNames();
        }

        @Override
        public final Cursor2<ProfileHostSettings.Row> createRow(Object o) {
            // The argument must be an android Cursor. The same cursor backs both the new row and
            // the CursorResult, so moving the cursor changes what the row reads.
            Cursor cursor = (Cursor) o;
            return new CursorResult<ProfileHostSettings.Row>(new ListsViewRow(cursor), cursor);
        }

        @Override
        protected final <T extends SchemaElement> T getOwner() {
            // The cast to T is unchecked, so the caller's chosen T is not verified here.
            return (T) ObjectUtils.cast(ListsView.this);
        }
    }

    // Reads a row of lists_view; the indices follow columnNames.
    private static final class ListsViewRow implements ProfileHostSettings.Row {
        /**
         * Held as given, never advanced here. Every getter reads the cursor's current row, so a
         * ListsViewRow depends on the cursor staying open and positioned.
         */
        private final Cursor cursor;
        /**
         * Created once in the constructor and returned by getDisplaySettings. Its getUserId reads
         * index 21, list_mapping_list_mapping_user_id, which is NULL when the list has no mapping
         * row.
         */
        private final ListMappingSchema.TimeRecord timeRecord;
        /**
         * Created once and returned by getUser; its getters read the users_ columns between
         * indices 24 and 64.
         */
        private final UserSchema.UserRow userRow;

        private ListsViewRow(Cursor cursor) {
            this.cursor = cursor;
            // The anonymous classes call getCursor(ListsViewRow.this) to reach the enclosing row's
            // cursor.
            this.timeRecord = new ListMappingSchema.TimeRecord() {
                @Override
                public long getUserId() {
                    // Reads index 21 at call time, not at construction, so the value follows the
                    // cursor as it moves.
                    return ListsViewRow.getCursor(ListsViewRow.this).getLong(21);
                }
            };
            this.userRow = new UserSchema.UserRow() {
                @Override
                public UserLabelData getLabelData() {
                    // Blob columns are decoded by ByteSerializer on every call, using the
                    // serializer for that type, so repeated calls decode again.
                    return ByteSerializer.deserialize(ListsViewRow.getCursor(ListsViewRow.this).getBlob(29), UserLabelData.SERIALIZER);
                }

                @Override
                public long getPinnedTweetId() {
                    // Timestamps and counts, such as pinned tweet id (55), profile created (53)
                    // and updated (54), are returned as raw longs with no unit conversion.
                    return ListsViewRow.getCursor(ListsViewRow.this).getLong(55);
                }

                @Override
                public long getProfileCreated() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getLong(53);
                }

                @Override
                public long getUpdated() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getLong(54);
                }

                @Override
                public long getSmartBlockingExpiration() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getLong(63);
                }

                @Override
                public Boolean hasNftAvatar() {
                    // Nullable flags check isNull first, so a NULL column, such as one from an
                    // unmatched owner join, gives null instead of false; indices 34 and 30 follow
                    // the same pattern.
                    if (ListsViewRow.getCursor(ListsViewRow.this).isNull(36)) {
                        return null;
                    } else {
                        // Only a stored 1 maps to true; 0, 2 or any other integer gives false.
                        return ListsViewRow.getCursor(ListsViewRow.this).getInt(36) == 1;
                    }
                }

                @Override
                public TipJarSettings getTipJarSettings() {
                    return ByteSerializer.deserialize(ListsViewRow.getCursor(ListsViewRow.this).getBlob(62), TipJarSettings.SERIALIZER);
                }

                @Override
                public ChoiceValue getWithheldInfo() {
                    return ByteSerializer.deserialize(ListsViewRow.getCursor(ListsViewRow.this).getBlob(61), ChoiceValue.SERIALIZER);
                }

                @Override
                public String getHeaderUrl() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getString(38);
                }

                @Override
                public String getImageUrl() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getString(27);
                }

                @Override
                public EntityMetadata getUrlEntities() {
                    return ByteSerializer.deserialize(ListsViewRow.getCursor(ListsViewRow.this).getBlob(42), EntityMetadata.SERIALIZER);
                }

                @Override
                public String getUsername() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getString(25);
                }

                @Override
                public long getFriendshipTime() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getLong(32);
                }

                @Override
                public NullableOptional<StructuredLocation> getStructuredLocation() {
                    // Uses a serializer obtained from UserSerializers rather than a type's
                    // SERIALIZER constant.
                    return ByteSerializer.deserialize(ListsViewRow.getCursor(ListsViewRow.this).getBlob(46), UserSerializers.structuredLocationSerializer());
                }

                @Override
                public String getWebUrl() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getString(41);
                }

                @Override
                public long getMediaCount() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getLong(52);
                }

                @Override
                public int getBgColor() {
                    // Colours at indices 43 (background) and 40 (link) are returned as the plain
                    // ints stored in the column.
                    return ListsViewRow.getCursor(ListsViewRow.this).getInt(43);
                }

                @Override
                public String getTranslatorType() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getString(58);
                }

                @Override
                public int getProfileInterstitialType() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getInt(59);
                }

                @Override
                public long getUserId() {
                    // users_user_id at index 24 is the join key matched against lists_ev_owner_id,
                    // so when a user row was joined it equals getOwnerId().
                    return ListsViewRow.getCursor(ListsViewRow.this).getLong(24);
                }

                @Override
                public boolean areDmsMuted() {
                    // Unlike hasNftAvatar, there is no isNull check: the column is read through
                    // getInt and compared with 1, and the result is a primitive boolean.
                    return ListsViewRow.getCursor(ListsViewRow.this).getInt(33) == 1;
                }

                @Override
                public Boolean isActiveCreator() {
                    if (ListsViewRow.getCursor(ListsViewRow.this).isNull(34)) {
                        return null;
                    } else {
                        return ListsViewRow.getCursor(ListsViewRow.this).getInt(34) == 1;
                    }
                }

                @Override
                public long getFriends() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getLong(49);
                }

                @Override
                public List<ProfileImageColor> getProfileImageColors() {
                    // Profile image colours (index 35) and banner colours (index 60) are decoded
                    // with the same list serializer.
                    return ByteSerializer.deserialize(ListsViewRow.getCursor(ListsViewRow.this).getBlob(35), UserSerializers.colorListSerializer());
                }

                @Override
                public RelationshipState getExtendedProfileFields() {
                    return ByteSerializer.deserialize(ListsViewRow.getCursor(ListsViewRow.this).getBlob(44), RelationshipState.SERIALIZER);
                }

                @Override
                public AttributeMap getDescription() {
                    return ByteSerializer.deserialize(ListsViewRow.getCursor(ListsViewRow.this).getBlob(39), AttributeMap.SERIALIZER);
                }

                @Override
                public String getName() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getString(26);
                }

                @Override
                public String getLocation() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getString(45);
                }

                @Override
                public long getFavorites() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getLong(51);
                }

                @Override
                public int getFriendship() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getInt(31);
                }

                @Override
                public int getUserFlags() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getInt(28);
                }

                @Override
                public int getSuperFollowersCount() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getInt(37);
                }

                @Override
                public long getStatuses() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getLong(50);
                }

                @Override
                public List<ProfileImageColor> getProfileBannerColors() {
                    return ByteSerializer.deserialize(ListsViewRow.getCursor(ListsViewRow.this).getBlob(60), UserSerializers.colorListSerializer());
                }

                @Override
                public long getFollowers() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getLong(47);
                }

                @Override
                public long getFastFollowers() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getLong(48);
                }

                @Override
                public Boolean isProfileTranslatable() {
                    if (ListsViewRow.getCursor(ListsViewRow.this).isNull(30)) {
                        return null;
                    } else {
                        return ListsViewRow.getCursor(ListsViewRow.this).getInt(30) == 1;
                    }
                }

                @Override
                public int getLinkColor() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getInt(40);
                }

                @Override
                public String getAdvertiserType() {
                    return ListsViewRow.getCursor(ListsViewRow.this).getString(56);
                }

                @Override
                public Professional getProfessional() {
                    return ByteSerializer.deserialize(ListsViewRow.getCursor(ListsViewRow.this).getBlob(64), Professional.SERIALIZER);
                }
            };
        }

        static Cursor getCursor(ListsViewRow row) {
            return row.cursor;
        }

        @Override
        public long getId() {
            // Index 0 is lists._id, aliased as _id.
            return cursor.getLong(0);
        }

        @Override
        public String getEvId() {
            // The event id and query (indices 1 and 2) pass through Preconditions2.checkNotNull.
            // Title and subtitle (indices 4 and 5) return the string as read, so they may be null.
            return Preconditions2.checkNotNull(cursor.getString(1));
        }

        @Override
        public String getQuery() {
            return Preconditions2.checkNotNull(cursor.getString(2));
        }

        @Override
        public String getTitle() {
            return cursor.getString(4);
        }

        @Override
        public String getSubtitle() {
            return cursor.getString(5);
        }

        @Override
        public ListContent getContent() {
            // Decodes the lists_ev_content blob at index 14 on each call.
            return ByteSerializer.deserialize(cursor.getBlob(14), ListContent.SERIALIZER);
        }

        @Override
        public long getOwnerId() {
            // Index 12, lists_ev_owner_id, is also the column the users join matches against
            // users_user_id.
            return cursor.getLong(12);
        }

        @Override
        public boolean isMember() {
            // Reads lists_ev_is_member at index 17; only a stored 1 gives true.
            return cursor.getInt(17) == 1;
        }

        @Override
        public int getSortPosition() {
            return cursor.getInt(16);
        }

        @Override
        public ListMappingSchema.TimeRecord getDisplaySettings() {
            // Returns the same list-mapping view on every call; it is not rebuilt when the cursor
            // moves.
            return timeRecord;
        }

        @Override
        public UserSchema.UserRow getUser() {
            // Returns the same user view on every call; its values change only as the cursor
            // moves.
            return userRow;
        }
    }

}
