/*
 * Records how one type alias's declared parameters map to the arguments given at a use site,
 * chained to an enclosing substitution through parent. SubstitutionFactory.create pairs the
 * alias's parameters with the argument list to build the lookup map. getSubstitution then resolves
 * a type constructor to its argument when its declaration is one of those parameters, and
 * isSubstitutionFor walks the parent chain to tell whether this substitution or any ancestor
 * belongs to a given alias.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeAliasSubstitution {
    /**
     * Shared factory instance; the null constructor argument is a marker that is ignored.
     */
    public static final SubstitutionFactory Companion = new SubstitutionFactory(null);

    /**
     * Enclosing substitution, or null at the top of the chain, which ends the walk in
     * isSubstitutionFor.
     */
    private final TypeAliasSubstitution parent;
    private final TypeAliasDescriptor descriptor;
    private final List<TypeArgument> arguments;
    /**
     * Keys are the originals of the alias's declared parameters, as collected in create.
     */
    private final Map<TypeParameterRef, TypeArgument> substitutionMap;

    private TypeAliasSubstitution(TypeAliasSubstitution parent, TypeAliasDescriptor descriptor, List<? extends TypeArgument> arguments, Map<TypeParameterRef, ? extends TypeArgument> substitutionMap) {
        this.parent = parent;
        this.descriptor = descriptor;
        // The unchecked casts only narrow the wildcard types; the given list and map objects are
        // stored as they are.
        this.arguments = (List<TypeArgument>) arguments;
        this.substitutionMap = (Map<TypeParameterRef, TypeArgument>) substitutionMap;
    }

    /**
     * The marker argument is ignored; create passes null here to reach the private constructor.
     */
    public /* synthetic */ TypeAliasSubstitution(TypeAliasSubstitution typeAliasSubstitution,
                                                TypeAliasDescriptor descriptor,
                                                List arguments, Map map, DefaultConstructorMarker defaultConstructorMarker) {
        this(typeAliasSubstitution, descriptor, arguments, map);
    }

    public final List<TypeArgument> getArguments() {
        return arguments;
    }

    public final TypeAliasDescriptor getDescriptor() {
        return descriptor;
    }

    public final TypeArgument getSubstitution(TypeDescriptor2 constructor) {
        // Returns null both when the declaration is not a type parameter and when it is a
        // parameter missing from this map; parent substitutions are not consulted.
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        DeclarationDescriptor declaration = constructor.getDeclarationDescriptor();
        return (declaration instanceof TypeParameterRef)
                ? substitutionMap.get(declaration)
                : null;
    }

    public final boolean isSubstitutionFor(TypeAliasDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // True when this descriptor equals the given one, else the question goes to the parent; a
        // null parent ends the walk with false. Example: with alias B used inside alias A, the
        // substitution for B answers true for both B and A, and false for any other alias.
        if (!Intrinsics.areEqual(this.descriptor, descriptor)) {
            TypeAliasSubstitution p = parent;
            if (p == null || !p.isSubstitutionFor(descriptor)) {
                return false;
            }
        }
        return true;
    }

    public static final class SubstitutionFactory {
        private SubstitutionFactory() {}

        public /* synthetic */ SubstitutionFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TypeAliasSubstitution create(TypeAliasSubstitution parent,
                                                  TypeAliasDescriptor typeAliasDescriptor,
                                                  List<? extends TypeArgument> arguments) {
            Intrinsics.checkNotNullParameter(typeAliasDescriptor, "typeAliasDescriptor");
            Intrinsics.checkNotNullParameter(arguments, "arguments");
            // Parameters come from the alias's type constructor, in its declared order.
            Iterable params = typeAliasDescriptor.getTypeConstructor().getParameters();
            Intrinsics.checkNotNullExpressionValue(params, "typeAliasDescriptor.typeConstructor.parameters");
            Collection typeParameters = new ArrayList<>(CollectionsKt
                    .elementAtIterable(params, 10));
            // Each parameter's original is stored, so the map keys are originals rather than the
            // parameter objects themselves.
            for (TypeParameterRef param : (Iterable<TypeParameterRef>) params) {
                typeParameters.add(param.getOriginal());
            }
            // Pairs each parameter with the argument at the same position and turns the pairs into
            // the lookup map.
            Map mapping = MapsKt.toMap(
                    CollectionsKt.zipList(typeParameters, arguments));
            return new TypeAliasSubstitution(parent, typeAliasDescriptor, arguments, mapping, null);
        }
    }


}
