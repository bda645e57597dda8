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

import com.brivotra.Wait;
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
    public void withoutNetworkTheFragmentShowsTheErrorViewAndRetryQueriesAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ErroView erroView = activity.findViewById(R.id.myErroView);
        Wait.until(() -> erroView.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.error_msg_3), erroView.getText1().getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        erroView.getMyBtn().performClick();
        assertEquals(View.GONE, erroView.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Wait.until(() -> erroView.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.error_msg_3), erroView.getText1().getText().toString());
    }
}
