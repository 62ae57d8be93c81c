/*
 * Opens the bookmark edit screen with a title and a URL extra and checks its top bar, the view
 * with id q6. The bar shows the middle title "Edit" and a visible right text "Save". Its left icon
 * finishes the screen, and so does its right text.
 */
package com.cytato.hdvideodownloadermp4.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_EditColl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** The top bar (bookmark-edit screen; its download menu is covered with the downloads screen). */
@RunWith(RobolectricTestRunner.class)
public class TopBarJobsTest {

    @Before
    public void enableClicks() throws Exception {
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test that ended without idling leaves it off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so a null receiver sets it for every listener.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Each call builds and sets up a new activity from the same two extras, so each check starts
     * on a screen that is not finishing.
     */
    private static Act_EditColl openEdit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_EditColl.class)
                .putExtra("INTENT_KEY1", "Example").putExtra("INTENT_KEY2", "https://example.com/");
        return Robolectric.buildActivity(Act_EditColl.class, intent).setup().get();
    }

    @Test
    public void attributesSetTheTextsAndBackAndRightTextWork() {
        Act_EditColl edit = openEdit();
        Base_TopBar bar = edit.findViewById(R.id.q6);
        assertEquals("Edit", bar.mTvMidTitle.getText().toString());
        assertEquals(View.VISIBLE, bar.mTvRight.getVisibility());
        assertEquals("Save", bar.mTvRight.getText().toString());
        bar.mIvLeftIcon.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(edit.isFinishing());

        // A second screen is needed because the first is already finishing after its back click.
        Act_EditColl save = openEdit();
        ((Base_TopBar) save.findViewById(R.id.q6)).mTvRight.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(save.isFinishing());
    }
}
