/*
 * Converts a wait entered as minutes, hours and days into a gem cost and shows it in a dialog,
 * alongside a banner and a reloading interstitial. onCreateView wires one button to onClick.
 * onClick treats blank fields as 0, adds the three parts up in seconds and passes the total to
 * doTime. doTime is a piecewise linear table from seconds to gems. The banner is paused, resumed
 * and destroyed with the fragment.
 */
package com.example.jogi.clashgemscalculator.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jogi.clashgemscalculator.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TabFragment2 extends Fragment implements View.OnClickListener {

    private Button btt1, btg;
    private EditText ett1, ett2, nm;
    private TextView ttv, ttv1, ttv2;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView2;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.tab_fragment_2, container, false);

        btt1 = rootView.findViewById(R.id.btt1);
        // The minutes field has id ett9, while ett1 and ett2 hold hours and days, as onClick reads
        // them.
        nm = rootView.findViewById(R.id.ett9);
        ett1 = rootView.findViewById(R.id.ett1);
        ett2 = rootView.findViewById(R.id.ett2);
        btt1.setOnClickListener(this);


//Adview in fragment

        mAdView2 = rootView.findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest);


// OnClick ad in fragment


        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
       

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // A fresh request after each close lets the next click find a loaded ad.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        return rootView;

    }

    @Override
    public void onClick(View v) {
        int temp1;

        switch (v.getId()) {
            case R.id.btt1:
                String s1 = nm.getText().toString();
                String mytime = ett1.getText().toString();
                String mytime2 = ett2.getText().toString();

                // Blank fields become "0" so a user can fill in just one unit; only text that
                // isn't a number reaches the catch.
                if (s1.length() == 0)
                    s1 = "0";
                if (mytime.length() == 0)
                    mytime = "0";
                if (mytime2.length() == 0)
                    mytime2 = "0";
                Double minutes, hours, days;
                // A field that is not a number, such as a lone ".", shows a toast and no dialog.
                try {
                    minutes = Double.parseDouble(s1);
                    hours = Double.parseDouble(mytime);
                    days = Double.parseDouble(mytime2);
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "please enter value", Toast.LENGTH_LONG).show();
                    break;
                }

                // Seconds total: 30 minutes and 1 hour give 1800 + 3600 = 5400, which doTime
                // prices at 25 gems.
                temp1 = doTime(minutes * 60 + hours * 3600 + days * 3600 * 24);


                AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                builder3.setTitle("For Gold");
                builder3.setMessage(temp1 + "  Gems Required");

                builder3.setPositiveButton("OK", null);
                builder3.show();


                // The dialog appears first; the interstitial follows only if one has loaded.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG","The interstitial wasn't loaded yet.");
                }

                break;

        }
    }

//Calculation Function
  


    public int doTime(double time_seconds) {

        // Edges are one minute, hour, day and week in seconds, each priced by the matching Gems
        // entry; the two arrays must stay the same length.
        double[] Time = {60,3600,3600*24,60*60*24*7};
        double[] Gems = {1,20,260,1000};
        double x = 0;

        if (time_seconds <= 0) return 0;
        if (time_seconds <= Time[0]) return (int)Gems[0];

        // The loop handles only the minute-to-hour and hour-to-day bands. For 7200 s, x = 82800 /
        // 240 = 345 s per gem, and 20 + 3600 / 345 rounds to 30.
        for (int i = 1; i < Time.length-1;i++) {
            if (time_seconds <= Time[i]) {
                x = (Time[i]-Time[i-1])/(Gems[i]-Gems[i-1]);
                return (int)Math.round(((time_seconds-Time[i-1])/x+Gems[i-1]));
            }
        }

        // Above a day, the day-to-week rate of 518400 / 740, about 700.5 s per gem, is used all
        // the way to 8001000 s, past the week edge.
        if (time_seconds <= 8001000) {
            x = (Time[Time.length-1]-Time[Time.length-2])/(Gems[Gems.length-1]-Gems[Gems.length-2]);
            return (int)Math.round(((time_seconds-Time[Time.length-2])/x+Gems[Gems.length-2]));
        }
        // Longer times are split into whole 8001000 s blocks, each priced at doTime(8001000), plus
        // the remainder priced on its own.
        return (int)(doTime(time_seconds % 8001000) + Math.floor(time_seconds/8001000)*doTime(8001000));

    }


    @Override
    public void onPause() {
        // The banner pauses before the fragment does and is skipped if onCreateView never ran.
        if (mAdView2 != null) {
            mAdView2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView2 != null) {
            mAdView2.resume();

        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner with the fragment.
        if (mAdView2 != null) {
            mAdView2.destroy();
        }
        super.onDestroy();
    }
   
}
