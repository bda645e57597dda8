/*
 * Reports whether the network is connected, asking HttpConnect with the application context.
 */
package com.brivotra.myhttp;

import com.pridania.app.AppApplication;

public class NetHelp {

    /**
     * @return 是否连接网络
     */
    public static boolean isNetworkConn() {
        return HttpConnect.isNetWorkAvailable(AppApplication.getInstance());
    }
}
