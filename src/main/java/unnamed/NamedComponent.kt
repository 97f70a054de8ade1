package unnamed

/** A component known by its name (`ClassNameProvider` names itself by its class). */
abstract class NamedComponent {
    abstract fun getName(): String
}
