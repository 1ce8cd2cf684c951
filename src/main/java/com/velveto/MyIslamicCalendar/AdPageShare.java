/*
 * Shows a credits screen with a banner ad below it. onCreate builds the page in a fixed order: it
 * inflates the layout, fills the text view from an HTML string, turns on up navigation, and starts
 * the Mobile Ads SDK. It then sets the global request configuration and only after that loads an
 * ad into the layout's AdView, so the request uses those settings. The pause, resume and destroy
 * overrides pass each lifecycle step on to that ad view.
 */
package com.velveto.MyIslamicCalendar;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class AdPageShare extends AppCompatActivity {
    /**
     * Banner from the layout; it is null until onCreate looks it up, which is why every lifecycle
     * override checks it first.
     */
    private AdView adView;
    TextView myTVNextFeature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_page_share);
        myTVNextFeature = findViewById(R.id.tvNextFeatures);

        // Html.fromHtml turns the markup into styled text; a plain String would show the tags as
        // literal characters.
        myTVNextFeature.setText(Html.fromHtml("<h3>Credits to:</h3>\n"+
                "<ol>\n"+
                "\t<li>Sample Author One, for ummalqura-calendar <br> ( https://code.example/author-one/ummalqura-calendar )</a></li> \n"+
                "\t<li>Sample Author Two, for Hijri Date Picker <br> ( https://code.example/author-two/HijriDatePicker )</li>\n"+
                "\t<li>Sample Author Three, for Azan functionality <br> ( https://code.example/author-three/Prayer-Times-Android-Azan )</li>\n"+
                "\t<br>In sincere appreciation of your valuable works, please accept my respect\n"+
                "\t<br><br>Wassalammualaykum ..\n"+
                "</ol>"));
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // only enabled when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The completion listener is empty, so the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        String my_samsung = getString(R.string.my_samsung_device_id);
        // Registers the device id from the string resource as a test device and caps ad content at
        // the G rating; it is applied before loadAd so this page's request uses it.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(my_samsung))
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Initialize adView with corresponding view.
        adView = findViewById(R.id.ad_viewSHR);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);



    }


    @Override
    public void onPause() {
        // The ad is paused before super.onPause, resumed after super.onResume and destroyed before
        // super.onDestroy, so it is only active while the activity is.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
