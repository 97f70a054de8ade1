/*
 * Supplies the "on_device_metrics_schema" database with its class bindings. Two entity pairs and
 * two builder pairs are held in static LinkedHashMaps and returned unchanged by the three getters
 * overridden from Database2. The maps are filled once, when the class is initialized. Every
 * instance returns the same map objects, so a change made through one getter is seen by all
 * instances.
 */
package com.twitter.database.generated;

import com.twitter.analytics.ondevicemetrics.OnDeviceMetricsSchema;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AnomalyRecordBuilder;
import unnamed.AnomalyRecordRegistry;
import unnamed.Buildable2;
import unnamed.Database2;
import unnamed.KeepForReflection;
import unnamed.ObservableStore;
import unnamed.OnDeviceMetricsGaussianTable;
import unnamed.OnDeviceMetricsTable;
import unnamed.SampleStatsRecord;
import unnamed.SchemaConfig;
import unnamed.StatsInsertOperation;
import unnamed.TypeNode;

@KeepForReflection
public final class com$twitter$analytics$ondevicemetrics$OnDeviceMetricsSchema$$Impl extends Database2 implements OnDeviceMetricsSchema {
  @KeepForReflection
  public com$twitter$analytics$ondevicemetrics$OnDeviceMetricsSchema$$Impl(SchemaConfig paramSchemaConfig) {
    super(paramSchemaConfig);
  }
  
  @Override
  public final String getName() {
    return "on_device_metrics_schema";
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
   * Two record types map to two different tables. LinkedHashMap keeps this put order, so iteration
   * yields AnomalyRecordRegistry first, then SampleStatsRecord.
   */
  private static final Map<Class<? extends TypeNode>, Class<? extends TypeNode>> entityMappings = new LinkedHashMap();
  
  static {
    entityMappings.put(AnomalyRecordRegistry.class, OnDeviceMetricsTable.class);
    entityMappings.put(SampleStatsRecord.class, OnDeviceMetricsGaussianTable.class);
  }
  
  private static final Map<Class<? extends ObservableStore>, Class<? extends ObservableStore>> viewMappings = new LinkedHashMap();
  
  private static final Map<Class<? extends Buildable2>, Class<? extends Buildable2>> indexMappings = new LinkedHashMap();
  
  static {
    // Both keys are nested types of the two entity classes above, each paired with its builder. A
    // repeated key would replace the earlier value.
    indexMappings.put(AnomalyRecordRegistry.AnomalyRecordBuilderProvider.class, AnomalyRecordBuilder.class);
    indexMappings.put(SampleStatsRecord.SampleStatsSpec.class, StatsInsertOperation.class);
  }
}
