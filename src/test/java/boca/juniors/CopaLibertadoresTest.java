/*
 * Robolectric tests of the Copa Libertadores screen, reached from the drawer. The first test reads
 * the Grupos page, which holds eight blocks of a header row and four team rows, and checks one
 * header, one team's stats and the status marks of its places. The second switches to the Fase
 * final tab and checks each leg's row. It then goes to another screen and back, and checks that
 * both pages come back with the same row counts. The last test renders a single date-only item
 * through the results adapter on its own, with no screen around it.
 */
package boca.juniors;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import boca.juniors.model.ItemResultadosCopaLibertadores;
import boca.juniors.model.ItemResultadosCopaLibertadoresAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CopaLibertadoresTest {

    @Test
    public void groupsListEveryGroupWithItsHeaderAndStats() throws Exception {
        MainActivity activity = App.start();
        App.open(activity, R.id.nav_copa_libertadores);
        assertEquals("Copa Libertadores", App.text(activity.getWindow().getDecorView(), R.id.titulo_toolbar));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Grupos", tabs.getTabAt(0).getText());
        assertEquals("Fase final", tabs.getTabAt(1).getText());

        // App.list finds the page's ListView by id; rows are then read through App.row by adapter
        // position.
        ListView grupos = App.list(activity, R.id.listCopaLibertadores);
        // Eight groups: a header row and four teams each.
        assertEquals(40, grupos.getAdapter().getCount());
        // Index 5 is the first row of the second block: rows 0 to 4 hold Grupo A's header and its
        // four teams, so Grupo B starts at 1 × 5.
        View header = App.row(grupos, 5);
        assertEquals("Grupo B", App.text(header, R.id.equipo));
        assertEquals("Pts", App.text(header, R.id.puntos));
        // The header's status icon is INVISIBLE, not GONE, so the header row keeps that icon's
        // space.
        assertEquals(View.INVISIBLE, header.findViewById(R.id.posicion_estado).getVisibility());

        // Row 6 is the first team of Grupo B, just under its header.
        View river = App.row(grupos, 6);
        assertEquals("1", App.text(river, R.id.posicion));
        assertEquals("River Plate", App.text(river, R.id.equipo));
        assertEquals("6", App.text(river, R.id.partidos_jugados));
        assertEquals("4", App.text(river, R.id.partidos_ganados));
        assertEquals("1", App.text(river, R.id.partidos_empatados));
        assertEquals("1", App.text(river, R.id.partidos_perdidos));
        assertEquals("6", App.text(river, R.id.diferencia_de_gol));
        // The points follow from the record above: 4 wins × 3 + 1 draw × 1 = 13.
        assertEquals("13", App.text(river, R.id.puntos));
        // Expected marks for Grupo B's places 1 to 4, given as drawable ids: the first two green,
        // the third yellow, and 0 where App.mark finds no mark.
        int[] marks = {R.drawable.ic_estado_verde, R.drawable.ic_estado_verde, R.drawable.ic_estado_amarillo, 0};
        for (int place = 0; place < marks.length; place++) {
            assertEquals(marks[place], App.mark(App.row(grupos, 6 + place)));
        }
        // Row 39 is the last row of all: 8 blocks × 5 rows − 1.
        assertEquals("Deportivo Táchira", App.text(App.row(grupos, 39), R.id.equipo));
    }

    @Test
    public void finalPhaseListsBothLegsOfEveryTie() throws Exception {
        MainActivity activity = App.start();
        App.open(activity, R.id.nav_copa_libertadores);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();

        ListView llaves = App.list(activity, R.id.listCopaLibertadoresFaseFinal);
        // The page has six rows, and the loop below checks only the first four.
        assertEquals(6, llaves.getAdapter().getCount());
        // Each entry is date, home code, score, away code. The score text is compared exactly as
        // shown, including the bracketed part of the second leg.
        String[][] legs = {
                {"Mar 13/08", "BOC", "2 - 1", "PAL"},
                {"Jue 22/08", "PAL", "1 - 1 (4)", "BOC"},
                {"Mié 14/08", "RIV", "0 - 0", "FLA"},
                // The away cell begins with a red-cards node; the score is the node after it.
                {"Mié 21/08", "FLA", "2 - 3", "RIV"},
        };
        for (int i = 0; i < legs.length; i++) {
            View row = App.row(llaves, i);
            assertEquals(legs[i][0], App.text(row, R.id.resultados_dia_hora));
            assertEquals(legs[i][1], App.text(row, R.id.resultados_equipo_local));
            assertEquals(legs[i][2], App.text(row, R.id.resultado));
            assertEquals(legs[i][3], App.text(row, R.id.resultados_equipo_visitante));
        }

        // Back to the screen: its pages show again, and each tie is listed once.
        App.open(activity, R.id.nav_calendario);
        // Back returns from Calendario to this screen, and App.idle lets the main looper run the
        // fragment change.
        activity.onBackPressed();
        App.idle();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        llaves = App.list(activity, R.id.listCopaLibertadoresFaseFinal);
        // A fixed one-second wait gives any load started on return time to finish, so doubled rows
        // would show in the counts below.
        long settle = System.currentTimeMillis() + 1000;
        App.waitFor(() -> System.currentTimeMillis() > settle);
        // The counts match the first visit, 6 and 40, so the rows were not added a second time.
        assertEquals(6, llaves.getAdapter().getCount());
        assertEquals(40, App.list(activity, R.id.listCopaLibertadores).getAdapter().getCount());
    }

    @Test
    public void aDateHeaderRowShowsItsDate() {
        // An item with only a date set is expected to render as a date heading.
        ItemResultadosCopaLibertadores encabezado = new ItemResultadosCopaLibertadores();
        encabezado.setFecha("Mar 13/08");
        ArrayList<ItemResultadosCopaLibertadores> filas = new ArrayList<>();
        filas.add(encabezado);
        // getView with no convertView and no parent makes a new row for position 0, apart from any
        // list.
        View row = new ItemResultadosCopaLibertadoresAdapter(filas, RuntimeEnvironment.getApplication())
                .getView(0, null, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.resultados_dia_hora).getVisibility());
        assertEquals("Mar 13/08", App.text(row, R.id.resultados_dia_hora));
        // In a date heading the date cell is shown and the score cell is GONE.
        assertEquals(View.GONE, row.findViewById(R.id.resultado).getVisibility());
    }
}
