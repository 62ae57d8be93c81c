/**
 * Stand-ins for WorkManager's androidx.work.impl.constraints classes, whose real members are private or renamed:
 * only the members that app/constraints uses. That code is merged library code that nothing runs.
 */
package workconstraints;
