/*
 * Six model kinds, with UNKNOWN first at ordinal 0; every constant carries @RecentlyNonNull.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * Defines concrete model types.
 */
public enum ModelType {
  @RecentlyNonNull UNKNOWN,

  @RecentlyNonNull BASE,

  @RecentlyNonNull TRANSLATE,

  @RecentlyNonNull ENTITY_EXTRACTION,

  @RecentlyNonNull
  CUSTOM,

  @RecentlyNonNull DIGITAL_INK
}
