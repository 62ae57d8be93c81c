/*
 * Base for one kind of work constraint: it keeps the ids of work specs that need the constraint,
 * follows a shared tracker's state, and tells a WorkConstraintsTracker whether those specs may
 * run. replaceWorkSpecs chooses the matching specs and joins or leaves the tracker. The tracker
 * then pushes states through setState, and every push and every replace ends in notifyListener.
 * The listener must be a WorkConstraintsTracker, because notifyListener casts it, and nothing is
 * reported while it is null.
 */
package app.constraints;

import java.util.ArrayList;
import java.util.List;

import constrainttrackers.ConstraintTracker;
import workconstraints.ConstraintStateListener;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import workconstraints.WorkConstraintsTracker;
import androidx.work.Logger;
import workmodel.WorkSpec;

public abstract class ConstraintController<T>
    implements ConstraintStateListener<T> {

  public final List<String> workSpecIds = new ArrayList<>();

  /**
   * Null until the tracker's first push; while it is null, notifyListener reports every watched id
   * as not met.
   */
  public T state;
  public ConstraintListener listener;
  public ConstraintTracker<T> tracker;

  public interface ConstraintListener {
  }

  public ConstraintController(ConstraintTracker<T> tracker) {
    this.tracker = tracker;
  }

  /**
   * @return {@code true} if this work spec is constrained, {@code false} otherwise.
   */
  public abstract boolean isConstrained(WorkSpec workSpec);

  public abstract boolean isConstrainedByState(T state);


  @Override
  public void setState(T state) {
    this.state = state;
    notifyListener();
  }

  public void replaceWorkSpecs(List<WorkSpec> workSpecs) {
    workSpecIds.clear();

    for (WorkSpec workSpec : workSpecs) {
      if (isConstrained(workSpec)) {
        workSpecIds.add(workSpec.id);
      }
    }

    if (workSpecIds.isEmpty()) {
      tracker.removeListener(this);
    } else {
      ConstraintTracker<T> tracker = this.tracker;
      // Under the tracker's lock, the first listener reads the initial state and starts tracking,
      // and later listeners take the current state; when add reports no change, setState is
      // skipped here.
      synchronized (tracker.lock) {
        if (tracker.listeners.add(this)) {
          // the first listener starts the tracking
          if (tracker.listeners.size() == 1) {
            tracker.currentState = tracker.getInitialState();
            Logger.get()
                .debug(ConstraintTracker.TAG,
                    String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.currentState));
            tracker.startTracking();
          }
          setState(tracker.currentState);
        }
      }
    }
    // Reports again with the new id list; this is the only report when this controller was already
    // registered.
    notifyListener();
  }

  public final void notifyListener() {
    if (workSpecIds.isEmpty() || listener == null) {
      return;
    }

    T state = this.state;
    // For example, a Boolean controller whose state is true reports only the ids whose other
    // constraints are all met too; any other state, null included, reports all watched ids as not
    // met.
    if (state != null && !isConstrainedByState(state)) {
      WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) listener;
      synchronized (constraintsTracker.lock) {
        ArrayList<String> metWorkSpecIds = new ArrayList<>();
        for (String workSpecId : workSpecIds) {
          if (constraintsTracker.areAllConstraintsMet(workSpecId)) {
            Logger.get().debug(WorkConstraintsTracker.TAG, String.format("Constraints met for %s", workSpecId));
            metWorkSpecIds.add(workSpecId);
          }
        }
        WorkConstraintsCallback callback = constraintsTracker.callback;
        if (callback != null) {
          callback.onAllConstraintsMet(metWorkSpecIds);
        }
      }

    } else {
      WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) listener;
      synchronized (constraintsTracker.lock) {
        WorkConstraintsCallback callback = constraintsTracker.callback;
        if (callback != null) {
          callback.onAllConstraintsNotMet(workSpecIds);
        }
      }
    }
  }

}
