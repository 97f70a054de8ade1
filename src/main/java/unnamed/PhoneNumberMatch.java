/*
 * Pairs a parsed phone number with the index where it was found, and uses NONE for the not-found
 * result. Equality compares both the index and the number, so isPresent works by value rather than
 * by identity.
 */
package unnamed;

public class PhoneNumberMatch {
  public final com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number;
  public final int startIndex;
  /**
   * A null number with index -1 marks the absence of a match.
   */
  public static final PhoneNumberMatch NONE = new PhoneNumberMatch(null, -1);

  public PhoneNumberMatch(com.google.i18n.phonenumbers.Phonenumber.PhoneNumber number, int startIndex) {
    this.number = number;
    this.startIndex = startIndex;
  }

  /**
   * Uses equals rather than identity, so any other instance that equals NONE also counts as
   * absent.
   */
  public boolean isPresent() {
    return !this.equals(NONE);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // The exact class check means a subclass instance never equals a plain match, NONE included.
    if (obj == null || this.getClass() != obj.getClass()) {
      return false;
    }

    PhoneNumberMatch match = (PhoneNumberMatch) obj;

    return this.startIndex == match.startIndex && ObjectUtils.equals(this.number, match.number);
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hash(this.startIndex, this.number);
  }
}
