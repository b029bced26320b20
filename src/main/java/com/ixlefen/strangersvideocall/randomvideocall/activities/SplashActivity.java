/*
 * Shows the splash layout full screen and, after Constant.SPLASH_DELAY, opens LoginActivity when
 * no name is saved or StartActivity otherwise. With a network it first initializes the ad SDKs,
 * requests an app-open ad and POSTs for Constant.CONFIG_SHEET through JvbNetworkCall, whose reply
 * arrives in processFinish. The delayed routing does not wait for that reply, so the Constant
 * fields it fills may be set after the next screen opens, and are not set here at all when
 * offline.
 */
package com.ixlefen.strangersvideocall.randomvideocall.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.ixlefen.strangersvideocall.randomvideocall.R;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.AsyncResponse;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.Constant;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.EarnCode;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.EarnCodeMAX;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.JvbNetworkCall;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.isTrueMethodsLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity implements AsyncResponse {

    JvbNetworkCall MyRequestData;

    SharedPreferences pref;
    SharedPreferences.Editor edit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Full SCreen Application

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        pref  = this.getApplicationContext().getSharedPreferences("user_IxleFenTexStile", Context.MODE_PRIVATE);
        edit = pref.edit();

        if (isTrueMethodsLib.isNetworkAvailable(SplashActivity.this)) {

            EarnCode.SDKXinitializeSdk(SplashActivity.this);
            EarnCode.loadGoogleAPPOpenAdsBYSDKX(SplashActivity.this);
            EarnCodeMAX.MAXinitializeSdk(SplashActivity.this);
            MyRequestData = new JvbNetworkCall(SplashActivity.this);
            MyRequestData.execute(Constant.CONFIG_SHEET,"POST");
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // A missing key returns the "" default, so it counts the same as an empty saved
                // name.
                if (pref.getString("name","").equals("")){
                    Intent i = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();
                }else{

                    Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                    startActivity(intent);
                    finish();
                }


            }
        }, Constant.SPLASH_DELAY);

    }

    @Override
    public void processStart() {

    }

    @Override
    public void processFinish(String output) {

        try {

            // Keeps the text from the second "{" up to, but not including, the last "}". For
            // f({"k":"v","t":{"rows":[]}}); that leaves {"rows":[]}. A reply without "{" makes
            // substring throw, which the JSONException catch does not cover.
            String jsonStr = output.substring(output.indexOf("{", output.indexOf("{") + 1), output.lastIndexOf("}"));

            JSONObject jsonObjectmainNode = new JSONObject(jsonStr);

            JSONArray rows = jsonObjectmainNode.getJSONArray("rows");

            // Each row overwrites the same three Constant fields, so the last row's values remain.
            for (int i = 0; i < rows.length(); i++) {

                JSONObject row = rows.getJSONObject(i);

                JSONArray cells = row.getJSONArray("c");

                String ADD_DATA = cells.getJSONObject(0).getString("v");
                String TIMER_FULL_ADS = cells.getJSONObject(1).getString("v");
                // A value such as "30.0" parses to 30.0 and truncates to 30.
                int timer = (int) Double.parseDouble(TIMER_FULL_ADS);
                String token = cells.getJSONObject(2).getString("v");
                // The value is discarded, but a row with fewer than four cells throws here and
                // stops the loop, keeping whatever earlier rows set.
                cells.getJSONObject(3).getString("v");

                Constant.ADDDATA = ADD_DATA;
                Constant.TIMER_FULL_ADS = timer;
                Constant.GetTokenToMe = token;

                Log.d("Splash", "processFinish: " + ADD_DATA + "Const" + Constant.ADDDATA);
                Log.d("Splash", "processFinish: " +timer + "TIMER_FULL_ADS" +Constant.TIMER_FULL_ADS);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
