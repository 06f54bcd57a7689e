/*
 * Shows a banner ad, one randomly chosen entry from quotes in the asset font, and the percentage
 * passed in the intent extra value. LoadTask shows the progress bar first, does no background
 * work, and its onPostExecute posts a runnable that after 1.5 seconds hides the bar and reveals
 * the percentage. The percentage view stays invisible from onCreate until that runnable runs.
 */
package com.brarovio.love.calculator;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Result extends Activity {
    TextView percentView;
    ProgressBar progressBar;
    AdView adView;
    /**
     * Seven escaped text entries; the pick in onCreate is bounded by quotes.length, so entries can
     * be added or removed without other changes.
     */
    String[] quotes = {"\u0c28\u0c3e \u0c2e\u0c28\u0c38\u0c41\u0c15\u0c3f \u0c2e\u0c3e\u0c1f\u0c32\u0c4a\u0c38\u0c4d\u0c24\u0c47...\n\u0c05\u0c26\u0c3f \u0c2a\u0c32\u0c3f\u0c15\u0c47 \u0c24\u0c4a\u0c32\u0c3f \u0c2e\u0c3e\u0c1f...\n\u0c28\u0c41\u0c35\u0c4d\u0c35\u0c02\u0c1f\u0c47 \u0c28\u0c3e\u0c15\u0c3f\u0c37\u0c4d\u0c1f\u0c2e\u0c28\u0c3f.",
            "\u0c28\u0c40 \u0c2e\u0c4c\u0c28\u0c02 \u0c12\u0c15 \u0c05\u0c28\u0c41\u0c30\u0c3e\u0c17\u0c02\n\u0c28\u0c40 \u0c2a\u0c4d\u0c30\u0c47\u0c2e \u0c12\u0c15 \u0c05\u0c28\u0c41\u0c2c\u0c02\u0c27\u0c02\n\u0c28\u0c40 \u0c2e\u0c28\u0c38\u0c41\u0c2a\u0c41\u0c28\u0c4d\u0c28\u0c2e\u0c3f \u0c35\u0c46\u0c28\u0c4d\u0c28\u0c32\n\u0c05\u0c02\u0c26\u0c41\u0c15\u0c47\n\u0c28\u0c40 \u0c2a\u0c4d\u0c30\u0c47\u0c2e \u0c15\u0c4b\u0c38\u0c02 \u0c05\u0c28\u0c41\u0c15\u0c4d\u0c37\u0c23\u0c02 \u0c28\u0c3f\u0c30\u0c40\u0c15\u0c4d\u0c37\u0c3f\u0c38\u0c4d\u0c24\u0c3e\u0c28\u0c41.",
            "\u0c2a\u0c4d\u0c30\u0c3f\u0c2f\u0c24\u0c2e\u0c3e!\n\u0c28\u0c3f\u0c28\u0c4d\u0c28\u0c41 \u0c1a\u0c42\u0c21\u0c3e\u0c32\u0c28\u0c3f \u0c24\u0c2a\u0c3f\u0c02\u0c1a\u0c47...\n\u0c28\u0c3e \u0c15\u0c28\u0c41\u0c32\u0c15\u0c41 \u0c0e\u0c32\u0c3e \u0c1a\u0c46\u0c2a\u0c4d\u0c2a\u0c28\u0c41?\n\u0c28\u0c41\u0c35\u0c4d\u0c35\u0c41 \u0c28\u0c3e\u0c32\u0c4b\u0c28\u0c47 \u0c35\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c35\u0c28\u0c3f.",
            "\u0c0e\u0c28\u0c4d\u0c28\u0c46\u0c28\u0c4d\u0c28\u0c3f \u0c15\u0c3e\u0c32\u0c3e\u0c32\u0c41 \u0c2e\u0c3e\u0c30\u0c3f\u0c28\u0c3e...\n\u0c0e\u0c26\u0c32\u0c4b\u0c28\u0c3f \u0c28\u0c40 \u0c1c\u0c4d\u0c1e\u0c3e\u0c2a\u0c15\u0c3e\u0c32\u0c41 \u0c2e\u0c3e\u0c24\u0c4d\u0c30\u0c02\n\u0c0e\u0c2a\u0c4d\u0c2a\u0c1f\u0c3f\u0c15\u0c40 \u0c2e\u0c3e\u0c30\u0c35\u0c41...",
            "\u0c2a\u0c4d\u0c30\u0c47\u0c2e\u0c3f\u0c02\u0c1a\u0c47 \u0c39\u0c43\u0c26\u0c2f\u0c3e\u0c28\u0c3f\u0c15\u0c3f \u0c05\u0c32\u0c41\u0c2a\u0c41 \u0c30\u0c3e\u0c26\u0c41\n\u0c24\u0c2a\u0c3f\u0c02\u0c1a\u0c47 \u0c06\u0c36 , \u0c2a\u0c4d\u0c30\u0c2f\u0c24\u0c4d\u0c28\u0c02\u0c32\u0c4b \u0c35\u0c3f\u0c38\u0c41\u0c15\u0c46\u0c30\u0c17\u0c26\u0c41\n\u0c15\u0c4b\u0c30\u0c3f\u0c15\u0c41\u0c28\u0c47 \u0c2c\u0c02\u0c27\u0c02 \u0c15\u0c3e\u0c32\u0c3e\u0c28\u0c4d\u0c28\u0c3f \u0c15\u0c4a\u0c32\u0c41\u0c35\u0c26\u0c41",
            "\u0c06\u0c15\u0c30\u0c4d\u0c37\u0c23\u0c24\u0c4b \u0c35\u0c3f\u0c15\u0c38\u0c3f\u0c02\u0c1a\u0c47 \u0c2a\u0c4d\u0c30\u0c47\u0c2e\n\u0c06\u0c1a\u0c30\u0c23\u0c32\u0c4b \u0c35\u0c3f\u0c15\u0c1f\u0c3f\u0c38\u0c4d\u0c24\u0c41\u0c02\u0c26\u0c3f\n\u0c06\u0c32\u0c4b\u0c1a\u0c28\u0c24\u0c4b \u0c05\u0c02\u0c15\u0c41\u0c30\u0c3f\u0c02\u0c1a\u0c47 \u0c2a\u0c4d\u0c30\u0c47\u0c2e\n\u0c06\u0c30\u0c41\u0c15\u0c3e\u0c32\u0c3e\u0c32\u0c2a\u0c3e\u0c1f\u0c41 \u0c28\u0c3f\u0c32\u0c41\u0c38\u0c4d\u0c24\u0c41\u0c02\u0c26\u0c3f..!",
            "\u0c28\u0c3e \u0c39\u0c43\u0c26\u0c2f\u0c02 \u0c05\u0c28\u0c47 \u0c2a\u0c32\u0c4d\u0c32\u0c15\u0c3f\u0c32\u0c4b \n\u0c28\u0c41\u0c35\u0c4d\u0c35\u0c41 \u0c0f\u0c28\u0c3e\u0c21\u0c4b \u0c15\u0c42\u0c30\u0c4d\u0c1a\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c35\u0c41...\n\u0c28\u0c40 \u0c39\u0c43\u0c26\u0c2f \u0c15\u0c4b\u0c35\u0c46\u0c32 \u0c32\u0c4b \u0c28\u0c3e\u0c15\u0c41 \u0c1a\u0c4b\u0c1f\u0c3f\u0c38\u0c4d\u0c24\u0c3e\u0c35\u0c3e."};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();



        adView.loadAd(adRequest);
        TextView quotesView = findViewById(R.id.quote);
        Typeface typeFace = Typeface.createFromAsset(getApplicationContext().getAssets(), "Ramabhadra.ttf");
        quotesView.setTypeface(typeFace);
        Random r = new Random();
        // nextInt returns 0 to length minus 1, here 0 to 6, so the index is always in range.
        int rand = r.nextInt(quotes.length);
        quotesView.setText(quotes[rand]);
        progressBar = findViewById(R.id.bar);
        percentView = findViewById(R.id.per);
        // Hidden until the delayed runnable in LoadTask makes it visible along with the number.
        percentView.setVisibility(View.INVISIBLE);
        LoadTask task = new LoadTask();
        // The argument reaches doInBackground but is not read there.
        task.execute("");
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, so they may touch the views directly;
     * doInBackground runs on a worker thread.
     */
    class LoadTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {

            // The null result is handed to onPostExecute, which does not use it.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // The Handler is created on the main thread inside onPostExecute, so the runnable also
            // runs there, 1500 ms later.
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    progressBar.setVisibility(View.INVISIBLE);
                    percentView.setVisibility(View.VISIBLE);

                    // All iterations run in one call on the main thread, so only the last text is
                    // drawn; with value 30 the view ends as 30 and then 30%. A missing extra gives
                    // 50, shown as 50%.
                    for (int i = 0; i <= getIntent().getIntExtra("value", 50); i++)
                        percentView.setText("" + i);
                    percentView.append("%");
                }
            }, 1500);


            super.onPostExecute(result);
        }


        @Override
        protected void onPreExecute() {

            // Runs before doInBackground, so the bar is visible during the task and the delay that
            // follows.
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }


    }
}
