/*
 * Static factories that build the business-hours screen's view objects. Each one calls the
 * matching method on BusinessHoursViewObjectGraph.ViewObjectsModule.provider and passes a fresh
 * proxy of ViewObjectsModule from ProxyFactory.createProxy as the module receiver. The methods
 * chain: createBusinessHoursViewModel yields the DmSearchAdapterSpec that
 * createBusinessHoursPresenter turns into an ItemAdapter, and that ItemAdapter is one of the
 * inputs to createBusinessHoursBinder. createBusinessHoursEntry stands apart and turns a
 * DataInjector into an ItemHost.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.business.moduleconfiguration.businessinfo.hours.di.BusinessHoursViewObjectGraph;

public final class BusinessHoursProviders {
    /**
     * The MapBinding annotation pairs this binder with WeaverViewDelegateBinder and the name
     * "BusinessHours".
     */
    @MapBinding(
            value0 = WeaverViewDelegateBinder.class,
            value1 = "BusinessHours"
    )
    public static ViewBinder7<?, ?> createBusinessHoursBinder(ItemAdapter<TimelineItem3> itemAdapter, CwItemAdapter cwItemAdapter, BusinessHoursController controller, ResultSink resultSink, EventSource<MenuEvent> menuEvents, BusinessHoursEffectHandler effectHandler, ConfirmationDialogs confirmationDialogs, BusinessListSelectionLauncher selectionLauncher, ToolbarMenuController toolbarMenuController, ViewLifecycle2 viewLifecycle, CompletableAction completableAction) {
        // Every argument goes straight through, in the same order, to provideViewPresenter;
        // nothing is checked or changed here.
        return BusinessHoursViewObjectGraph.ViewObjectsModule.provider.provideViewPresenter(ProxyFactory.createProxy(BusinessHoursViewObjectGraph.ViewObjectsModule.class), itemAdapter, cwItemAdapter, controller, resultSink, menuEvents, effectHandler, confirmationDialogs, selectionLauncher, toolbarMenuController, viewLifecycle, completableAction);
    }

    public static ItemHost createBusinessHoursEntry(DataInjector injector) {
        return BusinessHoursViewObjectGraph.ViewObjectsModule.provider.provideContentViewProvider(ProxyFactory.createProxy(BusinessHoursViewObjectGraph.ViewObjectsModule.class), injector);
    }

    public static DmSearchAdapterSpec<TimelineItem3> createBusinessHoursViewModel(BusinessHoursAdapter adapter, HeaderItemBinder headerBinder, DayItemBinder dayItemBinder, BusinessHoursItemBinder itemBinder, BusinessHoursDelegate delegate, ActionItemAdapter actionItemAdapter) {
        return BusinessHoursViewObjectGraph.ViewObjectsModule.provider.provideViewBinderDirectory(ProxyFactory.createProxy(BusinessHoursViewObjectGraph.ViewObjectsModule.class), adapter, headerBinder, dayItemBinder, itemBinder, delegate, actionItemAdapter);
    }

    public static ItemAdapter<TimelineItem3> createBusinessHoursPresenter(DmSearchAdapterSpec<TimelineItem3> adapterSpec, CwItemAdapter cwItemAdapter, CompletableAction completableAction) {
        return BusinessHoursViewObjectGraph.ViewObjectsModule.provider.provideItemAdapter(ProxyFactory.createProxy(BusinessHoursViewObjectGraph.ViewObjectsModule.class), adapterSpec, cwItemAdapter, completableAction);
    }
}
