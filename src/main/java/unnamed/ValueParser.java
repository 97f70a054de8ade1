/*
 * Reads string values from card data and turns a value of the wrong type into a reported error and
 * null.
 */
package unnamed;

public class ValueParser {
  public static String parseValue(String key, CardData cardData) {
    try {
      return cardData.get(key, String.class);
    } catch (ClassCastException e) {
      ErrorReporter.report(e);
      return null;
    }
  }

  public static String parseValueOrDefault(String key, CardData cardData, String defaultValue) {
    return DefaultValues.orDefault(parseValue(key, cardData), defaultValue);
  }

  public static String parseFromSource(String key, Tweet2 tweet) {
    // A tweet without promoted content gives null without reading any card data.
    if (tweet.getPromotedContent() == null) {
      return null;
    }
    return parseValue(key, tweet.getPromotedContent().getCardData());
  }
}
