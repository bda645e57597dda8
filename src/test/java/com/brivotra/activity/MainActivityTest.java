/*
 * Robolectric tests of MainActivity's ModeFragment. One test covers a normal load of forum 17's
 * categories. The other covers the no-network path, where the error view shows and its button
 * retries.
 */
package com.brivotra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import java.lang.reflect.Field;

import com.brivotra.Wait;
import com.brivotra.app.ModeFragment;
import com.brivotra.info.Bbs_Type_Abst;
import com.brivotra.myviews.ErroView;
import com.mocuz.qiyuebbs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theFragmentLoadsTheCategoriesOfForumSeventeen() throws Exception {
        // setup() reaches onPostCreate, so queryData has already started when get() returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ModeFragment fragment = (ModeFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        Wait.until(() -> !fragment.bRunning);
        // The request object the fragment sent is read by reflection, with access forced.
        Field field = ModeFragment.class.getDeclaredField("myAbst");
        field.setAccessible(true);
        Bbs_Type_Abst types = (Bbs_Type_Abst) field.get(fragment);
        assertEquals(17, types.getFid());
        assertEquals(3, types.dataList.size());
        // After a successful load the loading dialog must be dismissed and the error view must
        // stay GONE.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.myErroView).getVisibility());
    }

    @Test
    public void withoutNetworkTheFragmentShowsTheErrorViewAndRetryQueriesAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network, the request is expected to fail with the no-network message
        // checked below.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the manifest's launch intent points at MainActivity before launching
        // through it.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ErroView erroView = activity.findViewById(R.id.myErroView);
        Wait.until(() -> erroView.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.error_msg_3), erroView.getText1().getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The click must hide the error view and show the loading dialog at once, before any
        // looper idle.
        erroView.getMyBtn().performClick();
        assertEquals(View.GONE, erroView.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The retry also fails without a network and shows the same message again.
        Wait.until(() -> erroView.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.error_msg_3), erroView.getText1().getText().toString());
    }
}
