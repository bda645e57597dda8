/*
 * Robolectric tests of NearSellerActivity's seller list. They cover the first load, paging forward
 * with pull-up and back with pull-down, the title bar, row clicks and the error view with its
 * retry button. Every test builds the activity through open() and waits for the activity's
 * bRunning flag to clear after each action that loads, so assertions never see a half-filled list.
 * Adapter positions include a pull-to-refresh header, which rowName skips. The expected counts and
 * seller names come from whatever server answers the seller requests.
 */
package com.brivotra.unique.heyoubbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivotra.Wait;
import com.brivotra.myviews.ErroView;
import com.brivotra.newbbs.acty.Bbs_Detial_Web_Acty;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iapps.usecenter.view.TitleBar;
import com.mocuz.qiyuebbs.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NearSellerActivityTest {

    /**
     * The "name" extra is what the title bar and the started detail screen are expected to echo
     * back.
     */
    private NearSellerActivity open() throws Exception {
        NearSellerActivity activity = Robolectric
                .buildActivity(NearSellerActivity.class, new Intent().putExtra("name", "附近商户")).setup().get();
        // Returning only after bRunning is false keeps callers from reading the list while the
        // first load is still running.
        Wait.until(() -> !activity.bRunning);
        return activity;
    }

    /**
     * The row view is built with no recycled view, and the method reads its text_near_title text;
     * for example, row 0 reads adapter position 1.
     */
    private static String rowName(ListView list, int row) {
        // position 0 is the pull-to-refresh header
        View view = list.getAdapter().getView(row + 1, null, list);
        return ((TextView) view.findViewById(R.id.text_near_title)).getText().toString();
    }

    /** Hands a pull to the listener the screen set, as the list does when a drag is released. */
    @SuppressWarnings("unchecked")
    private static void pull(NearSellerActivity activity, PullToRefreshListView pull, boolean up) throws Exception {
        // The listener sits in a private field of the library class, so this lookup breaks with
        // NoSuchFieldException if the library renames mOnRefreshListener2.
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2<ListView> listener = (PullToRefreshBase.OnRefreshListener2<ListView>) field.get(pull);
        if (up) {
            listener.onPullUpToRefresh(pull);
        } else {
            listener.onPullDownToRefresh(pull);
        }
        // Each pull starts a load, and the wait keeps the next assertion from running before it
        // ends.
        Wait.until(() -> !activity.bRunning);
    }

    @Test
    public void pagesThroughTheSellersAndToastsOnTheLastPage() throws Exception {
        NearSellerActivity activity = open();
        PullToRefreshListView pull = activity.findViewById(R.id.sellerPullListView);
        ListView list = pull.getRefreshableView();
        // rows plus the loading header and footer
        assertEquals(20 + 2, list.getAdapter().getCount());
        assertEquals("张记小吃店", rowName(list, 0));
        // After a successful load the error view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.sellerErroView).getVisibility());

        pull(activity, pull, true);
        // The next page replaces the list rather than adding to it: the count drops from 20 + 2 to
        // 5 + 2.
        assertEquals(5 + 2, list.getAdapter().getCount());
        assertEquals("张记面包房", rowName(list, 0));

        pull(activity, pull, true);
        // A further pull-up past the last page is expected to leave the list alone and show the
        // lastpage toast.
        assertEquals(activity.getString(R.string.lastpage), ShadowToast.getTextOfLatestToast());

        pull(activity, pull, false);
        // Pulling down reloads the first page, so the count returns to 20 + 2 and the first row is
        // the first seller again.
        assertEquals(20 + 2, list.getAdapter().getCount());
        assertEquals("张记小吃店", rowName(list, 0));
    }

    @Test
    public void theTitleBarNamesTheScreenAndGoesBack() throws Exception {
        NearSellerActivity activity = open();
        TitleBar titleBar = activity.findViewById(R.id.seller_titlebar);
        assertEquals("附近商户", titleBar.titleTV.getText().toString());
        titleBar.back_layout.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRowClickOpensTheSellersPage() throws Exception {
        NearSellerActivity activity = open();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.sellerPullListView)).getRefreshableView();
        // Position 2 is an adapter position, header included; the click is expected to start the
        // detail screen with uid 101 and the screen's name.
        list.performItemClick(null, 2, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Bbs_Detial_Web_Acty.class.getName(), started.getComponent().getClassName());
        assertEquals(101, started.getIntExtra("uid", 0));
        assertEquals("附近商户", started.getStringExtra("name"));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryLoads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored before the retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        NearSellerActivity activity = open();
        ErroView erroView = activity.findViewById(R.id.sellerErroView);
        assertEquals(View.VISIBLE, erroView.getVisibility());
        // With no network the error view shows error_msg_3 in its first text line.
        assertEquals(activity.getString(R.string.error_msg_3), erroView.getText1().getText().toString());

        shadowOf(cm).setActiveNetworkInfo(network);
        // The retry button starts a new load, so the test waits again before checking that the
        // error view has gone and the rows have arrived.
        erroView.getMyBtn().performClick();
        Wait.until(() -> !activity.bRunning);
        assertEquals(View.GONE, erroView.getVisibility());
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.sellerPullListView)).getRefreshableView();
        assertEquals("张记小吃店", rowName(list, 0));
    }
}
