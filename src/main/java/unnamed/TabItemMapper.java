package unnamed;

/**
 * Makes the page that shows a main screen tab.
 */
public interface TabItemMapper {

    PageInfo map(MainActivityTab tab);
}
