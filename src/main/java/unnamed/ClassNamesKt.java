/*
 * Converts a ClassId into a Java-style class name: dots in the relative class name become '$', and
 * a non-root package is prefixed with a dot.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassNamesKt {
  public static final String toJavaName(ClassId $this$toJavaName) {
    return buildJavaName($this$toJavaName);
  }

  private static final String buildJavaName(ClassId $this$buildJavaName) {
    String internalName = $this$buildJavaName.getRelativeClassName().asString();
    Intrinsics.checkNotNullExpressionValue(internalName, "relativeClassName.asString()");
    String javaSimpleName = StringsKt.replace(internalName, '.', '$', false);
    // Example: package a.b with relative name Outer.Inner yields a.b.Outer$Inner; in the root
    // package it is just Outer$Inner.
    if (!$this$buildJavaName.getPackageFqName().isRoot()) {
      String packageName = $this$buildJavaName.getPackageFqName().toString();
      javaSimpleName = packageName + '.' + javaSimpleName;
    }
    return javaSimpleName;
  }
}
