package com.pridator.module.navi;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's start: loads the ARouter routes that the screens are reached through.
 */
public class NaviApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
