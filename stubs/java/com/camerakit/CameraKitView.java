package com.camerakit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for CameraKit's camera preview: no camera device is here, so it shows nothing. It keeps
 * its facing (0 back, 1 front) and takes the lifecycle calls.
 */
public class CameraKitView extends View {

    private int facing;

    public CameraKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }
}
