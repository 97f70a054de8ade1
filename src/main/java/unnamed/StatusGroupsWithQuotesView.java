/*
 * Defines a read-only SQL view that starts from each status_groups row and left-joins the group's
 * status, that status's card_state row, its author and the group's sender from users, the status
 * it quotes, and the quoted status's own group row, card_state row and author. getViewSql supplies
 * the CREATE VIEW text and getProjection supplies the 177 output names in the same order as its
 * SELECT list. getRowLoader hands out a ViewRowFactory that wraps a raw android.database.Cursor in
 * a ViewCursorRow, whose eight nested readers fetch each value by fixed position in that
 * projection. The array, the select list and every index must therefore stay aligned. No value is
 * cached: each getter reads the cursor's current row when it is called.
 */
package unnamed;

public final
class StatusGroupsWithQuotesView extends ViewTable implements StatusGroupsWithQuotes
{
    /**
     * Filled once by the static initializer and returned as-is by getDependencies, so every
     * instance shares this one collection; it holds only ViewDefinition.class.
     */
    private static final java.util.Collection<java.lang.Class<? extends TypeNode>> dependencies;

    /**
     * Output column names, in exactly the order of the SELECT list in getViewSql. ViewCursorRow
     * reads by position in this array, so inserting or removing an entry shifts every later index.
     * Example: the 13 status_groups columns take 0 to 12, and statuses__id is 13, so
     * statuses_created lands at 17, which is why the status reader calls getLong(17). Each name is
     * the join alias, an underscore and the column, except the first, which keeps the bare name
     * _id.
     */
    private static final java.lang.String[] projectionColumns = new java.lang.String[] {
            "_id",
            "status_groups_tweet_type",
            "status_groups_type",
            "status_groups_sender_id",
            "status_groups_owner_id",
            "status_groups_tag",
            "status_groups_g_status_id",
            "status_groups_ref_id",
            "status_groups_is_read",
            "status_groups_updated_at",
            "status_groups_pc",
            "status_groups_preview_draft_id",
            "status_groups_preview_media",
            "statuses__id",
            "statuses_status_id",
            "statuses_author_id",
            "statuses_content",
            "statuses_created",
            "statuses_in_r_user_id",
            "statuses_in_r_status_id",
            "statuses_in_r_screen_name",
            "statuses_favorited",
            "statuses_retweeted",
            "statuses_favorite_count",
            "statuses_retweet_count",
            "statuses_quote_count",
            "statuses_view_count",
            "statuses_flags",
            "statuses_latitude",
            "statuses_longitude",
            "statuses_place_data",
            "statuses_card",
            "statuses_lang",
            "statuses_supplemental_language",
            "statuses_quoted_tweet_id",
            "statuses_reply_count",
            "statuses_conversation_id",
            "statuses_r_ent_content",
            "statuses_self_thread_id",
            "statuses_withheld_info",
            "statuses_unified_card",
            "statuses_is_reported",
            "statuses_composer_source",
            "statuses_tweet_source",
            "statuses_quoted_status_permalink",
            "statuses_limited_actions",
            "statuses_conversation_control",
            "statuses_auto_translation",
            "statuses_has_birdwatch_notes",
            "statuses_voice_info",
            "statuses_birdwatch_pivot",
            "statuses_super_follows_conversation_user_screen_name",
            "statuses_super_follows_quoted_user_screen_name",
            "statuses_reaction_metadata",
            "statuses_exclusive_tweet_creator_screen_name",
            "statuses_community_id",
            "statuses_community",
            "statuses_quick_promote_eligibility",
            "statuses_downvoted",
            "statuses_unmention_info",
            "statuses_trusted_friends_creator_screen_name",
            "statuses_collaborators",
            "card_state__id",
            "card_state_card_status_id",
            "card_state_card_id",
            "card_state_card_state",
            "users__id",
            "users_user_id",
            "users_username",
            "users_name",
            "users_image_url",
            "users_user_flags",
            "users_user_label_data",
            "users_is_profile_translatable",
            "users_friendship",
            "users_friendship_time",
            "users_are_dms_muted",
            "users_is_active_creator",
            "users_profile_image_colors",
            "users_has_nft_avatar",
            "users_super_followers_count",
            "sender__id",
            "sender_user_id",
            "sender_username",
            "sender_name",
            "sender_image_url",
            "sender_user_flags",
            "sender_user_label_data",
            "sender_is_profile_translatable",
            "sender_friendship",
            "sender_friendship_time",
            "sender_are_dms_muted",
            "sender_is_active_creator",
            "sender_profile_image_colors",
            "sender_has_nft_avatar",
            "sender_super_followers_count",
            "quoted_status__id",
            "quoted_status_status_id",
            "quoted_status_author_id",
            "quoted_status_content",
            "quoted_status_created",
            "quoted_status_in_r_user_id",
            "quoted_status_in_r_status_id",
            "quoted_status_in_r_screen_name",
            "quoted_status_favorited",
            "quoted_status_retweeted",
            "quoted_status_favorite_count",
            "quoted_status_retweet_count",
            "quoted_status_quote_count",
            "quoted_status_view_count",
            "quoted_status_flags",
            "quoted_status_latitude",
            "quoted_status_longitude",
            "quoted_status_place_data",
            "quoted_status_card",
            "quoted_status_lang",
            "quoted_status_supplemental_language",
            "quoted_status_quoted_tweet_id",
            "quoted_status_reply_count",
            "quoted_status_conversation_id",
            "quoted_status_r_ent_content",
            "quoted_status_self_thread_id",
            "quoted_status_withheld_info",
            "quoted_status_unified_card",
            "quoted_status_is_reported",
            "quoted_status_composer_source",
            "quoted_status_tweet_source",
            "quoted_status_quoted_status_permalink",
            "quoted_status_limited_actions",
            "quoted_status_conversation_control",
            "quoted_status_auto_translation",
            "quoted_status_has_birdwatch_notes",
            "quoted_status_voice_info",
            "quoted_status_birdwatch_pivot",
            "quoted_status_super_follows_conversation_user_screen_name",
            "quoted_status_super_follows_quoted_user_screen_name",
            "quoted_status_reaction_metadata",
            "quoted_status_exclusive_tweet_creator_screen_name",
            "quoted_status_community_id",
            "quoted_status_community",
            "quoted_status_quick_promote_eligibility",
            "quoted_status_downvoted",
            "quoted_status_unmention_info",
            "quoted_status_trusted_friends_creator_screen_name",
            "quoted_status_collaborators",
            "quoted_status_group__id",
            "quoted_status_group_tweet_type",
            "quoted_status_group_type",
            "quoted_status_group_sender_id",
            "quoted_status_group_owner_id",
            "quoted_status_group_tag",
            "quoted_status_group_g_status_id",
            "quoted_status_group_ref_id",
            "quoted_status_group_is_read",
            "quoted_status_group_updated_at",
            "quoted_status_group_pc",
            "quoted_status_group_preview_draft_id",
            "quoted_status_group_preview_media",
            "quoted_status_card__id",
            "quoted_status_card_card_status_id",
            "quoted_status_card_card_id",
            "quoted_status_card_card_state",
            "quoted_status_user__id",
            "quoted_status_user_user_id",
            "quoted_status_user_username",
            "quoted_status_user_name",
            "quoted_status_user_image_url",
            "quoted_status_user_user_flags",
            "quoted_status_user_user_label_data",
            "quoted_status_user_is_profile_translatable",
            "quoted_status_user_friendship",
            "quoted_status_user_friendship_time",
            "quoted_status_user_are_dms_muted",
            "quoted_status_user_is_active_creator",
            "quoted_status_user_profile_image_colors",
            "quoted_status_user_has_nft_avatar",
            "quoted_status_user_super_followers_count"
    };

    /**
     * Runs once when the class is loaded, before any instance can call getDependencies. A
     * LinkedHashSet keeps insertion order and ignores a repeated add.
     */
    static
    {
        // Initial capacity 1 matches the single entry added on the next line.
        dependencies = new java.util.LinkedHashSet<>(1);
        dependencies.add(ViewDefinition.class);
    }

    /**
     * One factory per view instance. Java runs field initializers after super(database) returns,
     * so this sees whatever the superclass constructor set up. Here database names a field visible
     * in this class, not the constructor parameter, which initializers cannot see.
     */
    private final CursorFactory<StatusGroupsWithQuotes.Row> rowFactory =
            new ViewRowFactory(database);

    @Injectable
    public
    StatusGroupsWithQuotesView(Database2 database)
    {
        super(database);
    }

    /**
     * Returns the shared array itself, not a copy, so an element written through the result would
     * be seen by every later caller, including ViewRowFactory.getProjection.
     */
    static java.lang.String[] getProjection()
    {
        return projectionColumns;
    }

    /**
     * Builds the CREATE VIEW statement as one string. Each SELECT item is written as alias.column
     * AS alias_column, so the output names match projectionColumns one for one and in the same
     * order.
     */
    @Override
    public final java.lang.String getViewSql()
    {
        // All joins are LEFT OUTER, so every status_groups row appears even when nothing matches;
        // the columns of an unmatched join are NULL. statuses and card_state match on the group's
        // g_status_id, users matches the status author, and sender matches the group's sender_id.
        // quoted_status matches statuses_quoted_tweet_id. quoted_status_group also needs the same
        // owner_id, type and tag as the outer group and tweet_type 2. quoted_status_card and
        // quoted_status_user follow the quoted status. If one join finds several rows, for example
        // two card_state rows with the same card_status_id, the group row appears once per match.
        return "CREATE VIEW status_groups_with_quotes_view\n\tAS SELECT\n\t\t" +
                "status_groups._id AS _id,\n\t\tstatus_groups.tweet_type AS status_groups_tweet_type,\n\t\t" +
                "status_groups.type AS status_groups_type,\n\t\tstatus_groups.sender_id AS status_groups_sender_id,\n\t\t" +
                "status_groups.owner_id AS status_groups_owner_id,\n\t\tstatus_groups.tag AS status_groups_tag,\n\t\t" +
                "status_groups.g_status_id AS status_groups_g_status_id,\n\t\tstatus_groups.ref_id AS status_groups_ref_id,\n\t\t" +
                "status_groups.is_read AS status_groups_is_read,\n\t\tstatus_groups.updated_at AS status_groups_updated_at,\n\t\t" +
                "status_groups.pc AS status_groups_pc,\n\t\tstatus_groups.preview_draft_id AS status_groups_preview_draft_id,\n\t\t" +
                "status_groups.preview_media AS status_groups_preview_media,\n\t\tstatuses._id AS statuses__id,\n\t\t" +
                "statuses.status_id AS statuses_status_id,\n\t\tstatuses.author_id AS statuses_author_id,\n\t\t" +
                "statuses.content AS statuses_content,\n\t\tstatuses.created AS statuses_created,\n\t\t" +
                "statuses.in_r_user_id AS statuses_in_r_user_id,\n\t\tstatuses.in_r_status_id AS statuses_in_r_status_id,\n\t\t" +
                "statuses.in_r_screen_name AS statuses_in_r_screen_name,\n\t\tstatuses.favorited AS statuses_favorited,\n\t\t" +
                "statuses.retweeted AS statuses_retweeted,\n\t\tstatuses.favorite_count AS statuses_favorite_count,\n\t\t" +
                "statuses.retweet_count AS statuses_retweet_count,\n\t\tstatuses.quote_count AS statuses_quote_count,\n\t\t" +
                "statuses.view_count AS statuses_view_count,\n\t\tstatuses.flags AS statuses_flags,\n\t\t" +
                "statuses.latitude AS statuses_latitude,\n\t\tstatuses.longitude AS statuses_longitude,\n\t\t" +
                "statuses.place_data AS statuses_place_data,\n\t\tstatuses.card AS statuses_card,\n\t\t" +
                "statuses.lang AS statuses_lang,\n\t\tstatuses.supplemental_language AS statuses_supplemental_language,\n\t\t" +
                "statuses.quoted_tweet_id AS statuses_quoted_tweet_id,\n\t\tstatuses.reply_count AS statuses_reply_count,\n\t\t" +
                "statuses.conversation_id AS statuses_conversation_id,\n\t\tstatuses.r_ent_content AS statuses_r_ent_content,\n\t\t" +
                "statuses.self_thread_id AS statuses_self_thread_id,\n\t\tstatuses.withheld_info AS statuses_withheld_info,\n\t\t" +
                "statuses.unified_card AS statuses_unified_card,\n\t\tstatuses.is_reported AS statuses_is_reported,\n\t\t" +
                "statuses.composer_source AS statuses_composer_source,\n\t\tstatuses.tweet_source AS statuses_tweet_source,\n\t\t" +
                "statuses.quoted_status_permalink AS statuses_quoted_status_permalink,\n\t\t" +
                "statuses.limited_actions AS statuses_limited_actions,\n\t\t" +
                "statuses.conversation_control AS statuses_conversation_control,\n\t\t" +
                "statuses.auto_translation AS statuses_auto_translation,\n\t\t" +
                "statuses.has_birdwatch_notes AS statuses_has_birdwatch_notes,\n\t\t" +
                "statuses.voice_info AS statuses_voice_info,\n\t\tstatuses.birdwatch_pivot AS statuses_birdwatch_pivot,\n\t\t" +
                "statuses.super_follows_conversation_user_screen_name AS " +
                "statuses_super_follows_conversation_user_screen_name,\n\t\t" +
                "statuses.super_follows_quoted_user_screen_name AS " +
                "statuses_super_follows_quoted_user_screen_name,\n\t\t" +
                "statuses.reaction_metadata AS statuses_reaction_metadata,\n\t\t" +
                "statuses.exclusive_tweet_creator_screen_name AS statuses_exclusive_tweet_creator_screen_name,\n\t\t" +
                "statuses.community_id AS statuses_community_id,\n\t\tstatuses.community AS statuses_community,\n\t\t" +
                "statuses.quick_promote_eligibility AS statuses_quick_promote_eligibility,\n\t\t" +
                "statuses.downvoted AS statuses_downvoted,\n\t\tstatuses.unmention_info AS statuses_unmention_info,\n\t\t" +
                "statuses.trusted_friends_creator_screen_name AS statuses_trusted_friends_creator_screen_name,\n\t\t" +
                "statuses.collaborators AS statuses_collaborators,\n\t\t" +
                "card_state._id AS card_state__id,\n\t\tcard_state.card_status_id AS card_state_card_status_id,\n\t\t" +
                "card_state.card_id AS card_state_card_id,\n\t\tcard_state.card_state AS card_state_card_state,\n\t\t" +
                "users._id AS users__id,\n\t\tusers.user_id AS users_user_id,\n\t\tusers.username AS users_username,\n\t\t" +
                "users.name AS users_name,\n\t\tusers.image_url AS users_image_url,\n\t\t" +
                "users.user_flags AS users_user_flags,\n\t\tusers.user_label_data AS users_user_label_data,\n\t\t" +
                "users.is_profile_translatable AS users_is_profile_translatable,\n\t\tusers.friendship AS users_friendship,\n\t\t" +
                "users.friendship_time AS users_friendship_time,\n\t\tusers.are_dms_muted AS users_are_dms_muted,\n\t\t" +
                "users.is_active_creator AS users_is_active_creator,\n\t\tusers.profile_image_colors AS users_profile_image_colors,\n\t\t" +
                "users.has_nft_avatar AS users_has_nft_avatar,\n\t\tusers.super_followers_count AS users_super_followers_count,\n\t\t" +
                "sender._id AS sender__id,\n\t\tsender.user_id AS sender_user_id,\n\t\t" +
                "sender.username AS sender_username,\n\t\tsender.name AS sender_name,\n\t\t" +
                "sender.image_url AS sender_image_url,\n\t\tsender.user_flags AS sender_user_flags,\n\t\t" +
                "sender.user_label_data AS sender_user_label_data,\n\t\t" +
                "sender.is_profile_translatable AS sender_is_profile_translatable,\n\t\t" +
                "sender.friendship AS sender_friendship,\n\t\t" +
                "sender.friendship_time AS sender_friendship_time,\n\t\t" +
                "sender.are_dms_muted AS sender_are_dms_muted,\n\t\t" +
                "sender.is_active_creator AS sender_is_active_creator,\n\t\t" +
                "sender.profile_image_colors AS sender_profile_image_colors,\n\t\t" +
                "sender.has_nft_avatar AS sender_has_nft_avatar,\n\t\t" +
                "sender.super_followers_count AS sender_super_followers_count,\n\t\t" +
                "quoted_status._id AS quoted_status__id,\n\t\t" +
                "quoted_status.status_id AS quoted_status_status_id,\n\t\t" +
                "quoted_status.author_id AS quoted_status_author_id,\n\t\t" +
                "quoted_status.content AS quoted_status_content,\n\t\t" +
                "quoted_status.created AS quoted_status_created,\n\t\t" +
                "quoted_status.in_r_user_id AS quoted_status_in_r_user_id,\n\t\t" +
                "quoted_status.in_r_status_id AS quoted_status_in_r_status_id,\n\t\t" +
                "quoted_status.in_r_screen_name AS quoted_status_in_r_screen_name,\n\t\t" +
                "quoted_status.favorited AS quoted_status_favorited,\n\t\t" +
                "quoted_status.retweeted AS quoted_status_retweeted,\n\t\t" +
                "quoted_status.favorite_count AS quoted_status_favorite_count,\n\t\t" +
                "quoted_status.retweet_count AS quoted_status_retweet_count,\n\t\t" +
                "quoted_status.quote_count AS quoted_status_quote_count,\n\t\t" +
                "quoted_status.view_count AS quoted_status_view_count,\n\t\t" +
                "quoted_status.flags AS quoted_status_flags,\n\t\t" +
                "quoted_status.latitude AS quoted_status_latitude,\n\t\t" +
                "quoted_status.longitude AS quoted_status_longitude,\n\t\t" +
                "quoted_status.place_data AS quoted_status_place_data,\n\t\t" +
                "quoted_status.card AS quoted_status_card,\n\t\t" +
                "quoted_status.lang AS quoted_status_lang,\n\t\t" +
                "quoted_status.supplemental_language AS quoted_status_supplemental_language,\n\t\t" +
                "quoted_status.quoted_tweet_id AS quoted_status_quoted_tweet_id,\n\t\t" +
                "quoted_status.reply_count AS quoted_status_reply_count,\n\t\t" +
                "quoted_status.conversation_id AS quoted_status_conversation_id,\n\t\t" +
                "quoted_status.r_ent_content AS quoted_status_r_ent_content,\n\t\t" +
                "quoted_status.self_thread_id AS quoted_status_self_thread_id,\n\t\t" +
                "quoted_status.withheld_info AS quoted_status_withheld_info,\n\t\t" +
                "quoted_status.unified_card AS quoted_status_unified_card,\n\t\t" +
                "quoted_status.is_reported AS quoted_status_is_reported,\n\t\t" +
                "quoted_status.composer_source AS quoted_status_composer_source,\n\t\t" +
                "quoted_status.tweet_source AS quoted_status_tweet_source,\n\t\t" +
                "quoted_status.quoted_status_permalink AS quoted_status_quoted_status_permalink,\n\t\t" +
                "quoted_status.limited_actions AS quoted_status_limited_actions,\n\t\t" +
                "quoted_status.conversation_control AS quoted_status_conversation_control,\n\t\t" +
                "quoted_status.auto_translation AS quoted_status_auto_translation,\n\t\t" +
                "quoted_status.has_birdwatch_notes AS quoted_status_has_birdwatch_notes,\n\t\t" +
                "quoted_status.voice_info AS quoted_status_voice_info,\n\t\t" +
                "quoted_status.birdwatch_pivot AS quoted_status_birdwatch_pivot,\n\t\t" +
                "quoted_status.super_follows_conversation_user_screen_name AS quoted_status_super_follows_conversation_user_screen_name,\n\t\t" +
                "quoted_status.super_follows_quoted_user_screen_name AS quoted_status_super_follows_quoted_user_screen_name,\n\t\t" +
                "quoted_status.reaction_metadata AS quoted_status_reaction_metadata,\n\t\t" +
                "quoted_status.exclusive_tweet_creator_screen_name AS quoted_status_exclusive_tweet_creator_screen_name,\n\t\t" +
                "quoted_status.community_id AS quoted_status_community_id,\n\t\t" +
                "quoted_status.community AS quoted_status_community,\n\t\t" +
                "quoted_status.quick_promote_eligibility AS quoted_status_quick_promote_eligibility,\n\t\t" +
                "quoted_status.downvoted AS quoted_status_downvoted,\n\t\t" +
                "quoted_status.unmention_info AS quoted_status_unmention_info,\n\t\t" +
                "quoted_status.trusted_friends_creator_screen_name AS quoted_status_trusted_friends_creator_screen_name,\n\t\t" +
                "quoted_status.collaborators AS quoted_status_collaborators,\n\t\t" +
                "quoted_status_group._id AS quoted_status_group__id,\n\t\t" +
                "quoted_status_group.tweet_type AS quoted_status_group_tweet_type,\n\t\t" +
                "quoted_status_group.type AS quoted_status_group_type,\n\t\t" +
                "quoted_status_group.sender_id AS quoted_status_group_sender_id,\n\t\t" +
                "quoted_status_group.owner_id AS quoted_status_group_owner_id,\n\t\t" +
                "quoted_status_group.tag AS quoted_status_group_tag,\n\t\t" +
                "quoted_status_group.g_status_id AS quoted_status_group_g_status_id,\n\t\t" +
                "quoted_status_group.ref_id AS quoted_status_group_ref_id,\n\t\t" +
                "quoted_status_group.is_read AS quoted_status_group_is_read,\n\t\t" +
                "quoted_status_group.updated_at AS quoted_status_group_updated_at,\n\t\t" +
                "quoted_status_group.pc AS quoted_status_group_pc,\n\t\t" +
                "quoted_status_group.preview_draft_id AS quoted_status_group_preview_draft_id,\n\t\t" +
                "quoted_status_group.preview_media AS quoted_status_group_preview_media,\n\t\t" +
                "quoted_status_card._id AS quoted_status_card__id,\n\t\t" +
                "quoted_status_card.card_status_id AS quoted_status_card_card_status_id,\n\t\t" +
                "quoted_status_card.card_id AS quoted_status_card_card_id,\n\t\t" +
                "quoted_status_card.card_state AS quoted_status_card_card_state,\n\t\t" +
                "quoted_status_user._id AS quoted_status_user__id,\n\t\t" +
                "quoted_status_user.user_id AS quoted_status_user_user_id,\n\t\t" +
                "quoted_status_user.username AS quoted_status_user_username,\n\t\t" +
                "quoted_status_user.name AS quoted_status_user_name,\n\t\t" +
                "quoted_status_user.image_url AS quoted_status_user_image_url,\n\t\t" +
                "quoted_status_user.user_flags AS quoted_status_user_user_flags,\n\t\t" +
                "quoted_status_user.user_label_data AS quoted_status_user_user_label_data,\n\t\t" +
                "quoted_status_user.is_profile_translatable AS quoted_status_user_is_profile_translatable,\n\t\t" +
                "quoted_status_user.friendship AS quoted_status_user_friendship,\n\t\t" +
                "quoted_status_user.friendship_time AS quoted_status_user_friendship_time,\n\t\t" +
                "quoted_status_user.are_dms_muted AS quoted_status_user_are_dms_muted,\n\t\t" +
                "quoted_status_user.is_active_creator AS quoted_status_user_is_active_creator,\n\t\t" +
                "quoted_status_user.profile_image_colors AS quoted_status_user_profile_image_colors,\n\t\t" +
                "quoted_status_user.has_nft_avatar AS quoted_status_user_has_nft_avatar,\n\t\t" +
                "quoted_status_user.super_followers_count AS quoted_status_user_super_followers_count\n\t" +
                "FROM status_groups\n\t" +
                "LEFT OUTER JOIN statuses AS statuses ON status_groups_g_status_id=statuses_status_id\n\t" +
                "LEFT OUTER JOIN card_state AS card_state ON status_groups_g_status_id=card_state_card_status_id\n\t" +
                "LEFT OUTER JOIN users AS users ON statuses_author_id=users_user_id\n\t" +
                "LEFT OUTER JOIN users AS sender ON status_groups_sender_id=sender_user_id\n\t" +
                "LEFT OUTER JOIN statuses AS quoted_status ON quoted_status_status_id=statuses_quoted_tweet_id\n\t" +
                "LEFT OUTER JOIN status_groups AS quoted_status_group ON quoted_status_group_g_status_id" +
                "=statuses_quoted_tweet_id AND quoted_status_group_owner_id=status_groups_owner_id " +
                "AND quoted_status_group_type=status_groups_type AND quoted_status_group_tweet_type=2 " +
                "AND quoted_status_group_tag=status_groups_tag\n\tLEFT OUTER JOIN card_state AS quoted_status_card ON statuses_quoted_tweet_id=quoted_status_card_card_status_id\n\tLEFT OUTER JOIN users AS quoted_status_user ON quoted_status_author_id=quoted_status_user_user_id;";
    }

    /**
     * Must equal the name written in the CREATE VIEW text above. The two strings are kept
     * separately, so renaming the view means changing both.
     */
    @Override
    public final java.lang.String getName()
    {
        return "status_groups_with_quotes_view";
    }

    /**
     * Returns the shared static set, whose only entry is ViewDefinition.class.
     */
    @Override
    protected final java.util.Collection<java.lang.Class<? extends TypeNode>> getDependencies()
    {
        return dependencies;
    }

    /**
     * Returns the same per-instance factory on every call. Its rows read the projection order
     * defined by projectionColumns.
     */
    @Override
    public final CursorFactory<StatusGroupsWithQuotes.Row> getRowLoader()
    {
        return rowFactory;
    }

    /**
     * An inner class rather than a static one, so createProvider can return the enclosing view;
     * rowFactory holds the one instance each view creates.
     */
    private final
    class ViewRowFactory extends CursorFactory<StatusGroupsWithQuotes.Row>
    {
        @Injectable
        public
        ViewRowFactory(Database2 database)
        {
            super(database);
        }

        /**
         * source must be an android.database.Cursor, or the cast throws ClassCastException. One
         * ViewCursorRow is built per wrapped cursor, not per row. CursorResult receives both that
         * reader and the cursor it reads from. Because the reader holds no values, each getter
         * reflects whichever row the cursor is positioned on at the moment it runs.
         */
        @Override
        public final Cursor2<StatusGroupsWithQuotes.Row> wrap(java.lang.Object source)
        {
            // A separate local, so the single cast result can go both into ViewCursorRow and to
            // CursorResult. Java evaluates arguments left to right, so the assignment inside the
            // first argument happens before cursor is read as the second.
            android.database.Cursor cursor;
            return new CursorResult<>(new ViewCursorRow(cursor = (android.database.Cursor) source), cursor);
        }

        /**
         * Delegates to the static accessor, so the factory and the view report the very same array
         * and its order.
         */
        @Override
        public final java.lang.String[] getProjection()
        {
            return StatusGroupsWithQuotesView.getProjection();
        }

        /**
         * Hands back the enclosing StatusGroupsWithQuotesView as the provider, typed to the
         * caller's T through ObjectUtils.cast.
         */
        @Override
        protected final <T extends CursorProvider> T createProvider()
        {
            return (T) ObjectUtils.cast(StatusGroupsWithQuotesView.this);
        }
    }

    // Reads each joined table's columns from the view cursor by projection index.
    private static final
    class ViewCursorRow implements StatusGroupsWithQuotes.Row
    {
        /**
         * The only state every reader touches. Each nested reader reaches it through
         * getCursor(ViewCursorRow.this), and none of them copies a value out of it.
         */
        private final android.database.Cursor cursor;

        /**
         * Reads quoted_status_card_card_state at index 161, the card_state column of the join on
         * statuses_quoted_tweet_id; 161 is the status card's 65 plus 96.
         */
        private final CardStateTable.BlobReader quotedStatusPayload;

        /**
         * Reads the sender join at indexes 83 to 94, which is the users layout shifted by 15, and
         * is matched on status_groups_sender_id.
         */
        private final UsersTable.StatusGroupRowReader sender;

        /**
         * Reads the users join for the status author at indexes 68 to 79, matched on
         * statuses_author_id (15).
         */
        private final UsersTable.StatusGroupRowReader user;

        /**
         * Reads the statuses join at indexes 14 to 61 through the ItemData getters, whose names do
         * not follow the column names.
         */
        private final ItemContract.ItemData status;

        /**
         * Reads quoted_status at indexes 97 to 144, which is the status layout shifted by 83 (for
         * example created is 17 and 100).
         */
        private final ItemContract.ItemData quotedStatus;

        /**
         * Reads quoted_status_user at indexes 164 to 175, which is the users layout shifted by 96.
         * It is joined on quoted_status_author_id (98).
         */
        private final UsersTable.StatusGroupRowReader quotedAuthor;

        /**
         * Reads card_state_card_state at index 65, from the card_state row whose card_status_id
         * equals the group's g_status_id.
         */
        private final CardStateTable.BlobReader statusPayload;

        /**
         * Reads the quoted_status_group join at indexes 145 to 157, not the row's own
         * status_groups columns, which the outer getters read at 0 to 12.
         */
        private final StatusGroupsTable.TagRowReader statusGroup;

        /**
         * Builds all eight readers eagerly as anonymous classes. Each one captures
         * ViewCursorRow.this, so each stays tied to this object and its cursor for as long as it
         * lives.
         */
        private
        ViewCursorRow(android.database.Cursor cursor)
        {
            // No reader calls a getter while being constructed, so the order of these assignments
            // does not matter. Every reader only dereferences cursor later, when one of its
            // methods is called.
            this.cursor = cursor;
            // Maps ItemData onto the statuses columns. Each getter below names the column it
            // actually reads.
            status = new ItemContract.ItemData()
            {
                @Override
                public final long getDurationMillis()
                {
                    // Returns statuses_created, index 17, as a long.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(17);
                }

                @Override
                public final java.lang.String getSubtitle()
                {
                    // Returns statuses_tweet_source (43) as a string.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(43);
                }

                @Override
                public final int getColumnCount()
                {
                    // Returns statuses_favorite_count (23) as an int.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(23);
                }

                @Override
                public final int getEntityType()
                {
                    // Returns statuses_retweet_count (24) as an int.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(24);
                }

                @Override
                public final ReactionState getMediaSource()
                {
                    // Deserializes the statuses_reaction_metadata blob (53) with
                    // ReactionState.SERIALIZER. The bytes are parsed again on every call, so a
                    // caller needing the object twice should keep the result.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(53),
                            ReactionState.SERIALIZER);
                }

                @Override
                public final int getHeight()
                {
                    // Returns statuses_view_count (26) as an int.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(26);
                }

                @Override
                public final long getItemId()
                {
                    // Returns statuses_author_id (15), the value the users join matches against
                    // users_user_id.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(15);
                }

                @Override
                public final java.lang.String getHeadline()
                {
                    // Returns statuses_longitude (29), read through getString rather than a
                    // numeric getter.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(29);
                }

                @Override
                public final long getCreatedAt()
                {
                    // Returns statuses_status_id (14), which the statuses join matched to
                    // status_groups_g_status_id.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(14);
                }

                @Override
                public final int getCount()
                {
                    // Returns statuses_reply_count (35) as an int.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(35);
                }

                @Override
                public final boolean isPromoted()
                {
                    // Returns true only when statuses_retweeted (22) is exactly 1; 0, 2 or any
                    // other integer gives false.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(22) == 1;
                }

                @Override
                public final ChoiceValue getAction()
                {
                    // Deserializes the statuses_withheld_info blob (39) with
                    // ChoiceValue.SERIALIZER, anew on each call.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(39),
                            ChoiceValue.SERIALIZER);
                }

                @Override
                public final java.lang.String getCategory()
                {
                    // Returns statuses_super_follows_quoted_user_screen_name (52).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(52);
                }

                @Override
                public final long getUpdatedAt()
                {
                    // Returns statuses_community_id (55) as a long.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(55);
                }

                @Override
                public final ConversationControl getAvatar()
                {
                    // Deserializes statuses_conversation_control (46) with
                    // ConversationControl.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(46),
                            ConversationControl.SERIALIZER);
                }

                @Override
                public final java.lang.String getDescription()
                {
                    // Returns statuses_composer_source (42) as a string.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(42);
                }

                @Override
                public final Collaborators getThumbnail()
                {
                    // Deserializes statuses_collaborators (61), the last statuses column, with
                    // Collaborators.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(61),
                            Collaborators.SERIALIZER);
                }

                @Override
                public final boolean isVisible()
                {
                    // True only when statuses_downvoted (58) holds exactly 1.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(58) == 1;
                }

                @Override
                public final java.lang.String getUrl()
                {
                    // Returns statuses_super_follows_conversation_user_screen_name (51).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(51);
                }

                @Override
                public final ButtonEntity getBadge()
                {
                    // Deserializes statuses_quoted_status_permalink (44) with
                    // ButtonEntity.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(44),
                            ButtonEntity.SERIALIZER);
                }

                @Override
                public final long getStartTime()
                {
                    // Returns statuses_self_thread_id (38) as a long.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(38);
                }

                @Override
                public final long getSortKey()
                {
                    // Returns statuses_conversation_id (36) as a long.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(36);
                }

                @Override
                public final long getEndTime()
                {
                    // Returns statuses_in_r_user_id (18) as a long.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(18);
                }

                @Override
                public final Layout getLayout()
                {
                    // Deserializes statuses_unified_card (40) with Layout.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(40),
                            Layout.SERIALIZER);
                }

                @Override
                public final Style getStyle()
                {
                    // Deserializes statuses_voice_info (49) with Style.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(49),
                            Style.SERIALIZER);
                }

                @Override
                public final boolean isEnabled()
                {
                    // True only when statuses_has_birdwatch_notes (48) is exactly 1.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(48) == 1;
                }

                @Override
                public final long getSize()
                {
                    // Returns statuses_in_r_status_id (19) as a long.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(19);
                }

                @Override
                public final java.lang.String getLocale()
                {
                    // Returns statuses_supplemental_language (33).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(33);
                }

                @Override
                public final java.lang.String getToken()
                {
                    // Returns statuses_limited_actions (45), read with getString.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(45);
                }

                @Override
                public final Border getBorder()
                {
                    // Deserializes statuses_place_data (30) with Border.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(30),
                            Border.SERIALIZER);
                }

                @Override
                public final boolean isExpanded()
                {
                    // True only when statuses_favorited (21) is exactly 1.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(21) == 1;
                }

                @Override
                public final AttributeMap getRange()
                {
                    // Deserializes statuses_content (16) as a blob with AttributeMap.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(16),
                            AttributeMap.SERIALIZER);
                }

                @Override
                public final java.lang.String getOwner()
                {
                    // Returns statuses_in_r_screen_name (20).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(20);
                }

                @Override
                public final Community2 getPadding()
                {
                    // Deserializes statuses_community (56) with Community2.SERIALIZER2, the second
                    // serializer on that type.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(56),
                            Community2.SERIALIZER2);
                }

                @Override
                public final int getWidth()
                {
                    // Returns statuses_flags (27) as an int.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(27);
                }

                @Override
                public final TweetQuickPromoteEligibility getColor()
                {
                    // Deserializes statuses_quick_promote_eligibility (57) with
                    // TweetQuickPromoteEligibility.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(57),
                            TweetQuickPromoteEligibility.SERIALIZER);
                }

                @Override
                public final Format getFormat()
                {
                    // Deserializes statuses_birdwatch_pivot (50) with Format.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(50),
                            Format.SERIALIZER);
                }

                @Override
                public final CardData3 getIcon()
                {
                    // Deserializes statuses_card (31) with CardData3.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(31),
                            CardData3.SERIALIZER);
                }

                @Override
                public final UnmentionInfo getTheme()
                {
                    // Deserializes statuses_unmention_info (59) with the lower-case
                    // UnmentionInfo.serializer field.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(59),
                            UnmentionInfo.serializer);
                }

                @Override
                public final int getPriority()
                {
                    // Returns statuses_quote_count (25) as an int.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(25);
                }

                @Override
                public final Metadata getMetadata()
                {
                    // Deserializes statuses_auto_translation (47) with Metadata.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(47),
                            Metadata.SERIALIZER);
                }

                @Override
                public final java.lang.String getPath()
                {
                    // Returns statuses_lang (32).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(32);
                }

                @Override
                public final java.lang.String getCaption()
                {
                    // Returns statuses_exclusive_tweet_creator_screen_name (54).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(54);
                }

                @Override
                public final long getTimestamp()
                {
                    // Returns statuses_quoted_tweet_id (34), the key that the quoted_status,
                    // quoted_status_group and quoted_status_card joins all follow.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(34);
                }

                @Override
                public final java.lang.String getName()
                {
                    // Returns statuses_latitude (28), read through getString.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(28);
                }

                @Override
                public final java.lang.String getSummary()
                {
                    // Returns statuses_trusted_friends_creator_screen_name (60).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(60);
                }
            };
            // Gives raw bytes without deserializing, so parsing is left to the caller.
            statusPayload = new CardStateTable.BlobReader()
            {
                @Override
                public final byte[] getPayloadBytes()
                {
                    // Reads card_state_card_state at index 65.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(65);
                }
            };
            // Reads the author's users columns; each index is 66 (users__id) plus that column's
            // position among the 15 users columns.
            user = new UsersTable.StatusGroupRowReader()
            {
                @Override
                public final UserLabelData getUserLabelData()
                {
                    // Deserializes users_user_label_data (72) with UserLabelData.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(72),
                            UserLabelData.SERIALIZER);
                }

                // The only getter here that checks for NULL, so it returns three states: null when
                // the column is NULL, for example when no users row matched the author, otherwise
                // true only for exactly 1.
                @Override
                public final Boolean getHasNftAvatar()
                {
                    // Checked first because getInt on a NULL column gives a value that depends on
                    // the Cursor implementation.
                    if (ViewCursorRow.getCursor(ViewCursorRow.this).isNull(79)) return null;
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(79) == 1;
                }

                @Override
                public final java.lang.String getImageUrl()
                {
                    // Returns users_image_url (70).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(70);
                }

                @Override
                public final java.lang.String getUsername()
                {
                    // Returns users_username (68).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(68);
                }

                @Override
                public final long getFriendshipTime()
                {
                    // Returns users_friendship_time (75) as a long.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(75);
                }

                @Override
                public final java.util.List<ProfileImageColor> getProfileImageColors()
                {
                    // Deserializes users_profile_image_colors (78) into a list with the shared
                    // ProfileImageColorListSerializer instance.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(78),
                            ProfileImageColorListSerializer.instance());
                }

                @Override
                public final java.lang.String getName()
                {
                    // Returns users_name (69).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(69);
                }

                @Override
                public final int getFriendship()
                {
                    // Returns users_friendship (74) as an int.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(74);
                }

                @Override
                public final int getUserFlags()
                {
                    // Returns users_user_flags (71) as an int.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(71);
                }
            };
            // The same getters as the author reader, each index plus 15, because sender's 15
            // columns come right after users (users_username 68, sender_username 83).
            sender = new UsersTable.StatusGroupRowReader()
            {
                @Override
                public final UserLabelData getUserLabelData()
                {
                    // Deserializes sender_user_label_data (87).
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(87),
                            UserLabelData.SERIALIZER);
                }

                // Null when sender_has_nft_avatar (94) is NULL, as happens when no users row has
                // the group's sender_id; otherwise true only for exactly 1.
                @Override
                public final Boolean getHasNftAvatar()
                {
                    if (ViewCursorRow.getCursor(ViewCursorRow.this).isNull(94)) return null;
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(94) == 1;
                }

                // Returns sender_image_url (85).
                @Override
                public final java.lang.String getImageUrl()
                {
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(85);
                }

                // Returns sender_username (83).
                @Override
                public final java.lang.String getUsername()
                {
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(83);
                }

                // Returns sender_friendship_time (90).
                @Override
                public final long getFriendshipTime()
                {
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(90);
                }

                // Deserializes sender_profile_image_colors (93) into a list.
                @Override
                public final java.util.List<ProfileImageColor> getProfileImageColors()
                {
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(93),
                            ProfileImageColorListSerializer.instance());
                }

                // Returns sender_name (84).
                @Override
                public final java.lang.String getName()
                {
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(84);
                }

                // Returns sender_friendship (89).
                @Override
                public final int getFriendship()
                {
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(89);
                }

                // Returns sender_user_flags (86).
                @Override
                public final int getUserFlags()
                {
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(86);
                }
            };
            // Mirrors the status reader getter for getter, with every index raised by 83. When no
            // quoted status matched, every column it reads is NULL.
            quotedStatus = new ItemContract.ItemData()
            {
                @Override
                public final long getDurationMillis()
                {
                    // quoted_status_created at 100, which is 17 plus 83.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(100);
                }

                @Override
                public final java.lang.String getSubtitle()
                {
                    // quoted_status_tweet_source (126).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(126);
                }

                @Override
                public final int getColumnCount()
                {
                    // quoted_status_favorite_count (106).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(106);
                }

                @Override
                public final int getEntityType()
                {
                    // quoted_status_retweet_count (107).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(107);
                }

                @Override
                public final ReactionState getMediaSource()
                {
                    // Deserializes quoted_status_reaction_metadata (136), anew on each call.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(136),
                            ReactionState.SERIALIZER);
                }

                @Override
                public final int getHeight()
                {
                    // quoted_status_view_count (109).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(109);
                }

                @Override
                public final long getItemId()
                {
                    // quoted_status_author_id (98), which the quoted_status_user join matches.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(98);
                }

                @Override
                public final java.lang.String getHeadline()
                {
                    // quoted_status_longitude (111) through getString.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(112);
                }

                @Override
                public final long getCreatedAt()
                {
                    // quoted_status_status_id (97). When matched it equals the outer status's
                    // getTimestamp value, because that is the join key.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(97);
                }

                @Override
                public final int getCount()
                {
                    // quoted_status_reply_count (118).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(118);
                }

                @Override
                public final boolean isPromoted()
                {
                    // True only when quoted_status_retweeted (105) is exactly 1.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(105) == 1;
                }

                @Override
                public final ChoiceValue getAction()
                {
                    // Deserializes quoted_status_withheld_info (122) with ChoiceValue.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(122),
                            ChoiceValue.SERIALIZER);
                }

                @Override
                public final java.lang.String getCategory()
                {
                    // quoted_status_super_follows_quoted_user_screen_name (135).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(135);
                }

                @Override
                public final long getUpdatedAt()
                {
                    // quoted_status_community_id (138).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(138);
                }

                @Override
                public final ConversationControl getAvatar()
                {
                    // Deserializes quoted_status_conversation_control (129).
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(129),
                            ConversationControl.SERIALIZER);
                }

                @Override
                public final java.lang.String getDescription()
                {
                    // quoted_status_composer_source (125).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(125);
                }

                @Override
                public final Collaborators getThumbnail()
                {
                    // Deserializes quoted_status_collaborators (144), the last quoted_status
                    // column.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(144),
                            Collaborators.SERIALIZER);
                }

                @Override
                public final boolean isVisible()
                {
                    // True only when quoted_status_downvoted (141) is exactly 1.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(141) == 1;
                }

                @Override
                public final java.lang.String getUrl()
                {
                    // quoted_status_super_follows_conversation_user_screen_name (134).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(134);
                }

                @Override
                public final ButtonEntity getBadge()
                {
                    // Deserializes quoted_status_quoted_status_permalink (127).
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(127),
                            ButtonEntity.SERIALIZER);
                }

                @Override
                public final long getStartTime()
                {
                    // quoted_status_self_thread_id (121).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(121);
                }

                @Override
                public final long getSortKey()
                {
                    // quoted_status_conversation_id (119).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(119);
                }

                @Override
                public final long getEndTime()
                {
                    // quoted_status_in_r_user_id (101).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(101);
                }

                @Override
                public final Layout getLayout()
                {
                    // Deserializes quoted_status_unified_card (123) with Layout.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(123),
                            Layout.SERIALIZER);
                }

                @Override
                public final Style getStyle()
                {
                    // Deserializes quoted_status_voice_info (132) with Style.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(132),
                            Style.SERIALIZER);
                }

                @Override
                public final boolean isEnabled()
                {
                    // True only when quoted_status_has_birdwatch_notes (131) is exactly 1.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(131) == 1;
                }

                @Override
                public final long getSize()
                {
                    // quoted_status_in_r_status_id (102).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(102);
                }

                @Override
                public final java.lang.String getLocale()
                {
                    // quoted_status_supplemental_language (116).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(116);
                }

                @Override
                public final java.lang.String getToken()
                {
                    // quoted_status_limited_actions (128) through getString.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(128);
                }

                @Override
                public final Border getBorder()
                {
                    // Deserializes quoted_status_place_data (113) with Border.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(113),
                            Border.SERIALIZER);
                }

                @Override
                public final boolean isExpanded()
                {
                    // True only when quoted_status_favorited (104) is exactly 1.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(104) == 1;
                }

                @Override
                public final AttributeMap getRange()
                {
                    // Deserializes the quoted_status_content blob (99) with
                    // AttributeMap.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(99),
                            AttributeMap.SERIALIZER);
                }

                @Override
                public final java.lang.String getOwner()
                {
                    // quoted_status_in_r_screen_name (103).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(103);
                }

                @Override
                public final Community2 getPadding()
                {
                    // Deserializes quoted_status_community (139) with Community2.SERIALIZER2.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(139),
                            Community2.SERIALIZER2);
                }

                @Override
                public final int getWidth()
                {
                    // quoted_status_flags (110).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(110);
                }

                @Override
                public final TweetQuickPromoteEligibility getColor()
                {
                    // Deserializes quoted_status_quick_promote_eligibility (140).
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(140),
                            TweetQuickPromoteEligibility.SERIALIZER);
                }

                @Override
                public final Format getFormat()
                {
                    // Deserializes quoted_status_birdwatch_pivot (133) with Format.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(133),
                            Format.SERIALIZER);
                }

                @Override
                public final CardData3 getIcon()
                {
                    // Deserializes quoted_status_card (114) with CardData3.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(114),
                            CardData3.SERIALIZER);
                }

                @Override
                public final UnmentionInfo getTheme()
                {
                    // Deserializes quoted_status_unmention_info (142) with
                    // UnmentionInfo.serializer.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(142),
                            UnmentionInfo.serializer);
                }

                @Override
                public final int getPriority()
                {
                    // quoted_status_quote_count (108).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(108);
                }

                @Override
                public final Metadata getMetadata()
                {
                    // Deserializes quoted_status_auto_translation (130) with Metadata.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(130),
                            Metadata.SERIALIZER);
                }

                @Override
                public final java.lang.String getPath()
                {
                    // quoted_status_lang (115).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(115);
                }

                @Override
                public final java.lang.String getCaption()
                {
                    // quoted_status_exclusive_tweet_creator_screen_name (137).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(137);
                }

                @Override
                public final long getTimestamp()
                {
                    // quoted_status_quoted_tweet_id (117), the id the quoted status itself quotes.
                    // No join in this view follows it.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(117);
                }

                @Override
                public final java.lang.String getName()
                {
                    // quoted_status_latitude (111 minus 0, at 111)? No: quoted_status_latitude
                    // (111), read through getString.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(111);
                }

                @Override
                public final java.lang.String getSummary()
                {
                    // quoted_status_trusted_friends_creator_screen_name (143).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(143);
                }
            };
            // Reads the quoted_status_group columns, which are the status_groups layout shifted by
            // 145. A match requires the same owner_id, type and tag as this row, tweet_type 2, and
            // g_status_id equal to statuses_quoted_tweet_id.
            statusGroup = new StatusGroupsTable.TagRowReader()
            {
                @Override
                public final long getUpdatedAt()
                {
                    // quoted_status_group_updated_at (154), which is 9 plus 145.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(154);
                }

                @Override
                public final byte[] getPreviewMedia()
                {
                    // Raw quoted_status_group_preview_media bytes (157), with no deserialization.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(157);
                }

                @Override
                public final long getGStatusId()
                {
                    // quoted_status_group_g_status_id (151); when matched it equals
                    // statuses_quoted_tweet_id.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(151);
                }

                @Override
                public final long getId()
                {
                    // quoted_status_group__id (145), the group row's own _id.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(145);
                }

                @Override
                public final long getRefId()
                {
                    // quoted_status_group_ref_id (152).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(152);
                }

                @Override
                public final boolean isRead()
                {
                    // True only when quoted_status_group_is_read (153) is exactly 1.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(153) == 1;
                }

                @Override
                public final PromotedTweetInfo getPc()
                {
                    // Deserializes quoted_status_group_pc (155) with PromotedTweetInfo.SERIALIZER.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(155),
                            PromotedTweetInfo.SERIALIZER);
                }

                @Override
                public final long getOwnerId()
                {
                    // quoted_status_group_owner_id (149); when the join matched it equals this
                    // row's getOwnerId, because the join requires it.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(149);
                }

                @Override
                public final long getTag()
                {
                    // quoted_status_group_tag (150); equal to getTag whenever the join matched.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(150);
                }

                @Override
                public final int getType()
                {
                    // quoted_status_group_type (147); equal to getType whenever the join matched.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(147);
                }

                @Override
                public final long getSenderId()
                {
                    // quoted_status_group_sender_id (148). The join does not constrain it.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(148);
                }

                @Override
                public final int getTweetType()
                {
                    // quoted_status_group_tweet_type (146). The join only accepts 2, so a matched
                    // row always reports 2; an unmatched row has NULL here.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(146);
                }

                @Override
                public final long getPreviewDraftId()
                {
                    // quoted_status_group_preview_draft_id (156).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(156);
                }
            };
            // Same shape as statusPayload but on the quoted status's card_state row.
            quotedStatusPayload = new CardStateTable.BlobReader()
            {
                @Override
                public final byte[] getPayloadBytes()
                {
                    // quoted_status_card_card_state at 161, which is 65 plus 96.
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(161);
                }
            };
            // Mirrors the author reader with every index plus 96 (users_username 68,
            // quoted_status_user_username 164).
            quotedAuthor = new UsersTable.StatusGroupRowReader()
            {
                @Override
                public final UserLabelData getUserLabelData()
                {
                    // Deserializes quoted_status_user_user_label_data (168).
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(168),
                            UserLabelData.SERIALIZER);
                }

                // Null when quoted_status_user_has_nft_avatar (175) is NULL, for example when
                // there is no quoted status or no users row for its author; otherwise true only
                // for exactly 1.
                @Override
                public final Boolean getHasNftAvatar()
                {
                    if (ViewCursorRow.getCursor(ViewCursorRow.this).isNull(175)) return null;
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(175) == 1;
                }

                @Override
                public final java.lang.String getImageUrl()
                {
                    // quoted_status_user_image_url (166).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(166);
                }

                @Override
                public final java.lang.String getUsername()
                {
                    // quoted_status_user_username (164).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(164);
                }

                @Override
                public final long getFriendshipTime()
                {
                    // quoted_status_user_friendship_time (171).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getLong(171);
                }

                @Override
                public final java.util.List<ProfileImageColor> getProfileImageColors()
                {
                    // Deserializes quoted_status_user_profile_image_colors (174) into a list.
                    return ByteSerializer.deserialize(ViewCursorRow.getCursor(ViewCursorRow.this).getBlob(174),
                            ProfileImageColorListSerializer.instance());
                }

                @Override
                public final java.lang.String getName()
                {
                    // quoted_status_user_name (165).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getString(165);
                }

                @Override
                public final int getFriendship()
                {
                    // quoted_status_user_friendship (170).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(170);
                }

                @Override
                public final int getUserFlags()
                {
                    // quoted_status_user_user_flags (167).
                    return ViewCursorRow.getCursor(ViewCursorRow.this).getInt(167);
                }
            };
        }

        /**
         * A static accessor that the anonymous readers call with ViewCursorRow.this to reach the
         * private cursor.
         */
        static android.database.Cursor getCursor(ViewCursorRow row)
        {
            return row.cursor;
        }

        @Override
        public final long getUpdatedAt()
        {
            // status_groups_updated_at (9) of the row's own group.
            return cursor.getLong(9);
        }

        @Override
        public final byte[] getPreviewMedia()
        {
            // Raw status_groups_preview_media bytes (12).
            return cursor.getBlob(12);
        }

        @Override
        public final long getGStatusId()
        {
            // status_groups_g_status_id (6), the key the statuses and card_state joins match on.
            return cursor.getLong(6);
        }

        /**
         * Returns the reader built in the constructor, the same object on every call; its values
         * follow the cursor position.
         */
        @Override
        public final ItemContract.ItemData getQuotedStatus()
        {
            return quotedStatus;
        }

        @Override
        public final UsersTable.StatusGroupRowReader getQuotedAuthor()
        {
            return quotedAuthor;
        }

        @Override
        public final long getId()
        {
            // The view's _id (0), copied from status_groups._id.
            return cursor.getLong(0);
        }

        @Override
        public final long getRefId()
        {
            // status_groups_ref_id (7).
            return cursor.getLong(7);
        }

        @Override
        public final StatusGroupsTable.TagRowReader getStatusGroup()
        {
            // Returns the reader over the quoted status's group row (145 to 157), not over this
            // row's own group.
            return statusGroup;
        }

        @Override
        public final boolean isRead()
        {
            // True only when status_groups_is_read (8) is exactly 1.
            return cursor.getInt(8) == 1;
        }

        @Override
        public final PromotedTweetInfo getPc()
        {
            // Deserializes status_groups_pc (10) with PromotedTweetInfo.SERIALIZER, anew on each
            // call.
            return ByteSerializer.deserialize(cursor.getBlob(10), PromotedTweetInfo.SERIALIZER);
        }

        @Override
        public final long getOwnerId()
        {
            // status_groups_owner_id (4), which the quoted_status_group join must match.
            return cursor.getLong(4);
        }

        @Override
        public final UsersTable.StatusGroupRowReader getSender()
        {
            // Reader for the users row whose user_id equals getSenderId.
            return sender;
        }

        @Override
        public final long getTag()
        {
            // status_groups_tag (5), also required to match in the quoted_status_group join.
            return cursor.getLong(5);
        }

        @Override
        public final int getType()
        {
            // status_groups_type (2), also required to match in the quoted_status_group join.
            return cursor.getInt(2);
        }

        @Override
        public final UsersTable.StatusGroupRowReader getUser()
        {
            // Reader for the users row whose user_id equals the status's author_id (15).
            return user;
        }

        @Override
        public final CardStateTable.BlobReader getStatusPayload()
        {
            // Reader over card_state_card_state (65) of this row's status.
            return statusPayload;
        }

        @Override
        public final long getSenderId()
        {
            // status_groups_sender_id (3), the key of the sender join.
            return cursor.getLong(3);
        }

        @Override
        public final ItemContract.ItemData getStatus()
        {
            // Reader over this row's statuses columns (14 to 61).
            return status;
        }

        @Override
        public final int getTweetType()
        {
            // status_groups_tweet_type (1). Unlike the quoted group's tweet_type, this column is
            // not limited by any join condition.
            return cursor.getInt(1);
        }

        @Override
        public final long getPreviewDraftId()
        {
            // status_groups_preview_draft_id (11).
            return cursor.getLong(11);
        }

        @Override
        public final CardStateTable.BlobReader getQuotedStatusPayload()
        {
            // Reader over quoted_status_card_card_state (161).
            return quotedStatusPayload;
        }
    }
}
