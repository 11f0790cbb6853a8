/*
 * Restores the saved login token into GMEApp.token when the process starts, before any screen
 * reads it, then initialises the OkGo HTTP client and the push SDK.
 */
package com.mibelix.government.enterprise;

import android.app.Application;

import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.mibelix.government.enterprise.push.EIntentService;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;

/**
 * 应用入口：全局的登录信息与各个SDK的初始化
 */
public class GMEApp extends Application {
    //登录后保存的token，未登录时为空串
    public static String token = "";
    //当前用户手机号，首页获取用户信息后写入
    public static String phone = "";
    public static String appkey = "YOUR_APP_KEY";
    public static String appid = "YOUR_APP_ID";
    //腾讯地图WebService key
    public static String TX_KEY = "YOUR_TX_MAP_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        // The default "" keeps token non-null when nothing was saved; MainActivity.startToMain
        // removes this same key.
        token = (String) SharedPreferencesUtil.getParam(this, "token", "");
        OkGo.init(this);
        //个推：初始化并指定接收消息的服务
        PushManager.getInstance().initialize(this);
        // Push messages are delivered to EIntentService.
        PushManager.getInstance().registerPushIntentService(this, EIntentService.class);
    }
}
