/*
 * An application singleton that holds the instance, the user object shared by requests and a
 * private SharedPreferences, and that starts the image loader with the default configuration.
 */
package com.pridania.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.iapps.usecenter.item.UserItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AppApplication extends Application {
    private static AppApplication instance;
    // 登录用户，登录前为空
    private static UserItem userItem = new UserItem();
    public SharedPreferences shared;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static getters read instance, so before this line runs, getInstance returns null.
        instance = this;
        shared = getSharedPreferences("app_config", MODE_PRIVATE);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static String getVersion() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static UserItem getUserItem() {
        return userItem;
    }
}
