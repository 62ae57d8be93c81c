/**
 * Stand-in for WorkManager's androidx.work.impl.utils.taskexecutor.TaskExecutor under the name that the merged
 * WorkManager code in app/constraints uses. Nothing runs that code.
 */
package taskexecutor;
