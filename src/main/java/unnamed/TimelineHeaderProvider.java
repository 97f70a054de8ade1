/*
 * Object graph that also exposes a header model through getHeaderModel.
 */
package unnamed;

public interface TimelineHeaderProvider extends BaseObjectGraph {

    HeaderModel getHeaderModel();
}
