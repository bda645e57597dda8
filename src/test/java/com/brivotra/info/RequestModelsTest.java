/*
 * Sends each request model through HttpConnect.postStringRequest and checks the parsed fields, the
 * error codes and the server messages, as well as paging, shared preferences and the auth of the
 * signed-in user. Tests sign in by setting the shared UserItem's auth, and the @After hook clears
 * it so that no test inherits another test's session.
 */
package com.brivotra.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivotra.huodong.HuoDongInfo_Abst;
import com.brivotra.myhttp.HttpConnect;
import com.brivotra.unique.heyoubbs.NearSellerAbst;
import com.iapps.usecenter.item.UserItem;
import com.pridania.app.AppApplication;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each request model through HttpConnect.postStringRequest against the forum stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestModelsTest {
    /**
     * An auth value the server accepts. "nobody" is used below as one it rejects.
     */
    private static final String ADMIN_AUTH = "auth-admin-0001";

    @After
    public void signOut() {
        // UserItem is a process-wide static, so without this reset a signed-in auth would carry
        // over into later tests.
        AppApplication.getUserItem().setAuth(null);
    }

    @Test
    public void bbsTypeLoadsTheCategoriesOfAForumAndTheServersErrorOfAnUnknownOne() {
        Bbs_Type_Abst types = new Bbs_Type_Abst(17);
        // The fields are read straight after the call, so the call must finish the request and the
        // parsing before it returns.
        HttpConnect.postStringRequest(types);
        assertEquals(0, types.erroCode);
        assertEquals(1, types.required);
        assertEquals(3, types.dataList.size());
        assertEquals(2, types.dataList1.size());
        assertEquals(1, types.dataList2.size());

        // The unknown fid 999 gets erroCode 1, with the server's own message in errMsg rather than
        // a generic text.
        Bbs_Type_Abst unknown = new Bbs_Type_Abst(999);
        HttpConnect.postStringRequest(unknown);
        assertEquals(1, unknown.erroCode);
        assertEquals("版块不存在", unknown.errMsg);
    }

    @Test
    public void nearSellerReadsAPageAndWhetherAnotherFollows() {
        AppApplication.getUserItem().setAuth(ADMIN_AUTH);
        NearSellerAbst sellers = new NearSellerAbst(1);
        HttpConnect.postStringRequest(sellers);
        // No log line may contain the auth value, so request logging must never print the
        // signed-in token.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse(log.msg, log.msg.contains(ADMIN_AUTH));
        }
        assertEquals(0, sellers.erroCode);
        // Page one holds 20 of 25 sellers and pagecount is 2, so isNextPage is true. Page two
        // holds the last 5 and ends paging.
        assertEquals(2, sellers.getPagecount());
        assertEquals(20, sellers.getThemeList().size());
        assertEquals("张记小吃店", sellers.getThemeList().get(0).getUserName());
        assertEquals(100, sellers.getThemeList().get(0).getUid());
        assertTrue(sellers.isNextPage);

        // The same object is reused for page two after setPage and setCheck.
        sellers.setPage(2);
        sellers.setCheck();
        HttpConnect.postStringRequest(sellers);
        // The seller list is replaced, not appended: 5 items, not 25.
        assertEquals(5, sellers.getThemeList().size());
        assertFalse(sellers.isNextPage);
    }

    @Test
    public void huoDongAppendsPagesTakesLinksFromPageOneAndClears() {
        HuoDongInfo_Abst activities = new HuoDongInfo_Abst();
        HttpConnect.postStringRequest(activities);
        assertEquals(20, activities.getList().size());
        assertEquals(2, activities.getLinklist().size());
        assertTrue(activities.isNextPage());

        activities.setPage(2);
        HttpConnect.postStringRequest(activities);
        // Activities append instead: 20 + 5 = 25 items. The link list stays at 2, taken from page
        // one only.
        assertEquals(25, activities.getList().size());
        assertEquals(2, activities.getLinklist().size());
        assertTrue(activities.isNextPage());

        // clearList resets the page to 1 and empties the list, so the next send loads page one's
        // 20 again.
        activities.clearList();
        assertEquals(1, activities.getPage());
        assertEquals(0, activities.getList().size());
        HttpConnect.postStringRequest(activities);
        assertEquals(20, activities.getList().size());
        assertTrue(activities.isNextPage());
    }

    @Test
    public void baiDuPushReachesTheUserItNames() throws Exception {
        BaiDuPush_Abst push = new BaiDuPush_Abst();
        push.setUid("2");
        push.setTid("91");
        push.setAlert("有人回复了你的帖子");
        push.setTypes("thread");
        // postStringRequest also returns the raw response text, which is parsed here for errcode.
        assertEquals(0, new JSONObject(HttpConnect.postStringRequest(push)).getInt("errcode"));

        push.setUid(null);
        // Without a uid the server refuses the push with errcode 1.
        assertEquals(1, new JSONObject(HttpConnect.postStringRequest(push)).getInt("errcode"));
    }

    @Test
    public void verifyCodesNeedAnElevenDigitMobileAndForLostPasswordTheUsersOwn() {
        // A lost-password code is only sent when the mobile belongs to the named user. Another
        // number for admin gets erroCode 1 with the server's message.
        Findpwd_Abst findpwd = new Findpwd_Abst("13800000001", "admin");
        HttpConnect.postStringRequest(findpwd);
        assertEquals(0, findpwd.erroCode);
        findpwd = new Findpwd_Abst("13900000002", "admin");
        HttpConnect.postStringRequest(findpwd);
        assertEquals(1, findpwd.erroCode);
        assertEquals("手机号与用户名不匹配", findpwd.errMsg);

        GetBindinCode bind = new GetBindinCode("13712345678", "admin");
        HttpConnect.postStringRequest(bind);
        assertEquals(0, bind.erroCode);

        GetnewCode newCode = new GetnewCode("13712345678", "123456", "", "bindmobile");
        HttpConnect.postStringRequest(newCode);
        assertEquals(0, newCode.erroCode);
        // "1371234" has 7 digits, short of the 11 required, so the bindmobile code request fails.
        newCode = new GetnewCode("1371234", "123456", "", "bindmobile");
        HttpConnect.postStringRequest(newCode);
        assertEquals(1, newCode.erroCode);
    }

    @Test
    public void getLogininfoReadsWhichWaysAreOpen() {
        GetLogininfo info = new GetLogininfo();
        HttpConnect.postStringRequest(info);
        assertEquals(0, info.erroCode);
        // The five switches are compared in getter order, as "1" and "0" strings.
        assertEquals(Arrays.asList("1", "1", "0", "1", "0"), Arrays.asList(info.getFindpwdbyphone(),
                info.getRegister_phone(), info.getRegister_username(), info.getLogin_qq(), info.getLogin_wechat()));
    }

    @Test
    public void getjifenReadsTheSignedInUsersCredits() {
        AppApplication.getUserItem().setAuth(ADMIN_AUTH);
        Getjifen jifen = new Getjifen();
        HttpConnect.postStringRequest(jifen);
        assertEquals(0, jifen.erroCode);
        assertEquals("1250", jifen.getTotal_credits());
        assertTrue(jifen.getMurl().startsWith("http://"));

        // An unknown auth makes the credits request fail with erroCode 1.
        AppApplication.getUserItem().setAuth("nobody");
        jifen = new Getjifen();
        HttpConnect.postStringRequest(jifen);
        assertEquals(1, jifen.erroCode);
    }

    @Test
    public void huiTieRepliesToTheThreadWithEitherConstructor() {
        // Both constructors succeed: the int tid form, and the five-argument form with a string
        // tid and an image list. Tid 999 fails with the server's message.
        HuiTie_Abst reply = new HuiTie_Abst(91, "顶一下", ADMIN_AUTH);
        HttpConnect.postStringRequest(reply);
        assertEquals(0, reply.erroCode);

        reply = new HuiTie_Abst("91", "3", "同意", Arrays.asList("a.jpg"), ADMIN_AUTH);
        HttpConnect.postStringRequest(reply);
        assertEquals(0, reply.erroCode);

        reply = new HuiTie_Abst(999, "顶一下", ADMIN_AUTH);
        HttpConnect.postStringRequest(reply);
        assertEquals(1, reply.erroCode);
        assertEquals("帖子不存在", reply.errMsg);
    }

    @Test
    public void mengyouKeepsTheSwitchInSharedPreferences() {
        Mengyou_Abst mengyou = new Mengyou_Abst();
        HttpConnect.postStringRequest(mengyou);
        assertEquals(0, mengyou.erroCode);
        // After the response is handled, both keys hold "1" in AppApplication's shared
        // preferences.
        assertEquals("1", AppApplication.getInstance().shared.getString("qiyuebbs_mengyou", null));
        assertEquals("1", AppApplication.getInstance().shared.getString("qiyuebbs_mengyousun", null));
    }

    @Test
    public void personInfoEditSavesTheSignedInUsersProfile() {
        UserItem item = new UserItem();
        item.setSightml("热爱生活");
        item.setGender("2");
        item.setAffectivestatus("单身");
        item.setBirth("1990-5-20");
        AppApplication.getUserItem().setAuth(ADMIN_AUTH);
        PersonInfoEdit_Abst edit = new PersonInfoEdit_Abst(item);
        HttpConnect.postStringRequest(edit);
        assertEquals(0, edit.erroCode);
        // The same request object is sent again after birth is set to null on the item, and it
        // still succeeds.
        item.setBirth(null);
        HttpConnect.postStringRequest(edit);
        assertEquals(0, edit.erroCode);

        // Sending again with the auth "nobody" yields erroCode 1 and the server's "user not found"
        // message.
        AppApplication.getUserItem().setAuth("nobody");
        HttpConnect.postStringRequest(edit);
        assertEquals(1, edit.erroCode);
        assertEquals("用户不存在", edit.errMsg);
    }
}
