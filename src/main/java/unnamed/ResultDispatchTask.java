/*
 * Runnable that copies fields from a split-install session state, together with the stored page
 * and limit, into a new ResultEvent and passes it to the target's k method. The session state is
 * read when run executes, not at construction.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

final class ResultDispatchTask implements Runnable {
    final ResultTarget target;
    final SplitInstallSessionState source;
    final int page;
    final int limit;

    ResultDispatchTask(ResultTarget target, SplitInstallSessionState source, int page, int limit) {
        this.target = target;
        this.source = source;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public final void run() {
        // Page and limit go second and third, between the session's h and a values.
        this.target.k(new ResultEvent(
                this.source.h(),
                this.page, this.limit,
                this.source.a(),
                this.source.j(),
                this.source.l(),
                this.source.k(),
                this.source.g(),
                this.source.m()
        ));
    }
}
