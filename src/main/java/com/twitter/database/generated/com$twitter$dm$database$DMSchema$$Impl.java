/*
 * Supplies the "dm" schema's bindings to Database2. Four entity classes map to tables, and a
 * nested request or editor type of each of those four maps to a builder. Both maps, plus an empty
 * view map, are static and filled once in class-initialization order. Every instance returns the
 * same objects from its getters.
 */
package com.twitter.database.generated;

import com.twitter.dm.database.DMSchema;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Buildable2;
import unnamed.ConversationLabelAction;
import unnamed.ConversationLabelBuilder;
import unnamed.ConversationLabelTable;
import unnamed.Database2;
import unnamed.DmEntry;
import unnamed.DmEntryEditorBuilder;
import unnamed.KeepForReflection;
import unnamed.ObservableStore;
import unnamed.RecentSearchesTable;
import unnamed.SchemaConfig;
import unnamed.SendMessageAction;
import unnamed.SendMessageEditorBuilder;
import unnamed.SendMessageTable;
import unnamed.ShareHistoryTable;
import unnamed.SyncRequestConfig;
import unnamed.SyncRequestEditorBuilder;
import unnamed.TypeNode;

@KeepForReflection
public final class com$twitter$dm$database$DMSchema$$Impl extends Database2 implements DMSchema {
  @KeepForReflection
  public com$twitter$dm$database$DMSchema$$Impl(SchemaConfig paramSchemaConfig) {
    super(paramSchemaConfig);
  }
  
  @Override
  public final String getName() {
    return "dm";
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
  
  private static final Map<Class<? extends TypeNode>, Class<? extends TypeNode>> entityMappings = new LinkedHashMap();
  
  static {
    entityMappings.put(ConversationLabelAction.class, ConversationLabelTable.class);
    // SyncRequestConfig resolves to RecentSearchesTable, and DmEntry, two lines down, resolves to
    // ShareHistoryTable. The pairs are fixed here, whatever the names suggest.
    entityMappings.put(SyncRequestConfig.class, RecentSearchesTable.class);
    entityMappings.put(SendMessageAction.class, SendMessageTable.class);
    entityMappings.put(DmEntry.class, ShareHistoryTable.class);
  }
  
  private static final Map<Class<? extends ObservableStore>, Class<? extends ObservableStore>> viewMappings = new LinkedHashMap();
  
  private static final Map<Class<? extends Buildable2>, Class<? extends Buildable2>> indexMappings = new LinkedHashMap();
  
  static {
    // Builder keys follow the entity order above one for one: ConversationLabelAction,
    // SyncRequestConfig, SendMessageAction, then DmEntry, each through its nested type.
    indexMappings.put(ConversationLabelAction.ConversationLabelRequest.class, ConversationLabelBuilder.class);
    indexMappings.put(SyncRequestConfig.SyncRequestBuilder.class, SyncRequestEditorBuilder.class);
    indexMappings.put(SendMessageAction.SendMessageRequest.class, SendMessageEditorBuilder.class);
    // Last entry: DmEntry.DmEntryEditor resolves to DmEntryEditorBuilder. This key is a distinct
    // class from the DmEntry key in the entity map.
    indexMappings.put(DmEntry.DmEntryEditor.class, DmEntryEditorBuilder.class);
  }
}
