package unnamed;

/**
 * Callback that receives a {@link Task2}.
 */
interface ResultCallback8<ResultT> {
    /**
     * Called with the task of the operation.
     *
     * @param task the task representing the results of the op
     */
    void onCompletion(Task2<ResultT> task);
}
