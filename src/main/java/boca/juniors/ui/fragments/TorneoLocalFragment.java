/*
 * Builds the local tournament screen. It sets the toolbar title, adds three tabs (standings,
 * results, annual) and binds them to a ViewPager fed by TabsAdapter, so swiping pages and tapping
 * tabs stay in step; a banner ad is loaded last.
 */
package boca.juniors.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import boca.juniors.R;
import boca.juniors.model.TabsAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class TorneoLocalFragment extends Fragment {

    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_torneo_local, container, false);

        ((TextView)getActivity().findViewById(R.id.titulo_toolbar)).setText(getContext().getString(R.string.menu_torneo_local));

        final TabLayout tabLayout = root.findViewById(R.id.tab_layout);

        tabLayout.addTab(tabLayout.newTab().setText(getContext().getString(R.string.menu_torneo_local_posiciones)));
        tabLayout.addTab(tabLayout.newTab().setText(getContext().getString(R.string.menu_torneo_local_resutados)));
        tabLayout.addTab(tabLayout.newTab().setText(getContext().getString(R.string.menu_torneo_local_anual)));

        final ViewPager viewPager = root.findViewById(R.id.view_pager);

        // The adapter is created after all three tabs exist, so the page count it gets from
        // getTabCount equals the number of tabs just added.
        final TabsAdapter adapter = new TabsAdapter(getChildFragmentManager(), tabLayout.getTabCount(), getContext());
        viewPager.setAdapter(adapter);
        // Swiping a page moves the tab indicator, while the listener below moves the pager when a
        // tab is tapped; together they keep both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match page indexes, since tabs and pages are both counted from 0
                // in the order added.
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        mAdView = root.findViewById(R.id.adViewInicio);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return root;
    }



}
