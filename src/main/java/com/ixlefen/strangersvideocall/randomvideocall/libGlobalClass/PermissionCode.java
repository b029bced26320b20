package com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.ixlefen.strangersvideocall.randomvideocall.custom.Consts;

public class PermissionCode {

    public static boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens Android's permission screen for Consts.PERMISSIONS without waiting for the answer.
     * Both callers pass false for the flag, and nothing here reads it.
     */
    public static void startPermissionsActivity(boolean flag, Activity activity) {
        activity.requestPermissions(Consts.PERMISSIONS, 0);
    }
}
