/*
 * Declares the "global" schema's bindings for Database2. Five entity classes, among them
 * AccountSettings2, ConfigRecord and ProfileRecord, each map to a table. Six types map to
 * builder-side classes, and there are no views. The three maps are static, so the bindings are
 * fixed when the class initializes and are shared by every instance constructed from a
 * SchemaConfig.
 */
package com.twitter.database.generated;

import com.twitter.database.schema.GlobalSchema;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AccountSettings2;
import unnamed.AccountSettingsTable;
import unnamed.AccountSettingsValuesProvider;
import unnamed.Buildable2;
import unnamed.Builderable;
import unnamed.BuilderableTable;
import unnamed.ConfigRecord;
import unnamed.ConfigTable;
import unnamed.ContentValuesProvider;
import unnamed.Database2;
import unnamed.DraftInsertion;
import unnamed.KeepForReflection;
import unnamed.MediaDraftsRecord;
import unnamed.MediaDraftsTable;
import unnamed.ObservableStore;
import unnamed.ProfileRecord;
import unnamed.ProfileTable;
import unnamed.SchemaConfig;
import unnamed.SettingsRecord;
import unnamed.SettingsTable;
import unnamed.StatusRecord;
import unnamed.StatusTable;
import unnamed.TimelineItemEditorBuilder;
import unnamed.TimelineItemSpec;
import unnamed.TimelineItemTable;
import unnamed.TypeNode;

@KeepForReflection
public final class com$twitter$database$schema$GlobalSchema$$Impl extends Database2 implements GlobalSchema {
  @KeepForReflection
  public com$twitter$database$schema$GlobalSchema$$Impl(SchemaConfig paramSchemaConfig) {
    super(paramSchemaConfig);
  }
  
  @Override
  public final String getName() {
    return "global";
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
    entityMappings.put(AccountSettings2.class, AccountSettingsTable.class);
    entityMappings.put(ConfigRecord.class, ConfigTable.class);
    entityMappings.put(ProfileRecord.class, ProfileTable.class);
    // TimelineItemSpec is an entity key here, and its nested TimelineItemEditor is a builder key
    // below. They are distinct Class objects, so they do not collide.
    entityMappings.put(TimelineItemSpec.class, TimelineItemTable.class);
    entityMappings.put(MediaDraftsRecord.class, MediaDraftsTable.class);
  }
  
  private static final Map<Class<? extends ObservableStore>, Class<? extends ObservableStore>> viewMappings = new LinkedHashMap();
  
  /**
   * Declared after the view map but before its own static block. Static initializers run top to
   * bottom, so this field must stay ahead of the block that fills it.
   */
  private static final Map<Class<? extends Buildable2>, Class<? extends Buildable2>> indexMappings = new LinkedHashMap();
  
  static {
    indexMappings.put(ContentValuesProvider.class, AccountSettingsValuesProvider.class);
    // SettingsRecord and StatusRecord map straight to table classes, SettingsTable and
    // StatusTable. They are registered in the builder map, not in entityMappings, so
    // getEntityMappings cannot resolve them.
    indexMappings.put(SettingsRecord.class, SettingsTable.class);
    indexMappings.put(StatusRecord.class, StatusTable.class);
    indexMappings.put(Builderable.class, BuilderableTable.class);
    indexMappings.put(TimelineItemSpec.TimelineItemEditor.class, TimelineItemEditorBuilder.class);
    indexMappings.put(MediaDraftsRecord.MediaDraftsEditor.class, DraftInsertion.class);
  }
}
