package unnamed;

/** The view model of the drawer's header. */
public interface HeaderViewModel {
}
