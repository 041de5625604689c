/*
 * Sets up the main layout and gives its ViewPager an adapter that builds one calculator fragment
 * per page, labelling each page from the tab_titles string array. The array's length sets the page
 * count, while the switch in getItem picks the fragment class by position.
 */
package com.example.jogi.clashgemscalculator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.example.jogi.clashgemscalculator.Fragment.Tab4;
import com.example.jogi.clashgemscalculator.Fragment.TabFragment1;
import com.example.jogi.clashgemscalculator.Fragment.TabFragment2;

/**
 * Shows the three calculators as tabs of a pager: resources, time and XP.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Final so that the anonymous adapter can capture it; it alone sets both the number of
        // pages and their titles.
        final String[] titles = getResources().getStringArray(R.array.tab_titles);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new TabFragment1();
                    case 1:
                        return new TabFragment2();
                    // Any position past 1 gets a Tab4, so with three titles, positions 0, 1 and 2
                    // give TabFragment1, TabFragment2 and Tab4.
                    default:
                        return new Tab4();
                }
            }

            @Override
            public int getCount() {
                // Comes from the resource, not the switch: if the array holds more entries, the
                // extra pages are also Tab4.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
