/*
 * Supplies a content view built with createFactory(false) and a fixed page size of 20.
 */
package unnamed;

public class ContentSheetAdapter extends AnimatedImageStrategy
{
  @Override
  public ContextFactory3 createContentView()
  {
    return createFactory( false );
  }

  @Override
  public int getPageSize()
  {
    return 20;
  }
}
