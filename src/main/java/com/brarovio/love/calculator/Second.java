/*
 * Takes the partner's name, scores it together with the first name held in FirstScreen.firstName,
 * and hands the score to Result through showAdThenLaunch. The click handler validates the input,
 * computeLovePercent sums the characters, and showResult raises low scores, fills the intent and
 * finishes this activity.
 */
package com.brarovio.love.calculator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Second extends Activity {
	TextView appTitleView;
	Button submitButton;
	EditText partnerNameInput;
	String verb;
	AdView adView;
	String combinedNames;
	Intent resultIntent;
	String yourName;
    Integer percentage;

    /**
     * Expects percentage to have been set by the click handler, since the comparison unboxes it.
     */
    private void showResult() {
        Log.d("value",""+percentage);
		// Scores 0 to 19 become 30, so Result receives 20 to 99; for example 5 becomes 30 while 25
		// stays 25.
		if (percentage < 20) {
			percentage = 30;
		}
		resultIntent.putExtra("value", percentage);
		resultIntent.setClass(Second.this, Result.class);

        ((ApplicationClass)getApplication()).showAdThenLaunch(Second.this, resultIntent, true, false);

		// Finishes right after requesting the launch, whether Result opens now or later from an
		// ad's close listener.
		finish();
	}

	/**
	 * Adds the UTF-16 code of every character of both names and keeps the last two digits, giving
	 * 0 to 99; for Al and Bo, 65+108+66+111 = 350, so the result is 50.
	 */
	int computeLovePercent(String yourName, String partnerName) {
		int yourSum = 0;
		for (int i = 0; i < yourName.length(); i++)
			yourSum += yourName.charAt(i);
		int partnerSum = 0;
		for (int k = 0; k < partnerName.length(); k++)
			partnerSum += partnerName.charAt(k);
		return (yourSum + partnerSum) % 100;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();



		adView.loadAd(adRequest);

		Typeface typeFace = Typeface.createFromAsset(getApplicationContext().getAssets(), "Ramabhadra.ttf");
		appTitleView = findViewById(R.id.app_title);
		appTitleView.setTypeface(typeFace);
		appTitleView = findViewById(R.id.textView2);
		appTitleView.setTypeface(typeFace);

		yourName = FirstScreen.firstName;

		submitButton = findViewById(R.id.button1);
		partnerNameInput = findViewById(R.id.name2);
		// Created once and reused; each showResult call overwrites its value extra and target
		// class.
		resultIntent = new Intent();

		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (!TextUtils.isEmpty(partnerNameInput.getText().toString())) {
					if (!partnerNameInput.getText().toString().equalsIgnoreCase(" ")){

						// Names containing a dot are rejected, as well as empty or single-space
						// input.
						if (!partnerNameInput.getText().toString().contains(".")) {
							combinedNames = yourName + partnerNameInput.getText().toString();
							verb = "loves";
							percentage = computeLovePercent(yourName, partnerNameInput.getText().toString());
                            showResult();

						} else {
							Toast.makeText(getApplicationContext(), "please enter valid names", Toast.LENGTH_LONG).show();
							return;
						}
					}
					else {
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
