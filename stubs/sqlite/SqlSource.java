package sqlite;

// Stand-in (see package-info): a query text with its bound arguments.
public interface SqlSource {
    String sql();

    void bind(StatementBinder binder);
}
