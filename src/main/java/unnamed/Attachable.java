/*
 * Declares one operation that links an Attachable to another Attachable.
 */
package unnamed;

public interface Attachable {
  void attach(Attachable resource);
}
