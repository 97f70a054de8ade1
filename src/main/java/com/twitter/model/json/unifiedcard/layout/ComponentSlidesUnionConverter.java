package com.twitter.model.json.unifiedcard.layout;

import java.util.List;

import unnamed.Component;
import unnamed.ListOfComponentUnionConverter;
import unnamed.ResultFetcherBase;

/**
 * The union converter to use for deserializing and serializing Components as swipeable layout slides.
 */
public class ComponentSlidesUnionConverter extends ResultFetcherBase<List<Component>>{

  /**
   * Delegates to a new ListOfComponentUnionConverter. Being protected, it is created only within
   * this package or by subclasses.
   */
  protected ComponentSlidesUnionConverter() {
    super(new ListOfComponentUnionConverter());
  }
}
