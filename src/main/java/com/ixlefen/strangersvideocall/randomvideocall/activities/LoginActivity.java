/*
 * Shows an app-open ad and a banner, goes full screen and turns the terms line into two tappable
 * links, then initUI binds the form. The start button's handler saves the profile, launches
 * StartActivity and finishes this activity, so Back from there does not return to the form.
 */
package com.ixlefen.strangersvideocall.randomvideocall.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.greedygame.core.app_open_ads.general.GGAppOpenAds;
import com.ixlefen.strangersvideocall.randomvideocall.R;
import com.ixlefen.strangersvideocall.randomvideocall.custom.Consts;
import com.ixlefen.strangersvideocall.randomvideocall.custom.TextViewCustom;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.EarnCodeMAX;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.PermissionCode;

/**
 * Collects name, gender and age into the "user_IxleFenTexStile" preferences, then opens
 * StartActivity. Splash and Start read "name" from the same file and send the user back here while
 * it is empty, so the file name and key must stay in step.
 */
public class LoginActivity extends Activity{

    Bitmap bitmap;
    TextViewCustom start,terms;
    private EditText username,age;
    private RadioButton radioMale,radioFemale;
    RadioGroup radioGroup;
    String gender;
    SharedPreferences pref;
    SharedPreferences.Editor edit;
    AlertDialog progressDialog;
    boolean doubleBackToExitPressedOnce = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        GGAppOpenAds.show();

        LinearLayout ll_Banner = findViewById(R.id.bannerMAXAdsView);

        EarnCodeMAX.loadMAXBannerADS(LoginActivity.this,ll_Banner);

        // Full SCreen Application
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        terms = findViewById(R.id.terms);

        // Html.fromHtml drops the font tags, so the offsets below count plain-text characters:
        // "Special " is 8, "Terms & Condition" 17, " And " 5 and "Privacy Policy" 14. Rewording
        // the sentence means recomputing all four ranges.
        SpannableString ss = new SpannableString(Html.fromHtml("Special <font color=#00fff0>Terms & Condition</font> And <font color=#00fff0>Privacy Policy</font> for End-Users"));

        ClickableSpan privacySpan=new ClickableSpan() {
            @Override
            public void onClick(View texts) {

                // If no installed app handles ACTION_VIEW for this URL, startActivity throws
                // ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://publisher.example/PrivacyPolicy.html"));
                startActivity(intent);

            }
        };

        ClickableSpan termsSpan=new ClickableSpan() {
            @Override
            public void onClick(View texts) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://publisher.example/termscondition.html"));
                startActivity(intent);

            }
        };
        // "Terms & Condition" spans 8..25, "Privacy Policy" spans 30..44
        ss.setSpan(termsSpan,8,25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        ss.setSpan(privacySpan,30,44,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan paints its text in the link colour, so the cyan from the HTML is set again
        // on both ranges.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#00fff0")), 8,25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#00fff0")),30,44,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        terms.setText(ss);

        initUI();
    }


    private void initUI(){


        // initUI carries on whatever this check returns, so the form is bound even when the
        // permission screen is started.
        if (PermissionCode.lacksPermissions(this,Consts.PERMISSIONS)){

            PermissionCode.startPermissionsActivity(false,LoginActivity.this);

        }


        username = findViewById(R.id.username);
        age = findViewById(R.id.age);
        pref  = this.getApplicationContext().getSharedPreferences("user_IxleFenTexStile", Context.MODE_PRIVATE);
        edit = pref.edit();
        start = findViewById(R.id.start);
        radioGroup = findViewById(R.id.radioGroup);
        radioMale = findViewById(R.id.radioMale);
        radioFemale = findViewById(R.id.radioFemale);


        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Disabled first so a second tap cannot save again and open StartActivity twice.
                // It is never re-enabled because the activity finishes.
                start.setEnabled(false);

                // If neither radio is checked, gender keeps its previous value, which is null on
                // the first tap.
                if (radioMale.isChecked()) {

                    gender = "Male";

                } else if (radioFemale.isChecked()) {

                    gender = "Female";
                }

                // Values are stored as typed. An empty name is saved as "" and makes Splash and
                // Start send the user back here, and age stays a string.
                edit.putString("name",username.getText().toString());
                edit.putString("gender",gender);
                edit.putString("age",age.getText().toString());
                // commit writes synchronously, so the values are on disk before StartActivity
                // reads them.
                edit.commit();


                Intent intent = new Intent(LoginActivity.this, StartActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

}
