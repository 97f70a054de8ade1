/*
 * Carousel item adapter whose create path (createItemView, createView) and bind path (bindItem,
 * bindUserView) both end in CarouselHelper.bindUserSocialView, so a newly inflated view is bound
 * before it is returned. Subclasses supply only the layout id. That layout's root must be a
 * UserView and also a UserSocialView, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.twitter.ui.user.UserSocialView;
import com.twitter.ui.user.UserView;

/**
 * Base adapter that inflates a {@link com.twitter.ui.user.UserView} from {@link #getLayoutId()}
 * and binds it as a {@link com.twitter.ui.user.UserSocialView}.
 */
public abstract class BaseUserSocialViewAdapter implements CarouselItemAdapter {

    protected final Context context;
    private final BoundedQueue resources;
    private final ClickListenerProvider formatter;
    private final SelectedIdsHolder colorProvider;

    protected final ScribeAssociation2 viewHelper;

    protected BaseUserSocialViewAdapter(
            Context context,
            BoundedQueue resources,
            ClickListenerProvider formatter,
            ScribeAssociation2 viewHelper,
            SelectedIdsHolder colorProvider) {
        this.context = context;
        this.resources = resources;
        this.formatter = formatter;
        this.viewHelper = viewHelper;
        this.colorProvider = colorProvider;
    }

    @Override
    public void updateView(View view, Object model, int unused) {
        // Goes through ViewBinder with this adapter as the first argument rather than calling
        // bindItem directly.
        ViewBinder.bindView(this, view, model, unused);
    }

    /**
     * Delegates to {@link #bindUserView}.
     */
    @Override
    public void bindItem(View view, Object model, int unused) {
        // Any model that is not a TimelineItem6 throws ClassCastException here.
        bindUserView(view, (TimelineItem6) model, unused);
    }

    /**
     * Delegates to {@link #createView}.
     */
    @Override
    public View createItemView(Object model, int unused) {
        return createView((TimelineItem6) model, unused);
    }

    /**
     * Binds {@code model} onto {@code view}, which is a {@link com.twitter.ui.user.UserSocialView}.
     */
    public void bindUserView(View view, TimelineItem6 model, int unused) {
        // The model must also be an EngagementItem. The ids are read from colorProvider on every
        // bind, so changes to the held set take effect at the next bind.
        CarouselHelper.bindUserSocialView((UserSocialView) view, (EngagementItem) model, formatter, resources, unused,
                colorProvider.getIds());
    }

    public abstract int getLayoutId();

    public View createView(TimelineItem6 model, int unused) {
        // Inflated with a null parent, so the view is not attached to any container and the root's
        // layout params are not resolved against one.
        UserView view = (UserView) LayoutInflater.from(this.context).inflate(getLayoutId(), null);
        bindUserView(view, model, unused);
        return view;
    }
}
