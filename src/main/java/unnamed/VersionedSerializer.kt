package unnamed

/**
 * A serializer that writes its objects under a version number: ObjectSerializer2 under the name
 * that the Kotlin serializers extend.
 */
typealias VersionedSerializer<T> = ObjectSerializer2<T>
