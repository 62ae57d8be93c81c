package com.cytato.hdvideodownloadermp4.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntity;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntityDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** The first start seeds the default bookmarks into "video.db"; later starts add none. */
@RunWith(RobolectricTestRunner.class)
public class Base_AppTest {

    @Test
    public void defaultBookmarksAreSeededOnce() {
        Base_App app = (Base_App) RuntimeEnvironment.getApplication();
        CollEntityDao dao = app.getDaoSession().getCollEntityDao();
        Set<String> titles = new HashSet<>();
        for (CollEntity entity : dao.loadAll()) {
            titles.add(entity.getTitle() + " " + entity.getUrl());
        }
        assertEquals(8, dao.count());
        assertEquals(8, titles.size());
        assertTrue(titles.contains("Youtube https://www.youtube.com"));

        app.onCreate();
        assertEquals(8, dao.count());
    }
}
