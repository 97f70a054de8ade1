/*
 * Looks up class data by class id across the package fragments registered for that id's package,
 * and returns the first match.
 */
package unnamed;

public final class DeserializedClassFinder
  implements TabContentProvider
{
  private final TimelineEntryFilter packageFragmentProvider;
  
  public DeserializedClassFinder(TimelineEntryFilter packageFragmentProvider)
  {
    this.packageFragmentProvider = packageFragmentProvider;
  }
  
  @Override
  public ClassDataEntry findClass(ClassIdentifier classId)
  {
    TimelineEntryFilter provider = packageFragmentProvider;
    PackageName packageName = classId.getPackageName();
    // Fragments that are not DeserializedFragment are skipped, and so are deserialized fragments
    // whose finder returns null. The method returns null only when no fragment has the class,
    // including when the package has no fragments.
    for (NotificationsGraph fragment : PackageFragmentProviderUtilsKt.getPackageFragments(provider, packageName))
    {
      if (!(fragment instanceof DeserializedFragment)) {
        continue;
      }
      ClassDataEntry classData = ((DeserializedFragment)fragment).getClassDataFinder().findClass(classId);
      if (classData == null) {
        continue;
      }
      return classData;
    }
    return null;
  }
}
