package tv.periscope.android.ui.user;

/**
 * Loads and shows a picker sheet, routes its selections, clears it and releases work.
 */
public interface UserPickerPresenter {
  void show();

  void setSelectionListener(UserPickerSheet.SelectionListener selectionListener);

  void dispose();

  void clear();
}
