/*
 * Keeps SQL text and bound parameter values in parallel arrays indexed by parameter number, and
 * recycles instances through a static pool keyed by capacity. obtain reuses or allocates an
 * instance, the bindLong, bindNull and bindString setters record values, bind replays them onto
 * the SqliteBinder's statement, and release returns the instance to the pool. Every pool access is
 * synchronized on the pool itself.
 */
package app.db;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import sqlite.SqlSource;
import sqlite.StatementBinder;
import sqliteimpl.SqliteBinder;

public class CachedStatement implements SqlSource, StatementBinder {
    /**
     * One instance per capacity key: releasing two instances of equal capacity keeps only the
     * later one.
     */
    public static final TreeMap<Integer, CachedStatement> pool = new TreeMap<>();
    public volatile String sql;
    /**
     * Number of parameters bind replays, which can be fewer than capacity when a larger pooled
     * instance is reused.
     */
    public int count;
    public final int capacity;
    public final int[] bindTypes;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;

    public CachedStatement(int paramCount) {
        this.capacity = paramCount;
        // Sized paramCount + 1 because SQLite parameter indexes start at 1; slot 0 is never bound.
        this.bindTypes = new int[paramCount + 1];
        this.longValues = new long[paramCount + 1];
        this.doubleValues = new double[paramCount + 1];
        this.stringValues = new String[paramCount + 1];
        this.blobValues = new byte[paramCount + 1][];
    }

    public static CachedStatement obtain(String sql, int paramCount) {
        synchronized (pool) {
            // Takes the smallest pooled capacity that is at least paramCount: with capacities 2
            // and 8 pooled, a request for 3 takes the 8 and sets count to 3.
            Map.Entry<Integer, CachedStatement> entry = pool.ceilingEntry(paramCount);
            if (entry != null) {
                // Removed before use so no other caller can obtain the same instance.
                pool.remove(entry.getKey());
                CachedStatement stmt = entry.getValue();
                stmt.sql = sql;
                stmt.count = paramCount;
                return stmt;
            }
        }
        CachedStatement newStmt = new CachedStatement(paramCount);
        newStmt.sql = sql;
        newStmt.count = paramCount;
        return newStmt;
    }

    @Override
    public void bind(StatementBinder binder) {
        // bind types: 1 = null, 2 = long, 3 = double, 4 = string, 5 = blob
        for (int i = 1; i <= count; i++) {
            // A type of 0, as in a fresh array, matches no case and binds nothing.
            switch (bindTypes[i]) {
                case 1: ((SqliteBinder) binder).statement.bindNull(i); break;
                case 2: ((SqliteBinder) binder).statement.bindLong(i, longValues[i]); break;
                case 3: ((SqliteBinder) binder).statement.bindDouble(i, doubleValues[i]); break;
                case 4: ((SqliteBinder) binder).statement.bindString(i, stringValues[i]); break;
                case 5: ((SqliteBinder) binder).statement.bindBlob(i, blobValues[i]); break;
            }
        }
    }

    public void release() {
        synchronized (pool) {
            pool.put(capacity, this);
            // once the pool holds more than 15 entries, drop the largest ones down to 10
            if (pool.size() > 15) {
                // A put that makes 16 entries gives excess 6, which removes the six largest
                // capacities and leaves 10.
                int excess = pool.size() - 10;
                Iterator<Integer> it = pool.descendingKeySet().iterator();
                while (excess-- > 0) {
                    it.next();
                    it.remove();
                }
            }
        }
    }

    @Override
    public String sql() {
        return sql;
    }

    @Override
    public void close() {
    }

    public void bindLong(int i, long value) {
        bindTypes[i] = 2;
        longValues[i] = value;
    }

    public void bindNull(int i) {
        bindTypes[i] = 1;
    }

    public void bindString(int i, String value) {
        bindTypes[i] = 4;
        stringValues[i] = value;
    }
}
