/*
 * Stands in for an action sheet that is created only when its view is inflated. Each setter
 * reaches the real sheet through getDelegate().ifPresent, and show inflates first so that it has a
 * sheet to show. The real sheet comes from a factory that finds the action sheet view inside the
 * inflated view and wraps it with the given text binder.
 */
package unnamed;

import android.view.View;

public class CheckableOverlayView extends StubbedViewDelegate<ActionSheet2> implements ActionSheet2 {
    public CheckableOverlayView(View view, int variation, int subgraphTypeId, TextBinder subgraphFactory) {
        super(view, variation, subgraphTypeId, createOverlayFactory(subgraphFactory));
    }

    @Override
    public void setHeader(StringResolver header) {
        getDelegate().ifPresent(testOverlay -> applySubtitle(header, testOverlay));
    }

    @Override
    public void setFooter(StringResolver footer) {
        getDelegate().ifPresent(testOverlay -> applyTitle(footer, testOverlay));
    }

    @Override
    public void setPrimaryAction(StringResolver primary) {
        getDelegate().ifPresent(testOverlay -> applyBadge(primary, testOverlay));
    }

    @Override
    public void setSecondaryAction(StringResolver secondary) {
        getDelegate().ifPresent(testOverlay -> applyWidget(secondary, testOverlay));
    }

    @Override
    public void setOnCancelListener(View.OnClickListener listener) {
        getDelegate().ifPresent(testOverlay -> applyClickListener(listener, testOverlay));
    }

    @Override
    public void reset() {
        // Like the setters, reset runs only through ifPresent on the delegate.
        getDelegate().ifPresent(ActionSheet2::reset);
    }

    @Override
    public void show() {
        // Inflating before the delegate lookup lets the following show reach a real sheet.
        inflate();
        getDelegate().ifPresent(ActionSheet2::show);
    }

    /**
     * Passes the text to the real sheet's header. Each of the four text setters has one helper
     * like this: footer through applyTitle, primary action through applyBadge and secondary action
     * through applyWidget.
     */
    private static void applySubtitle(StringResolver subtitle, ActionSheet2 testOverlay) throws Exception {
        testOverlay.setHeader(subtitle);
    }

    private static void applyTitle(StringResolver title, ActionSheet2 testOverlay) throws Exception {
        testOverlay.setFooter(title);
    }

    private static void applyBadge(StringResolver badge, ActionSheet2 testOverlay) throws Exception {
        testOverlay.setPrimaryAction(badge);
    }

    private static void applyWidget(StringResolver widget, ActionSheet2 testOverlay) throws Exception {
        testOverlay.setSecondaryAction(widget);
    }

    private static void applyClickListener(View.OnClickListener listener, ActionSheet2 testOverlay) throws Exception {
        testOverlay.setOnCancelListener(listener);
    }

    /**
     * Wraps the text binder in a view-to-sheet mapper, which is handed to the base constructor.
     */
    private static Mapper<View, ActionSheet2> createOverlayFactory(TextBinder factory) {
        return view -> createOverlay(factory, view);
    }

    private static ActionSheet2 createOverlay(TextBinder factory, View view) {
        // Looks up the action sheet view by id inside the given view and pairs it with the text
        // binder.
        return new DefaultActionSheet(view.findViewById(ActionSheetIds.action_sheet), factory);
    }
}
