/*
 * A task listener that ignores both begin and end events.
 */
package unnamed;

class NoOpTaskListener implements TaskListener {
    @Override
    public void onBegin(TaskEvent taskEvent) {
    }

    @Override
    public void onEnd(TaskEvent taskEvent) {
    }
}
