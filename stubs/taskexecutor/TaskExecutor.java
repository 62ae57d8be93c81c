package taskexecutor;

// Stand-in (see package-info).
public interface TaskExecutor {
}
