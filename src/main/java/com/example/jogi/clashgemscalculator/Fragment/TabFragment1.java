/*
 * Converts typed amounts of gold, elixir or dark into gem counts by piecewise linear interpolation
 * and reports each result in a dialog, with a banner and a reloading interstitial. onCreateView
 * inflates the layout, loads both ads and points three buttons at onClick. Each case parses its
 * own field as a double and calls doCalcResourceToGems (shared by gold and elixir) or
 * doCalcResourceToDark. It shows the result before trying the interstitial. The two converters
 * hold no state and call themselves again for amounts past their last band.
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
import android.widget.Toast;

import com.example.jogi.clashgemscalculator.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TabFragment1 extends Fragment implements View.OnClickListener {

    /**
     * In onClick, btt reads et1, bt3 reads et2 and bt4 reads et3.
     */
    private Button btt, bt3, bt4;
    private EditText et1, et2, et3;
    private InterstitialAd mInterstitialAd2;
    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.tab_fragment_1, container, false);


        mAdView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd2 = new InterstitialAd(getActivity());
        mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());


//Reload the interstitial once it is closed
        mInterstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                mInterstitialAd2.loadAd(new AdRequest.Builder().build());
            }
        });


        et1 = rootView.findViewById(R.id.et1);
        et2 = rootView.findViewById(R.id.et2);
        et3 = rootView.findViewById(R.id.et3);
        btt = rootView.findViewById(R.id.btt);
        bt3 = rootView.findViewById(R.id.bt3);
        bt4 = rootView.findViewById(R.id.bt4);

        btt.setOnClickListener(this);
        bt3.setOnClickListener(this);
        bt4.setOnClickListener(this);


        return rootView;
    }

    //Click listener

    @Override
    public void onClick(View v) {


        // Each result starts at 0, so a failed parse still opens the dialog, reporting 0 gems.
        int temp1 = 0;
        double gold = 0;
        int temp2 = 0,temp3 = 0;

        switch (v.getId()) {


            case R.id.btt:
                String mstring = et1.getText().toString();
                if (mstring.length() != 0) {
                    try {
                        gold = Double.parseDouble(mstring);
                        temp1 = doCalcResourceToGems(gold);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "please enter value", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "please enter value", Toast.LENGTH_LONG).show();

                }
                AlertDialog.Builder builde = new AlertDialog.Builder(getActivity());
                builde.setTitle("For Gold");
                builde.setMessage(temp1 + "  Gems Required");

                builde.setPositiveButton("OK", null);
                builde.show();

                // Here the dialog is shown first and the interstitial is tried afterwards.
                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                } else {
                    Log.d("TAG","The interstitial wasn't loaded yet.");
                }
                break;

            case R.id.bt3:
                String mstring2 = et2.getText().toString();
                // Unlike the gold case, an empty field here gives no toast and goes straight to a
                // dialog reporting 0.
                if (mstring2.length() != 0) {
                    try {
                        Double elixir = Double.parseDouble(mstring2);
                        temp2 = doCalcResourceToGems(elixir);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "please enter value", Toast.LENGTH_LONG).show();
                    }
                }
                AlertDialog.Builder builde2 = new AlertDialog.Builder(getActivity());
                builde2.setTitle("For Elixier");
                builde2.setMessage(temp2 + "  Gems Required");

                builde2.setPositiveButton("OK", null);
                builde2.show();

                if (mInterstitialAd2.isLoaded()) {

                    mInterstitialAd2.show();
                } else {
                    Log.d("TAG","The interstitial wasn't loaded yet.");
                }


                break;

            case R.id.bt4:
                 String mstring3 = et3.getText().toString();
                if (mstring3.length() != 0)
                {
                    try {
                        Double dark = Double.parseDouble(mstring3);
                        temp3 = doCalcResourceToDark(dark);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "please enter value", Toast.LENGTH_LONG).show();
                    }
                }
                AlertDialog.Builder builde3 = new AlertDialog.Builder(getActivity());
                builde3.setTitle("For Dark");
                builde3.setMessage(temp3 + "  Gems Required");

                builde3.setPositiveButton("OK", null);
                builde3.show();

                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                } else {

                    Log.d("TAG","The interstitial wasn't loaded yet.");
                }
                break;

        }
    }


    //Calculation for Elixir and Gold

    public int doCalcResourceToGems(double x) {
        // Band edges and the gem price at each edge. Both arrays must stay the same length with
        // res rising, since the loop and the tail index them in step.
        double[] res = {100,1000,10000,100000,1000000,10000000};
        double[] price = {1,5,25,125,600,3000};
        double v = 0;

        if (x <= 0) return  0;
        // Anything up to the first edge costs the first price, so 1 to 100 gives 1 gem.
        if (x <= res[0]) return (int)price[0];

        // The loop covers edges 1 through 4 and interpolates inside the first band whose upper
        // edge is reached. For 550, v = (1000 - 100) / (5 - 1) = 225 per gem, and (550 - 100) /
        // 225 + 1 = 3. The last edge is left to the tail below.
        for (int i = 1; i < res.length-1;i++) {
            if (x <= res[i]) {
                v = (res[i]-res[i-1])/(price[i]-price[i-1]);
                return (int)Math.round(((x-res[i-1])/v+price[i-1]));
            }
        }

        // Past 1000000 the top band's rate, 9000000 / 2400 = 3750 per gem, is extended up to
        // 8001000. At that cap it gives 600 + 7001000 / 3750, rounded to 2467.
        if (x <= 8001000) {
            v = (res[res.length-1]-res[res.length-2])/(price[price.length-1]-price[price.length-2]);
            return (int)Math.round(((x-res[res.length-2])/v+price[price.length-2]));
        }
        // Larger amounts are split into whole 8001000 blocks, each charged the cap price, plus the
        // remainder priced on its own. For example, 16002000 gives 0 + 2 * 2467 = 4934.
        return (int)(doCalcResourceToGems(x % 8001000) + Math.floor(x/8001000)*doCalcResourceToGems(8001000));
    }

    //Calculation for Dark

    public int doCalcResourceToDark(double x) {
        // These edges are the gold edges divided by 100 with the same prices, so the bands keep
        // the same shape.
        double[] res = {1,10,100,1000,10000,100000};
        double[] price = {1,5,25,125,600,3000};
        double v = 0;

        if (x <= 0) return 0;
        if (x <= res[0]) return (int)price[0];

        // For 50, the band 10 to 100 gives v = 90 / 20 = 4.5, and 5 + 40 / 4.5 = 13.9, which
        // rounds to 14.
        for (int i = 1; i < res.length-1;i++) {
            if (x <= res[i]) {
                v = (res[i]-res[i-1])/(price[i]-price[i-1]);
                return (int)Math.round(((x-res[i-1])/v+price[i-1]));
            }
        }

        // The tail band is stretched to twice the top edge, 200000, where 600 + 190000 / 37.5
        // rounds to 5667. Beyond that, whole 200000 blocks at 5667 each are added to the
        // remainder's price.
        if (x <= res[res.length-1]*2) {
            v = (res[res.length-1]-res[res.length-2])/(price[price.length-1]-price[price.length-2]);
            return (int)Math.round(((x-res[res.length-2])/v+price[price.length-2]));
        }
        return (int)(doCalcResourceToDark(x % (res[res.length-1]*2)) + Math.floor(x/(res[res.length-1]*2))*doCalcResourceToDark(res[res.length-1]*2));
    }

    @Override
    public void onPause() {
        // The banner pauses before super.onPause and is skipped if the view was never created.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner resumes after super.onResume.
        if (mAdView != null) {
            mAdView.resume();

        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // Releases the banner when the fragment is destroyed.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
