/*
 * Receives callbacks from the Baidu push SDK and turns notification clicks into screens of the
 * app. The bind, tag, unbind, arrival and pass-through message callbacks only log what they
 * receive. onNotificationClicked acts only when custom content is present. If the description
 * equals the fixed new-message text, it sends the friend-count broadcast and opens the new-friends
 * screen; anything else goes to checkClick, which reads extras.typename from the JSON and starts
 * the matching activity with extras taken from extras.content. isActivityRunning is a static
 * helper that reports whether a given class is the top activity of the most recent task.
 */
package com.brivotra.baidu.receiver;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.httpApi.ConstString;
import com.iapps.groupon.acty.GrouponDetailsActy;
import com.brivotra.activity.ClearWebViewActivity;
import com.brivotra.activity.MainActivity;
import com.brivotra.activity.WfxinfoActivity;
import com.brivotra.games.acty.Game_Detial_Activity;
import com.brivotra.games.acty.Game_ZT_DetialActivity;
import com.brivotra.games.acty.NewArrivalsActivity;
import com.brivotra.huodong.HuoDongInfoActivity;
import com.brivotra.near.acty.GetNewfriendsActivity;
import com.brivotra.newbbs.acty.Bbs_Detial_Web_Acty;
import com.brivotra.newbbs.acty.Bbs_theme_Acty;
import com.brivotra.utils.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends PushMessageReceiver {
    /** TAG to Log */
    public static final String TAG = "push_reciver_xmf";
    /**
     * One string serves as the action of the broadcast sent on a new-message click and as the
     * action set on the intent that opens GetNewfriendsActivity, so any receiver registered for
     * the count update must use this exact value.
     */
    public static final String  NOTIFY_NEWFRIEND_COUNT_UPDATE = "NOTIFY_NEWFRIEND_COUNT_UPDATE";
    /**
     * 调用PushManager.startWork后，sdk将对push
     * server发起绑定请求，这个过程是异步的。绑定请求的结果通过onBind返回。
     * 
     * @param context
     *            BroadcastReceiver的执行Context
     * @param errorCode
     *            绑定接口返回值，0 - 成功
     * @param appid
     *            应用id。errorCode非0时为null
     * @param userId
     *            应用user id。errorCode非0时为null
     * @param channelId
     *            应用channel id。errorCode非0时为null
     * @param requestId
     *            向服务端发起的请求id。在追查问题时有用；
     */

    @Override
    public void onBind(Context context, int errorCode, String appid,
            String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        // Only logs the result; the user and channel ids are not kept anywhere by this receiver.
        Log.d(TAG, responseString);
    }

    /**
     * 接收透传消息的函数。
     * 
     * @param context
     *            上下文
     * @param message
     *            推送的消息
     * @param customContentString
     *            自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message,
            String customContentString) {
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, messageString);

        // 自定义内容获取方式，mykey对应透传消息推送时自定义内容中设置的键
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                if (!customJson.isNull("mykey")) {
                    customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 接收通知点击的函数。
     * 
     * @param context
     *            上下文
     * @param title
     *            推送的通知的标题
     * @param description
     *            推送的通知的描述
     * @param customContentString
     *            自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title,
            String description, String customContentString) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Log.d(TAG, notifyString);

        // With empty custom content the click opens nothing, even when the description matches the
        // new-message text.
        if (!StringUtils.isEmpty(customContentString)) {
        	// This is an exact match on the description text; any other wording, including the
        	// same text with extra spaces, falls through to checkClick.
        	if(description.equals("您有一条新消息")){
        		 Intent intent =  new Intent(context, GetNewfriendsActivity.class); 
        		 // The action is set on the activity intent as well, so getIntent().getAction() in
        		 // the opened screen returns this constant.
        		 intent.setAction(NOTIFY_NEWFRIEND_COUNT_UPDATE);
        		 // The count update goes out as its own broadcast; the intent then starts the activity.
        		 context.sendBroadcast(new Intent(NOTIFY_NEWFRIEND_COUNT_UPDATE));
    			 // A broadcast receiver's context is not an Activity, so startActivity needs
    			 // FLAG_ACTIVITY_NEW_TASK; every start in this class sets it for that reason.
    			 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 

    	            context.startActivity(intent); 
        		
        	}else{
        	// checkClick expects the JSON to wrap its fields in an extras object, as in the sample
        	// shown above it.
        	checkClick(context, customContentString);
        	}
        }
    }
    
    /**
     * Returns true only when the class name matches the top activity of the first task returned by
     * getRunningTasks(1); a null or empty list gives false.
     */
    public static boolean isActivityRunning(Context mContext, String activityClassName){
    	ActivityManager activityManager = (ActivityManager) mContext
    	.getSystemService(Context.ACTIVITY_SERVICE);
    	// On Android 5.0 and later this call reports only the caller's own tasks, so the check can
    	// only match this app's activities.
    	List<ActivityManager.RunningTaskInfo> info = activityManager.getRunningTasks(1);
    	if (info != null && info.size() > 0) {
    		ComponentName component = info.get(0).topActivity;
        	// The comparison is against the fully qualified name, so a caller must pass a value
        	// like MainActivity.class.getName(), not the simple name.
        	if (activityClassName.equals(component.getClassName())) {
        	return true;
        	}
    }
    	return false;
    }

    /**
     * 接收通知到达的函数。
     * 
     * @param context
     *            上下文
     * @param title
     *            推送的通知的标题
     * @param description
     *            推送的通知的描述
     * @param customContentString
     *            自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title,
            String description, String customContentString) {
        String notifyString = "onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        // Arrival is only logged; routing happens on click, not here.
        Log.d(TAG, notifyString);
    }

    /**
     * setTags() 的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码。0表示某些tag已经设置成功；非0表示所有tag的设置均失败。
     * @param sucessTags
     *            设置成功的tag
     * @param failTags
     *            设置失败的tag
     * @param requestId
     *            分配给对云推送的请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        // Whatever the errorCode, tag results are only logged, and no retry is made.
        Log.d(TAG, responseString);
    }

    /**
     * delTags() 的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码。0表示某些tag已经删除成功；非0表示所有tag均删除失败。
     * @param sucessTags
     *            成功删除的tag
     * @param failTags
     *            删除失败的tag
     * @param requestId
     *            分配给对云推送的请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    /**
     * listTags() 的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码。0表示列举tag成功；非0表示失败。
     * @param tags
     *            当前应用设置的所有tag。
     * @param requestId
     *            分配给对云推送的请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
            String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.d(TAG, responseString);
    }

    /**
     * PushManager.stopWork() 的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码。0表示从云推送解绑定成功；非0表示失败。
     * @param requestId
     *            分配给对云推送的请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(TAG, responseString);
    }
    // {"extras":{"typename":"forum_info","content":{"id":"91"}}}
    private void checkClick(Context context,String values){
    	
    	// Prepared up front but started only when extras has no typename key.
    	final Intent mainAct=new Intent(context,MainActivity.class);
		try {
			// A payload that is not JSON or lacks an extras object throws here; the catch at the
			// end swallows it and no screen opens.
			final JSONObject result = new JSONObject(values)
					.getJSONObject("extras");
			// A typename that matches none of the branches below opens nothing, while a missing
			// typename opens MainActivity.
			if (result.has("typename")) {
				// 推送类型
				String typename = result.getString("typename");
				if (!TextUtils.isEmpty(typename)
						&& typename.equals("forum_info")) {
					Intent intent = new Intent(context,
							Bbs_theme_Acty.class);
					JSONObject result2 = result.getJSONObject("content");
					int fid = 0;
					// For the sample payload above, content.id "91" gives fid 91; a non-numeric or
					// missing id leaves fid 0, and the screen still opens.
					try {
						fid = Integer.parseInt(result2.getString("id"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					intent.putExtra("fid", fid);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		            context.startActivity(intent); 
				} else if (!TextUtils.isEmpty(typename)
						&& typename.equals("thread_info")) {
					JSONObject result2 = result.getJSONObject("content");
					int tid = 0;
					String types = "";
					try {
						tid = Integer.parseInt(result2.getString("id"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try{
						// types is read from extras, beside typename, not from content; if it is
						// absent it stays empty and the thread opens in Bbs_Detial_Web_Acty.
						types=result.getString("types");
					}catch(Exception ex){
						ex.printStackTrace();
					}
					Intent intent=null;
					if("biuthread".equals(types)){
						intent = new Intent(context,
								WfxinfoActivity.class);
						// With tid 91 this builds Bui_Detail_IP + "91&client=1"; a failed parse
						// puts 0 in the URL.
						String webUrl=ConstString.Bui_Detail_IP+tid
								+ "&client=1";
						intent.putExtra("url", webUrl);
						intent.putExtra("name", "详情");
						// WfxinfoActivity receives tid as a string, while Bbs_Detial_Web_Acty
						// below receives it as an int.
						intent.putExtra("tid",tid+"");
					}else{
						intent = new Intent(context,
								Bbs_Detial_Web_Acty.class);
						intent.putExtra("tid", tid);
					}
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		            context.startActivity(intent); 
				} else if (!TextUtils.isEmpty(typename)
						&& typename.equals("news_list")) {
					Intent intent = new Intent(context,
							MainActivity.class);
				    // {"extras":{"typename":"news_list","content":{"id":"news"}}}
					result.getJSONObject("content");
					
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		            context.startActivity(intent); 
				} else if (!TextUtils.isEmpty(typename)
						&& typename.equals("news_info")) {
					Intent intent = new Intent(context,
							ClearWebViewActivity.class);
					JSONObject result2 = result.getJSONObject("content");
					String link="";
					try {
						 // A missing link leaves the URL extra as an empty string, and the screen
						 // is still started.
						 link = result2.getString("link");
					} catch (Exception e) {
						e.printStackTrace();
					}
					intent.putExtra(
							"URL",link);
					// The news detail screen gets type "0" and a fixed title, while the link
					// branch below sets type "0" but no title.
					intent.putExtra("type", "0");
					intent.putExtra("title", "新闻详情");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		            context.startActivity(intent); 
				} else if (!TextUtils.isEmpty(typename)
						&& typename.equals("app_list")) {
					Intent intent = new Intent(context,
							NewArrivalsActivity.class);
					JSONObject result2 = result.getJSONObject("content");
					// Unlike the numeric branches, id and app_title are read without a local
					// catch, so if either is missing the JSONException ends checkClick and nothing
					// opens.
					intent.putExtra("catid", result2.getString("id"));
					intent.putExtra("title",
					result2.getString("app_title"));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		            context.startActivity(intent); 
				} else if (!TextUtils.isEmpty(typename)
						&& typename.equals("link")) {
					Intent intent = new Intent(context,
							ClearWebViewActivity.class);
					JSONObject result2 = result.getJSONObject("content");
					// The same applies here: without content.link no screen opens.
					intent.putExtra("URL",
							result2.getString("link"));
					intent.putExtra("type", "0");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		            context.startActivity(intent); 
				} else if (!TextUtils.isEmpty(typename)
						&& typename.equals("topic")) {
					Intent intent = new Intent(context,
							Game_ZT_DetialActivity.class);
					JSONObject result2 = result.getJSONObject("content");
					int tid = 0;
					// tid falls back to 0 on a bad id, and a missing app_title only skips the
					// title extra; the topic screen opens either way.
					try {tid = Integer.parseInt(result2.getString("id"));} catch (Exception e) {e.printStackTrace();}
					try {intent.putExtra("title",result2.getString("app_title"));} catch (Exception e) {e.printStackTrace();}
					intent.putExtra("tid",tid);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		            context.startActivity(intent); 
				} else if (!TextUtils.isEmpty(typename)
						&& typename.equals("groupbuy_list")) {
					Intent intent = new Intent(context,
							GrouponDetailsActy.class);
					JSONObject result2 = result.getJSONObject("content");
					int tid = 0;
					try {tid = Integer.parseInt(result2.getString("id"));} catch (Exception e) {e.printStackTrace();}
					// The group-buy screen takes the numeric id under the key id, defaulting to 0
					// when it cannot be parsed.
					intent.putExtra("id",tid);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		            context.startActivity(intent); 
				} else if (!TextUtils.isEmpty(typename)
						&& typename.equals("app_info")) {
					Intent intent = new Intent(context,
							Game_Detial_Activity.class);
					JSONObject result2 = result.getJSONObject("content");
					// pid is passed as the raw id string, so a missing id ends checkClick before
					// the game screen starts.
					intent.putExtra("pid", result2.getString("id"));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		            context.startActivity(intent); 
				} else if (!TextUtils.isEmpty(typename)
						&& typename.equals("forum_activity")) {
					JSONObject result2 = result.getJSONObject("content");
				    int tid = 0;
				    String eventid = "";
				    String types = "";
				    // All three reads share one try: if tid fails to parse, eventid and types are
				    // skipped and stay empty, so the thread screen opens with tid 0.
				    try{
				    	tid = Integer.parseInt(result2.getString("tid"));
				    	 eventid = result2.getString("eventid");
				    	 types = result2.getString("type");
				    }catch(Exception ex){
				    	ex.printStackTrace();
				    }
				   
				    Intent intent = null;
				    // Only type "2" opens HuoDongInfoActivity; any other value, including an empty
				    // one, opens Bbs_Detial_Web_Acty with the same four extras.
				    if("2".equals(types)){
				    	 intent = new Intent(context,
								HuoDongInfoActivity.class);
				    }else{
				    	 intent = new Intent(context,
									Bbs_Detial_Web_Acty.class);
				    }
				    intent.putExtra("tid", tid);
				    intent.putExtra("islink", "1");
				    intent.putExtra("type", types);
				    intent.putExtra("eventid", eventid);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		            context.startActivity(intent); 
				}
				
			}else{
				 // A payload with no typename key at all, such as {"extras":{}}, brings the user
				 // to MainActivity.
				 mainAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		           context.startActivity(mainAct);
			}
			 
			}catch(Exception ex){
				ex.printStackTrace();
			}
    }
}
