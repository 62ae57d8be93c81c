package sqliteimpl;

// Stand-in (see package-info): a prepared statement's bind calls.
public interface Statement {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
