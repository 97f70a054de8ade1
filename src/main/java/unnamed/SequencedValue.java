/*
 * Immutable holder of an owner, a nullable boxed token and a flag. The two-argument constructor
 * always sets the flag to true.
 */
package unnamed;

public class SequencedValue {
  /** The flag */
  public final boolean isFlagged;

  public final Long token;

  public final Owner owner;

  public SequencedValue(Owner owner, Long token) {
    this.isFlagged = true;
    this.owner = owner;
    this.token = token;
  }

  public SequencedValue(boolean isFlagged, Owner owner, Long token) {
    this.isFlagged = isFlagged;
    this.owner = owner;
    this.token = token;
  }
}
