package com.ixlefen.strangersvideocall.randomvideocall.custom;

import android.Manifest;

public class Consts {

    /** Runtime permissions the call screen needs: the camera, for its preview. */
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA};
}
