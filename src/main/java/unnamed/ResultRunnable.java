/*
 * Runnable that, when run, hands its stored entry to its ResultDispatcher through the dispatcher's
 * static access method.
 */
package unnamed;

final class ResultRunnable implements Runnable {

    final ResultDispatcher owner;
    final ResultEntry entry;

    ResultRunnable(ResultDispatcher owner, ResultEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void run() {
        ResultDispatcher.access$2700(owner, entry);
    }
}
