/*
 * Asks the user to rate the app. The answer is kept in the app's SharedPreferences: once the user
 * has rated or declined for good, shouldShow stays false; "Later" keeps nothing, so the prompt
 * comes back at a later start.
 */
package com.bralevel.colorfulpartyligths.rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.pakye.colorfulpartylights.R;

public class RatePrompt {

    private static final String PREFS_NAME = "rate_prompt";
    private static final String KEY_ANSWERED = "answered";

    final Activity activity;
    SharedPreferences preferences;

    public RatePrompt(Activity activity) {
        this.activity = activity;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean shouldShow() {
        return !preferences.getBoolean(KEY_ANSWERED, false);
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        remember();
                        openStorePage();
                    }
                })
                .setNeutralButton(R.string.rate_later, null)
                .setNegativeButton(R.string.rate_never, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        remember();
                    }
                })
                .show();
    }

    private void remember() {
        preferences.edit().putBoolean(KEY_ANSWERED, true).apply();
    }

    /**
     * The store app's market link first; where no app handles it, the web store page.
     */
    private void openStorePage() {
        String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
