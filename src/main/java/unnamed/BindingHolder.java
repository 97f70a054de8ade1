package unnamed;

/** The view holder that ViewBinder binds an item into. */
public interface BindingHolder {
}
