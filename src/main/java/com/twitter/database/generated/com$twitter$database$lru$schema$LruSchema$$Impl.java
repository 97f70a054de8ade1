/*
 * Registers the "lru_schema" tables with Database2. CategoryTable and LruRecord each map to a
 * concrete table class, and their nested spec types map to builder classes. All bindings live in
 * static maps that are built at class initialization and shared by every instance. The view map is
 * left empty.
 */
package com.twitter.database.generated;

import com.twitter.database.lru.schema.LruSchema;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Buildable2;
import unnamed.CategoryBuilder;
import unnamed.CategoryDataTable;
import unnamed.CategoryTable;
import unnamed.Database2;
import unnamed.KeepForReflection;
import unnamed.LruRecord;
import unnamed.LruRecordBuilder;
import unnamed.LruRecordTable;
import unnamed.ObservableStore;
import unnamed.SchemaConfig;
import unnamed.TypeNode;

@KeepForReflection
public final class com$twitter$database$lru$schema$LruSchema$$Impl extends Database2 implements LruSchema {
  @KeepForReflection
  public com$twitter$database$lru$schema$LruSchema$$Impl(SchemaConfig paramSchemaConfig) {
    super(paramSchemaConfig);
  }
  
  @Override
  public final String getName() {
    return "lru_schema";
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
    // The key is itself named as a table: CategoryTable resolves to CategoryDataTable, so a lookup
    // with CategoryTable.class yields CategoryDataTable.class.
    entityMappings.put(CategoryTable.class, CategoryDataTable.class);
    entityMappings.put(LruRecord.class, LruRecordTable.class);
  }
  
  private static final Map<Class<? extends ObservableStore>, Class<? extends ObservableStore>> viewMappings = new LinkedHashMap();
  
  private static final Map<Class<? extends Buildable2>, Class<? extends Buildable2>> indexMappings = new LinkedHashMap();
  
  static {
    // Each key is a nested spec of an entity registered above, in the same order. For example,
    // LruRecord.LruRecordSpec maps to LruRecordBuilder. A repeated key would overwrite the earlier
    // value.
    indexMappings.put(CategoryTable.CategorySpec.class, CategoryBuilder.class);
    indexMappings.put(LruRecord.LruRecordSpec.class, LruRecordBuilder.class);
  }
}
