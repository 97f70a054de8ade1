/*
 * Wraps a string, passing it once through Preconditions2.orEmptyString at construction.
 */
package unnamed;

public class ValidatedString {
  private final String value;

  public ValidatedString(String value)
  {
    this.value = Preconditions2.orEmptyString(value);
  }

  public String getValue()
  {
    return value;
  }
}
