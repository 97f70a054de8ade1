/*
 * Describes a type through its parameters, referenced types, info and declaration, plus a
 * completeness flag and a transform.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface TypeDescriptor2 extends DataMarker {

    List<TypeParameterRef> getParameters();

    Collection<TypeRef> getTypeReferences();

    TypeDescriptorInfo getInfo();

    Declaration getDeclaration();

    boolean isComplete();

    TypeDescriptor2 transform(TypeTransform transform);
}
