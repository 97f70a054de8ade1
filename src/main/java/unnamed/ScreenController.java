/*
 * Contract for a controller that holds a SessionInfo model, can be dismissed and reports a title.
 */
package unnamed;

public interface ScreenController {

    void setModel(SessionInfo model);
    SessionInfo getModel();

    void dismiss();

    String getTitle();
}
