/*
 * Robolectric tests of the Torneo local and Copa de la Liga screens. The first reads the standings
 * page, waits for the current round it stores in shared preferences, and checks the marks on the
 * annual table. The second stores round 26 first, opens the results page on it, checks the
 * heading, day and match rows, and steps the round with the arrows up to the tournament's last
 * round and down to 1. The third checks both Copa de la Liga zones, switches between the two
 * screens, and goes back through them.
 */
package boca.juniors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TorneoLocalTest {

    @Test
    public void showsStandingsRoundResultsAndAnnualTable() throws Exception {
        MainActivity activity = App.start();
        App.open(activity, R.id.nav_torneo_local);
        assertEquals("Torneo local", App.text(activity.getWindow().getDecorView(), R.id.titulo_toolbar));

        ListView posiciones = App.list(activity, R.id.lista_posiciones);
        // The header row, then the eight teams; the one-cell row after them is skipped.
        assertEquals(9, posiciones.getAdapter().getCount());
        // Row 0 is the header. Its crest is INVISIBLE, keeping its space.
        View header = App.row(posiciones, 0);
        assertEquals("Pts", App.text(header, R.id.puntos));
        assertEquals(View.INVISIBLE, header.findViewById(R.id.posicion_escudo).getVisibility());
        View boca = App.row(posiciones, 1);
        assertEquals("Boca Juniors", App.text(boca, R.id.equipo));
        assertEquals("71", App.text(boca, R.id.puntos));
        assertEquals("18", App.text(boca, R.id.diferencia_de_gol));
        // Boca in first place carries the green mark; the second row has none, which App.mark
        // returns as 0.
        assertEquals(R.drawable.ic_estado_verde, App.mark(boca));
        assertEquals(0, App.mark(App.row(posiciones, 2)));

        // The standings page names round 26: it is stored for the results page.
        App.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(activity)
                .getInt(activity.getString(R.string.torneo_local_fecha_actual), 0) == 26);

        // Tab index 2 is the annual table.
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(2).select();
        ListView anual = App.list(activity, R.id.lista_posiciones_anual);
        assertEquals("River Plate", App.text(App.row(anual, 1), R.id.equipo));
        // In the annual table row 4 carries green, while rows 5 to 8 are yellow at both ends of
        // that range.
        assertEquals(R.drawable.ic_estado_verde, App.mark(App.row(anual, 4)));
        assertEquals(R.drawable.ic_estado_amarillo, App.mark(App.row(anual, 5)));
        assertEquals(R.drawable.ic_estado_amarillo, App.mark(App.row(anual, 8)));
    }

    @Test
    public void resultsOpenOnTheStoredRoundAndTheArrowsStepWithinTheTournament() throws Exception {
        MainActivity activity = App.start();
        // Round 26 is stored before the screen opens, so the results page starts on it without
        // waiting for the standings page. apply writes to disk later, but the stored value can be
        // read at once.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt(activity.getString(R.string.torneo_local_fecha_actual), 26).apply();
        App.open(activity, R.id.nav_torneo_local);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Runs the main looper so the tab change and the page's first load go through before the
        // checks.
        App.idle();

        View screen = activity.getWindow().getDecorView();
        assertEquals("26", App.text(screen, R.id.torneo_local_numero_fecha));
        ListView resultados = App.list(activity, R.id.torneo_local_tabla_resultados);
        // Tournament heading, day heading, two matches, day heading, two matches.
        assertEquals(7, resultados.getAdapter().getCount());
        // Row 0 is the tournament heading, naming the round.
        View torneo = App.row(resultados, 0);
        assertEquals(View.VISIBLE, torneo.findViewById(R.id.resultados_torneo).getVisibility());
        assertEquals("Liga Profesional - Fecha 26", App.text(torneo, R.id.resultados_torneo));
        // A day heading hides the team cells; they are GONE.
        View dia = App.row(resultados, 1);
        assertEquals("Sábado 12", App.text(dia, R.id.resultados_dia));
        assertEquals(View.GONE, dia.findViewById(R.id.resultados_equipo_local).getVisibility());
        View partido = App.row(resultados, 2);
        assertEquals("San Lorenzo", App.text(partido, R.id.resultados_equipo_local));
        assertEquals("0", App.text(partido, R.id.resultados_goles_local));
        assertEquals("2", App.text(partido, R.id.resultados_goles_visitante));
        assertEquals("Boca Juniors", App.text(partido, R.id.resultados_equipo_visitante));
        // Row order is 0 tournament, 1 day, 2 and 3 matches, 4 day, 5 and 6 matches. Row 5, the
        // first match of the second day, has an empty home score.
        assertEquals("", App.text(App.row(resultados, 5), R.id.resultados_goles_local));

        View atras = activity.findViewById(R.id.torneo_local_fecha_atras);
        View siguiente = activity.findViewById(R.id.torneo_local_fecha_siguiente);
        // One step back gives 25. The number changes at once, and the list reloads later, hence
        // the wait on its heading.
        atras.performClick();
        assertEquals("25", App.text(screen, R.id.torneo_local_numero_fecha));
        App.waitFor(() -> "Liga Profesional - Fecha 25".equals(App.text(App.row(resultados, 0), R.id.resultados_torneo)));

        // Three steps forward from 25 give 26, 27, 27: the arrow stops at 27, the last round here.
        siguiente.performClick();
        siguiente.performClick();
        siguiente.performClick();
        assertEquals("27", App.text(screen, R.id.torneo_local_numero_fecha));
        // Thirty steps back from 27 would reach −3, but the round stops at 1.
        for (int i = 0; i < 30; i++) {
            atras.performClick();
        }
        assertEquals("1", App.text(screen, R.id.torneo_local_numero_fecha));
    }

    @Test
    public void copaLigaShowsBothZonesAndScreensOpenAgain() throws Exception {
        MainActivity activity = App.start();
        App.open(activity, R.id.nav_copa_liga);
        assertEquals("Copa de la Liga", App.text(activity.getWindow().getDecorView(), R.id.titulo_toolbar));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Zona 1", tabs.getTabAt(0).getText());
        assertEquals("Zona 2", tabs.getTabAt(1).getText());
        ListView zona1 = App.list(activity, R.id.lista_posiciones_zona_1);
        // Zona 1 has its header and four teams.
        assertEquals(5, zona1.getAdapter().getCount());
        assertEquals("Boca Juniors", App.text(App.row(zona1, 1), R.id.equipo));
        // Row 4, the fourth team of Zona 1, carries the green mark.
        assertEquals(R.drawable.ic_estado_verde, App.mark(App.row(zona1, 4)));
        tabs.getTabAt(1).select();
        ListView zona2 = App.list(activity, R.id.lista_posiciones_zona_2);
        assertEquals("River Plate", App.text(App.row(zona2, 1), R.id.equipo));

        // Switches between the two screens and back again, checking that each shows its list again
        // when reopened.
        App.open(activity, R.id.nav_torneo_local);
        assertEquals(9, App.list(activity, R.id.lista_posiciones).getAdapter().getCount());
        App.open(activity, R.id.nav_copa_liga);
        zona1 = App.list(activity, R.id.lista_posiciones_zona_1);
        assertTrue(zona1.isShown());
        assertEquals("Boca Juniors", App.text(App.row(zona1, 1), R.id.equipo));
        App.open(activity, R.id.nav_torneo_local);
        ListView posiciones = App.list(activity, R.id.lista_posiciones);
        assertTrue(posiciones.isShown());

        // Back returns to each screen with its pages.
        activity.onBackPressed();
        // Runs the main looper so the Back navigation is done before the Zona 1 list is read.
        App.idle();
        // The first Back returns to Copa de la Liga with its zone page, and the second one returns
        // to Torneo local.
        assertEquals("Boca Juniors", App.text(App.row(App.list(activity, R.id.lista_posiciones_zona_1), 1), R.id.equipo));
        activity.onBackPressed();
        App.idle();
        assertEquals(9, App.list(activity, R.id.lista_posiciones).getAdapter().getCount());
    }
}
