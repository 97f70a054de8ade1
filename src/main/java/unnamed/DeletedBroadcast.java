/*
 * Wraps a broadcast id as a Label whose value is that id. The constructor rejects null, so
 * getValue, equals and hashCode use the id without checks.
 */
package unnamed;

final class DeletedBroadcast extends Label {
  private final String broadcastId;

  DeletedBroadcast(
      String broadcastId) {
    if (broadcastId == null) {
      throw new NullPointerException("Null broadcastId");
    }
    this.broadcastId = broadcastId;
  }

  @Override
  public String getValue() {
    return broadcastId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Label matches, not only DeletedBroadcast; it is equal when its getValue() equals this
    // id.
    if (o instanceof Label) {
      Label that = (Label) o;
      return this.broadcastId.equals(that.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= broadcastId.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "DeletedBroadcast{"
        + "broadcastId=" + broadcastId
        + "}";
  }

}
