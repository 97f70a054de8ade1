package unnamed;

/**
 * Holds only the nested PositiveCount type.
 */
public class PositiveCountProvider implements ImmediateReaction2 {

  /**
   * Holds a count.
   */
  public static class PositiveCount implements PositiveCheck {
    public final int count;

    public PositiveCount(int count) {
      this.count = count;
    }

    /**
     * @return whether the count is positive
     */
    @Override
    public boolean isPositive() {
      // Zero and negative counts are not positive.
      return count > 0;
    }
  }

}
