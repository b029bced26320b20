/*
 * Shows the search layout, then after Constant.SPLASH_DELAY milliseconds (3000) starts
 * VideoActivity and finishes itself, so the call screen replaces this one on the back stack.
 */
package com.ixlefen.strangersvideocall.randomvideocall.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixlefen.strangersvideocall.randomvideocall.R;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.Constant;

/** Searches for a stranger: after a short wait opens VideoActivity and finishes. */
public class SearchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // new Handler() with no argument uses the calling thread's looper, here the main one, so
        // the Runnable runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(SearchActivity.this, VideoActivity.class);
                startActivity(intent);
                finish();
            }
        }, Constant.SPLASH_DELAY);
    }
}
