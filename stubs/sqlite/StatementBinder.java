package sqlite;

// Stand-in (see package-info): a target for bound arguments.
public interface StatementBinder {
    void close();
}
