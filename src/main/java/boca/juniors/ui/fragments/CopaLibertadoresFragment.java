/*
 * Hosts the Copa Libertadores section as two swipeable tabs, groups and final phase, with a banner
 * ad below. The tabs are added before TabsAdapterCopaLibertadores is built because their count is
 * passed to it. Two listeners keep pager and tabs in step: swiping updates the selected tab, and
 * tapping a tab moves the pager.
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
import boca.juniors.model.TabsAdapterCopaLibertadores;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class CopaLibertadoresFragment extends Fragment {

    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_copa_libertadores, container, false);

        // The title lives in the activity's toolbar, not in this fragment's view, so this needs
        // the fragment attached to its activity.
        TextView toolbarTxt = getActivity().findViewById(R.id.titulo_toolbar);
        toolbarTxt.setText(getContext().getString(R.string.menu_copa_libertadores));

        TabLayout tabLayout = root.findViewById(R.id.tab_layout);
        TabLayout.Tab tabGrupos = tabLayout.newTab();
        tabGrupos.setText(getContext().getString(R.string.menu_copa_libertadores_grupos));
        tabLayout.addTab(tabGrupos);

        TabLayout.Tab tabFaseFinal = tabLayout.newTab();
        tabFaseFinal.setText(getContext().getString(R.string.menu_copa_libertadores_fase_final));
        tabLayout.addTab(tabFaseFinal);

        final ViewPager viewPager = root.findViewById(R.id.view_pager);
        // The adapter receives the tab count, 2 here, read after both tabs were added.
        final TabsAdapterCopaLibertadores adapter = new TabsAdapterCopaLibertadores(getChildFragmentManager(), tabLayout.getTabCount(), getContext());
        viewPager.setAdapter(adapter);
        // Page changes from swiping are pushed back to the tab strip, so the highlighted tab
        // follows the visible page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Only selection matters; unselect and reselect are left empty, so tapping the current tab
        // does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
