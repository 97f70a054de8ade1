/*
 * Base type for search suggestions that sort by rank and then by name in reverse, with the name
 * supplied by subclasses. Within this class, create fills title, query, image URL, creation time,
 * rank and the verified flag, while score and confidence change only through their setters. Rank
 * can be replaced later with setRank, which changes the sort order. getKey returns the name.
 */
package unnamed;

public abstract class SearchSuggestion
    implements SuggestionItem, Comparable<SearchSuggestion>  {
  private String title;
  private String query;
  private String imageUrl;
  private long createdAt;
  private long rank;
  private float score;
  private float confidence;
  private boolean verified;

  public static SearchSuggestion create(String query,
                                        String imageUrl,
                                        long confidence,
                                        String autocompletePrefix,
                                        String title,
                                        long createdAt,
                                        boolean verified) {

    // The query argument goes to the SearchSuggestionImpl constructor, while the stored query
    // field takes autocompletePrefix, and the long confidence argument becomes the rank used by
    // compareTo, not the float confidence.
    SearchSuggestion suggestion = new SearchSuggestionImpl(query);
    suggestion.title = title;
    suggestion.query = autocompletePrefix;
    suggestion.imageUrl = imageUrl;
    suggestion.createdAt = createdAt;
    suggestion.rank = confidence;
    suggestion.verified = verified;
    return suggestion;
  }

  @Override
  public String getKey() {
    // The key is the subclass's name, so suggestions with equal names share a key.
    return getName();
  }

  /**
   * Higher rank sorts first, and equal ranks fall back to reverse name order. Example: this rank 5
   * against rank 3 compares 3 with 5, giving a negative result, so this comes first.
   */
  @Override
  public int compareTo(SearchSuggestion o) {
    // Long.compare avoids the overflow that subtracting two long ranks and narrowing the result to
    // int could cause.
    int order = Long.compare(o.getRank(), this.getRank());
    if (order == 0) {
      order = o.getName().compareTo(this.getName());
    }
    return order;
  }

  public abstract String getName();

  public String getQuery() {
    return query;
  }

  public long getRank() {
    return rank;
  }

  public void setRank(long rank) {
    this.rank = rank;
  }

  public float getScore() {
    return score;
  }

  public void setScore(float score) {
    this.score = score;
  }

  public float getConfidence() {
    return confidence;
  }

  public void setConfidence(float confidence) {
    this.confidence = confidence;
  }

  public boolean isVerified() {
    return verified;
  }

  @Override
  public Type type() {
    return Type.Contributor;
  }

  public long getCreatedAt() {
    return createdAt;
  }

  public String getTitle() {
    return title;
  }

  public String getImageUrl() {
    return imageUrl;
  }
}
