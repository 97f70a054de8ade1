/*
 * Registers the "search" schema's classes with Database2. Two entity keys map to tables and two
 * builder keys map to editor builders, with no views. The maps are static LinkedHashMaps, filled
 * in text order when the class initializes and returned unchanged by the three getters.
 */
package com.twitter.database.generated;

import com.twitter.search.database.schema.SearchSchema;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Buildable2;
import unnamed.Database2;
import unnamed.KeepForReflection;
import unnamed.ObservableStore;
import unnamed.SchemaConfig;
import unnamed.SearchCategoryTable;
import unnamed.SearchSuggestionEditor;
import unnamed.SearchSuggestionEditorBuilder;
import unnamed.TimedEventBuilder;
import unnamed.TimedEventEditorBuilder;
import unnamed.TopicSearchSuggestionTable;
import unnamed.TopicSearchSuggestionsRecordTable;
import unnamed.SearchCategory;
import unnamed.TypeNode;

@KeepForReflection
public final class com$twitter$search$database$schema$SearchSchema$$Impl extends Database2 implements SearchSchema {
  @KeepForReflection
  public com$twitter$search$database$schema$SearchSchema$$Impl(SchemaConfig paramSchemaConfig) {
    super(paramSchemaConfig);
  }
  
  @Override
  public final String getName() {
    return "search";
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
    // TopicSearchSuggestionTable is the key and TopicSearchSuggestionsRecordTable the value, so a
    // lookup with the former class yields the latter.
    entityMappings.put(TopicSearchSuggestionTable.class, TopicSearchSuggestionsRecordTable.class);
    entityMappings.put(SearchCategory.class, SearchCategoryTable.class);
  }
  
  private static final Map<Class<? extends ObservableStore>, Class<? extends ObservableStore>> viewMappings = new LinkedHashMap();
  
  private static final Map<Class<? extends Buildable2>, Class<? extends Buildable2>> indexMappings = new LinkedHashMap();
  
  static {
    // Both keys are top-level types. TimedEventBuilder is itself a key here and resolves to
    // TimedEventEditorBuilder, so the name on the key side does not mark it as the builder.
    indexMappings.put(SearchSuggestionEditor.class, SearchSuggestionEditorBuilder.class);
    indexMappings.put(TimedEventBuilder.class, TimedEventEditorBuilder.class);
  }
}
