/*
 * Robolectric tests that drive the launcher through App against the stub web server. They check
 * the calendar and results screens as a user sees them, result-row recycling directly on
 * ResultadoAdapter, and the share and feedback drawer items through the intents the activity
 * starts and the dialogs it shows. Each test starts its own activity, and the calendar test sets
 * the default time zone first because fixture times depend on it.
 */
package boca.juniors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import boca.juniors.model.Partido;
import boca.juniors.model.ResultadoAdapter;

import java.util.ArrayList;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CalendarioResultadosTest {

    @Test
    public void calendarListsEveryFixtureInTheDevicesZone() throws Exception {
        // Set before the app starts, so that the expected hours below hold. It changes the default
        // for the whole JVM and is not restored afterwards.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
        MainActivity activity = App.start();
        App.open(activity, R.id.nav_calendario);

        ListView calendario = App.list(activity, R.id.listCalendario);
        // Once the list has rows, the loading panel must already be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.loadingPanel).getVisibility());
        // Six rows: the table checks the first four, then row 4 tests a missing crest and row 5
        // tests a time near midnight.
        assertEquals(6, calendario.getAdapter().getCount());
        // {date, time, home, away}: 21:15 and 12:30 in Buenos Aires are 01:15 and 16:30 in Madrid.
        String[][] fixtures = {
                {" 21/12", "01:15", "BOC", "RAC"},
                {"Mié, 23 de Dic.", "A definir", "IND", "BOC"},
                {"Vie, 18 de Dic.", "En juego", "BOC", "TAL"},
                {" 26/12", "16:30", "SAN", "BOC"},
        };
        for (int i = 0; i < fixtures.length; i++) {
            View row = App.row(calendario, i);
            // Dates are matched by suffix, so any prefix before " 21/12" is not checked; the long
            // form "Mié, 23 de Dic." must appear as a whole suffix.
            assertTrue(App.text(row, R.id.fecha).endsWith(fixtures[i][0]));
            // Rows 1 and 2 carry text in place of a time, and that text is compared exactly.
            assertEquals(fixtures[i][1], App.text(row, R.id.hora));
            assertEquals(fixtures[i][2], App.text(row, R.id.equipo1));
            assertEquals(fixtures[i][3], App.text(row, R.id.equipo2));
        }
        // A crest that the server lacks gives way to the fallback flag.
        View sinEscudo = App.row(calendario, 4);
        ImageView escudo = sinEscudo.findViewById(R.id.escudo2);
        // The crest loads in the background, so the test waits until some drawable has been set
        // before checking which one it is.
        App.waitFor(() -> escudo.getDrawable() != null);
        assertEquals(R.drawable.ic_bandera, shadowOf(escudo.getDrawable()).getCreatedFromResId());
        // 12:30 AM in Buenos Aires is 04:30 in Madrid, the same day.
        View medianoche = App.row(calendario, 5);
        assertTrue(App.text(medianoche, R.id.fecha).endsWith(" 02/01"));
        assertEquals("04:30", App.text(medianoche, R.id.hora));
    }

    @Test
    public void resultsShowTheFinishedMatchesUpToTheLimit() throws Exception {
        MainActivity activity = App.start();
        App.open(activity, R.id.nav_resultados);
        // The toolbar title is set as soon as the screen opens, before any data arrives.
        assertEquals("Resultados", App.text(activity.getWindow().getDecorView(), R.id.titulo_toolbar));

        ListView resultados = App.list(activity, R.id.listResultados);
        // cantidad_resultados (6) counts the page's rows: the suspended fourth row is one of them.
        assertEquals(5, resultados.getAdapter().getCount());
        View primero = App.row(resultados, 0);
        assertEquals("Liga Profesional", App.text(primero, R.id.torneo));
        assertEquals("BOC", App.text(primero, R.id.equipo1));
        assertEquals("2", App.text(primero, R.id.resultado1));
        assertEquals("1", App.text(primero, R.id.resultado2));
        assertEquals("RIV", App.text(primero, R.id.equipo2));
        // A finished match hides its date and time line.
        assertEquals(View.GONE, primero.findViewById(R.id.fechaHora).getVisibility());
        // Index 3 comes after the position of the suspended row, so this checks the rows that
        // follow it.
        View cuarto = App.row(resultados, 3);
        assertEquals("BOC", App.text(cuarto, R.id.equipo1));
        assertEquals("SAN", App.text(cuarto, R.id.equipo2));
    }

    /**
     * Only the teams and the flag are set; goals, date and time stay null, so the adapter is
     * checked with those fields empty.
     */
    private static Partido partido(boolean resultadoFinal) {
        Partido partido = new Partido();
        partido.setEquipoLocal("BOC");
        partido.setEquipoVisitante("RIV");
        partido.setResultadoFinal(resultadoFinal);
        return partido;
    }

    @Test
    public void aRecycledResultRowShowsTheDateOrTheScoreDash() {
        ArrayList<Partido> partidos = new ArrayList<>();
        partidos.add(partido(true));
        partidos.add(partido(false));
        ResultadoAdapter adapter = new ResultadoAdapter(RuntimeEnvironment.getApplication(), partidos);
        // The row built for the finished match at position 0 is passed back as the convertView for
        // the fixture at position 1, so the same view has to switch from showing the score to
        // showing the date.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.fechaHora).getVisibility());
        // Reused in the other direction, the fixture's row must show the score dash again.
        row = adapter.getView(0, row, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.intermedio).getVisibility());
    }

    @Test
    public void shareOffersTheChooserWithTheRatingLink() throws Exception {
        MainActivity activity = App.start();
        App.open(activity, R.id.nav_compartir);

        // getNextStartedActivity returns the oldest intent not yet read and removes it, so each
        // check sees only what the preceding step started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(activity.getString(R.string.compartir_descripcion)));
        assertTrue(text.endsWith(activity.getString(R.string.comentario_calificacion)));
    }

    /**
     * Clicks a button on the newest dialog, then runs the main looper so that the click's
     * follow-up dialog or started activity exists before the caller checks it.
     */
    private static AlertDialog answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        App.idle();
        return dialog;
    }

    @Test
    public void feedbackLeadsToTheRatingLinkOrTheMail() throws Exception {
        MainActivity activity = App.start();
        App.open(activity, R.id.nav_comentario);
        assertEquals(activity.getString(R.string.comentario_pregunta),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A yes leads to the positive follow-up question, and a second yes opens the rating link.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.comentario_positivo_pregunta),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent rating = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rating.getAction());
        assertEquals(activity.getString(R.string.comentario_calificacion), rating.getDataString());

        // The rating intent has already been read, so the null check further down sees only what
        // this round started.
        App.open(activity, R.id.nav_comentario);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.comentario_negativo_pregunta),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The follow-up's negative button only closes it.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A no followed by a yes leads to a mail intent of type message/rfc822, addressed to
        // comentario_mail.
        App.open(activity, R.id.nav_comentario);
        answer(DialogInterface.BUTTON_NEGATIVE);
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{activity.getString(R.string.comentario_mail)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // On a device with no browser and no mail app, the two taps do nothing.
        shadowOf(activity.getApplication()).checkActivities(true);
        App.open(activity, R.id.nav_comentario);
        answer(DialogInterface.BUTTON_POSITIVE);
        answer(DialogInterface.BUTTON_POSITIVE);
        App.open(activity, R.id.nav_comentario);
        answer(DialogInterface.BUTTON_NEGATIVE);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The activity is still running after both starts have failed.
        assertFalse(activity.isFinishing());
    }
}
