/*
 * Wires the "drafts_schema" database. DraftsRecord and DraftMediaRecord map to their tables, three
 * nested DraftsRecord types map to view classes, and one nested type per record maps to a builder.
 * Apart from the schema with fifty entities, this is the only schema here whose view map is
 * filled. The getters return the static maps themselves, which are filled once at class
 * initialization.
 */
package com.twitter.database.generated;

import com.twitter.database.schema.DraftsSchema;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Buildable2;
import unnamed.ContentValuesWriter;
import unnamed.Database2;
import unnamed.DraftMediaRecord;
import unnamed.DraftMediaTable;
import unnamed.DraftNudgeTable;
import unnamed.DraftTweetCursorAdapter;
import unnamed.DraftsBuilder;
import unnamed.DraftsRecord;
import unnamed.DraftsRecordTable;
import unnamed.DraftsViewTable;
import unnamed.KeepForReflection;
import unnamed.ObservableStore;
import unnamed.SchemaConfig;
import unnamed.TypeNode;

@KeepForReflection
public final class com$twitter$database$schema$DraftsSchema$$Impl extends Database2 implements DraftsSchema {
  @KeepForReflection
  public com$twitter$database$schema$DraftsSchema$$Impl(SchemaConfig paramSchemaConfig) {
    super(paramSchemaConfig);
  }
  
  @Override
  public final String getName() {
    return "drafts_schema";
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
    // Two entities in a fixed insertion order, DraftsRecord then DraftMediaRecord; the builder
    // block below follows the same order.
    entityMappings.put(DraftsRecord.class, DraftsRecordTable.class);
    entityMappings.put(DraftMediaRecord.class, DraftMediaTable.class);
  }
  
  private static final Map<Class<? extends ObservableStore>, Class<? extends ObservableStore>> viewMappings = new LinkedHashMap();
  
  static {
    // All three keys are nested in DraftsRecord, so one record class backs three views. The third
    // key, DraftTweetSpec, maps to DraftTweetCursorAdapter. All three bindings satisfy the
    // ObservableStore bound on both sides.
    viewMappings.put(DraftsRecord.DraftsView.class, DraftsViewTable.class);
    viewMappings.put(DraftsRecord.DraftNudgeView.class, DraftNudgeTable.class);
    viewMappings.put(DraftsRecord.DraftTweetSpec.class, DraftTweetCursorAdapter.class);
  }
  
  private static final Map<Class<? extends Buildable2>, Class<? extends Buildable2>> indexMappings = new LinkedHashMap();
  
  static {
    // One builder entry per entity above. DraftsRecord.DraftsBuilderSpec goes to DraftsBuilder,
    // and DraftMediaRecord.DraftMediaEditor goes to ContentValuesWriter.
    indexMappings.put(DraftsRecord.DraftsBuilderSpec.class, DraftsBuilder.class);
    indexMappings.put(DraftMediaRecord.DraftMediaEditor.class, ContentValuesWriter.class);
  }
}
