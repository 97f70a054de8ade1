/*
 * Exposes an unmodifiable list of cues as one entry at index 0: a gives 0 for negative times and
 * -1 otherwise, b returns the cues from time 0, and e reports one entry.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class cxo implements ad10 {

  private final List<v18> cues;

  public cxo(List<v18> cues) {
    this.cues = Collections.unmodifiableList(cues);
  }

  // ad10 implementation

  @Override
  public int a(long timeUs) {
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public List<v18> b(long timeUs) {
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

  @Override
  public long d(int index) {
    w71.a(index == 0);
    return 0;
  }

  @Override
  public int e() {
    return 1;
  }
}
