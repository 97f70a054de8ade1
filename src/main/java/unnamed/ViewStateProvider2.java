/*
 * Host that also exposes its current ViewState through getState.
 */
package unnamed;

public interface ViewStateProvider2 extends BaseHost {

    ViewState getState();
}
