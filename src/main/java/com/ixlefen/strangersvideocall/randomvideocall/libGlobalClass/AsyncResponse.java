package com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass;

/** Told by JvbNetworkCall, on the main thread, when its request starts and what it answered. */
public interface AsyncResponse {

    void processStart();

    void processFinish(String output);
}
