package boca.juniors.model;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import boca.juniors.R;
import boca.juniors.ui.fragments.TorneoLocalPosicionesFragment;
import boca.juniors.ui.fragments.TorneoLocalResultadosFragment;

/**
 * The local tournament's pages, in the order TorneoLocalFragment adds its tabs: standings, round
 * results and annual standings. Both standings pages are TorneoLocalPosicionesFragment, told apart
 * by the annual flag in their arguments.
 */
public class TabsAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;
    private final Context context;

    public TabsAdapter(FragmentManager fm, int numOfTabs, Context context) {
        super(fm);
        this.numOfTabs = numOfTabs;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new TorneoLocalResultadosFragment();
        }
        Fragment posiciones = new TorneoLocalPosicionesFragment();
        Bundle args = new Bundle();
        args.putBoolean(context.getString(R.string.menu_torneo_local_es_anual), position == 2);
        posiciones.setArguments(args);
        return posiciones;
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
