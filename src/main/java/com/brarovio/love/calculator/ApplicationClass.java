/*
 * Keeps two interstitial ads for the whole app and uses them to gate screen changes. onCreate
 * builds mainAd and backupAd with the same unit id and starts loading both. showAdThenLaunch
 * stores the target activity and intent in shared fields, then shows whichever ad is loaded or
 * launches directly. Each ad's close listener reloads that ad and, unless adCancelled is set,
 * starts the stored intent from the stored activity, so in the ad path the launch waits until the
 * ad is closed.
 */
package com.brarovio.love.calculator;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ApplicationClass extends Application {
    InterstitialAd mainAd;
    InterstitialAd backupAd;
    Intent pendingIntent;
    Activity pendingActivity;

    /**
     * Read by both close listeners; when true, closing an ad only reloads it and starts nothing.
     */
    boolean adCancelled;

    /**
     * Replaces any earlier pending launch. With checkBackup true, directOnly is ignored: mainAd is
     * tried, then backupAd, and the launch is left to that ad's onAdClosed() callback. With checkBackup
     * false, it launches at once unless directOnly is set, in which case it launches nothing.
     */
    void showAdThenLaunch(Activity current, Intent run, boolean checkBackup, boolean directOnly) {
        pendingActivity = current;
        pendingIntent = run;
        // Reset on every call so a flag left over from an earlier launch cannot suppress this one.
        adCancelled = false;

        // Traced by (checkBackup, directOnly): (true,false) falls to the final else, (true,true)
        // takes this branch with the same ad checks, (false,true) returns without launching, and
        // (false,false) passes the inner test and launches directly below.
        if (checkBackup && directOnly) {
            if (mainAd.isLoaded()) {
                mainAd.show();
                return;
            } else if (backupAd.isLoaded()) {
                backupAd.show();
                return;
            }
        } else if (!checkBackup || directOnly) {
            if (checkBackup || directOnly) {
                return;
            }
        } else {
            if (mainAd.isLoaded()) {
                mainAd.show();
                return;
            } else if (backupAd.isLoaded()) {
                backupAd.show();
                return;
            }
        }
        // Reached when neither ad is loaded in an ad branch, or for (false,false); no ad is shown
        // then.
        current.startActivity(run);
    }

    void loadBackupAd() {
        backupAd = new InterstitialAd(this);
        backupAd.setAdUnitId(getResources().getString(R.string.inter_id));
        backupAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Loading a fresh request right after close keeps this ad ready for the next call.
                backupAd.loadAd(new AdRequest.Builder().build());
                if (!adCancelled) {
                    pendingActivity.startActivity(pendingIntent);
                }
            }
        });
        backupAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("Loading", "Started");
        mainAd = new InterstitialAd(this);
        mainAd.setAdUnitId(getResources().getString(R.string.inter_id));
        mainAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mainAd.loadAd(new AdRequest.Builder().build());
                if (!adCancelled) {
                    pendingActivity.startActivity(pendingIntent);
                }
            }
        });
        mainAd.loadAd(new AdRequest.Builder().build());
        loadBackupAd();
    }
}
