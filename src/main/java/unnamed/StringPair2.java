/*
 * Immutable pair of strings with value equality; both fields take part in equals and hashCode,
 * while the validity check looks only at the first.
 */
package unnamed;

import java.util.Objects;

public class StringPair2 {

  public final String first;

  public final String second;

  public StringPair2(String first, String second) {
    this.first = first;
    this.second = second;
  }

  public boolean isFirstValid() {
    return StringUtils2.hasText(this.first);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requiring the exact class means a subclass instance never equals a plain pair, which keeps
    // equals symmetric.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    StringPair2 that = (StringPair2) obj;
    return Objects.equals(this.first, that.first) && Objects.equals(this.second, that.second);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.first, this.second);
  }
}
