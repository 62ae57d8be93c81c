// Replacement for the greenDAO migration helper that GreenDaoUpgradeHelper uses (its library is not
// served): table lookup, create/drop through the DAOs' static methods, and PRAGMA table_info.
// GreenDaoUpgradeHelper itself copies the rows across the version change with these.
package migration;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {
    /** The listener that drops and recreates all tables; when it is gone, the DAO classes are called by name. */
    public static WeakReference<ReCreateAllTableListener> weakListener;

    private MigrationHelper() {
    }

    /** Whether the table exists, among the temporary tables when {@code temp}, else among the others. */
    public static boolean isTableExists(Database db, boolean temp, String table) {
        String master = temp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?", new String[]{"table", table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Calls each DAO class's static {@code method(Database, boolean)}, such as createTable or dropTable. */
    public static void invokeDaoMethod(Database db, String method, boolean flag, Class... daoClasses) {
        for (Class daoClass : daoClasses) {
            try {
                Method m = daoClass.getDeclaredMethod(method, Database.class, boolean.class);
                m.invoke(null, db, flag);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                throw new IllegalArgumentException(daoClass.getName() + " has no static " + method + "(Database, boolean)", e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
        }
    }

    /** Drops and creates all tables of the schema. */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    /** One column of a table, as PRAGMA table_info gives it; columns are equal when their names are. */
    public static class TableInfo {
        public String name;
        /** Whether the column is NOT NULL. */
        public boolean notnull;
        /** Default value, or null. */
        public String dfltValue;

        /**
         * Reads only name, notnull and dflt_value; the library's TableInfo also keeps cid, type
         * and pk.
         */
        public static List<TableInfo> getTableInfo(Database db, String table) {
            List<TableInfo> columns = new ArrayList<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(`" + table + "`)", null);
            try {
                while (cursor.moveToNext()) {
                    TableInfo column = new TableInfo();
                    column.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    column.notnull = cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) == 1;
                    column.dfltValue = cursor.getString(cursor.getColumnIndexOrThrow("dflt_value"));
                    columns.add(column);
                }
            } finally {
                cursor.close();
            }
            return columns;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TableInfo && name != null && name.equals(((TableInfo) o).name);
        }

        @Override
        public int hashCode() {
            return name != null ? name.hashCode() : 0;
        }
    }
}
