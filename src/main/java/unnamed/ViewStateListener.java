/*
 * Deprecated callback to reset a view or set its enabled, focusable, selected and visible state.
 */
package unnamed;

@Deprecated
public interface ViewStateListener {
    void reset();

    void setEnabled(boolean enabled);

    void setFocusable(boolean focusable);

    void setSelected(boolean selected);

    void setVisible(boolean visible);
}
