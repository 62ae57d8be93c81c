/*
 * Moves ad-block filters between memory and a Room database named "adblockfilters": loadFilters
 * reads every row of the adfilter table into AdFilter objects and stores the list in the shared
 * FilterData, and saveFilters empties the table and writes the in-memory list back. Both methods
 * build the database on the activity's AdFilterManager on first use, then cast the DAO to its
 * generated implementation to drive its cursor, statements and transactions directly. The list's
 * Last-Modified mark goes with the filters through preferences: loading reads it back into
 * FilterData, and saving writes it together with today's update date. Both do their database work
 * synchronously on the calling thread.
 */
package app.ui.listeners;

import android.database.Cursor;

import com.cytato.hdvideodownloadermp4.adblock.Ad_BlockDb;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;

import java.util.ArrayList;

import com.cytato.hdvideodownloadermp4.adblock.AdBlockDao;
import com.cytato.hdvideodownloadermp4.adblock.AdBlockDao_Impl;
import com.cytato.hdvideodownloadermp4.adblock.AdFilter;
import com.cytato.hdvideodownloadermp4.adblock.AdFilterManager;
import com.cytato.hdvideodownloadermp4.adblock.Converters;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.Room;
import com.cytato.hdvideodownloadermp4.adblock.AdBlockDao_Impl.InsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import util.PrefUtils;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The activity supplies both the shared AdFilterManager and the Context used for Room and for
 * preferences.
 */
public class AdFilterStore implements AdFilterManager.AdFilterCallback {
    public final Act_Main activity;
    public AdFilterStore(Act_Main activity){
        this.activity = activity;
    }

    @Override
    public void loadFilters() {
        final Act_Main activity = this.activity;
        AdFilterManager manager = activity.adFilterManager;
        // The database is kept on the manager, so both methods share one Room instance and either
        // may run first.
        if (manager.database == null) {
            manager.database = Room.databaseBuilder(activity, Ad_BlockDb.class, "adblockfilters").build();
        }
        final AdBlockDao filterDao = manager.database.filterDao();
        long currentTimeMillis = System.currentTimeMillis();
        AdFilterManager.FilterData data = manager.data;
        // This cast holds only while filterDao() returns the generated AdBlockDao_Impl; any other
        // implementation throws ClassCastException here.
        final AdBlockDao_Impl impl = (AdBlockDao_Impl) filterDao;
        // The query has zero bind arguments; it is taken from Room's pool and handed back in the
        // finally block.
        final RoomSQLiteQuery selectAll = RoomSQLiteQuery.acquire("SELECT * FROM adfilter", 0);
        impl.db.assertNotSuspendingTransaction();
        // With false the cursor is not first copied into memory, and null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(impl.db, selectAll, false, null);
        ArrayList<AdFilter> filters;
        try {
            // Indices are resolved once, by name; a missing column throws
            // IllegalArgumentException, so the table must have all nine columns.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int filterStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_str");
            int startsWithIndex = CursorUtil.getColumnIndexOrThrow(cursor, "starts_with");
            int startWithDomainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_with_domain");
            int containsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contains");
            int endsWithLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ends_with_last");
            int isExceptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_exception");
            int domainsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "domains");
            int excludedDomainsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excluded_domains");
            // Presized to the row count so the list does not grow while filling.
            filters = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final AdFilter filter = new AdFilter();
                filter.uid = cursor.getInt(uidIndex);
                filter.filterStr = cursor.getString(filterStrIndex);
                filter.startAnchor = cursor.getString(startsWithIndex);
                filter.domainAnchor = cursor.getString(startWithDomainIndex);
                // The contains, domains and excluded_domains columns each hold one string, which
                // Converters.fromString turns back into a list.
                filter.tokens = Converters.fromString(cursor.getString(containsIndex));
                // Integer columns become booleans by comparing with zero: 0 gives false and any
                // other value, such as 1, gives true; ends_with_last follows the same rule.
                boolean isException = true;
                filter.endAnchor = cursor.getInt(endsWithLastIndex) != 0;
                if (cursor.getInt(isExceptionIndex) == 0) {
                    isException = false;
                }
                filter.isException = isException;
                filter.domains = Converters.fromString(cursor.getString(domainsIndex));
                filter.excludedDomains = Converters.fromString(cursor.getString(excludedDomainsIndex));
                // Computed from the decoded list, so a row whose domains decode to an empty list
                // gets false.
                filter.hasDomains = !filter.domains.isEmpty();
                filters.add(filter);
            }
        } finally {
            // Runs even when a column lookup throws; in that case data.filters keeps its previous
            // list, because it is only assigned after the loop.
            cursor.close();
            selectAll.release();
        }
        // The whole list is replaced at once, after every row has been read.
        data.filters = filters;
        StringBuilder message = new StringBuilder();
        message.append("data.filters -> ");
        message.append(System.currentTimeMillis() - currentTimeMillis);
        message.append(" ms");
        // Prints the elapsed time to standard output, for example "data.filters -> 42 ms".
        System.out.println(message.toString());
        // Reads back the mark that saveFilters stored, or the empty default if none has been saved
        // yet.
        manager.data.lastModified = PrefUtils.getString(activity, "easyListLastModified", "");
    }

    @Override
    public void saveFilters() {
        final Act_Main activity = this.activity;
        AdFilterManager manager = activity.adFilterManager;
        if (manager.database == null) {
            manager.database = Room.databaseBuilder(activity, Ad_BlockDb.class, "adblockfilters").build();
        }
        AdBlockDao filterDao = manager.database.filterDao();
        final AdBlockDao_Impl impl = (AdBlockDao_Impl) filterDao;
        // Clear the stored filters
        impl.db.assertNotSuspendingTransaction();
        // The delete statement is borrowed from the DAO's shared statement and must be released on
        // both the failing and the succeeding path.
        SupportSQLiteStatement deleteStatement = impl.deleteAllStatement.acquire();
        impl.db.beginTransaction();
        try {
            deleteStatement.executeUpdateDelete();
            impl.db.setTransactionSuccessful();
        } catch (Throwable th) {
            // When the delete throws, the transaction ends without the success flag and so rolls
            // back; the statement is returned and the error rethrown, so no inserts are attempted.
            impl.db.endTransaction();
            impl.deleteAllStatement.release(deleteStatement);
            throw th;
        }
        // The clear commits here on its own, before any insert starts, so a failure during the
        // inserts leaves the table empty rather than restoring the old rows.
        impl.db.endTransaction();
        SharedSQLiteStatement deleteAll = impl.deleteAllStatement;
        {
            deleteAll.release(deleteStatement);
        }
        // Insert the filters currently held in memory
        Iterable filters = manager.data.filters;
        impl.db.assertNotSuspendingTransaction();
        impl.db.beginTransaction();
        try {
            final InsertionAdapter insertionAdapter = impl.insertionAdapter;
            // One statement serves every row, and each bind overwrites the previous row's
            // arguments.
            SupportSQLiteStatement insertStatement = insertionAdapter.acquire();
            try {
                for (Object filter : filters) {
                    insertionAdapter.bind(insertStatement, (AdFilter) filter);
                    insertStatement.executeInsert();
                }
            } finally {
                // The statement is returned even if an insert throws; the outer finally then ends
                // the transaction without the success flag, which discards every insert made by
                // this call.
                insertionAdapter.release(insertStatement);
            }
            impl.db.setTransactionSuccessful();
        } finally {
            impl.db.endTransaction();
        }
        // Stores the list's Last-Modified mark and the date of this update.
        PrefUtils.put(activity, "easyListLastModified", manager.data.lastModified);
        PrefUtils.put(activity, "adFiltersLastUpdated", AdFilterManager.today());
    }
}
