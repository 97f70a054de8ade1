/*
 * Callback interface with an event handler taking an OverlayViewHolder.ActionListener value, plus
 * a dismiss hook.
 */
package unnamed;

public interface ActionListener {
    void onEvent(OverlayViewHolder.ActionListener tuple);

    void dismiss();
}
