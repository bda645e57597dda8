/*
 * Sends POST requests for the app and hands back the response text, with error codes and parsed
 * JSON written onto the passed MyHttpAbst object. The postStringRequest pair passes the JSON
 * parameters through DES.encryptDesNoIps before sending and the reply through
 * DES.decrypt3DesNOIps. The postStringRequest_No pair sends and reads plain text. All four check
 * the network, send with commons-httpclient, read the body through readInputStream, release the
 * connection, and then parse the body into setData. myPost uses a different client and sends a
 * form-encoded map, signalling failures through the connect_* strings in the return value instead
 * of an error field.
 */
package com.brivotra.myhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.Tools.Encryption.DES;
import com.pridania.app.AppApplication;
import com.brivotra.utils.ContentData;
import com.brivotra.utils.LogTools;
import com.brivotra.utils.StringUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.SimpleHttpConnectionManager;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function:http请求调用的类
 */
public class HttpConnect {
    /**
     * Log tag shared by most log calls here; the unencrypted variants and myPost log their result
     * lines under "xmf" instead.
     */
    public static final String TAG = "HttpConnect_xmf";

    /**
     * These three strings are what myPost returns in place of a response body, for a connect
     * timeout, any other exception, or a body that is null or shorter than five characters.
     */
    public static String connect_timeout = "0";
    public static String connect_error = "1";
    public static String connect_limit = "2";
    /**
     * Default timeout in milliseconds, used by the overloads without a timeout argument and as
     * myPost's connect timeout.
     */
    public static int timeOut = 15000; // 超时时间

    /**
     * Encrypted POST with a caller-chosen timeout in milliseconds. It returns the decrypted text
     * and sets erroCode to 0 only after a 200 reply has been read and decrypted and its text
     * parses as a JSON object. Any other path returns an empty string.
     */
    public static String postStringRequest(MyHttpAbst myhttpAbstact, int timeout) {
        PostMethod post = null;
        String result = "";
        String url = "";
        BufferedInputStream fis = null;
        try {
            // Returning here still runs the finally block, where post and fis are null, so nothing
            // is released. It also skips the JSON step at the end, so erroCode stays 3.
            if (!NetHelp.isNetworkConn()) {
                myhttpAbstact.erroCode = 3;
                return result;
            }
            long startTime = System.currentTimeMillis();

            // Only the key names are logged here. The whole JSON text is serialized and then
            // replaced by its encrypted form before it becomes the body.
            JSONObject paramsObject = myhttpAbstact.getParams();
            String params = paramsObject.toString();
            LogTools.printLog(TAG, "uuu：" + myhttpAbstact.getUrl() + " ppp keys：---> " + paramsObject.names());
            params = DES.encryptDesNoIps(params);
            url = myhttpAbstact.getUrl();
            post = new PostMethod(url);
            post.getParams().setParameter(HttpMethodParams.HTTP_CONTENT_CHARSET, "utf-8");
            // The user agent is a fixed browser string with the running app's version appended.
            post.getParams().setParameter(HttpMethodParams.USER_AGENT, "mozilla/5.0 (linux; u; android 4.1.2; zh-cn; mi-one plus build/jzo54k) applewebkit/534.30 (khtml, like gecko) version/4.0 mobile safari/534.30 mocuz/" + AppApplication.getVersion());
            post.setRequestBody(params);
            // 实例化HttpClient
            HttpClient httpClient = new HttpClient(new HttpClientParams(), new SimpleHttpConnectionManager(true));
            // 设置连接超时
            httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(timeout);
            // The same value bounds three waits: opening the socket (line above), waiting for data
            // on it, and waiting for the manager to hand out a connection.
            httpClient.getParams().setSoTimeout(timeout);
            httpClient.getParams().setConnectionManagerTimeout(timeout);
            // The PostMethod is placed on the request object before it runs, so other code holding
            // myhttpAbstact can reach the request while it is in flight.
            myhttpAbstact.myPost = post;
            // This blocks until the status line arrives or one of the timeouts fires. A connect
            // timeout goes to the erroCode 2 branch and every other failure goes to erroCode 1.
            int statusCode = httpClient.executeMethod(post);
            long endTime = System.currentTimeMillis();
            // Elapsed wall time in seconds, used only for logging; for example, 2350 ms gives
            // 2.35.
            float seconds = (endTime - startTime) / (float) 1000;
            LogTools.printLog_E(TAG, "aaa is:" + myhttpAbstact.getUrl() + ";time_end：---> " + seconds + "s");
            // On any status other than 200 the body is not read, result stays empty, and erroCode
            // is left as it was before the call.
            if (statusCode == HttpStatus.SC_OK) {
                fis = new BufferedInputStream(post.getResponseBodyAsStream());
                byte[] responseBody = readInputStream(fis);
                result = new String(responseBody, "UTF-8");//处理中文乱码
                result = result.replace("\ufeff", ""); //必须 处理一个特殊字符\ufeff错误
                LogTools.printLog(TAG, "url is:" + myhttpAbstact.getUrl() + " reuslt--" + result);
                // An empty body is not passed to decryption and flows on as an empty result.
                if (!StringUtils.isEmpty(result))
                    result = DES.decrypt3DesNOIps(result, "");
                // Success is set before the JSON check below, which may still turn it into 1.
                myhttpAbstact.erroCode = 0;
            }
        } catch (org.apache.commons.httpclient.ConnectTimeoutException e) {
            // result is cleared so that a partly read or decrypted value is never returned after a
            // failure.
            result = "";
            myhttpAbstact.erroCode = 2;
            if (e != null)
                LogTools.printLog(TAG, "url is:" + url + " e为：" + e.toString());
        } catch (Exception e) {
            result = "";
            myhttpAbstact.erroCode = 1;
            if (e != null)
                LogTools.printLog(TAG, "url is:" + url + " e为：" + e.toString());
        } finally {
            // Releasing the method returns the connection to the manager, which closes it because
            // of the flag set above. This runs on every path, including the no-network return.
            if (post != null) {
                post.releaseConnection();
            }
            // readInputStream has already closed this stream on the success path, so this second
            // close only matters if reading threw first.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogTools.printLog(TAG, "uuu：" + myhttpAbstact.getUrl() + " reuslt--" + result);
        // Final gate. Any nonzero code empties the result. With code 0, an empty body becomes
        // error 1. Otherwise the text must parse as a JSONObject, which is then stored through
        // setData. A JSON array or plain text fails here with error 1, even though result keeps
        // the text.
        if (myhttpAbstact.erroCode != 0) {
            result = "";
        } else {
            if (StringUtils.isEmpty(result)) {
                myhttpAbstact.erroCode = 1;
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    myhttpAbstact.setData(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    myhttpAbstact.erroCode = 1;
                }
            }
        }
        return result;
    }

    /**
     * Same steps as the overload above, but with the class-wide timeOut (15000 ms by default) and
     * an extra log line for the status code.
     */
    public static String postStringRequest(MyHttpAbst myhttpAbstact) {
        PostMethod post = null;
        String result = "";
        String url = "";
        BufferedInputStream fis = null;
        try {
            if (!NetHelp.isNetworkConn()) {
                myhttpAbstact.erroCode = 3;
                return result;
            }

            long startTime = System.currentTimeMillis();

            JSONObject paramsObject = myhttpAbstact.getParams();
            String params = paramsObject.toString();
            LogTools.printLog(TAG, "uuu：" + myhttpAbstact.getUrl() + " ppp keys：---> " + paramsObject.names());
            params = DES.encryptDesNoIps(params);
            url = myhttpAbstact.getUrl();
            post = new PostMethod(url);
            post.getParams().setParameter(HttpMethodParams.HTTP_CONTENT_CHARSET, "utf-8");
            post.getParams().setParameter(HttpMethodParams.USER_AGENT, "mozilla/5.0 (linux; u; android 4.1.2; zh-cn; mi-one plus build/jzo54k) applewebkit/534.30 (khtml, like gecko) version/4.0 mobile safari/534.30 mocuz/" + AppApplication.getVersion());
            post.setRequestBody(params);
            // 实例化HttpClient
            HttpClient httpClient = new HttpClient(new HttpClientParams(), new SimpleHttpConnectionManager(true));
            // 设置连接超时
            httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(timeOut);
            httpClient.getParams().setSoTimeout(timeOut);
            httpClient.getParams().setConnectionManagerTimeout(timeOut);
            myhttpAbstact.myPost = post;
            int statusCode = httpClient.executeMethod(post);
            // The status is logged before the 200 check, so non-200 replies still show up in the
            // log.
            LogTools.printLog(TAG, "statusCode(" + myhttpAbstact.getUrl() + ")is:" + statusCode);
            long endTime = System.currentTimeMillis();
            float seconds = (endTime - startTime) / (float) 1000;
            LogTools.printLog_E(TAG, "aaa is:" + myhttpAbstact.getUrl() + ";time_end：---> " + seconds + "s");
            if (statusCode == HttpStatus.SC_OK) {
                fis = new BufferedInputStream(post.getResponseBodyAsStream());
                byte[] responseBody = readInputStream(fis);
                result = new String(responseBody, "UTF-8");//处理中文乱码
                result = result.replace("\ufeff", ""); //必须 处理一个特殊字符\ufeff错误
                LogTools.printLog(TAG, "url is:" + myhttpAbstact.getUrl() + " reuslt--" + result);
                if (!StringUtils.isEmpty(result))
                    result = DES.decrypt3DesNOIps(result, "");
                myhttpAbstact.erroCode = 0;
            }
        } catch (org.apache.commons.httpclient.ConnectTimeoutException e) {
            result = "";
            myhttpAbstact.erroCode = 2;
            if (e != null)
                LogTools.printLog(TAG, "url=" + url + " e为："
                        + e.toString());
        } catch (Exception e) {
            result = "";
            myhttpAbstact.erroCode = 1;
            if (e != null)
                LogTools.printLog(TAG, "url=" + url + " e为："
                        + e.toString());
        } finally {
            if (post != null) {
                post.releaseConnection();
            }
            if (fis != null) {
                try {
                    fis.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        LogTools.printLog(TAG, "uuu：" + myhttpAbstact.getUrl() + " reuslt--" + result);
        if (myhttpAbstact.erroCode != 0) {
            result = "";
        } else {
            if (StringUtils.isEmpty(result)) {
                myhttpAbstact.erroCode = 1;
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    myhttpAbstact.setData(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    myhttpAbstact.erroCode = 1;
                }
            }
        }
        return result;
    }
//*************************************不加密版本****************************************

    public static String postStringRequest_No(MyHttpAbst myhttpAbstact, int timeout) {
        // Unencrypted variant with a caller-chosen timeout. The JSON text is sent as it is, and
        // the reply is read and parsed without any decryption step. The error codes and the final
        // JSON gate are the same as in the encrypted versions.
        PostMethod post = null;
        String result = "";
        String url = "";
        BufferedInputStream fis = null;
        try {
            if (!NetHelp.isNetworkConn()) {
                myhttpAbstact.erroCode = 3;
                return result;
            }
            long startTime = System.currentTimeMillis();
            JSONObject paramsObject = myhttpAbstact.getParams();
            String params = paramsObject.toString();
            url = myhttpAbstact.getUrl();
            LogTools.printLog(TAG, "uuu：" + myhttpAbstact.getUrl() + " ppp keys：---> " + paramsObject.names());
            post = new PostMethod(url);
            post.getParams().setParameter(HttpMethodParams.HTTP_CONTENT_CHARSET, "utf-8");
            post.getParams().setParameter(HttpMethodParams.USER_AGENT, "mozilla/5.0 (linux; u; android 4.1.2; zh-cn; mi-one plus build/jzo54k) applewebkit/534.30 (khtml, like gecko) version/4.0 mobile safari/534.30 mocuz/" + AppApplication.getVersion());
            // Unlike the encrypted methods, the raw JSON string of the parameters becomes the
            // request body.
            post.setRequestBody(params);
            // 实例化HttpClient
            HttpClient httpClient = new HttpClient(new HttpClientParams(), new SimpleHttpConnectionManager(true));
            // 设置连接超时
            httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(timeout);
            httpClient.getParams().setSoTimeout(timeout);
            httpClient.getParams().setConnectionManagerTimeout(timeout);
            myhttpAbstact.myPost = post;
            int statusCode = httpClient.executeMethod(post);
            long endTime = System.currentTimeMillis();
            float seconds = (endTime - startTime) / (float) 1000;
            LogTools.printLog_E(TAG, "aaa is:" + myhttpAbstact.getUrl() + ";time_end：---> " + seconds + "s");
            if (statusCode == HttpStatus.SC_OK) {
                fis = new BufferedInputStream(post.getResponseBodyAsStream());
                byte[] responseBody = readInputStream(fis);
                result = new String(responseBody, "UTF-8");//处理中文乱码
                result = result.replace("\ufeff", ""); //必须 处理一个特殊字符\ufeff错误
                // The body text goes straight to the JSON check below, so the server must answer
                // in plain JSON.
                myhttpAbstact.erroCode = 0;
            }
        } catch (org.apache.commons.httpclient.ConnectTimeoutException e) {
            result = "";
            myhttpAbstact.erroCode = 2;
            if (e != null)
                LogTools.printLog(TAG, "url=" + url + " e为："
                        + e.toString());
        } catch (Exception e) {
            result = "";
            myhttpAbstact.erroCode = 1;
            if (e != null)
                LogTools.printLog(TAG, "url=" + url + " e为："
                        + e.toString());
        } finally {
            if (post != null) {
                post.releaseConnection();
            }
            if (fis != null) {
                try {
                    fis.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        // The full response text is logged under "xmf".
        LogTools.printLog("xmf", "url=" + url + "reuslt--" + result);
        if (myhttpAbstact.erroCode != 0) {
            result = "";
        } else {
            if (StringUtils.isEmpty(result)) {
                myhttpAbstact.erroCode = 1;
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    myhttpAbstact.setData(jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                    myhttpAbstact.erroCode = 1;
                }
            }
        }
        return result;
    }

    /**
     * Unencrypted variant using the class-wide timeOut; otherwise the same as the overload above.
     */
    public static String postStringRequest_No(MyHttpAbst myhttpAbstact) {
        PostMethod post = null;
        String result = "";
        String url = "";
        BufferedInputStream fis = null;
        try {
            if (!NetHelp.isNetworkConn()) {
                myhttpAbstact.erroCode = 3;
                return result;
            }
            long startTime = System.currentTimeMillis();
            JSONObject paramsObject = myhttpAbstact.getParams();
            String params = paramsObject.toString();
            url = myhttpAbstact.getUrl();
            LogTools.printLog(TAG, "uuu：" + myhttpAbstact.getUrl() + " ppp keys：---> " + paramsObject.names());
            post = new PostMethod(url);
            post.getParams().setParameter(HttpMethodParams.HTTP_CONTENT_CHARSET, "utf-8");
            post.getParams().setParameter(HttpMethodParams.USER_AGENT, "mozilla/5.0 (linux; u; android 4.1.2; zh-cn; mi-one plus build/jzo54k) applewebkit/534.30 (khtml, like gecko) version/4.0 mobile safari/534.30 mocuz/" + AppApplication.getVersion());
            post.setRequestBody(params);
            // 实例化HttpClient
            HttpClient httpClient = new HttpClient(new HttpClientParams(), new SimpleHttpConnectionManager(true));
            // 设置连接超时
            httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(timeOut);
            httpClient.getParams().setSoTimeout(timeOut);
            httpClient.getParams().setConnectionManagerTimeout(timeOut);
            myhttpAbstact.myPost = post;
            int statusCode = httpClient.executeMethod(post);
            long endTime = System.currentTimeMillis();
            float seconds = (endTime - startTime) / (float) 1000;
            LogTools.printLog_E(TAG, "aaa is:" + myhttpAbstact.getUrl() + ";time_end：---> " + seconds + "s");
            LogTools.printLog(TAG, "statusCode(" + myhttpAbstact.getUrl() + ")is:" + statusCode);
            if (statusCode == HttpStatus.SC_OK) {
                fis = new BufferedInputStream(post.getResponseBodyAsStream());
                byte[] responseBody = readInputStream(fis);
                result = new String(responseBody, "UTF-8");//处理中文乱码
                result = result.replace("\ufeff", ""); //必须 处理一个特殊字符\ufeff错误
                myhttpAbstact.erroCode = 0;
            }
        } catch (org.apache.commons.httpclient.ConnectTimeoutException e) {
            result = "";
            myhttpAbstact.erroCode = 2;
            if (e != null)
                LogTools.printLog(TAG, "url=" + url + " e为："
                        + e.toString());
        } catch (Exception e) {
            result = "";
            myhttpAbstact.erroCode = 1;
            if (e != null)
                LogTools.printLog(TAG, "url=" + url + " e为："
                        + e.toString());
        } finally {
            if (post != null) {
                post.releaseConnection();
            }
            if (fis != null) {
                try {
                    fis.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        LogTools.printLog("xmf", "url=" + url + "reuslt--" + result);
        if (myhttpAbstact.erroCode != 0) {
            result = "";
        } else {
            if (StringUtils.isEmpty(result)) {
                myhttpAbstact.erroCode = 1;
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    myhttpAbstact.setData(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    myhttpAbstact.erroCode = 1;
                }
            }
        }
        return result;
    }

    // 通过每次循环从输入流中获取值,当读到流尾部时候循环结束
    public static byte[] readInputStream(BufferedInputStream in) throws Exception {
        // Reads until read returns -1, in chunks of up to 1024 bytes, and collects them in memory.
        // The whole body is held as one array, so its size is limited only by available memory. An
        // empty body yields a zero-length array.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = in.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);

        }
        // The stream is closed here as well as in the callers' finally blocks.
        in.close();
        return outStream.toByteArray();
    }

    // ******************************************post方式****************************************

    public static String myPost(String url1, Map<String, String> map) {
        // Form POST with the apache.http client. The map is changed in place: VERCODE and
        // timestamp are added, so the caller's map carries them after the call. The result is
        // either the body text or one of the connect_* codes.
        String result = "";
        try {
            map.put("VERCODE", ContentData.myAppVerCode + "");
            // The timestamp is formatted with ContentData's shared date format at the moment of
            // the call.
            String timestamp = ContentData.sdf.format(new Date());
            map.put("timestamp", timestamp);
            // This string is built only for the log line below. For a map whose toString is "{a=1,
            // b=2}", the steps give "?a=1& b=2". A comma inside a value would also become "&".
            String params = map.toString();
            params = params.replace("{", "");
            params = params.replace("}", "");
            params = params.replace(",", "&");
            params = "?" + params;
            params = params.trim();
            LogTools.printLog("xmf", "url--" + url1 + params);
            HttpPost request = new HttpPost(url1);
            List<BasicNameValuePair> params1 = new ArrayList<BasicNameValuePair>();
            // The actual body is the URL-encoded map entries, in the map's own iteration order.
            if (map != null && map.size() > 0) {
                for (Map.Entry<String, String> en : map.entrySet()) {
                    params1.add(new BasicNameValuePair(en.getKey(), en.getValue()));
                }
            }
            UrlEncodedFormEntity p_entity = new UrlEncodedFormEntity(params1, "utf-8");
            request.setEntity(p_entity);
            DefaultHttpClient httpClient = new DefaultHttpClient();
            // The connect wait uses timeOut, while the read wait is fixed at 10000 ms whatever
            // timeOut is set to.
            httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, timeOut);
            httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 10000);
            // 将httpPost对象作为参数传入execute（）方法，发送请求
            HttpResponse response = httpClient.execute(request);
            LogTools.printLog("xmf", "response.getStatusLine().getStatusCode()--" + response.getStatusLine().getStatusCode());
            // On a non-200 status, result stays empty and is turned into connect_limit by the
            // length check below.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
                result = EntityUtils.toString(response.getEntity());
            // The client is created per call, so its connection manager is shut down here. This is
            // skipped if execute throws.
            httpClient.getConnectionManager().shutdown();
            // Any body under five characters is reported as connect_limit; for example, "ok" comes
            // back as "2". A body that happens to be "0", "1" or "2" therefore cannot be told
            // apart from these codes.
            if (result == null) result = connect_limit;
            else if (result.length() < 5) result = connect_limit;
        } catch (ConnectTimeoutException e) {
            // This catches org.apache.http.conn.ConnectTimeoutException, which is a different
            // class from the commons-httpclient one caught in the methods above.
            result = connect_timeout;
        } catch (Exception e) {
            e.printStackTrace();
            result = connect_error;
        }
        LogTools.printLog("xmf", "url=" + url1 + " reuslt--" + result);
        return result;
    }

    /**
     * @return 是否连接网络
     */
    public static boolean isNetWorkAvailable(Context cx) {
        // This asks the system ConnectivityManager for the active network, so cx must be a usable
        // Context.
        ConnectivityManager cManager = (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cManager.getActiveNetworkInfo();

        // No active network, or one that exists but is not connected, both count as unavailable.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        return true;
    }
}
