/*
 * Tests how the push receiver routes a clicked notification. The typename in the custom content's
 * extras picks the screen and the intent extras it gets. A missing typename opens MainActivity. A
 * new-message notice sends a count update and opens the new-friends screen.
 */
package com.brivotra.baidu.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.brivotra.activity.MainActivity;
import com.brivotra.activity.WfxinfoActivity;
import com.brivotra.games.acty.NewArrivalsActivity;
import com.brivotra.huodong.HuoDongInfoActivity;
import com.brivotra.near.acty.GetNewfriendsActivity;
import com.brivotra.newbbs.acty.Bbs_Detial_Web_Acty;
import com.brivotra.newbbs.acty.Bbs_theme_Acty;
import com.httpApi.ConstString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Notification clicks broadcast to the receiver that the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class MyPushMessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent click(String description, String extras) {
        // The broadcast is limited to this package. It carries a title, the description, and the
        // extras wrapped in an "extras" object, for example {"extras":{}}.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICKED).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_TITLE, "论坛")
                .putExtra(PushMessageReceiver.EXTRA_DESCRIPTION, description)
                .putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{\"extras\":" + extras + "}"));
        // Idling the main looper delivers the broadcast, so the receiver has run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes the next started intent off the queue, so every click returns its own
        // intent, or null if none started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aClickOpensTheScreenItsTypenameNames() {
        Intent forum = click("新帖", "{\"typename\":\"forum_info\",\"content\":{\"id\":\"17\"}}");
        assertScreen(Bbs_theme_Acty.class, forum);
        // The content id string "17" arrives as the int extra fid.
        assertEquals(17, forum.getIntExtra("fid", 0));

        // With types biuthread, thread_info opens WfxinfoActivity. Its url is Bui_Detail_IP, then
        // tid 91, then "&client=1", and the tid stays a string.
        Intent biu = click("新帖", "{\"typename\":\"thread_info\",\"types\":\"biuthread\",\"content\":{\"id\":\"91\"}}");
        assertScreen(WfxinfoActivity.class, biu);
        assertEquals(ConstString.Bui_Detail_IP + "91&client=1", biu.getStringExtra("url"));
        assertEquals("91", biu.getStringExtra("tid"));

        // Without types, the same thread_info opens Bbs_Detial_Web_Acty and passes tid as an int.
        Intent thread = click("新帖", "{\"typename\":\"thread_info\",\"content\":{\"id\":\"91\"}}");
        assertScreen(Bbs_Detial_Web_Acty.class, thread);
        assertEquals(91, thread.getIntExtra("tid", 0));

        // app_list passes its id as catid and app_title as title, both as strings.
        Intent apps = click("新游戏", "{\"typename\":\"app_list\",\"content\":{\"id\":\"5\",\"app_title\":\"新品首发\"}}");
        assertScreen(NewArrivalsActivity.class, apps);
        assertEquals("5", apps.getStringExtra("catid"));
        assertEquals("新品首发", apps.getStringExtra("title"));

        // Event type 2 opens HuoDongInfoActivity with islink "1". Type 1, below, opens the thread
        // screen instead and passes the type on.
        Intent event = click("活动", "{\"typename\":\"forum_activity\",\"content\":{\"tid\":\"91\",\"eventid\":\"8\",\"type\":\"2\"}}");
        assertScreen(HuoDongInfoActivity.class, event);
        assertEquals(91, event.getIntExtra("tid", 0));
        assertEquals("8", event.getStringExtra("eventid"));
        assertEquals("1", event.getStringExtra("islink"));

        Intent threadEvent = click("活动", "{\"typename\":\"forum_activity\",\"content\":{\"tid\":\"92\",\"eventid\":\"9\",\"type\":\"1\"}}");
        assertScreen(Bbs_Detial_Web_Acty.class, threadEvent);
        assertEquals(92, threadEvent.getIntExtra("tid", 0));
        assertEquals("1", threadEvent.getStringExtra("type"));

        // Extras with no typename fall back to MainActivity.
        assertScreen(MainActivity.class, click("欢迎", "{\"content\":{}}"));
    }

    @Test
    public void theNewMessageNoticeBroadcastsTheCountAndOpensNewFriends() {
        Intent started = click("您有一条新消息", "{}");
        assertScreen(GetNewfriendsActivity.class, started);
        // The most recent broadcast is taken as the count update the receiver sent for the click.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(MyPushMessageReceiver.NOTIFY_NEWFRIEND_COUNT_UPDATE, broadcast.getAction());
        // A broadcast aimed at an activity component reaches no receiver.
        assertNull(broadcast.getComponent());
    }
}
