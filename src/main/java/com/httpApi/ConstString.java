/*
 * Server address constants; both forum prefixes equal URLApiInfo.reply.
 */
package com.httpApi;

import com.brivotra.app.URLApiInfo;

public class ConstString {
    // 论坛接口前缀，后接 mod 名
    public static final String login_bbs_register_Ip = URLApiInfo.reply;
    public static final String CommonIP = URLApiInfo.reply;
    // 帖子详情页，后接 tid
    public static final String Bui_Detail_IP = URLApiInfo.ServerAddress_Base + "/forum.php?mod=viewthread&tid=";
    public static final String ChannelId = "1";
}
