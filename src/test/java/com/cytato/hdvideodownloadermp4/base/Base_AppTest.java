/*
 * Robolectric tests of Base_App. Its onCreate seeds eight default bookmarks into the greenDAO
 * CollEntity table, and calling it again adds none. Its currentActivity stays on the screen behind
 * when the top screen finishes.
 */
package com.cytato.hdvideodownloadermp4.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntity;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntityDao;
import com.cytato.hdvideodownloadermp4.ui.Act_Jiaocheng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/** The first start seeds the default bookmarks into "video.db"; later starts add none. The app keeps the screen in front. */
@RunWith(RobolectricTestRunner.class)
public class Base_AppTest {

    @Test
    public void defaultBookmarksAreSeededOnce() {
        Base_App app = (Base_App) RuntimeEnvironment.getApplication();
        CollEntityDao dao = app.getDaoSession().getCollEntityDao();
        // Title and URL pairs go into a set, so a size of 8 shows that no pair is duplicated.
        Set<String> titles = new HashSet<>();
        for (CollEntity entity : dao.loadAll()) {
            titles.add(entity.getTitle() + " " + entity.getUrl());
        }
        assertEquals(8, dao.count());
        assertEquals(8, titles.size());
        assertTrue(titles.contains("Youtube https://www.youtube.com"));

        // onCreate is called again by hand on the same database to act as a later start.
        app.onCreate();
        assertEquals(8, dao.count());
    }

    @Test
    public void finishingAScreenKeepsTheOneBackInFrontAsCurrent() {
        Base_App app = (Base_App) RuntimeEnvironment.getApplication();
        ActivityController<Act_Jiaocheng> back = Robolectric.buildActivity(Act_Jiaocheng.class).setup();
        ActivityController<Act_Jiaocheng> top = Robolectric.buildActivity(Act_Jiaocheng.class).setup();
        // The calls follow Android's order for going back: top pauses, back resumes, then top
        // stops and is destroyed. Destroying top must not replace back as currentActivity.
        top.pause();
        back.resume();
        top.stop().destroy();
        assertSame(back.get(), app.currentActivity);
    }
}
