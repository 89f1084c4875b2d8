/*
 * Creates each Copa Libertadores page when the pager asks for it: a groups page for position 0 and
 * a final-phase page for any other position, up to the count its creator passes in.
 */
package boca.juniors.model;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import boca.juniors.ui.fragments.CopaLibertadoresFaseFinalFragment;
import boca.juniors.ui.fragments.CopaLibertadoresGruposFragment;

/**
 * The Copa Libertadores pages, in the order CopaLibertadoresFragment adds its tabs: groups, then
 * final phase.
 */
public class TabsAdapterCopaLibertadores extends FragmentStatePagerAdapter {

    /**
     * The caller supplies the page count, so it must match the number of tabs that were added.
     */
    private final int numOfTabs;

    public TabsAdapterCopaLibertadores(FragmentManager fm, int numOfTabs, Context context) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the final phase, so with 2 pages, position 1 is the
        // final phase.
        return position == 0 ? new CopaLibertadoresGruposFragment() : new CopaLibertadoresFaseFinalFragment();
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
