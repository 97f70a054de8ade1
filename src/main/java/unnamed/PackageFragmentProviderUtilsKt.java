/*
 * Helpers that gather package fragments for a fully qualified name. When the receiver is a dgr
 * they use its own methods; otherwise they collect through c. getPackageFragments fills a fresh
 * list through addPackageFragmentsTo. For receivers that are not dgr, isPackageEmpty builds that
 * whole list only to check whether it is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PackageFragmentProviderUtilsKt {
  public static final void addPackageFragmentsTo(agr $this$addPackageFragmentsTo, vph fqName, Collection<yfr> packageFragments) {
    // Every argument is first passed to qkk.g together with its parameter name.
    qkk.g($this$addPackageFragmentsTo, "<this>");
    qkk.g(fqName, "fqName");
    qkk.g(packageFragments, "packageFragments");
    if ($this$addPackageFragmentsTo instanceof dgr) {
      ((dgr)$this$addPackageFragmentsTo).a(fqName, packageFragments);
    } else {
      packageFragments.addAll($this$addPackageFragmentsTo.c(fqName));
    }
  }

  public static final boolean isPackageEmpty(agr $this$isPackageEmpty, vph fqName) {
    qkk.g($this$isPackageEmpty, "<this>");
    qkk.g(fqName, "fqName");
    boolean isEmpty;
    if ($this$isPackageEmpty instanceof dgr) {
      isEmpty = ((dgr)$this$isPackageEmpty).b(fqName);
    } else {
      isEmpty = getPackageFragments($this$isPackageEmpty, fqName).isEmpty();
    } 
    return isEmpty;
  }
  
  public static final List<yfr> getPackageFragments(agr $this$getPackageFragments, vph fqName) {
    qkk.g($this$getPackageFragments, "<this>");
    qkk.g(fqName, "fqName");
    ArrayList<yfr> result = new ArrayList();
    addPackageFragmentsTo($this$getPackageFragments, fqName, result);
    return result;
  }
}
