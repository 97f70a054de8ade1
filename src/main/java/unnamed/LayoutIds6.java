/*
 * Holds a single layout resource id constant, R.layout.note_share, for static reference.
 */
package unnamed;

public final class LayoutIds6 {

  public static final int LAYOUT_ID = R.layout.note_share;
}
