package unnamed;

/**
 * A function that maps an argument of one type to a result of another type.
 * 
 */
public interface Mapper4<T1, R> {

    /**
     * Applies this operation to its argument.
     *
     * @param x the operand
     * @return the operation result
     */
   R apply(T1 x);
}
