/*
 * Shows an app-open ad and a banner full screen, greets the saved user by name and opens
 * SearchActivity from the start button, finishing itself. With no saved name it opens
 * LoginActivity and finishes instead.
 */
package com.ixlefen.strangersvideocall.randomvideocall.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.greedygame.core.app_open_ads.general.GGAppOpenAds;
import com.ixlefen.strangersvideocall.randomvideocall.R;
import com.ixlefen.strangersvideocall.randomvideocall.custom.Consts;
import com.ixlefen.strangersvideocall.randomvideocall.custom.TextViewCustom;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.EarnCodeMAX;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.PermissionCode;

public class StartActivity extends Activity {

    TextViewCustom start;
    String strusername;
    TextView username;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        GGAppOpenAds.show();

        LinearLayout ll_Banner = findViewById(R.id.bannerMAXAdsView);

        EarnCodeMAX.loadMAXBannerADS(StartActivity.this,ll_Banner);

        // Full SCreen Application
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initUI();
    }

    private void initUI() {

        // Setup goes on whatever this check returns.
        if (PermissionCode.lacksPermissions(this,Consts.PERMISSIONS)){

            PermissionCode.startPermissionsActivity(false,StartActivity.this);

        }


        username = findViewById(R.id.username);
        start = findViewById(R.id.start);

        pref  = this.getApplicationContext().getSharedPreferences("user_IxleFenTexStile", Context.MODE_PRIVATE);

        // Only "name" is read here. The gender and age saved by LoginActivity are not used on this
        // screen.
        strusername = pref.getString("name","");

        if (!strusername.equals("")){
            username.setText(strusername);
        }else{
            // onCreate continues after finish(), so the ads are already requested and the listener
            // below is still set on a closing screen.
            Intent i = new Intent(StartActivity.this, LoginActivity.class);
            startActivity(i);
            finish();
        }

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishing here means Back from the search screen does not return to this one.
                Intent intent = new Intent(StartActivity.this, SearchActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


}
