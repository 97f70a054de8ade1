/*
 * Host contract for the drawer that also exposes the view model of the drawer header.
 */
package unnamed;

public interface DrawerViewModel extends BaseHost {
    HeaderViewModel getHeaderViewModel();
}
