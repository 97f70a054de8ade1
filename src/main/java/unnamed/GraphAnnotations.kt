package unnamed

/** Further names under which graph interfaces are marked: each is [GraphAnnotation]. */
typealias GraphExtension = GraphAnnotation
typealias AutoGraph = GraphAnnotation
typealias TwitterObjectGraph = GraphAnnotation
typealias GraphObject = GraphAnnotation
