/*
 * A FileCheck whose check method returns true for any expression and file pair.
 */
package unnamed;

import java.io.File;

final class AlwaysTrueFileCheck implements FileCheck {
  @Override
  public final boolean check(Object expression, File sourceFile, File targetFile) {
    return true;
  }
}
