/*
 * Takes the user's name, stores it in a static field that Second reads later, and asks
 * ApplicationClass to show an interstitial before Second opens. A banner ad is loaded on creation,
 * two labels get a font from the app assets, and Back asks for confirmation before the activity
 * finishes. Input is rejected with a toast when it is empty or exactly one space.
 */
package com.brarovio.love.calculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FirstScreen extends Activity {
    /**
     * Static, so it outlives this activity and is read by Second.onCreate; it stays empty until a
     * valid name is submitted.
     */
    public static String firstName = "";
    Button nextButton;
    EditText nameInput;

    TextView titleView;
    AdView adView;

    @Override
    public void onBackPressed() {
        // Choosing No passes a null listener, so the dialog is just dismissed and the activity
        // stays open.
        new AlertDialog.Builder(FirstScreen.this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("Confirm")
                .setMessage("Do you want to close application?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                        finish();
                    }
                }).setNegativeButton("No", null).show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();



        adView.loadAd(adRequest);


        // Loaded from the assets folder; createFromAsset throws if the font file is not there.
        Typeface typeFace = Typeface.createFromAsset(getApplicationContext().getAssets(), "Ramabhadra.ttf");
        titleView = findViewById(R.id.app_title);
        titleView.setTypeface(typeFace);
        // titleView is reused, so after these lines it refers to the per view rather than the
        // title.
        titleView = findViewById(R.id.per);
        titleView.setTypeface(typeFace);
        nextButton = findViewById(R.id.next);
        nameInput = findViewById(R.id.name1);
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(nameInput.getText().toString())) {
                    if (!TextUtils.isEmpty(nameInput.getText().toString())) {
                        // Only the exact one-space string is rejected here; two spaces, or a name
                        // with leading spaces, pass and are stored as typed.
                        if (!nameInput.getText().toString().equalsIgnoreCase(" ")) {
                            firstName = nameInput.getText().toString();
                            // checkBackup is true here, so Second may open only later, from an
                            // ad's onAdClosed() callback.
                            Intent run = new Intent(getApplicationContext(), Second.class);
                            ((ApplicationClass) getApplication()).showAdThenLaunch(FirstScreen.this, run, true, false);

                        } else {
                            Toast.makeText(getApplicationContext(), "please enter valid names", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "please enter valid names", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "please enter valid names", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        });
    }

}
