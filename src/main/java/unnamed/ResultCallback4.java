/*
 * Receives a single result of type ResultT through onResult.
 */
package unnamed;

public interface ResultCallback4<ResultT> {
   void onResult(ResultT result);
}
