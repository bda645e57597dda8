/*
 * Stand-in for the forum server that the request models post to, which can't be had here. A small
 * working replacement, not the real server: it listens on 127.0.0.1:80 (stubs/hosts points the
 * code's hosts at it), works from stubs/forum/forum-data.json and keeps what requests change in
 * memory. Surefire starts it as a JUnit run listener, before the tests and the start command.
 */
package forumstub;

import com.Tools.Encryption.DES;
import com.brivotra.app.URLApiInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class ForumServer extends RunListener {
    private static HttpServer server;
    private static JSONObject data;

    @Override
    public void testRunStarted(Description description) throws Exception {
        start();
    }

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/forum/forum-data.json")), StandardCharsets.UTF_8));
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (BindException e) {
            System.err.println("ForumServer: 127.0.0.1:80 is taken, using the server already there");
            return;
        }
        server.createContext("/", ForumServer::handle);
        server.start();
    }

    private static synchronized void handle(HttpExchange exchange) {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean encrypted = false;
            JSONObject params;
            if (body.isEmpty()) {
                params = new JSONObject();
            } else if (type != null && type.contains("x-www-form-urlencoded")) {
                params = new JSONObject(form(body));
            } else if (body.startsWith("{")) {
                params = new JSONObject(body);
            } else {
                params = new JSONObject(des(body));
                encrypted = true;
            }
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String mod = query == null ? null : form(query).get("mod");
            JSONObject answer;
            if (path.endsWith("/activity_api/get_activity_list")) {
                answer = activities(params.optInt("page", 1));
            } else if (path.endsWith("/api/switch_android")) {
                answer = ok().put("status", data.getString("switch"));
            } else if (mod == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            } else {
                answer = answer(mod, params);
            }
            String text = encrypted ? des3(answer.toString()) : answer.toString();
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        }
        exchange.close();
    }

    private static JSONObject answer(String mod, JSONObject params) throws Exception {
        JSONObject user = find("users", "auth", params.optString("auth"));
        switch (mod) {
            case "post":
                JSONObject forum = find("forums", "fid", params.optString("fid"));
                return forum == null ? fail("版块不存在") : ok().put("threadtypes", forum.getJSONObject("threadtypes"));
            case "lbs_gotye":
                return page(data.getJSONArray("sellers"), params.optInt("page", 1));
            case "status":
                return new JSONObject(data.getJSONObject("status").toString()).put("errcode", 0).put("errmsg", "");
            case "verifycode":
                return verifycode(params);
            case "space":
                if (!"credit".equals(params.optString("do")) || user == null) {
                    return fail("用户不存在");
                }
                return ok().put("total_credits", user.getString("total_credits")).put("url", user.getString("url"));
            case "newreply":
                JSONObject thread = find("threads", "tid", params.optString("tid"));
                if (user == null || thread == null || params.optString("message").isEmpty()) {
                    return fail(user == null ? "请先登录" : thread == null ? "帖子不存在" : "回复内容不能为空");
                }
                thread.getJSONArray("replies").put(new JSONObject().put("uid", user.getInt("uid"))
                        .put("message", params.getString("message")).put("repquote", params.optString("repquote")));
                return ok().put("errmsg", "回复成功");
            case "spacecp":
                if (!"profile".equals(params.optString("ac")) || user == null) {
                    return fail("用户不存在");
                }
                user.put("sightml", params.optString("sightml")).put("gender", params.optString("gender"))
                        .put("affectivestatus", params.optString("affectivestatus"));
                if (params.has("birthday")) {
                    user.put("birth", params.getString("birthyear") + "-" + params.getString("birthmonth") + "-"
                            + params.getString("birthday"));
                }
                return ok().put("errmsg", "资料已保存");
            case "push_common_new":
                JSONObject target = find("users", "uid", params.optString("uid"));
                if (target == null) {
                    return fail("缺少 uid");
                }
                target.getJSONArray("pushes").put(new JSONObject().put("tid", params.optString("tid"))
                        .put("alert", params.optString("alert")).put("types", params.optString("types")));
                return ok().put("errmsg", "推送成功");
            default:
                return fail("未知接口 " + mod);
        }
    }

    private static JSONObject verifycode(JSONObject params) throws Exception {
        String mobile = params.optString("mobile");
        if (!mobile.matches("\\d{11}")) {
            return fail("请输入11位手机号");
        }
        if ("lostpasswd".equals(params.optString("action"))) {
            JSONObject user = find("users", "username", params.optString("username"));
            if (user == null || !mobile.equals(user.getString("mobile"))) {
                return fail("手机号与用户名不匹配");
            }
        }
        return ok().put("errmsg", "验证码已发送");
    }

    private static JSONObject activities(int page) throws Exception {
        JSONObject answer = page(data.getJSONArray("activities"), page);
        if (page == 1) {
            answer.put("link_list", data.getJSONArray("links"));
        }
        return answer;
    }

    private static JSONObject page(JSONArray all, int page) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * URLApiInfo.perPage; i >= 0 && i < all.length() && list.length() < URLApiInfo.perPage; i++) {
            list.put(all.get(i));
        }
        return ok().put("page_count", (all.length() + URLApiInfo.perPage - 1) / URLApiInfo.perPage).put("list", list);
    }

    private static JSONObject find(String table, String key, String value) throws Exception {
        JSONArray rows = data.getJSONArray(table);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString(key).equals(value)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("errcode", 0).put("errmsg", "");
    }

    private static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("errcode", 1).put("errmsg", message);
    }

    private static Map<String, String> form(String text) throws Exception {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /** DES-decrypts a request body, the inverse of DES.encryptDesNoIps. */
    private static String des(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DES.DES_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    /** 3DES-encrypts an answer, the inverse of DES.decrypt3DesNOIps with the app's key. */
    private static String des3(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DES.DES3_KEY.getBytes(StandardCharsets.UTF_8), "DESede"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
