/*
 * Checks the greenDAO schema on a real SQLite file named video.db under Robolectric, opened
 * through GreenDaoUpgradeHelper as openSession does. One test saves three VideoInfo rows and reads
 * them back through a second session, checking that the list of segment URLs and the flags survive
 * the round trip and that the query's filter and sort hold. The other test builds a version 2
 * database by hand and then lets the helper open it, so the upgrade has to keep existing rows and
 * ids, give the old video row a false IS_LOCKED value, and create tables the old version lacked.
 */
package com.cytato.hdvideodownloadermp4.entity.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The "video.db" greenDAO schema, opened the way Base_App.getDaoSession opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GreenDaoTest {

    /**
     * Each call builds its own helper and DaoMaster, so two sessions share no cached entities; the
     * upgrade test depends on the helper bringing the file up to date when its writable database
     * is first opened here.
     */
    private static DaoSession openSession(Context context) {
        GreenDaoUpgradeHelper helper = new GreenDaoUpgradeHelper(context, "video.db");
        return new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    @Test
    public void downloadReadsBackWithItsSegments() {
        Context context = RuntimeEnvironment.getApplication();
        VideoInfo chunked = new VideoInfo();
        chunked.setUrl("https://example.com/v.m3u8");
        chunked.setFileName("clip");
        chunked.setType("mp4");
        chunked.setChunked(true);
        chunked.setChunks(Arrays.asList("https://example.com/s1.ts", "https://example.com/s2.ts"));
        // totalChunks is stored as given, 1, independently of the two URLs in the list, and the
        // test only checks that the stored value comes back.
        chunked.setTotalChunks(1);
        // Download times fix the expected order: chunked (2000) before plain (1000) under the
        // descending sort.
        chunked.setDownloadTime(2000);
        VideoInfo plain = new VideoInfo();
        plain.setFileName("older");
        plain.setDownloadTime(1000);
        VideoInfo copied = new VideoInfo();
        copied.setFileName("copied");
        // copied has IsCopySuccess true, so the eq(false) filter drops it and exactly 2 rows
        // remain.
        copied.setIsCopySuccess(true);
        DaoSession session = openSession(context);
        // Saved in an order unlike the expected result, so the list order must come from the
        // query's sort and not from insertion.
        session.getVideoInfoDao().save(plain);
        session.getVideoInfoDao().save(chunked);
        session.getVideoInfoDao().save(copied);

        // A new session reads rows, not the cached instances; the query is Xiazai_Frag's.
        List<VideoInfo> list = openSession(context).getVideoInfoDao().queryBuilder()
                .where(VideoInfoDao.Properties.IsCopySuccess.eq(false))
                .orderDesc(VideoInfoDao.Properties.DownloadTime).list();
        assertEquals(2, list.size());
        VideoInfo read = list.get(0);
        assertEquals("clip", read.getFileName());
        assertEquals("mp4", read.getType());
        assertTrue(read.getChunked());
        assertEquals(Arrays.asList("https://example.com/s1.ts", "https://example.com/s2.ts"), read.getChunks());
        assertEquals(1, read.getTotalChunks());
        assertEquals("older", list.get(1).getFileName());
        // A row saved without chunks reads back with null, not an empty list.
        assertNull(list.get(1).getChunks());
    }

    @Test
    public void upgradeKeepsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // A version 2 database: bookmarks and a download row, VIDEO_INFO without the later IS_LOCKED column.
        SQLiteDatabase old = context.openOrCreateDatabase("video.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE \"COLL_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"URL\" TEXT,\"TITLE\" TEXT);");
        // An explicit _id of 5 lets the test check that the upgrade keeps ids, not only contents.
        old.execSQL("INSERT INTO COLL_ENTITY (_id, URL, TITLE) VALUES (5, 'https://vimeo.com/watch', 'Vimeo')");
        old.execSQL("CREATE TABLE \"VIDEO_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"URL\" TEXT,\"FILE_NAME\" TEXT,"
                + "\"TYPE\" TEXT,\"SIZE\" INTEGER NOT NULL,\"DOWNLOAD_TIME\" INTEGER NOT NULL,\"CHUNKS\" TEXT,"
                + "\"IS_COPY_SUCCESS\" INTEGER NOT NULL);");
        // CHUNKS holds JSON text and IS_COPY_SUCCESS the integer 1; load(3L) must turn these into
        // a one-element list and true.
        old.execSQL("INSERT INTO VIDEO_INFO (_id, URL, FILE_NAME, TYPE, SIZE, DOWNLOAD_TIME, CHUNKS, IS_COPY_SUCCESS) "
                + "VALUES (3, 'https://example.com/a.mp4', 'a', 'mp4', 1234, 99, '[\"s1\"]', 1)");
        old.setVersion(2);
        // Closed before openSession so the helper opens the file by itself.
        old.close();

        DaoSession session = openSession(context);

        List<CollEntity> bookmarks = session.getCollEntityDao().loadAll();
        assertEquals(1, bookmarks.size());
        assertEquals(Long.valueOf(5), bookmarks.get(0).getId());
        assertEquals("Vimeo", bookmarks.get(0).getTitle());
        VideoInfo video = session.getVideoInfoDao().load(3L);
        assertEquals("a", video.getFileName());
        assertEquals(1234, video.getSize());
        assertEquals(99, video.getDownloadTime());
        assertEquals(Arrays.asList("s1"), video.getChunks());
        assertTrue(video.getIsCopySuccess());
        // The column the old table lacked reads as false for the old row.
        assertFalse(video.getIsLocked());
        // Tables the old version lacked exist and work.
        session.getSearchEntityDao().insert(new SearchEntity(null, "cats"));
        // No search table existed in the version 2 file, so insert and count only work if the
        // upgrade created it.
        assertEquals(1, session.getSearchEntityDao().count());
    }
}
