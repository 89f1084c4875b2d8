/*
 * Robolectric tests of the app's start. The first checks that the app opens on the Home fragment
 * with its toolbar title and a one-item strip showing the next match, with the time in the default
 * zone. The second checks that the drawer holds exactly the nine listed items, that Calendario
 * opens from it, and that Back returns to Home.
 */
package boca.juniors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import boca.juniors.ui.fragments.CalendarioFragment;
import boca.juniors.ui.fragments.HomeFragment;

import com.google.android.material.navigation.NavigationView;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnHomeWithTheNextFixture() throws Exception {
        // The default zone is set to UTC before the app starts, so the shown date and time are the
        // same on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        MainActivity activity = App.start();

        assertEquals("Boca Juniors", App.text(activity.getWindow().getDecorView(), R.id.titulo_toolbar));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
        RecyclerView strip = activity.findViewById(R.id.recycler);
        // The strip fills after start, so the test waits for an adapter and a laid-out child.
        App.waitFor(() -> strip.getAdapter() != null && strip.getChildCount() > 0);
        // Only one match is shown, the next one.
        assertEquals(1, strip.getAdapter().getItemCount());
        View row = strip.getChildAt(0);
        assertEquals("BOC", App.text(row, R.id.equipo1));
        assertEquals("RAC", App.text(row, R.id.equipo2));
        assertEquals("Liga Profesional", App.text(row, R.id.torneo));
        // 21:15 in Buenos Aires on 20 December is 00:15 on the 21st in UTC.
        assertTrue(App.text(row, R.id.fecha).endsWith(" 21/12"));
        assertEquals("00:15", App.text(row, R.id.hora));
    }

    @Test
    public void drawerListsEveryScreenAndOpensOne() throws Exception {
        MainActivity activity = App.start();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        int[] items = {R.id.nav_calendario, R.id.nav_resultados, R.id.nav_torneo_local, R.id.nav_copa_liga,
                R.id.nav_copa_libertadores, R.id.nav_plantel, R.id.nav_videos, R.id.nav_compartir, R.id.nav_comentario};
        // The size check with the lookups below means the menu has these nine items and no others.
        assertEquals(items.length, menu.size());
        for (int item : items) {
            assertNotNull(menu.findItem(item));
        }

        App.open(activity, R.id.nav_calendario);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof CalendarioFragment);
        assertEquals("Calendario", App.text(activity.getWindow().getDecorView(), R.id.titulo_toolbar));

        // Back pops Calendario, and idle runs the change before Home is checked.
        activity.onBackPressed();
        App.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
    }
}
