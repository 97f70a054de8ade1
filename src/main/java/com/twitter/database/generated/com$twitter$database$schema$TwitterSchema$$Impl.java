/*
 * Maps the abstract types of this schema onto concrete classes for the Database2 base class. It
 * holds fifty entity bindings, one view binding and twenty-nine builder bindings, each in a static
 * LinkedHashMap returned as-is by the matching protected getter. Its constructor also calls
 * setEnabled(true) on the SchemaConfig after passing it to super. The maps are filled in static
 * blocks that run once at class initialization, in text order, so each field declaration has to
 * precede the block that fills it. Because every instance returns the same map objects, the
 * bindings are shared by all instances.
 */
package com.twitter.database.generated;

import com.twitter.database.schema.TwitterSchema;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AccountInfo;
import unnamed.AccountInfoTable;
import unnamed.AccountRecord;
import unnamed.AccountTable;
import unnamed.AggregationFields;
import unnamed.AggregationFieldsTable;
import unnamed.AgentProfileTable;
import unnamed.Buildable2;
import unnamed.CacheEditorBuilder;
import unnamed.CacheObserver;
import unnamed.CacheObserverTable;
import unnamed.CacheRecordTable;
import unnamed.CacheTable;
import unnamed.CardData2;
import unnamed.CardDataTable;
import unnamed.CardDescriptor;
import unnamed.CardEditor;
import unnamed.CardEditorBuilder;
import unnamed.CardRecord;
import unnamed.CardRecordTable;
import unnamed.ChatUiEvents;
import unnamed.ComponentScope;
import unnamed.ConfigSource2;
import unnamed.ConfigurableRequest;
import unnamed.ConfigurableRequestBuilder;
import unnamed.ContentBlock;
import unnamed.ContentBlockTable;
import unnamed.ContentDetails;
import unnamed.ContentDetailsTable;
import unnamed.ContentFeed;
import unnamed.ContentFeedTable;
import unnamed.ContentGroup;
import unnamed.ContentGroupTable;
import unnamed.ContentItem;
import unnamed.ContentItemTable;
import unnamed.ContentMarker;
import unnamed.ContentMarkerTable;
import unnamed.ContentSummary;
import unnamed.ContentSummaryTable;
import unnamed.ContentValuesEditorFactory;
import unnamed.ContentValuesProfileMemberBuilder;
import unnamed.ConversationEntries;
import unnamed.ConversationEntriesBuilder;
import unnamed.ConversationEntriesTable;
import unnamed.ConversationRecord;
import unnamed.ConversationRecordTable;
import unnamed.ConversationSelection;
import unnamed.ConversationSelectionBuilder;
import unnamed.ConversationSelectionTable;
import unnamed.ConversationsColumns;
import unnamed.ConversationsColumnsTable;
import unnamed.Database2;
import unnamed.DmAgentProfilesTable;
import unnamed.DraftsTable;
import unnamed.EntryBuilder;
import unnamed.EntryBuilderSpec;
import unnamed.EntryValuesFactory;
import unnamed.EventInsertRequest;
import unnamed.EventRecord;
import unnamed.EventRecordTable;
import unnamed.FeedbackActionTable;
import unnamed.IconsTable;
import unnamed.InterestTopicTable;
import unnamed.ItemContract;
import unnamed.ItemContractTable;
import unnamed.ItemEditor;
import unnamed.ItemEditorBuilder;
import unnamed.ItemMetadata;
import unnamed.ItemMetadataTable;
import unnamed.JoinCommunityState;
import unnamed.KeepForReflection;
import unnamed.ListEvents;
import unnamed.ListEventEditorTable;
import unnamed.ListEventsTable;
import unnamed.ListRecord;
import unnamed.Lists;
import unnamed.ListsRecordTable;
import unnamed.ListsTable;
import unnamed.ListsTableImpl;
import unnamed.ListsView;
import unnamed.LiveEventsTable;
import unnamed.MediaFeed;
import unnamed.MediaFeedTable;
import unnamed.MediaGroup;
import unnamed.MediaGroupTable;
import unnamed.MediaRecord;
import unnamed.MediaRecordTable;
import unnamed.MomentsGuide;
import unnamed.MomentsGuideView;
import unnamed.ObservableStore;
import unnamed.PreferenceRecord;
import unnamed.PreferenceRecordTable;
import unnamed.ProfileEditor;
import unnamed.ProfileHost;
import unnamed.ProfileRecordBuilder;
import unnamed.ProfileRecordHolder;
import unnamed.ProfileRecordTable;
import unnamed.ProfileSummary;
import unnamed.ProfileSummaryTable;
import unnamed.ReactionsTable;
import unnamed.ReplyEditor;
import unnamed.ReplyEditorBuilder;
import unnamed.ReplyRecord;
import unnamed.ReplyTable;
import unnamed.Request2;
import unnamed.Request2Builder;
import unnamed.RetainedStateGraph;
import unnamed.RetainedStateTable;
import unnamed.RowState;
import unnamed.RowStateContainerBuilder;
import unnamed.ScheduleBuilder;
import unnamed.ScheduleTable;
import unnamed.SchemaConfig;
import unnamed.SearchEditor;
import unnamed.SearchEditorBuilder;
import unnamed.SearchEditorTable;
import unnamed.SearchQueryRecord;
import unnamed.SearchRecordTable;
import unnamed.SettingsEditable;
import unnamed.SettingsEditableBuilder;
import unnamed.SettingsEditor;
import unnamed.StatusEditor;
import unnamed.StatusEditorBuilder;
import unnamed.StatusGroupsWithQuotesView;
import unnamed.StatusUpdate;
import unnamed.SyncEditorTable;
import unnamed.SyncRecordTable;
import unnamed.SyncTable;
import unnamed.TimelineContentValues;
import unnamed.TimelineEditor;
import unnamed.TimelineEditorBuilder;
import unnamed.TimelineEntry3;
import unnamed.TimelineEntryTable;
import unnamed.TimelineReactionRuleBuilder;
import unnamed.TimelineUpdate2;
import unnamed.TimelineUpdateBuilder;
import unnamed.TimelineView;
import unnamed.TokensTable;
import unnamed.TrustedFriendsListsTable;
import unnamed.TrustedFriendsRecord;
import unnamed.TrustedFriendsTable;
import unnamed.TweetInsertBuilder;
import unnamed.TypeNode;
import unnamed.UserProfileContentValues;
import unnamed.UserProfileValuesBuilder;
import unnamed.UserSortQuery;
import unnamed.UserSortQueryTable;
import unnamed.UsersRecordTable;
import unnamed.UsersTable;
import unnamed.ViewComponent;
import unnamed.ThreadEditor;
import unnamed.ThreadEditorBuilder;
import unnamed.ThreadRecord;
import unnamed.ThreadSummary;
import unnamed.ThreadSummaryTable;
import unnamed.ThreadTable;

@KeepForReflection
public final class com$twitter$database$schema$TwitterSchema$$Impl extends Database2 implements TwitterSchema {
  @KeepForReflection
  public com$twitter$database$schema$TwitterSchema$$Impl(SchemaConfig paramSchemaConfig) {
    super(paramSchemaConfig);
    // Runs only after super has returned, since Java requires the super call first. Any read of
    // this flag inside the base constructor happens before this call, while later reads of the
    // same config object see it enabled.
    paramSchemaConfig.setEnabled(true);
  }
  
  @Override
  public final String getName() {
    return "twitter_schema";
  }
  
  @Override
  protected final Map<Class<? extends ObservableStore>, Class<? extends ObservableStore>> getViewMappings() {
    return viewMappings;
  }
  
  @Override
  protected final Map<Class<? extends TypeNode>, Class<? extends TypeNode>> getEntityMappings() {
    return entityMappings;
  }
  
  @Override
  protected final Map<Class<? extends Buildable2>, Class<? extends Buildable2>> getIndexMappings() {
    return indexMappings;
  }
  
  /**
   * Fifty entity keys, all distinct, so no put overwrites another. Iteration follows the order of
   * the puts below, starting with AccountRecord and ending with ContentMarker.
   */
  private static final Map<Class<? extends TypeNode>, Class<? extends TypeNode>> entityMappings = new LinkedHashMap();
  
  static {
    entityMappings.put(AccountRecord.class, AccountTable.class);
    entityMappings.put(ConversationEntries.class, ConversationEntriesTable.class);
    // Several keys are named like tables, such as CacheTable and UsersTable here. The mapping
    // still runs from key to value, so CacheTable.class resolves to CacheRecordTable.class.
    entityMappings.put(CacheTable.class, CacheRecordTable.class);
    entityMappings.put(UsersTable.class, UsersRecordTable.class);
    entityMappings.put(ConversationRecord.class, ConversationRecordTable.class);
    entityMappings.put(ConversationSelection.class, ConversationSelectionTable.class);
    entityMappings.put(AccountInfo.class, AccountInfoTable.class);
    entityMappings.put(TimelineEntry3.class, TimelineEntryTable.class);
    entityMappings.put(AgentProfileTable.class, DmAgentProfilesTable.class);
    entityMappings.put(ConversationsColumns.class, ConversationsColumnsTable.class);
    // Key and value names need not match: ViewComponent resolves to FeedbackActionTable, and
    // IconsTable to InterestTopicTable. Read each pair from the code rather than inferring it from
    // the names.
    entityMappings.put(ViewComponent.class, FeedbackActionTable.class);
    entityMappings.put(IconsTable.class, InterestTopicTable.class);
    // ListsTable and Lists are separate keys with separate targets, ListsTableImpl and
    // ListsRecordTable. Swapping these two lines would change only iteration order, not lookups.
    entityMappings.put(ListsTable.class, ListsTableImpl.class);
    entityMappings.put(Lists.class, ListsRecordTable.class);
    entityMappings.put(ProfileHost.class, ListsView.class);
    entityMappings.put(JoinCommunityState.class, LiveEventsTable.class);
    entityMappings.put(ItemMetadata.class, ItemMetadataTable.class);
    entityMappings.put(ContentDetails.class, ContentDetailsTable.class);
    entityMappings.put(ContentSummary.class, ContentSummaryTable.class);
    entityMappings.put(ContentGroup.class, ContentGroupTable.class);
    entityMappings.put(ContentFeed.class, ContentFeedTable.class);
    entityMappings.put(ContentItem.class, ContentItemTable.class);
    entityMappings.put(ContentBlock.class, ContentBlockTable.class);
    entityMappings.put(ItemContract.class, ItemContractTable.class);
    entityMappings.put(ReplyRecord.class, ReplyTable.class);
    // An entity key may map to a class named as a view. ListRecord resolves to
    // StatusGroupsWithQuotesView, and MomentsGuide further down resolves to MomentsGuideView. Both
    // still sit in the TypeNode map, not the view map.
    entityMappings.put(ListRecord.class, StatusGroupsWithQuotesView.class);
    entityMappings.put(ProfileRecordHolder.class, ProfileRecordTable.class);
    entityMappings.put(MomentsGuide.class, MomentsGuideView.class);
    entityMappings.put(TrustedFriendsRecord.class, TrustedFriendsTable.class);
    entityMappings.put(AggregationFields.class, AggregationFieldsTable.class);
    entityMappings.put(SyncTable.class, SyncRecordTable.class);
    entityMappings.put(SearchQueryRecord.class, SearchRecordTable.class);
    entityMappings.put(EventRecord.class, EventRecordTable.class);
    // DraftsTable resolves to ReactionsTable here. Its nested DraftsEditor is registered
    // separately in the builder map, as TimelineReactionRuleBuilder.
    entityMappings.put(DraftsTable.class, ReactionsTable.class);
    entityMappings.put(ListEvents.class, ListEventsTable.class);
    entityMappings.put(ThreadRecord.class, ThreadTable.class);
    entityMappings.put(ThreadSummary.class, ThreadSummaryTable.class);
    entityMappings.put(CardData2.class, CardDataTable.class);
    entityMappings.put(CardRecord.class, CardRecordTable.class);
    entityMappings.put(MediaRecord.class, MediaRecordTable.class);
    entityMappings.put(MediaFeed.class, MediaFeedTable.class);
    entityMappings.put(MediaGroup.class, MediaGroupTable.class);
    // ComponentScope maps to TimelineView and ChatUiEvents to TokensTable. The generic bounds only
    // require both sides to extend TypeNode, so the compiler does not relate a value to its key
    // beyond that.
    entityMappings.put(ComponentScope.class, TimelineView.class);
    entityMappings.put(ChatUiEvents.class, TokensTable.class);
    entityMappings.put(PreferenceRecord.class, PreferenceRecordTable.class);
    entityMappings.put(RetainedStateGraph.class, RetainedStateTable.class);
    // RowState is an entity key here. Its nested RowStateContainer is a separate builder key
    // below, mapped to RowStateContainerBuilder.
    entityMappings.put(RowState.class, TrustedFriendsListsTable.class);
    entityMappings.put(ProfileSummary.class, ProfileSummaryTable.class);
    entityMappings.put(UserSortQuery.class, UserSortQueryTable.class);
    entityMappings.put(ContentMarker.class, ContentMarkerTable.class);
  }
  
  /**
   * Holds a single entry, filled in the block below. CacheObserver.class is the one key that
   * getViewMappings can resolve in this schema.
   */
  private static final Map<Class<? extends ObservableStore>, Class<? extends ObservableStore>> viewMappings = new LinkedHashMap();
  
  static {
    viewMappings.put(CacheObserver.class, CacheObserverTable.class);
  }
  
  /**
   * Twenty-nine builder bindings, all with distinct keys. A duplicate put would replace the
   * earlier value while keeping that key's original position in the LinkedHashMap.
   */
  private static final Map<Class<? extends Buildable2>, Class<? extends Buildable2>> indexMappings = new LinkedHashMap();
  
  static {
    // The first three keys are nested editors of entity classes registered above:
    // ConversationEntries, CacheTable and ConversationSelection. Each is paired with its own
    // builder class.
    indexMappings.put(ConversationEntries.ConversationEntriesEditor.class, ConversationEntriesBuilder.class);
    indexMappings.put(CacheTable.CacheEditor.class, CacheEditorBuilder.class);
    indexMappings.put(ConversationSelection.ConversationSelectionEditor.class, ConversationSelectionBuilder.class);
    // Not every key is nested. CardDescriptor, Request2 and ConfigurableRequest are top-level
    // types, mapping to EntryValuesFactory, Request2Builder and ConfigurableRequestBuilder.
    indexMappings.put(CardDescriptor.class, EntryValuesFactory.class);
    indexMappings.put(Request2.class, Request2Builder.class);
    indexMappings.put(ConfigurableRequest.class, ConfigurableRequestBuilder.class);
    indexMappings.put(ReplyEditor.class, ReplyEditorBuilder.class);
    indexMappings.put(EntryBuilderSpec.class, EntryBuilder.class);
    // ProfileEditor resolves to TimelineContentValues, while
    // ProfileRecordHolder.ProfileRecordSpec, two lines down, resolves to ProfileRecordBuilder. The
    // two keys are unrelated Class objects.
    indexMappings.put(ProfileEditor.class, TimelineContentValues.class);
    indexMappings.put(ItemEditor.class, ItemEditorBuilder.class);
    indexMappings.put(ProfileRecordHolder.ProfileRecordSpec.class, ProfileRecordBuilder.class);
    indexMappings.put(ContentItem.ContentItemEditor.class, ContentValuesEditorFactory.class);
    indexMappings.put(TimelineEditor.class, TimelineEditorBuilder.class);
    // SyncTable.SyncEditor and SearchQueryRecord.SearchQueryEditor map to classes named as tables,
    // SyncEditorTable and SearchEditorTable. The Buildable2 bound still holds for both.
    indexMappings.put(SyncTable.SyncEditor.class, SyncEditorTable.class);
    indexMappings.put(SearchQueryRecord.SearchQueryEditor.class, SearchEditorTable.class);
    // SearchEditor is a separate top-level key from SearchQueryRecord.SearchQueryEditor above, so
    // a lookup with either class returns a different builder.
    indexMappings.put(SearchEditor.class, SearchEditorBuilder.class);
    indexMappings.put(DraftsTable.DraftsEditor.class, TimelineReactionRuleBuilder.class);
    indexMappings.put(ListEvents.ListEventEditor.class, ListEventEditorTable.class);
    indexMappings.put(StatusUpdate.class, TweetInsertBuilder.class);
    indexMappings.put(StatusEditor.class, StatusEditorBuilder.class);
    indexMappings.put(CardEditor.class, CardEditorBuilder.class);
    indexMappings.put(ThreadEditor.class, ThreadEditorBuilder.class);
    // ScheduleTable appears only in this builder map, not among the entities, and resolves to
    // ScheduleBuilder.
    indexMappings.put(ScheduleTable.class, ScheduleBuilder.class);
    indexMappings.put(TimelineUpdate2.class, TimelineUpdateBuilder.class);
    indexMappings.put(RowState.RowStateContainer.class, RowStateContainerBuilder.class);
    // ConfigSource2 resolves to EventInsertRequest, a name unrelated to the key. The next two
    // keys, SettingsEditor and SettingsEditable, also differ in target:
    // ContentValuesProfileMemberBuilder versus SettingsEditableBuilder.
    indexMappings.put(ConfigSource2.class, EventInsertRequest.class);
    indexMappings.put(SettingsEditor.class, ContentValuesProfileMemberBuilder.class);
    indexMappings.put(SettingsEditable.class, SettingsEditableBuilder.class);
    // This is the last put, so UserProfileContentValues comes last when iterating this map.
    indexMappings.put(UserProfileContentValues.class, UserProfileValuesBuilder.class);
  }
}
