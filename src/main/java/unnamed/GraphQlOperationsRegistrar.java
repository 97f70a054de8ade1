/*
 * Feeds a fixed table of GraphQL operations into a registry builder through one registrar
 * callback. The register method gets the builder and makes one add call per operation. Each call
 * passes a lowercase snake_case key and a GraphQlOperation built from an identifier string, a
 * PascalCase operation name and one of two type constants. Nothing is computed or branched on. The
 * class holds no fields, so every call to register issues the same adds in the same order. Keys
 * are written in strictly ascending character order, which also shows that no key repeats.
 */
package unnamed;

import static unnamed.GraphQlOperationType.MUTATION;
import static unnamed.GraphQlOperationType.QUERY;

import com.twitter.graphql.GraphQlOperationRegistry;

/**
 * Final and field-free, so it cannot be subclassed to change the table and carries nothing between
 * calls; its whole behaviour is the add sequence in register.
 */
public final class GraphQlOperationsRegistrar implements GraphQlOperationRegistry.Registrar {
    @Override
    public void register(GraphQlOperationRegistry.Builder registry) {
        // Every line follows one shape: key, then a new GraphQlOperation of identifier, name and
        // type. The identifier is passed through exactly as written and nothing in this class
        // reads or checks it. Worked example: key ad_free_article_domains splits at underscores
        // into ad, free, article and domains; capitalizing each word and joining them gives the
        // name AdFreeArticleDomains. The entries here keep that key-to-name mapping, so new
        // entries should too.
        registry.add("ad_free_article_domains", new GraphQlOperation("oZPFrdrA_2nem6iTxjdUSA", "AdFreeArticleDomains", QUERY));
        // The type comes only from the third argument, never from the key, and this entry passes
        // QUERY. Sort check: ad_free_article_domains precedes add_remove_user_from_list because at
        // the third character '_' (0x5F) sorts before 'd' (0x64).
        registry.add("add_remove_user_from_list", new GraphQlOperation("qwJHlr-SWQ6T7DEl41M4Cw", "AddRemoveUserFromList", QUERY));
        // add_remove_user_from_list precedes all_subscribed_lists_timeline because the second
        // characters are 'd' and 'l', and 'd' sorts first.
        registry.add("all_subscribed_lists_timeline", new GraphQlOperation("kuLJB67PSt4SWzshmdyj2w", "AllSubscribedListsTimeline", QUERY));
        registry.add("article_nudge_domains", new GraphQlOperation("IrbvwBFgqiH56L_CJII-7w", "ArticleNudgeDomains", QUERY));
        registry.add("article_tweets_timeline", new GraphQlOperation("kRuD5-IEBnHVJbheTkb8xw", "ArticleTweetsTimeline", QUERY));
        // First MUTATION in the table. Queries and mutations are interleaved purely by key order
        // rather than grouped by type, so finding one kind means reading the third argument of
        // each line.
        registry.add("audiospace_add_sharing", new GraphQlOperation("c0kYvP_DkrxS8NABpCm5iQ", "AudiospaceAddSharing", MUTATION));
        registry.add("audiospace_browse_space_topics_query", new GraphQlOperation("IZ1drq74xph2Gym7gGgtRw", "AudiospaceBrowseSpaceTopicsQuery", QUERY));
        // A key ending in by_rest_id becomes the name suffix ByRestId, one capital per
        // underscore-separated word; the same mapping appears in several later keys.
        registry.add("audiospace_by_rest_id", new GraphQlOperation("ap-t3tJHJlEpfuc-_ENXFg", "AudiospaceByRestId", QUERY));
        registry.add("audiospace_delete_sharing", new GraphQlOperation("PTAe3LYPhlCcPJtwpyyx-w", "AudiospaceDeleteSharing", MUTATION));
        registry.add("audiospace_is_subscribed_query", new GraphQlOperation("g1mB1D5y3z_NkFsN-FwZdA", "AudiospaceIsSubscribedQuery", QUERY));
        registry.add("audiospace_recommended_topics_query", new GraphQlOperation("olBPzZqwVkD-JeWridv1Ag", "AudiospaceRecommendedTopicsQuery", QUERY));
        registry.add("audiospace_sharings_query", new GraphQlOperation("TcNuOmv5N1ktra4IIEEtCw", "AudiospaceSharingsQuery", QUERY));
        // Paired put and query keys share everything but the last word, so they sort next to each
        // other. In auto_translate_exclude_languages_settings_put versus ..._query, 'p' precedes
        // 'q'. In each such pair the put entry is a MUTATION and the query entry a QUERY.
        registry.add("auto_translate_exclude_languages_settings_put", new GraphQlOperation("3RvnIvtKKX_PYqlx9xf6Fw", "AutoTranslateExcludeLanguagesSettingsPut", MUTATION));
        registry.add("auto_translate_exclude_languages_settings_query", new GraphQlOperation("gdfE2CdCPyK5vQVnnUT3Ig", "AutoTranslateExcludeLanguagesSettingsQuery", QUERY));
        // auto_translate_settings_put follows the exclude_languages pair because after
        // auto_translate_ the letter 's' sorts after 'e'.
        registry.add("auto_translate_settings_put", new GraphQlOperation("1uAcs7wyIUwBMGFXlZPb6A", "AutoTranslateSettingsPut", MUTATION));
        registry.add("auto_translate_settings_query", new GraphQlOperation("auJjjTNyDvLxAdcNk6SQmQ", "AutoTranslateSettingsQuery", QUERY));
        registry.add("birdwatch_home_page_query", new GraphQlOperation("l2cGdvm8WuwXnrNs3oHVdQ", "BirdwatchHomePageQuery", QUERY));
        registry.add("birdwatch_user_profile_query", new GraphQlOperation("um04HJFjwcxDstI4wjTqSw", "BirdwatchUserProfileQuery", QUERY));
        // bonus_follow_timeline sorts ahead of the bookmark_ run because the keys first differ at
        // the third character, 'n' against 'o'.
        registry.add("bonus_follow_timeline", new GraphQlOperation("ciIum0QkRqPb1WeOwOv70A", "BonusFollowTimeline", QUERY));
        // The bookmark_ entries form one run. bookmark_add is a MUTATION while bookmark_timeline
        // below is a QUERY, so a shared prefix says nothing about the type.
        registry.add("bookmark_add", new GraphQlOperation("-V21wukAaCGXHbUZPZ2wGw", "BookmarkAdd", MUTATION));
        registry.add("bookmark_collection_create", new GraphQlOperation("OX1ELDDUZenJWlw1xqaptQ", "BookmarkCollectionCreate", MUTATION));
        registry.add("bookmark_collection_delete", new GraphQlOperation("kPKvx90Yw0QiE57ZDTaSXg", "BookmarkCollectionDelete", MUTATION));
        registry.add("bookmark_collection_timeline", new GraphQlOperation("-VdKZHDRbNkH5crQLbcbAQ", "BookmarkCollectionTimeline", QUERY));
        registry.add("bookmark_collection_tweet_delete", new GraphQlOperation("8lNl-w60Xiy3Vr_M93MwCw", "BookmarkCollectionTweetDelete", MUTATION));
        registry.add("bookmark_collection_tweet_put", new GraphQlOperation("DVFlV1M7raa019Sazd9gfw", "BookmarkCollectionTweetPut", MUTATION));
        registry.add("bookmark_collection_update", new GraphQlOperation("O1cGsRi3D4ULp2AcBRGvEQ", "BookmarkCollectionUpdate", MUTATION));
        // bookmark_collections_slices follows every bookmark_collection_ key: after the shared
        // bookmark_collection prefix, '_' (0x5F) sorts before 's' (0x73). It still precedes
        // bookmark_delete, since 'c' comes before 'd'.
        registry.add("bookmark_collections_slices", new GraphQlOperation("2t0nIPPGZMrejvawhKKKoA", "BookmarkCollectionsSlices", QUERY));
        registry.add("bookmark_delete", new GraphQlOperation("G-V_AGDp-QKivnyTUCtTjA", "BookmarkDelete", MUTATION));
        // bookmark_delete is a prefix of bookmark_delete_all, and a key that is a prefix of
        // another always sorts first, so the shorter key stays above.
        registry.add("bookmark_delete_all", new GraphQlOperation("qlCN2UqRwdYLLhP1bRylaw", "BookmarkDeleteAll", MUTATION));
        registry.add("bookmark_timeline", new GraphQlOperation("y1CQ2jD1sIC9ns1p0XeBOw", "BookmarkTimeline", QUERY));
        registry.add("broadcast_show", new GraphQlOperation("0utDVveoytEatLRz0mnT4g", "BroadcastShow", QUERY));
        // cancel_product_subscription_delete is a MUTATION although it starts with cancel rather
        // than a create or delete verb; only the third argument decides.
        registry.add("cancel_product_subscription_delete", new GraphQlOperation("dKu8QZRKLGTHVBJ0XqZ-LA", "CancelProductSubscriptionDelete", MUTATION));
        // The plural communities_ keys all precede the singular community_ keys: they first differ
        // at the ninth character, where 'i' sorts before 'y'.
        registry.add("communities_can_create_query", new GraphQlOperation("TH-vq-jn4WwS_Z2ifEYQKA", "CommunitiesCanCreateQuery", QUERY));
        registry.add("communities_invite_typeahead_query", new GraphQlOperation("YWXxWjDNpQR9-MJAGgC4Lw", "CommunitiesInviteTypeaheadQuery", QUERY));
        // communities_members_all_query precedes communities_members_moderators_query on 'a'
        // versus 'm' after the shared communities_members_ prefix.
        registry.add("communities_members_all_query", new GraphQlOperation("XAloJAywa3bmY-nVjXJDcA", "CommunitiesMembersAllQuery", QUERY));
        registry.add("communities_members_moderators_query", new GraphQlOperation("5IDCEq79pyZuJtxMsAH7NQ", "CommunitiesMembersModeratorsQuery", QUERY));
        registry.add("communities_my_query", new GraphQlOperation("DGnZUYPjwEqVQyhs7cEXOQ", "CommunitiesMyQuery", QUERY));
        registry.add("communities_search_slice", new GraphQlOperation("UT_goqzZLldU57hFQxyRsQ", "CommunitiesSearchSlice", QUERY));
        registry.add("communities_timeline_query", new GraphQlOperation("96IbkL09Cnj-fUfHsgFF7Q", "CommunitiesTimelineQuery", QUERY));
        // A key may end in a _mutation or _query word, and that word becomes part of the name
        // (CommunityCreateMutation). The registered type still comes only from the third argument.
        registry.add("community_create_mutation", new GraphQlOperation("RjFZ4TUyP2HusdH26vxfEg", "CommunityCreateMutation", MUTATION));
        registry.add("community_create_rule_mutation", new GraphQlOperation("9N0RlF4puOA9gPkd6TcSfA", "CommunityCreateRuleMutation", MUTATION));
        // community_delete_custom_banner_media_mutation sorts before
        // community_description_put_mutation because after community_de the letters 'l' and 's'
        // differ, and 'l' comes first.
        registry.add("community_delete_custom_banner_media_mutation", new GraphQlOperation("nMtoANxYmHwGLX8t42BcWw", "CommunityDeleteCustomBannerMediaMutation", MUTATION));
        registry.add("community_description_put_mutation", new GraphQlOperation("PZgSCqAyeXRBubJkgBrmug", "CommunityDescriptionPutMutation", MUTATION));
        registry.add("community_discovery_timeline_query", new GraphQlOperation("mmrnZZ31VciWD6iY-quR_A", "CommunityDiscoveryTimelineQuery", QUERY));
        registry.add("community_info_query", new GraphQlOperation("tN1zxGeWEswy3qbG_-DPnQ", "CommunityInfoQuery", QUERY));
        // This entry and community_leave_query two lines down both pass MUTATION although their
        // keys end in _query. Anything that selects operations by type follows the constant, not
        // the key text.
        registry.add("community_join_query", new GraphQlOperation("KXWwgWEwvJuyfwvt1vy55Q", "CommunityJoinQuery", MUTATION));
        registry.add("community_join_request_create", new GraphQlOperation("NOCeyzX5cSwGpS22NF1_Kg", "CommunityJoinRequestCreate", MUTATION));
        registry.add("community_leave_query", new GraphQlOperation("K5j7e2xxaWdmDgswPdBhbQ", "CommunityLeaveQuery", MUTATION));
        // community_member_requests precedes community_members_search because after
        // community_member, '_' sorts before 's'. community_memberships_slice then follows
        // community_members_slice because after community_members, '_' precedes 'h'.
        registry.add("community_member_requests", new GraphQlOperation("eRMg9d5KPSdxeGahuE87OQ", "CommunityMemberRequests", QUERY));
        registry.add("community_members_search", new GraphQlOperation("x386mmd_6tuS1mRlqpae6A", "CommunityMembersSearch", QUERY));
        registry.add("community_members_slice", new GraphQlOperation("Y9tZVlSTltOzz31rRkUFyw", "CommunityMembersSlice", QUERY));
        registry.add("community_memberships_slice", new GraphQlOperation("J5Z8QXk1REdovTch2nb5SA", "CommunityMembershipsSlice", QUERY));
        // The community_moderation_ keys precede the community_moderator_ keys: the prefixes first
        // differ at moderati versus moderato, and 'i' sorts before 'o'. Inside the run,
        // tweet_case_reports precedes tweet_cases because '_' sorts before 's'.
        registry.add("community_moderation_keep_tweet_mutation", new GraphQlOperation("O_0-jStbHb0iS9I2urOttg", "CommunityModerationKeepTweetMutation", MUTATION));
        registry.add("community_moderation_tweet_case_reports_slice", new GraphQlOperation("cT5q8bOQ_S50N66m-YO0NQ", "CommunityModerationTweetCaseReportsSlice", QUERY));
        registry.add("community_moderation_tweet_cases_count", new GraphQlOperation("6rEIKa8xyY_xxLv1oyNvwg", "CommunityModerationTweetCasesCount", QUERY));
        registry.add("community_moderation_tweet_cases_slice", new GraphQlOperation("bYR7q8tLCmpOG6a4V1ws0A", "CommunityModerationTweetCasesSlice", QUERY));
        // Approve and deny differ at their first letter, 'a' before 'd', which sets their order.
        // Both are MUTATION.
        registry.add("community_moderator_approve_request_rtj", new GraphQlOperation("IPe_NrLUeNdcwR6PYhV0hw", "CommunityModeratorApproveRequestRtj", MUTATION));
        registry.add("community_moderator_deny_request_rtj", new GraphQlOperation("vQoAVtfcetFxmZYkF4VxrA", "CommunityModeratorDenyRequestRtj", MUTATION));
        // Placed after both community_moderator_ entries because, following community_moderator,
        // '_' sorts before 's'.
        registry.add("community_moderators_slice", new GraphQlOperation("9wntLevMB4fZCMN8tRWOMw", "CommunityModeratorsSlice", QUERY));
        registry.add("community_name_put_mutation", new GraphQlOperation("viHKr9ZymaScWdAXFq861A", "CommunityNamePutMutation", MUTATION));
        // The community_put_ entries are ordered by the word after put_: access, custom, role,
        // theme. Every one of them passes MUTATION.
        registry.add("community_put_access_mutation", new GraphQlOperation("2he5Guc9EiHfXzbalKkkYQ", "CommunityPutAccessMutation", MUTATION));
        registry.add("community_put_custom_banner_media_mutation", new GraphQlOperation("JEYma1KVo6vqON5L3EKV1Q", "CommunityPutCustomBannerMediaMutation", MUTATION));
        registry.add("community_put_role_mutation", new GraphQlOperation("-SnW1tdxSjgYcrOYzoByNw", "CommunityPutRoleMutation", MUTATION));
        registry.add("community_put_theme_mutation", new GraphQlOperation("4wXDi4UWuMJWIKS2cFRL1A", "CommunityPutThemeMutation", MUTATION));
        // community_ranked_timeline_query comes before community_remove_rule_mutation ('a' before
        // 'e'). community_remove_ then comes before community_reorder_ because after community_re,
        // 'm' precedes 'o'.
        registry.add("community_ranked_timeline_query", new GraphQlOperation("FUoopc110QPKgcHEg5F96w", "CommunityRankedTimelineQuery", QUERY));
        registry.add("community_remove_rule_mutation", new GraphQlOperation("PQYWZVfwW29E9iejFVi82g", "CommunityRemoveRuleMutation", MUTATION));
        registry.add("community_reorder_rules_mutation", new GraphQlOperation("YBL0uKcjXI7i_4Ucmfw8Rw", "CommunityReorderRulesMutation", MUTATION));
        registry.add("community_timeline_query", new GraphQlOperation("srC5XCo5viyOUTufjYaTJA", "CommunityTimelineQuery", QUERY));
        registry.add("community_update_rule_mutation", new GraphQlOperation("FkZVcTQcHRgZ9RwmvQfc4g", "CommunityUpdateRuleMutation", MUTATION));
        // A _v2 key is a separate entry with its own identifier and a name ending in V2; it does
        // not replace the unsuffixed key. Because the shorter key is a prefix of the longer one,
        // the unsuffixed entry always sorts first.
        registry.add("conversation_timeline", new GraphQlOperation("WbXnG9oYBr0Vrfv8NsqGMw", "ConversationTimeline", QUERY));
        registry.add("conversation_timeline_v2", new GraphQlOperation("KIK0YBK__AHJBRiTcMaSqQ", "ConversationTimelineV2", QUERY));
        // Every create_ entry here passes MUTATION: downvote, humanization nudge, nudge,
        // preemptive nudge, reaction, retweet, tweet and tweet with undo.
        registry.add("create_downvote", new GraphQlOperation("-ps9MvRJuv5GQsqe0gRVZQ", "CreateDownvote", MUTATION));
        registry.add("create_humanization_nudge", new GraphQlOperation("5rFCYANcz_YmwllYWd8ulA", "CreateHumanizationNudge", MUTATION));
        registry.add("create_nudge", new GraphQlOperation("_ZedtJOC_6WC6kcm1Hb1Fg", "CreateNudge", MUTATION));
        registry.add("create_preemptive_nudge", new GraphQlOperation("aVr15x3DaWclKz4i8ePMOg", "CreatePreemptiveNudge", MUTATION));
        registry.add("create_reaction", new GraphQlOperation("YT1KKHc07-VfDYmL8CvjtQ", "CreateReaction", MUTATION));
        registry.add("create_retweet", new GraphQlOperation("4VXPCswA47lH3RAA9JILbw", "CreateRetweet", MUTATION));
        registry.add("create_tweet", new GraphQlOperation("rkdVmvRxwq4tClp051YLTw", "CreateTweet", MUTATION));
        registry.add("create_tweet_with_undo", new GraphQlOperation("kc9IvxKXLkIvY3ldZukHDg", "CreateTweetWithUndo", MUTATION));
        // created_ticketed_spaces_slice follows create_tweet_with_undo because at the seventh
        // character '_' sorts before 'd'. Despite the created prefix it is a QUERY.
        registry.add("created_ticketed_spaces_slice", new GraphQlOperation("PaeWLVvBc-EdVhI8dAZs_g", "CreatedTicketedSpacesSlice", QUERY));
        // creator_application_put follows created_ticketed_spaces_slice because the two first
        // differ at the sixth character, 'e' against 'o'.
        registry.add("creator_application_put", new GraphQlOperation("1dTdrisl5theHjR8RU5byw", "CreatorApplicationPut", MUTATION));
        // Each delete_ entry here has a create_ counterpart above: downvote, reaction, retweet and
        // tweet. Both sides of every pair pass MUTATION.
        registry.add("delete_downvote", new GraphQlOperation("wQ-V2fuI_UncMT66xQVR3A", "DeleteDownvote", MUTATION));
        registry.add("delete_reaction", new GraphQlOperation("lT3xOem0TpsId62PSDK48A", "DeleteReaction", MUTATION));
        registry.add("delete_retweet", new GraphQlOperation("r1IaAd_GIEunlPjVWVlD_w", "DeleteRetweet", MUTATION));
        registry.add("delete_tweet", new GraphQlOperation("kZyJ4Q1TNsZNByfrGX7Huw", "DeleteTweet", MUTATION));
        registry.add("disable_user_account_label", new GraphQlOperation("_ckHEj05gan2VfNHG6thBA", "DisableUserAccountLabel", MUTATION));
        // The dm_client_ keys precede dm_muted_users_timeline_query because after dm_, 'c' sorts
        // before 'm'. Within the group, the label add and delete entries and the education-flags
        // update are MUTATION, and the label, education-flags and search reads are QUERY.
        registry.add("dm_client_add_conversation_label_mutation", new GraphQlOperation("wresodBLD4xXZgtUreymOQ", "DmClientAddConversationLabelMutation", MUTATION));
        registry.add("dm_client_conversation_labels_query", new GraphQlOperation("q4LiIZ0HjhzLLoKUwQLUJA", "DmClientConversationLabelsQuery", QUERY));
        registry.add("dm_client_delete_conversation_label_mutation", new GraphQlOperation("JoRjWtplNLRVEwL3GlXo3g", "DmClientDeleteConversationLabelMutation", MUTATION));
        registry.add("dm_client_education_flags_query", new GraphQlOperation("PjbVlSKO16LqZMMXPbZRww", "DmClientEducationFlagsQuery", QUERY));
        registry.add("dm_client_education_flags_update", new GraphQlOperation("RCi-0mNWwT3z1kOlStYmeg", "DmClientEducationFlagsUpdate", MUTATION));
        registry.add("dm_client_modular_search_query_all", new GraphQlOperation("76DXQaXG7XgkEeMAA21OAA", "DmClientModularSearchQueryAll", QUERY));
        registry.add("dm_muted_users_timeline_query", new GraphQlOperation("H2VCD4ocfdtzr0dI2Xu5YQ", "DmMutedUsersTimelineQuery", QUERY));
        // favorite_tweet is the MUTATION counterpart of unfavorite_tweet much further down. The
        // two sit far apart because order follows the whole key, and a leading 'u' sorts late.
        registry.add("favorite_tweet", new GraphQlOperation("lI07N6Otwv1PhnEgXILM7A", "FavoriteTweet", MUTATION));
        // favoriters_timeline precedes favorites_by_time_timeline: after favorite the next
        // characters are 'r' and 's', and 'r' comes first.
        registry.add("favoriters_timeline", new GraphQlOperation("3B0ElYvpSQ7-_j9gu-PSQg", "FavoritersTimeline", QUERY));
        registry.add("favorites_by_time_timeline", new GraphQlOperation("4kqhqYob0Z7bJcotOhahWg", "FavoritesByTimeTimeline", QUERY));
        registry.add("favorites_by_time_timeline_v2", new GraphQlOperation("VlpGb0LB257Kv21pzqllrw", "FavoritesByTimeTimelineV2", QUERY));
        // feature_settings_update follows the favorite entries because the keys differ at the
        // second character, 'a' against 'e'.
        registry.add("feature_settings_update", new GraphQlOperation("-btar_vkBwWA7s3YWfp_9g", "FeatureSettingsUpdate", MUTATION));
        registry.add("fleets_stickers_search", new GraphQlOperation("K53PIWlaebqBe1CNf0pVhg", "FleetsStickersSearch", QUERY));
        registry.add("fleets_stickers_suggestion", new GraphQlOperation("TdmKeqM35mQR7e9MueyYMw", "FleetsStickersSuggestion", QUERY));
        registry.add("for_you_explore_mixer_timeline", new GraphQlOperation("pJXoDSoiYwIawITY9DMI6A", "ForYouExploreMixerTimeline", QUERY));
        // has_community_memberships is a read despite beginning with a verb. It passes QUERY and
        // sorts before home_timeline on 'a' versus 'o' at the second character.
        registry.add("has_community_memberships", new GraphQlOperation("b4k-TITogVB9XnZX0WnmIg", "HasCommunityMemberships", QUERY));
        // home_timeline is a prefix of home_timeline_latest, so it sorts first; the two are
        // separate entries with separate identifiers.
        registry.add("home_timeline", new GraphQlOperation("wboOG-fGo-bkUHuXeOxfMw", "HomeTimeline", QUERY));
        registry.add("home_timeline_latest", new GraphQlOperation("3cw3YSd87XbDG58oR7hXSA", "HomeTimelineLatest", QUERY));
        registry.add("in_app_purchase_obfuscated_id_redeem", new GraphQlOperation("3C9s0qp8X399t-mmO0qZjA", "InAppPurchaseObfuscatedIdRedeem", MUTATION));
        registry.add("initiate_strike_tip", new GraphQlOperation("AHEn-rDE2-S6pgqiVRIh4A", "InitiateStrikeTip", MUTATION));
        registry.add("initiate_verification_session", new GraphQlOperation("jRfjWzTj8IIPHV87mGnI8g", "InitiateVerificationSession", MUTATION));
        // In the list_ run, the create, delete, member add and remove, banner put and delete, and
        // update entries are MUTATION, while the timelines, membership, by-id and subscription
        // reads are QUERY. list_create is a prefix of list_create_recommended_users_timeline, so
        // it sorts first.
        registry.add("list_by_id_query", new GraphQlOperation("W-kPvOS9U9ida-JhDJvr8Q", "ListByIdQuery", QUERY));
        registry.add("list_create", new GraphQlOperation("vduW-viL2m7_wQKvfeWcvw", "ListCreate", MUTATION));
        registry.add("list_create_recommended_users_timeline", new GraphQlOperation("S3dCysJwR7ezFR5hwxhu2g", "ListCreateRecommendedUsersTimeline", QUERY));
        registry.add("list_delete", new GraphQlOperation("GaNPVF9EcFNrK01zcocfjQ", "ListDelete", MUTATION));
        registry.add("list_delete_banner_media", new GraphQlOperation("FUfhU5yISoFfVFXAKsI_Sg", "ListDeleteBannerMedia", MUTATION));
        registry.add("list_edit_recommended_users_timeline", new GraphQlOperation("edTH8uXr00QLp9l8e43Daw", "ListEditRecommendedUsersTimeline", QUERY));
        registry.add("list_member_add", new GraphQlOperation("01-zPGGnUIgYs2aQ8ASfFw", "ListMemberAdd", MUTATION));
        registry.add("list_member_remove", new GraphQlOperation("bDADGDGWEjba2UHxclDY5g", "ListMemberRemove", MUTATION));
        registry.add("list_members_timeline_query", new GraphQlOperation("vKq2oSJqAmgAexyD3CNH6Q", "ListMembersTimelineQuery", QUERY));
        // list_membership sorts after list_members_timeline_query because after list_members, '_'
        // precedes 'h'.
        registry.add("list_membership", new GraphQlOperation("rLDliCRO5TcHL3z635iJ5w", "ListMembership", QUERY));
        registry.add("list_product_subscriptions", new GraphQlOperation("Lula2-5BSU_ZaaXf7ywmzw", "ListProductSubscriptions", QUERY));
        registry.add("list_put_banner_media", new GraphQlOperation("syiSK93JtR_08d7AbA-tpg", "ListPutBannerMedia", MUTATION));
        registry.add("list_ranked_timeline", new GraphQlOperation("FF--a2kmkFXpXUioR1JCCQ", "ListRankedTimeline", QUERY));
        registry.add("list_subscribers_timeline_query", new GraphQlOperation("wjUi2RLUG-r1VN4afBxv9w", "ListSubscribersTimelineQuery", QUERY));
        registry.add("list_timeline", new GraphQlOperation("ojfX-9P6cREZPcGTpwKHbQ", "ListTimeline", QUERY));
        registry.add("list_update", new GraphQlOperation("2YqRFeEtDNGci2_Xj1S1YA", "ListUpdate", MUTATION));
        // logged_in_mr_by_id and logged_out_mr_by_id differ only in in versus out. The first
        // passes MUTATION and the second QUERY, so the third argument has to be set per entry
        // rather than copied from a neighbour.
        registry.add("logged_in_mr_by_id", new GraphQlOperation("xqc5ONgKcSbxz2KSF2jt1A", "LoggedInMrById", MUTATION));
        registry.add("logged_out_mr_by_id", new GraphQlOperation("3FLq_70RtztZLCNkjDYkKQ", "LoggedOutMrById", QUERY));
        // media_timeline and media_timeline_v2 follow the prefix rule: the unsuffixed key first,
        // then the _v2 entry with its own identifier.
        registry.add("media_timeline", new GraphQlOperation("wBUXPIFWujMEVI5BXRZT4w", "MediaTimeline", QUERY));
        registry.add("media_timeline_v2", new GraphQlOperation("WuMj0UBlqeUvyxfh0ETY0A", "MediaTimelineV2", QUERY));
        registry.add("moderated_timeline", new GraphQlOperation("9QXpwneW1Tlq26razxx9XA", "ModeratedTimeline", QUERY));
        registry.add("not_interested_timeline_query", new GraphQlOperation("ILjW-lsBlB3rOpq7nDOYIw", "NotInterestedTimelineQuery", QUERY));
        registry.add("nux_user_recommendations_page_query", new GraphQlOperation("u69xipgEtUJxvxPV7A2QuA", "NuxUserRecommendationsPageQuery", QUERY));
        // pinned_lists_put is the write and viewer_pinned_lists further down is the read. Their
        // prefixes differ, so the pair does not sort together.
        registry.add("pinned_lists_put", new GraphQlOperation("GCyWhVy_JrieSGYS1wOXjw", "PinnedListsPut", MUTATION));
        registry.add("product_catalog", new GraphQlOperation("tbOGSxs9L4bR1fOWXaM3Ag", "ProductCatalog", QUERY));
        // The key treats productsubscription as a single word, so the name is
        // ProductsubscriptionCreateV2 with one capital there. It sorts after product_catalog
        // because after product, '_' precedes 's'.
        registry.add("productsubscription_create_v2", new GraphQlOperation("wts1zWOfBGRQcAltiS_YVQ", "ProductsubscriptionCreateV2", MUTATION));
        registry.add("purchased_audio_space_tickets", new GraphQlOperation("58BCiUxdD7s6n0XY6MLU6Q", "PurchasedAudioSpaceTickets", QUERY));
        // record_nudge_action precedes record_nudge_result on 'a' versus 'r'. Both pass MUTATION.
        registry.add("record_nudge_action", new GraphQlOperation("qr2AAR3Lx10iac0BXsmo0Q", "RecordNudgeAction", MUTATION));
        registry.add("record_nudge_result", new GraphQlOperation("OxPPZHeXYtxTVRhXomfxNA", "RecordNudgeResult", MUTATION));
        registry.add("retweeters_timeline", new GraphQlOperation("CrnLoYHC-sAFWq9pG7IYkA", "RetweetersTimeline", QUERY));
        registry.add("revue_card_context", new GraphQlOperation("1WSHxYm2PPc6147CxV7eZQ", "RevueCardContext", QUERY));
        // The safety_mode_ run mixes types: convert and dismiss of suggested actions and the
        // settings put are MUTATION, while the face pile and settings reads are QUERY.
        // safety_mode_settings is a prefix of safety_mode_settings_put and sorts first.
        registry.add("safety_mode_convert_suggested_actions", new GraphQlOperation("v1zcXhSt-2ofJ_GRn5takA", "SafetyModeConvertSuggestedActions", MUTATION));
        registry.add("safety_mode_dismiss_suggested_action", new GraphQlOperation("VCzyC1OiUFidTNokWUIDkg", "SafetyModeDismissSuggestedAction", MUTATION));
        registry.add("safety_mode_face_pile", new GraphQlOperation("L5GGgGxgm-3vJOrPu9EknA", "SafetyModeFacePile", QUERY));
        registry.add("safety_mode_settings", new GraphQlOperation("UBSi0yYDfd2SMtQrLPoD7A", "SafetyModeSettings", QUERY));
        registry.add("safety_mode_settings_put", new GraphQlOperation("d0lIMKMFYnyrGw39i_w5cw", "SafetyModeSettingsPut", MUTATION));
        // scheduled_space_subscriber_delete precedes scheduled_space_subscriber_put on 'd' versus
        // 'p'. Both are MUTATION.
        registry.add("scheduled_space_subscriber_delete", new GraphQlOperation("okZ9Xy4CQvnG4pNezfOPjg", "ScheduledSpaceSubscriberDelete", MUTATION));
        registry.add("scheduled_space_subscriber_put", new GraphQlOperation("TTmeckAFsk7KZ6uCROd89Q", "ScheduledSpaceSubscriberPut", MUTATION));
        registry.add("send_strike_tip_quick_reply", new GraphQlOperation("gTnMLAS7NY5KgQzziYZveA", "SendStrikeTipQuickReply", MUTATION));
        registry.add("sold_audio_space_tickets_slice", new GraphQlOperation("WeJPZkNAxcKj30VGPf96BQ", "SoldAudioSpaceTicketsSlice", QUERY));
        // sold_tickets_slice follows sold_audio_space_tickets_slice because after sold_, 'a' sorts
        // before 't'.
        registry.add("sold_tickets_slice", new GraphQlOperation("O3xdwXGW-ItLLDv-6WiKew", "SoldTicketsSlice", QUERY));
        registry.add("stripe_onboarding_create_url", new GraphQlOperation("O5IKdU2rE_2e6QM6tRX8DQ", "StripeOnboardingCreateUrl", MUTATION));
        registry.add("subscribe_to_revue_account", new GraphQlOperation("AuyQTCe7q3_K54GthzeSHQ", "SubscribeToRevueAccount", MUTATION));
        // subscription_product_features_fetch follows subscribe_to_revue_account because after
        // subscri, 'b' sorts before 'p'. A fetch entry here is a QUERY.
        registry.add("subscription_product_features_fetch", new GraphQlOperation("Se5DRn5kQaZREBSyGOU7VA", "SubscriptionProductFeaturesFetch", QUERY));
        registry.add("super_follow_products", new GraphQlOperation("-ujXAKfBiG5DKppISlx6hA", "SuperFollowProducts", QUERY));
        // The two switch_ entries both pass MUTATION. switch_professional_account_type comes first
        // because after switch_, 'p' precedes 't'.
        registry.add("switch_professional_account_type", new GraphQlOperation("JJ7fV3x-eAxk5RYkG3o8kA", "SwitchProfessionalAccountType", MUTATION));
        registry.add("switch_to_non_professional", new GraphQlOperation("kfeawmncWl8fmiB4JliUWQ", "SwitchToNonProfessional", MUTATION));
        // timeline_by_id_query precedes timelines_feedback because after timeline, '_' sorts
        // before 's'. The tipjar_ run comes next because tim sorts before tip.
        registry.add("timeline_by_id_query", new GraphQlOperation("yUXeTlnmW1sVxNo_mkDHKw", "TimelineByIdQuery", QUERY));
        // timelines_feedback passes MUTATION, unlike the timeline reads around it.
        registry.add("timelines_feedback", new GraphQlOperation("KB8h1QrHxkQk25RWO_nrBg", "TimelinesFeedback", MUTATION));
        // The tipjar_ run has two reads, fetch exchange rates and query by id, followed by the
        // tipjar_update_ entries. Every one of those updates passes MUTATION. The update keys are
        // ordered by the word after tipjar_update_.
        registry.add("tipjar_fetch_exchange_rates", new GraphQlOperation("9SV6a2QRjXR2s6G-YuWeDA", "TipjarFetchExchangeRates", QUERY));
        registry.add("tipjar_query_by_id", new GraphQlOperation("CIVSad2HcvpIYUpNoizBOQ", "TipjarQueryById", QUERY));
        registry.add("tipjar_update_bandcamp", new GraphQlOperation("c00UJFiEVx30KnYNIqLvHQ", "TipjarUpdateBandcamp", MUTATION));
        registry.add("tipjar_update_bitcoin", new GraphQlOperation("0BEwxrrUaTXkE-0pz2jkEA", "TipjarUpdateBitcoin", MUTATION));
        registry.add("tipjar_update_cashapp", new GraphQlOperation("scO5jbvhTG5vhFEtpOgKZA", "TipjarUpdateCashapp", MUTATION));
        registry.add("tipjar_update_chipper", new GraphQlOperation("RFsFCzgHx2qU5zjgfoze0g", "TipjarUpdateChipper", MUTATION));
        // tipjar_update_enabled sits between its neighbours purely by spelling: 'e' after 'c', and
        // then en before et.
        registry.add("tipjar_update_enabled", new GraphQlOperation("5zLqCpUnH7SJPBN5FhRk3A", "TipjarUpdateEnabled", MUTATION));
        registry.add("tipjar_update_ethereum", new GraphQlOperation("FKOz-6SA3f-JTSE-vYVqcA", "TipjarUpdateEthereum", MUTATION));
        registry.add("tipjar_update_flutterwave", new GraphQlOperation("rZY21aSYmpw_w2Y_mnp6NA", "TipjarUpdateFlutterwave", MUTATION));
        registry.add("tipjar_update_gofundme", new GraphQlOperation("y8l94dOu2zAgDU0vQuX2gw", "TipjarUpdateGofundme", MUTATION));
        registry.add("tipjar_update_kakaopay", new GraphQlOperation("WjLRHusB0lradOUlUg6eeQ", "TipjarUpdateKakaopay", MUTATION));
        registry.add("tipjar_update_paga", new GraphQlOperation("Khq-pQ-1FBv1a7EtdmUTWA", "TipjarUpdatePaga", MUTATION));
        registry.add("tipjar_update_patreon", new GraphQlOperation("ycZIphvbJx3oVA0Uzu7o0Q", "TipjarUpdatePatreon", MUTATION));
        registry.add("tipjar_update_paypal", new GraphQlOperation("aerFfP78IoulpfVLEogsPw", "TipjarUpdatePaypal", MUTATION));
        registry.add("tipjar_update_paytm", new GraphQlOperation("P9V1PMwL5UrlFq6naU7Q0A", "TipjarUpdatePaytm", MUTATION));
        registry.add("tipjar_update_picpay", new GraphQlOperation("GZJt2p-xXT78gPUWvt8tJw", "TipjarUpdatePicpay", MUTATION));
        registry.add("tipjar_update_razorpay", new GraphQlOperation("jqQ1HajRO3K8KSDDggNuXg", "TipjarUpdateRazorpay", MUTATION));
        registry.add("tipjar_update_strike", new GraphQlOperation("aZis6gjbxCm6QH3TlALNPw", "TipjarUpdateStrike", MUTATION));
        registry.add("tipjar_update_venmo", new GraphQlOperation("GyB44tX86TuNkMlY8b8RZw", "TipjarUpdateVenmo", MUTATION));
        registry.add("tipjar_update_wealthsimple", new GraphQlOperation("tDIm6F3XyBWEG4cZ22WD1w", "TipjarUpdateWealthsimple", MUTATION));
        // top_articles_timeline precedes the topic_ keys because at the fourth character '_' sorts
        // before 'i'.
        registry.add("top_articles_timeline", new GraphQlOperation("4CfH0dXaW75NKf68zOw7bg", "TopArticlesTimeline", QUERY));
        registry.add("topic_by_rest_id_query", new GraphQlOperation("ITAKAhODT6qD6qWmzVN8Yg", "TopicByRestIdQuery", QUERY));
        registry.add("topic_delete_not_interested", new GraphQlOperation("GC-5DjUssq6kkHFE_JubhA", "TopicDeleteNotInterested", MUTATION));
        registry.add("topic_follow", new GraphQlOperation("hRx32bBj-lGCUOSCVgEiqA", "TopicFollow", MUTATION));
        // topic_page_by_rest_id_no_body_query precedes topic_page_by_rest_id_query because after
        // by_rest_id_, 'n' sorts before 'q'. The two are separate entries with separate
        // identifiers.
        registry.add("topic_page_by_rest_id_no_body_query", new GraphQlOperation("ZbUktdk8hv0xMXmeKPcrEw", "TopicPageByRestIdNoBodyQuery", QUERY));
        registry.add("topic_page_by_rest_id_query", new GraphQlOperation("VUp4yT7R_KYp-2v2VFiBrg", "TopicPageByRestIdQuery", QUERY));
        registry.add("topic_set_not_interested", new GraphQlOperation("1djKC9B3ro-8TU6pi9slgw", "TopicSetNotInterested", MUTATION));
        registry.add("topic_timeline_by_rest_id_query", new GraphQlOperation("fR-nfaNDcr5irC5V3ZHf3Q", "TopicTimelineByRestIdQuery", QUERY));
        // topic_follow and topic_unfollow form a MUTATION pair, as do topic_set_not_interested and
        // topic_delete_not_interested. The topics_ keys come next because after topic, '_'
        // precedes 's'.
        registry.add("topic_unfollow", new GraphQlOperation("A-wAXjiRek2P2WB2ZDvweg", "TopicUnfollow", MUTATION));
        registry.add("topics_home_carousel_slices", new GraphQlOperation("91N5GXuiCxKh-CaWceNL9g", "TopicsHomeCarouselSlices", QUERY));
        registry.add("topics_management_page_query", new GraphQlOperation("4DLNXAsf4C4yB12N5BY6Nw", "TopicsManagementPageQuery", QUERY));
        registry.add("topics_picker_category_page_query", new GraphQlOperation("HC8KqHQBxNDSpFhlyD_05A", "TopicsPickerCategoryPageQuery", QUERY));
        registry.add("topics_picker_home_page_query", new GraphQlOperation("q2yTbybdZPqQo1fe0Szkpg", "TopicsPickerHomePageQuery", QUERY));
        // In the trusted_friends_ run, list create and member add and remove are MUTATION, and the
        // queries by id, members and recommended members are QUERY. trusted_friends_lists_query
        // comes last because after list, '_' sorts before 's'.
        registry.add("trusted_friends_list_create", new GraphQlOperation("R5r-ctOAwPcF4auWCAhNHA", "TrustedFriendsListCreate", MUTATION));
        registry.add("trusted_friends_list_member_add", new GraphQlOperation("h1du8uZwb67QhF3rYBkuEQ", "TrustedFriendsListMemberAdd", MUTATION));
        registry.add("trusted_friends_list_member_remove", new GraphQlOperation("4D7kknTW2jO6AGyTvoHrfw", "TrustedFriendsListMemberRemove", MUTATION));
        registry.add("trusted_friends_list_query_by_id", new GraphQlOperation("vvnldojmHXCGfqRPf1CAGw", "TrustedFriendsListQueryById", QUERY));
        registry.add("trusted_friends_list_query_members_by_rest_id", new GraphQlOperation("rWQ4saZ1jBFWIf5QPdWyig", "TrustedFriendsListQueryMembersByRestId", QUERY));
        registry.add("trusted_friends_list_query_recommended_members_by_rest_id", new GraphQlOperation("dBoT4M-fcyMKmI4xUk8gCg", "TrustedFriendsListQueryRecommendedMembersByRestId", QUERY));
        registry.add("trusted_friends_lists_query", new GraphQlOperation("LaVEkyIlCyXrD_QXqWkdYA", "TrustedFriendsListsQuery", QUERY));
        // The tweet_ run: conversation control delete and put, and moderate and unmoderate updates
        // are MUTATION; reaction timeline and result by id are QUERY. tweet_moderate_update
        // precedes tweet_reaction_timeline on 'm' versus 'r'.
        registry.add("tweet_conversation_control_delete", new GraphQlOperation("IkdET3_iUY5aPtz7Xn-8rA", "TweetConversationControlDelete", MUTATION));
        registry.add("tweet_conversation_control_put", new GraphQlOperation("DL0R5KGQ3SvA-ziP-MQl6A", "TweetConversationControlPut", MUTATION));
        registry.add("tweet_moderate_update", new GraphQlOperation("slVYoY_EHR7YDRpto6hlQg", "TweetModerateUpdate", MUTATION));
        registry.add("tweet_reaction_timeline", new GraphQlOperation("zJaSGdol6_UCG_LgTwLVug", "TweetReactionTimeline", QUERY));
        registry.add("tweet_result_by_id_query", new GraphQlOperation("dhQp0zvBuyDylrSCywA0ug", "TweetResultByIdQuery", QUERY));
        registry.add("tweet_unmoderate_update", new GraphQlOperation("s_Lg336W54DW08H5GDG8cA", "TweetUnmoderateUpdate", MUTATION));
        // unfavorite_tweet precedes update_nft_profile_image on 'n' versus 'p' at the second
        // character, and both sort before the user_ run.
        registry.add("unfavorite_tweet", new GraphQlOperation("ZYKSe-w7KEslx3JhSIk5LA", "UnfavoriteTweet", MUTATION));
        registry.add("update_nft_profile_image", new GraphQlOperation("JoNj35aWlI5HeYpFO6BHkg", "UpdateNftProfileImage", MUTATION));
        registry.add("update_tweet_voice_info", new GraphQlOperation("ypmjbNda88Co1H-2Denpyw", "UpdateTweetVoiceInfo", MUTATION));
        // The user_ keys form the largest run and mix both types. Order still follows the full
        // key, for example user_about_ before user_account_ on 'b' versus 'c' after user_a.
        registry.add("user_about_timeline_query", new GraphQlOperation("pkoly7EGABurOvgWwfWfzA", "UserAboutTimelineQuery", QUERY));
        registry.add("user_account_label", new GraphQlOperation("WjIbwY7I_fQ5WuJsOU6YUQ", "UserAccountLabel", QUERY));
        registry.add("user_community_invite_mutation", new GraphQlOperation("7xhaqNz7VnLvenuFGCI1iw", "UserCommunityInviteMutation", MUTATION));
        registry.add("user_create_about_module_from_venue", new GraphQlOperation("4VpTTXdo5dL5lZxdKileBA", "UserCreateAboutModuleFromVenue", MUTATION));
        registry.add("user_delete_about_module_and_venue", new GraphQlOperation("ODR0d0w9XIOCNYwFPlzD5A", "UserDeleteAboutModuleAndVenue", MUTATION));
        registry.add("user_dm_nsfw_filter_settings_update", new GraphQlOperation("Zx2AzSs6KfU15AkXxpa0YQ", "UserDmNsfwFilterSettingsUpdate", MUTATION));
        registry.add("user_editable_profile_modules_query", new GraphQlOperation("d0f8BpSMIrMgFxAiohQgkQ", "UserEditableProfileModulesQuery", QUERY));
        registry.add("user_email_notifications_settings_update", new GraphQlOperation("G_1gf5jOsfFLCIYu0bPiig", "UserEmailNotificationsSettingsUpdate", MUTATION));
        registry.add("user_followed_topics_page_by_rest_id_query", new GraphQlOperation("PDevuyQvZYGMqjiwB2UHdQ", "UserFollowedTopicsPageByRestIdQuery", QUERY));
        registry.add("user_followed_topics_page_by_screen_name_query", new GraphQlOperation("f29nVM347yrmWOzlmWuQhg", "UserFollowedTopicsPageByScreenNameQuery", QUERY));
        registry.add("user_followed_topics_timeline_query", new GraphQlOperation("MdO2sVltxU3T9ZvaMLMXfQ", "UserFollowedTopicsTimelineQuery", QUERY));
        // user_followed_topics_ precedes user_followers_ ('d' before 'r' after user_follow), and
        // user_followers_ precedes user_following_ ('e' before 'i' after user_followe).
        registry.add("user_followers_timeline_query", new GraphQlOperation("2jwfwGR5nHausLqJAGwCdQ", "UserFollowersTimelineQuery", QUERY));
        registry.add("user_following_timeline_query", new GraphQlOperation("JgnirqzqHunBanmK7XyekA", "UserFollowingTimelineQuery", QUERY));
        registry.add("user_friends_following_timeline_query", new GraphQlOperation("9GUtZPSK-DZ8dIcvpyTxhA", "UserFriendsFollowingTimelineQuery", QUERY));
        registry.add("user_in_app_purchase_redeem", new GraphQlOperation("sTbsFklVPYklL0dbFI_SdA", "UserInAppPurchaseRedeem", MUTATION));
        // The four user_list_ entries are all MUTATION and are ordered mute, subscribe, unmute,
        // unsubscribe by the letters 'm', 's' and 'u' after user_list_.
        registry.add("user_list_mute", new GraphQlOperation("706Hnj2UKNqAJOZJXT0ZqQ", "UserListMute", MUTATION));
        registry.add("user_list_subscribe", new GraphQlOperation("JaLZhi4W82NN5XJndgiZgA", "UserListSubscribe", MUTATION));
        registry.add("user_list_unmute", new GraphQlOperation("bS5Ku2wVQGyKU2rhr_B8fg", "UserListUnmute", MUTATION));
        registry.add("user_list_unsubscribe", new GraphQlOperation("xphm5ditnFT-xh70CGmrLA", "UserListUnsubscribe", MUTATION));
        registry.add("user_profile_modules_query", new GraphQlOperation("6l9rYTf5WHqhjtT49j1TCw", "UserProfileModulesQuery", QUERY));
        registry.add("user_pronouns_put", new GraphQlOperation("I59QAvTbjMZ24zT77D1E_g", "UserPronounsPut", MUTATION));
        // user_result_by_id_query precedes user_result_by_screen_name_query on 'i' versus 's'.
        // Both pass QUERY.
        registry.add("user_result_by_id_query", new GraphQlOperation("B1MeYR7jheG2ipbIqG_idA", "UserResultByIdQuery", QUERY));
        registry.add("user_result_by_screen_name_query", new GraphQlOperation("bXujTy_mFea5QKT0u_rGog", "UserResultByScreenNameQuery", QUERY));
        registry.add("user_sharing_listening_data_with_followers_settings_update", new GraphQlOperation("znFz69bnfZ3GA86FMkAM8w", "UserSharingListeningDataWithFollowersSettingsUpdate", MUTATION));
        registry.add("user_update_about_module_from_venue", new GraphQlOperation("0Msof3z7c7MYcAtjDhp3CA", "UserUpdateAboutModuleFromVenue", MUTATION));
        registry.add("user_update_module_visibility", new GraphQlOperation("8XREWyhsOLWuhNY-MpceQw", "UserUpdateModuleVisibility", MUTATION));
        registry.add("user_update_professional_category_display", new GraphQlOperation("ebx9Y_F6jwPUSPymrRPbdg", "UserUpdateProfessionalCategoryDisplay", MUTATION));
        // The user_with_profile_space_device follow and unfollow entries pass MUTATION. space
        // sorts before super on 'a' versus 'u', so they come before the super-follow tweets query.
        registry.add("user_with_profile_space_device_follow", new GraphQlOperation("67mx190N3JEshPV3dIUHiA", "UserWithProfileSpaceDeviceFollow", MUTATION));
        registry.add("user_with_profile_space_device_unfollow", new GraphQlOperation("DHnO9JxIr_ZSH-Bg864MAw", "UserWithProfileSpaceDeviceUnfollow", MUTATION));
        registry.add("user_with_profile_super_follow_tweets_query", new GraphQlOperation("n6xmQUqvqBhLW0B5yp1MBw", "UserWithProfileSuperFollowTweetsQuery", QUERY));
        // user_with_profile_tweets_and_replies_query and its _v2 entry precede
        // user_with_profile_tweets_query because after tweets_, 'a' sorts before 'q'. Each
        // unsuffixed key comes before its own _v2 entry.
        registry.add("user_with_profile_tweets_and_replies_query", new GraphQlOperation("A_dWxcPf7Xr6Da5MsWN4ow", "UserWithProfileTweetsAndRepliesQuery", QUERY));
        registry.add("user_with_profile_tweets_and_replies_query_v2", new GraphQlOperation("7iqGXVmIm2gNQcfM6GcIbA", "UserWithProfileTweetsAndRepliesQueryV2", QUERY));
        registry.add("user_with_profile_tweets_query", new GraphQlOperation("w7gp6uMxJ4TiFV4oVdBtOw", "UserWithProfileTweetsQuery", QUERY));
        registry.add("user_with_profile_tweets_query_v2", new GraphQlOperation("vimBLR1arkzvT0KHDIbtGg", "UserWithProfileTweetsQueryV2", QUERY));
        registry.add("user_with_rito_actioned_tweets_timeline_query", new GraphQlOperation("7OXhIOSHzud8U1ADgnssjg", "UserWithRitoActionedTweetsTimelineQuery", QUERY));
        registry.add("user_with_rito_flagged_tweets_timeline_query", new GraphQlOperation("hWeT-rqX4tqcMlLkj0QQJQ", "UserWithRitoFlaggedTweetsTimelineQuery", QUERY));
        // verify_wallet precedes the viewer_ run because the keys differ at the second character,
        // 'e' against 'i'. It passes MUTATION.
        registry.add("verify_wallet", new GraphQlOperation("9nwYJKpRDZSeHANIvvgy6Q", "VerifyWallet", MUTATION));
        // Every viewer_ entry passes QUERY. viewer_creator_application_status_query precedes
        // viewer_creator_eligibility_query on 'a' versus 'e' after viewer_creator_.
        registry.add("viewer_blocking_timeline_query", new GraphQlOperation("-ZlUfft_RtSQMSvrJFKCSA", "ViewerBlockingTimelineQuery", QUERY));
        registry.add("viewer_channels_discovery_timeline_query", new GraphQlOperation("DbTqP5sNQ9AWwjG12GnQXA", "ViewerChannelsDiscoveryTimelineQuery", QUERY));
        registry.add("viewer_claims_query", new GraphQlOperation("mI7nOagOijjsXrGioHOVig", "ViewerClaimsQuery", QUERY));
        registry.add("viewer_creator_application_status_query", new GraphQlOperation("xY697g06g5qI3Lu2k0A1Zg", "ViewerCreatorApplicationStatusQuery", QUERY));
        registry.add("viewer_creator_eligibility_query", new GraphQlOperation("QlUPUNh79TdyNC8fH_yheg", "ViewerCreatorEligibilityQuery", QUERY));
        registry.add("viewer_flagged_accounts_timeline_query", new GraphQlOperation("UN4nGoGx0H3aTYQrWTeDBA", "ViewerFlaggedAccountsTimelineQuery", QUERY));
        registry.add("viewer_imported_blocking_timeline_query", new GraphQlOperation("zpp8ayz2IGT6o6TztdpBlw", "ViewerImportedBlockingTimelineQuery", QUERY));
        registry.add("viewer_list_management_timeline", new GraphQlOperation("DGB3mxF4vZJXfhq70V6TOA", "ViewerListManagementTimeline", QUERY));
        registry.add("viewer_muting_timeline_query", new GraphQlOperation("cDVi_DJIvIL95AYWyXT_PQ", "ViewerMutingTimelineQuery", QUERY));
        registry.add("viewer_nft_metadata_query", new GraphQlOperation("nOeFPvz3t_jtrq9xTGyMGQ", "ViewerNftMetadataQuery", QUERY));
        registry.add("viewer_phone_query", new GraphQlOperation("FCk4wUG2WsIOKoV6FaIKiw", "ViewerPhoneQuery", QUERY));
        registry.add("viewer_pinned_lists", new GraphQlOperation("zSW7GijHnyaXT2dMxlOWGg", "ViewerPinnedLists", QUERY));
        registry.add("viewer_smart_blocking_timeline_query", new GraphQlOperation("RhUkMLnEaDthCA04UikMYw", "ViewerSmartBlockingTimelineQuery", QUERY));
        registry.add("viewer_super_follows_eligibility_query", new GraphQlOperation("Crvspl1iilg6CIPPLtXkfg", "ViewerSuperFollowsEligibilityQuery", QUERY));
        registry.add("viewer_urt_fixture_query", new GraphQlOperation("E7cP9-TdVyqEN3P_ahip5w", "ViewerUrtFixtureQuery", QUERY));
        registry.add("viewer_user_query", new GraphQlOperation("LyCIYC2HqxlLPXPQ02FAOA", "ViewerUserQuery", QUERY));
        registry.add("viewer_vit_followers_timeline_query", new GraphQlOperation("PusrtXS1aG7cAkz4s8yIzg", "ViewerVitFollowersTimelineQuery", QUERY));
        // web3_ keys contain a digit, which is kept as is in the name (Web3GetNft). web3_get_nft
        // is a prefix of web3_get_nft_collections and sorts first, while web3_get_nfts follows the
        // _owners entry because '_' sorts before 's'.
        registry.add("web3_get_nft", new GraphQlOperation("t_smTlFbsRM154jqL_gAOw", "Web3GetNft", QUERY));
        registry.add("web3_get_nft_collections", new GraphQlOperation("Rowa8fPrwTjW41-bXkK8Ow", "Web3GetNftCollections", QUERY));
        registry.add("web3_get_nft_owners", new GraphQlOperation("QmVtbQNUEiSPcWR4qCLn0w", "Weg8SenTqsCnnsgt", QUERY));
        registry.add("web3_get_nfts", new GraphQlOperation("jWUDfl_R9ihAb8zlw-qoIg", "Web3GetNfts", QUERY));
        registry.add("web3_wallet_by_address", new GraphQlOperation("6dAxcl5AmSRFFm0tpkm-_Q", "Web3WalletByAddress", QUERY));
        // The only MUTATION among the web3_ entries; the wallet lookup by address and the wallet
        // list are both QUERY.
        registry.add("web3_wallet_delete", new GraphQlOperation("FoU0GQNWU0mi4RqtGMtJfw", "Web3WalletDelete", MUTATION));
        // Last add in register. web3_wallets follows web3_wallet_delete because after wallet, '_'
        // sorts before 's'. The method returns nothing, and its only effect is these calls on the
        // builder.
        registry.add("web3_wallets", new GraphQlOperation("bjshnB-nC0OA5aRk0Q1KGQ", "Web3Wallets", QUERY));
    }
}
