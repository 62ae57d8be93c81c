/**
 * Stand-ins for WorkManager's constraint trackers (androidx.work.impl.constraints.trackers), whose real fields are
 * private: only the members that app/constraints uses. That code is merged library code that nothing runs.
 */
package constrainttrackers;
