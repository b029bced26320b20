/*
 * Robolectric tests of the login and start screens, using SplashActivityTest's helpers: open
 * builds a fully set-up activity, prefs reads the stored profile, and next names the activity
 * started last. They check that Login stores the form and hands over to Start, that Start sends an
 * empty name back to Login, that the terms text holds two exact links, and that both screens ask
 * for the camera when it is lacking yet still work.
 */
package com.ixlefen.strangersvideocall.randomvideocall.activities;

import static com.ixlefen.strangersvideocall.randomvideocall.activities.SplashActivityTest.next;
import static com.ixlefen.strangersvideocall.randomvideocall.activities.SplashActivityTest.open;
import static com.ixlefen.strangersvideocall.randomvideocall.activities.SplashActivityTest.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.ixlefen.strangersvideocall.randomvideocall.R;
import com.ixlefen.strangersvideocall.randomvideocall.custom.Consts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginSavesFormAndStartShowsTheName() {
        // Granting Consts.PERMISSIONS before Login starts means it should make no request, so its
        // last requested permission stays null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Consts.PERMISSIONS);
        LoginActivity login = open(LoginActivity.class, null);
        assertNull(shadowOf(login).getLastRequestedPermission());
        // The banner stub is an empty View, so only that it was added to the container can be
        // checked.
        assertTrue(((LinearLayout) login.findViewById(R.id.bannerMAXAdsView)).getChildAt(0) instanceof MaxAdView);
        ((EditText) login.findViewById(R.id.username)).setText("Ann");
        ((EditText) login.findViewById(R.id.age)).setText("30");
        ((RadioButton) login.findViewById(R.id.radioFemale)).setChecked(true);
        // With name Ann, age 30 and Female checked, the click should store those three strings
        // under name, gender and age, start StartActivity and finish Login.
        login.findViewById(R.id.start).performClick();

        assertEquals("Ann", prefs().getString("name", null));
        assertEquals("Female", prefs().getString("gender", null));
        assertEquals("30", prefs().getString("age", null));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // The started Intent is passed on so Start opens as Login launched it; with a name stored
        // it shows it and stays open.
        StartActivity start = open(StartActivity.class, next);
        assertEquals("Ann", ((TextView) start.findViewById(R.id.username)).getText().toString());
        assertTrue(((LinearLayout) start.findViewById(R.id.bannerMAXAdsView)).getChildAt(0) instanceof MaxAdView);
        assertFalse(start.isFinishing());
    }

    @Test
    public void noGenderRemovesItAndAnEmptyNameLeadsBackToLogin() {
        // A gender stored earlier must be removed when no radio button is checked, not left as it
        // was.
        prefs().edit().putString("gender", "Male").commit();
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.start).performClick();
        assertFalse(prefs().contains("gender"));
        // An untouched name field is saved as the empty string rather than skipped, and Start then
        // treats it like no name by routing back to Login and finishing.
        assertEquals("", prefs().getString("name", null));

        StartActivity start = open(StartActivity.class, null);
        assertEquals(LoginActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void termsLinksOpenTheirPages() {
        LoginActivity login = open(LoginActivity.class, null);
        // The two links differ in scheme, https and http, and each address must match exactly.
        assertEquals("https://publisher.example/termscondition.html", tap(login, "Terms & Condition").getDataString());
        assertEquals("http://publisher.example/PrivacyPolicy.html", tap(login, "Privacy Policy").getDataString());
    }

    /** Clicks the one link that spans exactly the given words of the terms text. */
    private static Intent tap(LoginActivity login, String words) {
        TextView terms = login.findViewById(R.id.terms);
        Spanned text = (Spanned) terms.getText();
        int at = text.toString().indexOf(words);
        // getSpans returns every ClickableSpan overlapping the range; requiring exactly one that
        // starts and ends on the words rules out a link covering more or less text.
        ClickableSpan[] links = text.getSpans(at, at + words.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(at, text.getSpanStart(links[0]));
        assertEquals(at + words.length(), text.getSpanEnd(links[0]));
        // Calling onClick directly stands in for a tap; it should start an ACTION_VIEW Intent
        // whose data is the page address.
        links[0].onClick(terms);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void lackingCameraIsAskedForAndTheScreensStillWork() {
        // Nothing is granted in this test, so each screen should request exactly
        // Consts.PERMISSIONS, yet Start still shows the stored name.
        prefs().edit().putString("name", "Ann").commit();
        StartActivity start = open(StartActivity.class, null);
        assertArrayEquals(Consts.PERMISSIONS, shadowOf(start).getLastRequestedPermission().requestedPermissions);
        assertEquals("Ann", ((TextView) start.findViewById(R.id.username)).getText().toString());

        LoginActivity login = open(LoginActivity.class, null);
        assertArrayEquals(Consts.PERMISSIONS, shadowOf(login).getLastRequestedPermission().requestedPermissions);
        // Even with an empty form and the permission lacking, the click still leads to
        // StartActivity.
        login.findViewById(R.id.start).performClick();
        assertEquals(StartActivity.class.getName(), next(login));
    }
}
