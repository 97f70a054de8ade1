/*
 * Holds fixed tables, built once in the static initializer, linking eight builtin properties on
 * enum, collection, map and char sequence names to the Java method names they correspond to. From
 * that map it derives a reverse index from each Java name to the short property names mapped to
 * it, the set of qualified property names, and a set built from their short names. getSpecialNames
 * falls back to mu5.k() when a Java name has no entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class SpecialBuiltinSignatures {

    public static final SpecialBuiltinSignatures INSTANCE = new SpecialBuiltinSignatures();
    private static final Map<QualifiedName, SimpleName> propertyToJavaName;
    private static final Map<SimpleName, List<SimpleName>> javaToSpecialNames;
    private static final Set<QualifiedName> propertyNames;
    private static final Set<SimpleName> jvmNames;

    public final Map<QualifiedName, SimpleName> getPropertyToJavaName() {
        return propertyToJavaName;
    }

    /**
     * Looks up the short property names grouped under a Java name; e.g. keySet groups keys, and
     * size groups size twice, once from collection and once from map, before mu5.b0 is applied.
     */
    public final List<SimpleName> getSpecialNames(SimpleName name1) {
        qkk.g(name1, "name1");
        List<SimpleName> list = javaToSpecialNames.get(name1);
        return list == null ? mu5.k()
                : list;
    }

    public final Set<QualifiedName> getPropertyNames() {
        return propertyNames;
    }

    public final Set<SimpleName> getJvmNames() {
        return jvmNames;
    }

    private SpecialBuiltinSignatures() {
    }

    static {
        // Enum and char sequence children are built with childOfUnsafe, the collection and map
        // ones with childOf.
        TwoTuple[] pairs = new TwoTuple[8];
        UnsafeQualifiedName enumName = BuiltinNames.ClassNames.enumName;
        pairs[0] = TuplesKt.to(QualifiedNames.childOfUnsafe(enumName, "name"), SimpleName.identifier("name"));
        pairs[1] = TuplesKt.to(QualifiedNames.childOfUnsafe(enumName, "ordinal"), SimpleName.identifier("ordinal"));
        pairs[2] = TuplesKt.to(QualifiedNames.childOf(BuiltinNames.ClassNames.collection, "size"), SimpleName.identifier("size"));
        QualifiedName mapName = BuiltinNames.ClassNames.map;
        pairs[3] = TuplesKt.to(QualifiedNames.childOf(mapName, "size"), SimpleName.identifier("size"));
        pairs[4] = TuplesKt.to(QualifiedNames.childOfUnsafe(BuiltinNames.ClassNames.charSequence, "length"), SimpleName.identifier("length"));
        // keys and entries are the only properties whose Java names differ, becoming keySet and
        // entrySet; every other name stays the same.
        pairs[5] = TuplesKt.to(QualifiedNames.childOf(mapName, "keys"), SimpleName.identifier("keySet"));
        pairs[6] = TuplesKt.to(QualifiedNames.childOf(mapName, "values"), SimpleName.identifier("values"));
        pairs[7] = TuplesKt.to(QualifiedNames.childOf(mapName, "entries"), SimpleName.identifier("entrySet"));
        propertyToJavaName = MapsKt.mapOf(pairs);

        // (short property name, java name) pairs
        List<TwoTuple> shortNamePairs = new ArrayList<>(mu5.v(propertyToJavaName.entrySet(), 10));
        // Reduces each qualified key to its short name, so the collection size and map size
        // properties both become size.
        for (Map.Entry<QualifiedName, SimpleName> entry : propertyToJavaName.entrySet()) {
            shortNamePairs.add(new TwoTuple<>(entry.getKey().shortName(), entry.getValue()));
        }

        // group the short property names by java name
        Map<SimpleName, List<SimpleName>> grouped = new LinkedHashMap<>();
        // Groups by Java name in insertion order; properties sharing a Java name, like the two
        // size entries, land in one list.
        for (TwoTuple pair : shortNamePairs) {
            SimpleName javaName = (SimpleName) pair.getSecond();
            List<SimpleName> names = grouped.get(javaName);
            if (names == null) {
                names = new ArrayList<>();
                grouped.put(javaName, names);
            }
            names.add((SimpleName) pair.getFirst());
        }

        // Presized by MapsKt.mapCapacity for the seven distinct Java names, with each group passed
        // through mu5.b0.
        Map<SimpleName, List<SimpleName>> specialNames = new LinkedHashMap<>(MapsKt.mapCapacity(grouped.size()));
        for (Map.Entry<SimpleName, List<SimpleName>> entry : grouped.entrySet()) {
            specialNames.put(entry.getKey(), mu5.b0(entry.getValue()));
        }
        javaToSpecialNames = specialNames;

        propertyNames = propertyToJavaName.keySet();
        // Short names of all eight properties, size appearing twice, before mu5.e1 builds jvmNames
        // from them.
        Collection<SimpleName> shortNames = new ArrayList<>(mu5.v(propertyNames, 10));
        for (QualifiedName name : propertyNames) {
            shortNames.add(name.shortName());
        }
        jvmNames = mu5.e1(shortNames);
    }
}
