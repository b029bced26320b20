/*
 * Reports whether ConnectivityManager has an active network that is connected; no active network
 * at all counts as offline.
 */
package com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class isTrueMethodsLib {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
