/*
 * Turns arrays of Java annotations into AnnotationWrapper objects. findAnnotation walks the array
 * in order, maps each annotation's type to a class id and then a qualified name, and wraps the
 * first one whose name equals fqName. wrapAnnotations wraps every element with no filtering.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public final class AnnotationsKt
{
    public static final AnnotationWrapper findAnnotation(final Annotation[] array, final QualifiedName fqName) {
        ParameterChecks.checkNotNullParameter(array, "<this>");
        ParameterChecks.checkNotNullParameter(fqName, "fqName");
        int i = 0;
        final int length = array.length;
        Annotation annotation;
        // The loop ends either at the first match, with annotation holding it, or past the last
        // index, with annotation set to null. When several annotations share the name, only the
        // first is returned.
        while (true) {
            if (i < length) {
                annotation = array[i];
                if (ParameterChecks.areEqual(ClassIds.classIdOf(ClassMapping.javaClass(ClassMapping.annotationClass(annotation))).asQualifiedName(), fqName)) {
                    break;
                }
                ++i;
            }
            else {
                annotation = null;
                break;
            }
        }
        AnnotationWrapper wrapper;
        // An empty array or no match yields null rather than a wrapper.
        if (annotation != null) {
            wrapper = new AnnotationWrapper(annotation);
        }
        else {
            wrapper = null;
        }
        return wrapper;
    }
    
    public static final List<AnnotationWrapper> wrapAnnotations(final Annotation[] array) {
        ParameterChecks.checkNotNullParameter(array, "<this>");
        // Sized to the array length because each element gives exactly one wrapper, kept in the
        // same order.
        final ArrayList<AnnotationWrapper> list = new ArrayList<>(array.length);
        int i = 0;
        final int length = array.length;
        while (i < length) {
            list.add(new AnnotationWrapper(array[i]));
            ++i;
        }
        return list;
    }
}
