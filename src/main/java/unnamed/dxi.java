/*
 * Contract taking s7g input and v7g output; f yields another dxi.
 */
package unnamed;

import java.io.IOException;

public interface dxi {
  boolean a(s7g input) throws IOException;

  void b(v7g output);

  void c();

  boolean d();

  boolean e();

  dxi f();
}
