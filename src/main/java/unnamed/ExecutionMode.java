/*
 * Three modes; getLowerCaseName uses Locale.ENGLISH, so ASYNC always gives "async".
 */
package unnamed;

import java.util.Locale;

public enum ExecutionMode {
  NA,
  SYNC,
  ASYNC;

  public String getLowerCaseName() {
    return name().toLowerCase(Locale.ENGLISH);
  }
}
