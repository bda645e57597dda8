/*
 * Collects, as interface constants, the server addresses the app requests. Most are built by
 * joining baseIP with a path on that host, and the rest name other fixed hosts. Every field is
 * implicitly public, static and final, and each is a compile-time constant, so any class that
 * reads one has the string inlined when it is compiled.
 */
package com.brivotra.app;

public interface URLApiInfo {

	 /**
	  * Changing this host alters each URL that concatenates baseIP, but classes that use those
	  * constants keep the old text until they are recompiled.
	  */
	 String baseIP = "bbs.example";

	String Five_LOGIN = "http://"+baseIP+"/mocuz/card/index.php?/shopadmin/index/login";
	String Five_HLEVEL = "http://"+baseIP+"/mocuz/card/index.php?/api/shop/get_level2_list";
	String Five_GETLIST = "http://"+baseIP+"/mocuz/card/index.php?/api/shop/get_list";
	String Five_CARDINFO = "http://"+baseIP+"/mocuz/card/index.php?/api/card/info";
	String Five_OPEN = "http://"+baseIP+"/mocuz/card/index.php?/api/user/cardcreate";
	/**
	 * This is the shared prefix of the Five_ and related URLs, but those repeat the text literally
	 * instead of concatenating it, so editing this one changes none of them.
	 */
	String FiveAddress = "http://"+baseIP+"/mocuz/card/index.php?";//常用接口/
	String FiveListInfo_URL = "http://"+baseIP+"/mocuz/card/index.php?/api/shop/detail";//(shopid)商家详情/菜单/商品
	String FiveMainInfo_URL = "http://"+baseIP+"/mocuz/card/index.php?/api/index";//首页接口
	String SHOP_INFO = "http://"+baseIP+"/mocuz/card/index.php?/shopadmin/index/info";
	String SHOP_EDPWD = "http://"+baseIP+"/mocuz/card/index.php?/shopadmin/index/password";//商家修改密码
	String SHOP_PAY = "http://"+baseIP+"/mocuz/card/index.php?/api/user/pay";
	String SHOP_ACTCODE = "http://"+baseIP+"/mocuz/card/index.php?/api/user/code";
	String CARD_BUY = "http://"+baseIP+"/mocuz/card/index.php?/api/user/buy_record";
	String CARD_BUYCARD = "http://"+baseIP+"/mocuz/card/index.php?/api/user/card_record";
	String SHOP_GETORDER = "http://"+baseIP+"/mocuz/card/index.php?/api/user/createOrder";
	String SHOP_PRAISE = "http://"+baseIP+"/mocuz/card/index.php?/api/shop/praise";
	String SHOP_CASTINFO = "http://"+baseIP+"/mocuz/card/index.php?/shopadmin/index/orderlist";
	String SHOP_RECORD = "http://"+baseIP+"/mocuz/card/index.php?/shopadmin/index/record";
	/**
	 * Every api.example app URL below spells out this same prefix instead of appending to AppIP,
	 * for example GetAppList, so the two must be edited together.
	 */
	String AppIP = "http://api.example/api_index/index/device/android/version/2.0/mod/app/act/";
	/********游戏分类*********/
	String GameFenLei_URL = "http://api.example/api_index/index/device/android/version/2.0/mod/app/act/GetAppCategoryList";
	String huaiShangWang = "http://portal.example/";
    //微信登陆注册
    String weixin_Zhuce_Url = "http://"+baseIP+"/mocuz/2.2/index.php?mod=wechatlogin";
    String weixin_Login_Url = "http://"+baseIP+"/mocuz/2.2/index.php?mod=wechatcheck";
	//QQ登陆
	String qq_Login_Url = "http://"+baseIP+"/mocuz/2.2/index.php?mod=member_internet";
    //qq网页登录
    String qqWebClient = "http://"+baseIP+"/mocuz/2.2/index.php?mod=connect&op=qq_redirect";
    //新品首发
    String NewArrivals_URL = "http://api.example/api_index/index/device/android/version/2.0/mod/app/act/GetAppList";
    //游戏大厅首页
    String GameIndex_URL = "http://api.example/api_index/index/device/android/version/2.0/mod/app/act/GetIndexList";
	//服务器地址
	String ServerAddress_Base = "http://"+baseIP+"/mocuz";
	/**
	 * Equals ServerAddress_Base followed by /2.2; the later constants built from
	 * ServerAddress_Base append /2.2 themselves.
	 */
	String ServerAddress = "http://"+baseIP+"/mocuz/2.2";
    /**
     * Unlike its neighbours this is an int, not a URL, so baseIP has no effect on it.
     */
    int perPage = 20;
    /**
     * Ends with mod=, so a caller must append a module name; used alone, the query names no
     * module.
     */
    String reply =  "http://"+baseIP + "/mocuz/2.2/index.php?mod=";
    String newthread = "http://"+baseIP + "/mocuz/2.2/index.php?mod=newthread";
    //游戏评论 游戏详情
    String GetPinLin_Send_URL = "http://api.example/api_index/index/device/android/version/2.0/mod/app/act/AddAppComment";
    String GetPinLin_URL = "http://api.example/api_index/index/device/android/version/2.0/mod/app/act/GetAppCommentList";
    String GetAppDetial_URL = "http://api.example/api_index/index/device/android/version/2.0/mod/app/act/GetAppInfo";
    //游戏专题列表 游戏专题 详情
    String GetZHuanTiList = "http://api.example/api_index/index/device/android/version/2.0/mod/app/act/GetAppTopicList";
    String GetZHuanTiInfo = "http://api.example/api_index/index/device/android/version/2.0/mod/app/act/GetAppTopicInfo";

    //积分兑换列表
    String jifenPresent = ServerAddress_Base
            + "/2.2/plugin.php?id=mocuz_app_exchange:goods&act=list";
    //检测注册
    String checkReg = ServerAddress_Base + "/2.2/index.php?mod=checkreg";
    //获取附近的人
    String nearPerson = ServerAddress_Base + "/2.2/index.php?mod=lbs_gotye";
    /**
     * nearPerson, near_ibs_gotye and updateLocation hold the same URL as three separate constants,
     * so changing one leaves the other two as they were.
     */
    String near_ibs_gotye = ServerAddress_Base + "/2.2/index.php?mod=lbs_gotye";
    //更新地理位置
    String updateLocation = ServerAddress_Base + "/2.2/index.php?mod=lbs_gotye";
    //获得好友资料
    String near_getFriend_Url =  ServerAddress_Base + "/2.2/index.php?mod=space";
    //加入黑名单
    String near_black_Url   =  ServerAddress_Base + "/2.2/index.php?mod=blacklist";
    //拉黑Url
    String near_beblack_Url =   ServerAddress_Base + "/2.2/index.php?mod=blackfriend";
    //更改个签Url
    String near_wshinfo = ServerAddress_Base + "/2.2/index.php?mod=spacecp";

	//活动接口
	String official_huodong="http://api.example/activity_api/get_activity_list";
	String hotHuoDongUrl="http://api.example/mocuz_api/index/device/ios/version/1.0/mod/activity/act/GetActivityList";//热门活动Map接口
	/**
	 * Ends with areacode= and is complete only once an area code is appended.
	 */
	String weatherget="http://api.example/weather/index?areacode=";
	//圈子
	String  getsharecat=ServerAddress_Base+"/2.2/index.php?mod=getsharecat";
	//推送
	String  push_message=ServerAddress_Base+"/2.2/index.php?mod=push_message";
	//签到
	String  qiandao_sign=ServerAddress_Base+"/2.2/index.php?mod=qiandao_sign&ishtml=1";
	String  getnewscat=ServerAddress_Base+"/2.2/index.php?mod=getnewscat";

	 String praisethread = ServerAddress_Base + "/2.2/index.php?mod=praisethread";
	 
	 String forum_thread = ServerAddress_Base
				+ "/2.2/index.php?mod=forum_thread";
	 
	 String sendPost = ServerAddress_Base+"/2.2/index.php?mod=post";
	 
	 String haodaibao = ServerAddress_Base+"/2.2/index.php?mod=haodaibao&action=login";
	 
	 /**
	  * Points at a separate host and a path outside the mocuz tree, so baseIP does not affect it.
	  */
	 String sendFang = "http://house.example/article/mocuz/index.php?m=api&a=getarticlelist";
}
