// Stand-in for the Play services listener the original build merged in under this name (see app.tasks.Task).
package app.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
