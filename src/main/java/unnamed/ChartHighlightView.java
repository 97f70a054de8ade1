/*
 * Gives a chart's per-axis highlight state, its plotted data and the visible x range.
 */
package unnamed;

public interface ChartHighlightView extends ChartProvider {
    HighlightInfo getHighlight(AxisConfig.Dependency axis);

    boolean isHighlighted(AxisConfig.Dependency axis);

    PlotData getData();

    float getHighestVisibleX();

    float getLowestVisibleX();
}
