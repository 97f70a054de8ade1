/*
 * Static factories that fetch IconLabelModule through GraphLookup and call its default
 * implementations. One builds the view-delegate binder registered under the IconLabel key from a
 * RichTextViewBinder factory. The other passes a content view object to castIconLabelItem to get
 * an IconLabelViewBinder.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.timeline.itembinder.di.IconLabelItemBinderObjectGraph;

/**
 * Provides the icon label item binders.
 */
public final class IconLabelBinders {

    @BinderKey(type = WeaverViewDelegateBinder.class, name = "IconLabel")
    public static ViewBinder<?, ?> createIconLabelBinder(
            RichTextViewBinder.Factory richTextViewBinderFactory) {
        return IconLabelItemBinderObjectGraph.IconLabelModule.DefaultImpls.provideViewDelegateBinding(
                GraphLookup.get(IconLabelItemBinderObjectGraph.IconLabelModule.class), richTextViewBinderFactory);
    }

    public static IconLabelViewBinder createIconLabelViewBinder(ContentViewObject iconLabelContentViewObject) {
        return IconLabelItemBinderObjectGraph.IconLabelModule.DefaultImpls.castIconLabelItem(
                GraphLookup.get(IconLabelItemBinderObjectGraph.IconLabelModule.class), iconLabelContentViewObject);
    }
}
