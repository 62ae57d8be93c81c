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
 * Loads and stores the ad-block filter list in the "adblockfilters" Room database.
 */
public class AdFilterStore implements AdFilterManager.AdFilterCallback {
    public final Act_Main activity;
    public AdFilterStore(Act_Main activity){
        this.activity = activity;
    }

    @Override
    public void loadFilters() {
        final Act_Main activity1 = this.activity;
        AdFilterManager manager = activity1.adFilterManager;
        // The database is built lazily, and the same instance is reused by load and save.
        if (manager.database == null) {
            manager.database = (Ad_BlockDb) Room.databaseBuilder(activity1, Ad_BlockDb.class, "adblockfilters").build();
        }
        final AdBlockDao filterDao = manager.database.filterDao();
        long currentTimeMillis = System.currentTimeMillis();
        AdFilterManager.FilterData data = manager.data;
        final AdBlockDao_Impl impl = (AdBlockDao_Impl) filterDao;
        // The query takes no bind arguments; the statement must be released in finally.
        final RoomSQLiteQuery Acquire = RoomSQLiteQuery.acquire("SELECT * FROM adfilter", 0);
        impl.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(impl.db, Acquire, false, null);
        ArrayList<AdFilter> arrayList;
        try {
            // Column indexes are looked up once; this throws if the schema lacks any of the
            // columns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "filter_str");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "starts_with");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "start_with_domain");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "contains");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ends_with_last");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "is_exception");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "domains");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "excluded_domains");
            // Presized to the row count.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                final AdFilter filter = new AdFilter();
                filter.uid = query.getInt(columnIndexOrThrow);
                filter.filterStr = query.getString(columnIndexOrThrow2);
                filter.startAnchor = query.getString(columnIndexOrThrow3);
                filter.domainAnchor = query.getString(columnIndexOrThrow4);
                filter.tokens = Converters.fromString(query.getString(columnIndexOrThrow5));
                boolean z = true;
                // SQLite has no boolean type; any nonzero value reads as true.
                filter.endAnchor = query.getInt(columnIndexOrThrow6) != 0;
                if (query.getInt(columnIndexOrThrow7) == 0) {
                    z = false;
                }
                filter.isException = z;
                // The list columns are stored as strings and converted back.
                filter.domains = Converters.fromString(query.getString(columnIndexOrThrow8));
                filter.excludedDomains = Converters.fromString(query.getString(columnIndexOrThrow9));
                filter.hasDomains = !filter.domains.isEmpty();
                arrayList.add(filter);
            }
        } finally {
            query.close();
            Acquire.release();
        }
        // On an exception the filters are left unchanged, because this assignment is never
        // reached.
        data.filters = arrayList;
        StringBuilder sb_aq = new StringBuilder();
        sb_aq.append("data.filters -> ");
        sb_aq.append(System.currentTimeMillis() - currentTimeMillis);
        sb_aq.append(" ms");
        // Logs the load time, e.g. "data.filters -> 42 ms".
        System.out.println(sb_aq.toString());
        // An empty string when the preference was never stored.
        manager.data.lastModified = PrefUtils.getString(activity1, "easyListLastModified", "");
    }

    /**
     * Replaces the whole table: delete all rows, then insert the in-memory list.
     */
    @Override
    public void saveFilters() {
        final Act_Main activity = this.activity;
        AdFilterManager manager = activity.adFilterManager;
        if (manager.database == null) {
            manager.database = (Ad_BlockDb) Room.databaseBuilder(activity, Ad_BlockDb.class, "adblockfilters").build();
        }
        AdBlockDao filterDao = manager.database.filterDao();
        final AdBlockDao_Impl impl2 = (AdBlockDao_Impl) filterDao;
        // Clear the stored filters
        impl2.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement Acquire2 = impl2.deleteAllStatement.acquire();
        impl2.db.beginTransaction();
        try {
            Acquire2.executeUpdateDelete();
            impl2.db.setTransactionSuccessful();
        } catch (Throwable th2) {
            // On failure the transaction is ended and the statement released before rethrowing.
            impl2.db.endTransaction();
            impl2.deleteAllStatement.release(Acquire2);
            throw th2;
        }
        impl2.db.endTransaction();
        SharedSQLiteStatement impl3 = impl2.deleteAllStatement;
        // Frees the shared statement only when this is the pooled one.
        {
            impl3.release(Acquire2);
        }
        // Insert the filters currently held in memory
        Iterable iterable = manager.data.filters;
        impl2.db.assertNotSuspendingTransaction();
        impl2.db.beginTransaction();
        try {
            final InsertionAdapter insertionAdapter = impl2.insertionAdapter;
            SupportSQLiteStatement acquire = insertionAdapter.acquire();
            try {
                // Null filters throw here, and the insert transaction then rolls back.
                for (Object bookmark : iterable) {
                    insertionAdapter.bind(acquire, (AdFilter) bookmark);
                    acquire.executeInsert();
                }
            } finally {
                insertionAdapter.release(acquire);
            }
            impl2.db.setTransactionSuccessful();
        } finally {
            impl2.db.endTransaction();
        }
        // Stores the list's Last-Modified mark and the date of this update.
        PrefUtils.put(activity, "easyListLastModified", manager.data.lastModified);
        PrefUtils.put(activity, "adFiltersLastUpdated", AdFilterManager.today());
    }
}
