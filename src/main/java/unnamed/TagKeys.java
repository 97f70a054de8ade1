package unnamed;

/**
 * The keys of the tags that the weaver puts on views (its component, binders, view models and view
 * delegates), by resource id.
 */
public final class TagKeys {

    public static final int VIEW_BINDER = R.id.VIEW_BINDER;
    public static final int VIEW_BINDER_NAMED = R.id.VIEW_BINDER_NAMED;
    public static final int VIEW_MODEL = R.id.VIEW_MODEL;
    public static final int VIEW_MODEL_AUTO_NAMED = R.id.VIEW_MODEL_AUTO_NAMED;
    public static final int VIEW_MODEL_NAMED = R.id.VIEW_MODEL_NAMED;
    public static final int VIEW_MODEL_STRATEGY = R.id.VIEW_MODEL_STRATEGY;
    public static final int WEAVER_COMPONENT = R.id.WEAVER_COMPONENT;
    public static final int binderClassName = R.id.binderClassName;
    public static final int binderName = R.id.binderName;
    public static final int componentName = R.id.componentName;
    public static final int spacesCardWrapped = R.id.spacesCardWrapped;
    public static final int viewDelegate = R.id.weaver_view_delegate;
    public static final int viewModelClass = R.id.viewModelClass;

    private TagKeys() {
    }
}
