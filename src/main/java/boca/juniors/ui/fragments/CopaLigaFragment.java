/*
 * The Copa de la Liga screen: zone 1 and zone 2 standings in two tabs, each page a
 * CopaLigaPosicionesFragment told its zone by the flag under menu_copa_liga_es_zona_1. It uses the
 * local tournament's screen layout.
 */
package boca.juniors.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import boca.juniors.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class CopaLigaFragment extends Fragment {

    /**
     * Tab titles in page order. The length of this array is also the page count, but getItem marks
     * only position 0 as zone 1.
     */
    private static final int[] ZONAS = {R.string.menu_copa_liga_zona_1, R.string.menu_copa_liga_zona_2};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_torneo_local, container, false);

        ((TextView) getActivity().findViewById(R.id.titulo_toolbar)).setText(getContext().getString(R.string.menu_copa_liga));

        ViewPager viewPager = root.findViewById(R.id.view_pager);
        // Uses the child fragment manager because the pages are nested inside this fragment. A new
        // adapter is set each time the view is created.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment zona = new CopaLigaPosicionesFragment();
                Bundle args = new Bundle();
                // Position 0 stores true and position 1 stores false, so
                // CopaLigaPosicionesFragment reads its zone from this one boolean under that key.
                args.putBoolean(getString(R.string.menu_copa_liga_es_zona_1), position == 0);
                zona.setArguments(args);
                return zona;
            }

            @Override
            public int getCount() {
                return ZONAS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // For example, position 1 gives the text of menu_copa_liga_zona_2.
                return getString(ZONAS[position]);
            }
        });
        ((TabLayout) root.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);

        AdView adView = root.findViewById(R.id.adViewInicio);
        // A new ad request is made each time this screen's view is created.
        adView.loadAd(new AdRequest.Builder().build());

        return root;
    }
}
