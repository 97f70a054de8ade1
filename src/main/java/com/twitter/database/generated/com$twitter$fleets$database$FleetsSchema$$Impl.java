/*
 * Registers its schema with Database2 without any bindings. Its entity, view and builder maps are
 * static, declared empty and never filled, so each getter returns an empty, non-null map. Only the
 * constructor and getName carry schema-specific content.
 */
package com.twitter.database.generated;

import com.twitter.fleets.database.FleetsSchema;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Buildable2;
import unnamed.Database2;
import unnamed.KeepForReflection;
import unnamed.ObservableStore;
import unnamed.SchemaConfig;
import unnamed.TypeNode;

@KeepForReflection
public final class com$twitter$fleets$database$FleetsSchema$$Impl extends Database2 implements FleetsSchema {
  @KeepForReflection
  public com$twitter$fleets$database$FleetsSchema$$Impl(SchemaConfig paramSchemaConfig) {
    super(paramSchemaConfig);
  }
  
  @Override
  public final String getName() {
    return "fleets_schema";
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
   * No static block follows, so these maps stay empty unless an entry is added through a map
   * returned by a getter. Such an entry would then be seen by every instance.
   */
  private static final Map<Class<? extends TypeNode>, Class<? extends TypeNode>> entityMappings = new LinkedHashMap();
  
  private static final Map<Class<? extends ObservableStore>, Class<? extends ObservableStore>> viewMappings = new LinkedHashMap();
  
  private static final Map<Class<? extends Buildable2>, Class<? extends Buildable2>> indexMappings = new LinkedHashMap();
}
