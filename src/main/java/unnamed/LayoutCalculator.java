/*
 * Declares ways to measure text or blank space into a LayoutResult. Results can be unaligned, or
 * positioned by vertical alignment, horizontal alignment or both.
 */
package unnamed;

public interface LayoutCalculator {
  /**
   * Alignment along the horizontal axis, taken by the horizontal and combined variants.
   */
  public enum HorizontalAlignment {
    START, CENTER, END;
  }

  /**
   * The vertical counterpart, taken by the vertical and combined variants.
   */
  public enum VerticalAlignment {
    BOTTOM, CENTER, TOP;
  }

  LayoutResult measureText(CharSequence charSequence, int i);

  LayoutResult measureSpace(int i, int i1);

  LayoutResult measureTextAligned(
      CharSequence charSequence, int i, VerticalAlignment verticalAlignment, HorizontalAlignment horizontalAlignment);

  LayoutResult measureTextVertical(CharSequence charSequence, int i, VerticalAlignment verticalAlignment);

  LayoutResult measureTextHorizontal(CharSequence charSequence, int i, HorizontalAlignment horizontalAlignment);

  LayoutResult measureSpaceVertical(int i, int i1, VerticalAlignment verticalAlignment);

  LayoutResult measureSpaceHorizontal(int i, int i1, HorizontalAlignment horizontalAlignment);

  LayoutResult measureSpaceAligned(int i, int i1, VerticalAlignment verticalAlignment,
      HorizontalAlignment horizontalAlignment);
}
