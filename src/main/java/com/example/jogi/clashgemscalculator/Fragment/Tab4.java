/*
 * Turns a level typed into either of two fields into an XP figure and shows it in a dialog, with a
 * banner ad and a reloading interstitial around it. onCreateView inflates the layout, starts both
 * ads and wires the two buttons to onClick. onClick parses the matching field, calls doExperience
 * or doExperience2 and builds the dialog. The static XP formulas hold no state; the banner is the
 * one field the lifecycle methods touch, pausing, resuming and destroying it in step with the
 * fragment.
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

public class Tab4 extends Fragment implements View.OnClickListener {

    private Button btn_xp, btn_xptwo;
    private EditText edt_xp, edt_xptwo;
    /**
     * Created and first loaded in onCreateView; the listener set there requests a new ad after
     * each close, so both buttons share one ad that can be ready again for a later click.
     */
    private InterstitialAd mInterstitialAd2;
    /**
     * Banner taken from the inflated layout; it stays null until onCreateView runs, which is why
     * the lifecycle methods check it.
     */
    private AdView mAdView;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tab4, container, false);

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

                // Requesting a fresh ad after each close lets isLoaded turn true again before the
                // next click.
                mInterstitialAd2.loadAd(new AdRequest.Builder().build());
            }
        });


        edt_xp = rootView.findViewById(R.id.edt_xp);
        edt_xptwo = rootView.findViewById(R.id.edt_xptwo);
        btn_xp = rootView.findViewById(R.id.btn_xp);
        btn_xptwo = rootView.findViewById(R.id.btn_xptwo);


        // Both buttons route to this fragment's onClick, which tells them apart by view id.
        btn_xp.setOnClickListener(this);
        btn_xptwo.setOnClickListener(this);

        return rootView;
    }



    //Function for calculate XP on click

    @Override
    public void onClick(View v) {

        // Stays 0 when the field is empty or not a whole number in int range, so the dialog still
        // opens and reports 0 after the toast.
        int temp = 0;

        switch (v.getId()) {


            case R.id.btn_xp:
                String mstring = edt_xp.getText().toString();
                if (mstring.length() != 0) {
                    try {
                        Integer level = Integer.parseInt(mstring);
                        temp = doExperience(level);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "please enter value", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getActivity(), "please enter value", Toast.LENGTH_LONG).show();


                }

                // The ad is shown before the dialog is built; when no ad is ready the dialog still
                // appears and the miss is only logged.
                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                } else {
                    Log.d("TAG","The interstitial wasn't loaded yet.");
                }


                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Required Xp ");
                // temp is the per-level figure from doExperience, so level 3 reports 100.
                builder.setMessage(temp + "  Xp Required For Next Level");

                builder.setPositiveButton("OK", null);
                builder.show();


                break;



            case R.id.btn_xptwo:

                String mstring2 = edt_xptwo.getText().toString();
                if (mstring2.length() != 0) {
                    try {
                        Integer level = Integer.parseInt(mstring2);
                        // doExperience2 gives the cumulative total, so input 3 shows 150 here
                        // where the first button shows 100 for the same level.
                        temp = doExperience2(level);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "please enter value", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "please enter value", Toast.LENGTH_LONG).show();
                }

                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                } else {
                    Log.d("TAG","The interstitial wasn't loaded yet.");
                }

                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                builder2.setTitle("Required Xp");
                builder2.setMessage(" Xp Required For Reach Level = " + temp);

                builder2.setPositiveButton("OK", null);
                builder2.show();

                break;


        }
    }

    //XP calculate Function


    public static int doExperience(int level) {
        // Each level above 1 adds 50 XP: level 1 gives 0 and level 3 gives 150 - 50 = 100, while
        // zero and negative levels also give 0.
        if (level < 0)
            return 0;
        if (level == 0)
            return 0;

        return (level * 50) - 50;
    }


    /**
     * This is the running total of doExperience over levels 1..n, e.g. n=3 gives 0+50+100 = 150 =
     * (3*2/2)*50. level*(level-1) is always even, so the integer division by 2 is exact.
     */
    public static int doExperience2(int level) {
        // Zero and negative levels short-circuit to 0, the same result doExperience gives for
        // those inputs.
        if (level < 0)
            return 0;
        if (level == 0)
            return 0;

        return ((level * (level - 1)) / 2) * 50;
    }

     /**
      * Maps an amount to an int through three linear bands. Up to 200 it is 50 per unit above 1,
      * so 100 gives 4950. From 201 to 299 it adds 500 per unit above 200 onto 9500, so 250 gives
      * 34500. From 300 up it adds 1000 per unit onto 60000, so 310 gives 70000.
      */
     public int doCalcResourceToExp(double res) {
        if (res<=0)
            return 0;
        // Exactly 1 returns 30, while a value between 0 and 1 matches no branch and reaches the
        // final return 0.
        if (res==1)
            return 30;

        if (res>1)
        {
            if (res<=200)
                return (int) Math.round(50*(res-1));
            else
            if (res>=201 && res<=299)
                return (int) Math.round(500*(res-200)+9500);
            else
            if (res>=300)
                return (int) Math.round((res - 300) * 1000 + 60000);
        }
        return 0;
    }

    @Override
    public void onPause() {
        // The banner pauses before the fragment itself pauses.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner resumes only after super.onResume, so it runs only while the fragment is
        // resumed.
        if (mAdView != null) {
            mAdView.resume();

        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // Releases the banner with the fragment; the null check covers a fragment whose view
            // was never created.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
