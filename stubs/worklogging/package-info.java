/**
 * Stand-in for WorkManager's androidx.work.Logger under the name that the merged WorkManager code in app/constraints
 * uses: only the members it calls. Nothing runs that code.
 */
package worklogging;
