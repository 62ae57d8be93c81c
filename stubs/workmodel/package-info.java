/**
 * Stand-ins for WorkManager's androidx.work.impl.model.WorkSpec and androidx.work.Constraints, whose real fields
 * are private: only the fields that app/constraints reads. That code is merged library code that nothing runs.
 */
package workmodel;
