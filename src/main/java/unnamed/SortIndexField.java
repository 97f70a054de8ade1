package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that holds an entity's sort index, as `EntityModel.sortIndex` does.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface SortIndexField {
}
