package unnamed;

import android.graphics.DashPathEffect;

import java.util.List;

public abstract class ChartDataSet<T extends Entry> extends ColoredDataSet<T> implements LineDataSetInterface<T>
{

    /**
     * Flag that indicates if drawing is enabled or not
     */
    protected boolean drawEnabled = true;

    /**
     * Flag that indicates if highlighting of the line is enabled or not
     */
    protected boolean highlightEnabled = true;

    /**
     * the width of the drawn lines
     */
    protected float lineWidth = 0.5f;

    /**
     * the DashPathEffect for rendering lines, null for none
     */
    protected DashPathEffect dashPathEffect = null;

    public ChartDataSet(List<T> yVals, String label)
    {
        super(yVals, label);

        // Overrides the 0.5f field default with 0.5dp converted to pixels, so the raw value never
        // survives construction.
        lineWidth = ChartUtils.dpToPixels(0.5f); // default size
    }

    @Override
    public boolean isDrawEnabled()
    {
        // Both flags start true and are changed through the setters below.
        return drawEnabled;
    }

    @Override
    public float getLineWidth()
    {
        return lineWidth;
    }

    @Override
    public DashPathEffect getDashPathEffect()
    {
        return dashPathEffect;
    }

    /**
     * default: true
     *
     * @return the highlightEnabled
     */
    @Override
    public boolean isHighlightEnabled()
    {
        return highlightEnabled;
    }

    /**
     * default: true
     *
     * @param enabled
     */
    public void setHighlightEnabled(boolean enabled)
    {
        highlightEnabled = enabled;
    }

    /**
     * default: true
     *
     * @param enabled
     */
    public void setDrawEnabled(boolean enabled)
    {
        drawEnabled = enabled;
    }

}
