// Stand-in for the Play services listener the original build merged in under this name (see app.tasks.Task).
package app.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
