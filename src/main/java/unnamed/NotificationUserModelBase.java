package unnamed;

/**
 * A JSON model that LoganSquare fills from a response and that turns into the app's model of
 * type M. Subclasses override one of toModel, build, createModel, create or getResult; each of
 * these defaults to the next, so getModel reaches the one that is overridden.
 */
public abstract class NotificationUserModelBase<M> {
    /** The app's model for this JSON model. */
    public M getModel() {
        return toModel();
    }

    public M toModel() {
        return build();
    }

    public M build() {
        return createModel();
    }

    public M createModel() {
        return create();
    }

    public M create() {
        return getResult();
    }

    public M getResult() {
        return toModel();
    }
}
