// Stand-in for the Play services Tasks helper the original build merged in under this name (see app.tasks.Task).
package app.tasks;

public final class TaskResults {
    private TaskResults() {
    }

    /** A task already finished with the given result. */
    public static <T> Task<T> of(T result) {
        return new Task<>(result, true);
    }
}
