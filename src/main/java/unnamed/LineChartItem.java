/*
 * A ChartHighlightView that also exposes its line data as a ModelList.
 */
package unnamed;

public interface LineChartItem extends ChartHighlightView {

  ModelList getLineData();
}
