package unnamed;

/**
 * Object graph part that compose-based screens extend: the binder of their fragments' views.
 */
public interface ComposeDependencyA {
    WeaverViewBinder getBinder();
}
