package unnamed;

/**
 * Layouts of the list create/edit screens (ListsCrudActivity), as R holds them.
 */
public final class ListsCrudLayouts {

    public static final int listsCrud = R.layout.lists_crud;

    private ListsCrudLayouts() {
    }
}
