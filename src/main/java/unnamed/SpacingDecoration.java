/*
 * Decoration settings holding four margins defaulting to 1, a spacing of 0, a TOP placement and a
 * spaced flag, of which only the flag has a setter here.
 */
package unnamed;

public class SpacingDecoration extends cy1 {

    /**
     * Placement values; instances start at TOP, and no method shown here changes it.
     */
    public enum Placement {
        TOP,
        BOTTOM,
        BOTH_SIDED,
        TOP_INSIDE,
        BOTTOM_INSIDE;
    }

    public int leftMargin = 1;
    public int topMargin = 1;
    public int rightMargin = 1;
    public int bottomMargin = 1;

    protected float spacing = 0F;
    private boolean spaced = false;
    private SpacingDecoration.Placement placement = SpacingDecoration.Placement.TOP;

    public SpacingDecoration() {
        c_3 = lm70.e(4.0F);
    }

    public float getSpacing() {
        return spacing;
    }

    public SpacingDecoration.Placement getPlacement() {
        return placement;
    }

    public boolean isSpaced() {
        return spaced;
    }

    public void setSpaced(final boolean spaced) {
        this.spaced = spaced;
    }

}
