package unnamed

/**
 * Subclasses pick, per exception class, how a throwable gets converted.
 */
abstract class ExceptionMapper {

    /**
     * Given some class determine the function that should be used as the exception mapper.
     */
    abstract fun getMapper(exceptionClass: Class<out Throwable>): Function1<Throwable, Throwable>
}
