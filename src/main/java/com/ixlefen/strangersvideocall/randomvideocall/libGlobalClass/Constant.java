package com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass;

/**
 * App-wide settings. CONFIG_SHEET and VideoURL point at the stub server (stubs/server) on this
 * machine; ADDDATA, TIMER_FULL_ADS and GetTokenToMe are filled from the config sheet by the splash.
 */
public class Constant {

    public static final int SPLASH_DELAY = 3000;
    public static final String CONFIG_SHEET = "http://localhost:8765/sheet";
    public static final String VideoURL = "http://localhost:8765/video.mp4";

    public static String ADDDATA = "";
    public static int TIMER_FULL_ADS;
    public static String GetTokenToMe = "";
}
