/*
 * Handles schema upgrades while keeping data. Each existing entity table is copied into a TEMP
 * table. All five tables are then dropped and recreated with the new schema. Next, rows are copied
 * back for the columns both schemas share, and new NOT NULL columns are filled with their default
 * or an empty string. Last, the temp tables are dropped. The steps must run in this order, because
 * recreating the tables destroys the originals.
 */
package com.cytato.hdvideodownloadermp4.entity.greendao;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import migration.MigrationHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

public class GreenDaoUpgradeHelper extends DaoMaster.OpenHelper {

    public GreenDaoUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    public GreenDaoUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
    /**
     * Overrides the raw SQLiteDatabase form of onUpgrade and wraps the database itself, so the
     * upgrade runs whatever the old and new versions are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MigrationHelper.ReCreateAllTableListener listener = new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database database, boolean ifNotExists) {
                // Always passes true, whatever flag the caller gives.
                DaoMaster.createAllTables(database, true);
            }

            @Override
            public void onDropAllTables(Database database, boolean ifExists) {
                DaoMaster.dropAllTables(database, true);
            }
        };
        // The five DAO classes to migrate, for table names, column lists and the reflective
        // fallback.
        Class[] daoClasses = new Class[5];
        daoClasses[0] = VideoInfoDao.class;
        daoClasses[1] = CollEntityDao.class;
        daoClasses[2] = TabEntityDao.class;
        daoClasses[3] = SearchEntityDao.class;
        daoClasses[4] = HistoryEneityDao.class;
        // The local variable keeps the listener reachable for the whole method, so the weak
        // reference read later still returns it.
        MigrationHelper.weakListener = new WeakReference<>(listener);
        db.getVersion();
        Database database = new StandardDatabase(db);

        // Copy every existing table into a temporary table
        for (int i = 0; i < 5; i++) {
            // A DaoConfig built from the DAO class supplies the table name and column list without
            // a session.
            DaoConfig config = new DaoConfig(database, daoClasses[i]);
            String tableName = config.tablename;
            // Tables that don't exist yet have nothing to keep and get no temp copy.
            if (MigrationHelper.isTableExists(database, false, tableName)) {
                try {
                    String tempTableName = config.tablename.concat("_TEMP");
                    // Removes a TEMP table left over from an earlier run, so CREATE ... AS SELECT
                    // does not fail.
                    database.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                    // Copies all rows and columns of the old table into a connection-scoped
                    // temporary table.
                    database.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + tableName + "`;");
                    StringBuilder columns = new StringBuilder();
                    for (String columnName : config.allColumns) {
                        columns.append(columnName);
                        columns.append(",");
                    }
                    if (columns.length() > 0) {
                        columns.deleteCharAt(columns.length() - 1);
                    }
                } catch (SQLException e) {}
            }
        }

        // Recreate all tables with the new schema
        MigrationHelper.ReCreateAllTableListener recreateListener = null;
        WeakReference<MigrationHelper.ReCreateAllTableListener> listenerRef = MigrationHelper.weakListener;
        if (listenerRef != null) {
            recreateListener = listenerRef.get();
        }
        // Drops all tables and then creates them; onCreateAllTables ignores its false flag and
        // uses IF NOT EXISTS.
        if (recreateListener != null) {
            recreateListener.onDropAllTables(database, true);
            recreateListener.onCreateAllTables(database, false);
        } else {
            // Fallback: calls each DAO's static dropTable and then createTable by reflection.
            MigrationHelper.invokeDaoMethod(database, "dropTable", true, daoClasses);
            MigrationHelper.invokeDaoMethod(database, "createTable", false, daoClasses);
        }

        // Restore the data from the temporary tables
        for (int i = 0; i < 5; i++) {
            String tableName = new DaoConfig(database, daoClasses[i]).tablename;
            String tempTableName = tableName.concat("_TEMP");
            // The true flag checks the temporary schema, where the TEMP copy lives.
            if (MigrationHelper.isTableExists(database, true, tempTableName)) {
                try {
                    List<MigrationHelper.TableInfo> newColumns = MigrationHelper.TableInfo.getTableInfo(database, tableName);
                    List<MigrationHelper.TableInfo> tempColumns = MigrationHelper.TableInfo.getTableInfo(database, tempTableName);
                    ArrayList<String> selectColumns = new ArrayList<>(newColumns.size());
                    ArrayList<String> insertColumns = new ArrayList<>(newColumns.size());
                    // Only columns found in both the old copy and the new table are carried over;
                    // dropped columns are discarded.
                    for (MigrationHelper.TableInfo column : tempColumns) {
                        if (newColumns.contains(column)) {
                            String quotedName = "`" + column.name + "`";
                            insertColumns.add(quotedName);
                            selectColumns.add(quotedName);
                        }
                    }
                    // New not-null columns get their default value, or an empty one
                    for (MigrationHelper.TableInfo column : newColumns) {
                        // For example, a new NOT NULL column AGE with default 0 is selected as '0'
                        // AS `AGE`. With no default it is selected as '' AS `AGE`, so the insert
                        // does not break the constraint.
                        if (column.notnull && !tempColumns.contains(column)) {
                            String quotedName = "`" + column.name + "`";
                            insertColumns.add(quotedName);
                            selectColumns.add((column.dfltValue != null ? "'" + column.dfltValue + "' AS " : "'' AS ") + quotedName);
                        }
                    }
                    // With no shared columns, no rows are copied back and the table starts empty.
                    if (insertColumns.size() != 0) {
                        // REPLACE INTO replaces any row that already has the same primary key,
                        // instead of failing on the conflict.
                        database.execSQL("REPLACE INTO `" + tableName + "` (" + TextUtils.join(",", insertColumns)
                                + ") SELECT " + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";");
                    }
                    // Removes the copy once its rows are restored; if an error occurs first, the
                    // catch skips this drop.
                    database.execSQL("DROP TABLE " + tempTableName);
                } catch (SQLException e) {}
            }
        }
    }
}
