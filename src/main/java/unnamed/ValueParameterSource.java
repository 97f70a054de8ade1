/*
 * Interface exposing the tables and resolvers needed to decode a declaration's value parameters,
 * with a three-state compatibility enum.
 */
package unnamed;

import java.util.List;

public interface ValueParameterSource extends Declaration, MediaItem
{
    TypeTable getTypeTable();
    
    List<ValueParameter> getValueParameterList();
    
    VersionRequirementTable getVersionRequirements();
    
    NameResolver getNameResolver();
    
    ContainerSource getContainerSource();
    
    kotlin.reflect.jvm.internal.impl.protobuf.l getExtensionRegistry();
    
    enum Compatibility
    {
        COMPATIBLE, 
        NEEDS_WRAPPER, 
        INCOMPATIBLE
    }
    
    final class DefaultImpls
    {
        public static List<ValueParameter> getValueParameters(final ValueParameterSource valueParameterSource) {
            // Builds the list from the extension registry, name resolver and version requirements
            // rather than reading getValueParameterList.
            return ValueParameter.Companion.create(valueParameterSource.getExtensionRegistry(), valueParameterSource.getNameResolver(), valueParameterSource.getVersionRequirements());
        }
    }
}
