/*
 * Binds the "analytics" schema to its concrete classes. Three static, insertion-ordered maps pair
 * each key class with the class that implements it, and the three protected getters hand those
 * maps to the Database2 base class. Entities map AnalyticsLogEntry to AnalyticsLogTable, builders
 * map ParamsBuilder2 to AnalyticsLogParamsBuilder, and no views are registered.
 */
package com.twitter.database.generated;

import com.twitter.analytics.ces.service.database.AnalyticsLogSchema;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AnalyticsLogEntry;
import unnamed.AnalyticsLogParamsBuilder;
import unnamed.AnalyticsLogTable;
import unnamed.Buildable2;
import unnamed.Database2;
import unnamed.KeepForReflection;
import unnamed.ObservableStore;
import unnamed.ParamsBuilder2;
import unnamed.SchemaConfig;
import unnamed.TypeNode;

@KeepForReflection
public final class com$twitter$analytics$ces$service$database$AnalyticsLogSchema$$Impl extends Database2 implements AnalyticsLogSchema {
  @KeepForReflection
  public com$twitter$analytics$ces$service$database$AnalyticsLogSchema$$Impl(SchemaConfig paramSchemaConfig) {
    super(paramSchemaConfig);
  }
  
  @Override
  public final String getName() {
    return "analytics";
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
   * Declared before its static block so the put below reaches a created map. Java runs static
   * initializers in text order, and moving the block above this line would be a forward-reference
   * compile error.
   */
  private static final Map<Class<? extends TypeNode>, Class<? extends TypeNode>> entityMappings = new LinkedHashMap();
  
  static {
    entityMappings.put(AnalyticsLogEntry.class, AnalyticsLogTable.class);
  }
  
  /**
   * Never filled, so getViewMappings returns an empty map rather than null.
   */
  private static final Map<Class<? extends ObservableStore>, Class<? extends ObservableStore>> viewMappings = new LinkedHashMap();
  
  private static final Map<Class<? extends Buildable2>, Class<? extends Buildable2>> indexMappings = new LinkedHashMap();
  
  static {
    indexMappings.put(ParamsBuilder2.class, AnalyticsLogParamsBuilder.class);
  }
}
