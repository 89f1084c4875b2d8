/*
 * Tests that feed the Service parsers small HTML pages through Jsoup and check what they return.
 * Three cases are covered: a fixture time that can't be read, pages without the markup the parsers
 * look for, and a score with no dash. A last test calls DownloadWebpageTask's onPostExecute
 * directly with an error text and with text wrapped around JSON, and checks what reaches its
 * callback.
 */
package boca.juniors.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import boca.juniors.model.Partido;

import java.util.ArrayList;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The error paths of the parsers that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    /**
     * The parsers take a Context; the Robolectric application is enough here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Wraps markup in a td with the Table__TD class, the cell form this page is built from.
     */
    private static String td(String inner) {
        return "<td class=\"Table__TD\">" + inner + "</td>";
    }

    @Test
    public void aFixtureWhoseTimeCannotBeReadKeepsThePagesTexts() {
        String link = "<div><a href=\"/equipo/_/id/5/boca\">Boca Juniors</a></div>";
        // The row's cells are the date, three copies of the team link, the time, the competition,
        // and an empty cell.
        String page = "<table><tr>" + td("<div>Dom, 20 de Dic.</div>") + td(link) + td(link) + td(link)
                + td("<a>8:30</a>") + td("<span>Amistoso</span>") + td("") + "</tr></table>";
        ArrayList<Partido> partidos = Service.getCalendario(Jsoup.parse(page), context, false);
        assertEquals(1, partidos.size());
        assertEquals("Dom, 20 de Dic.", partidos.get(0).getFecha());
        // "8:30" can't be read as a time, so the fixture keeps the page's date and time texts
        // unchanged.
        assertEquals("8:30", partidos.get(0).getHora());
        assertEquals("Amistoso", partidos.get(0).getCompeticion());
        // The visitor crest field holds 5, the id in the team link's path.
        assertEquals("5", partidos.get(0).getLogoVisitante());
    }

    @Test
    public void pagesWithoutTheExpectedMarkupGiveEmptyLists() {
        // A page without the markup the parsers look for gives an empty list.
        assertTrue(Service.getResultados(Jsoup.parse("<p>Sin partidos</p>"), context).isEmpty());
        assertTrue(Service.getCalendario(Jsoup.parse("<p>Sin partidos</p>"), context, true).isEmpty());
        // Groups and teams without stat cells: nothing is listed.
        String grupos = "<span class=\"fw-medium\">Grupo A</span><div class=\"team-link\"></div>";
        assertTrue(Service.getCopaLibertadores(Jsoup.parse(grupos), context).isEmpty());
    }

    @Test
    public void aScoreWithoutADashGoesWholeToTheHomeSide() {
        String equipo = "<td><div><a href=\"/equipo/_/id/5/boca\">Boca Juniors</a></div></td>";
        // A results row whose score cell holds "Susp." in place of a score.
        String page = "<table><tr class=\"Table__TR Table__TR--sm Table__even\"><td></td>" + equipo
                + "<td><div><span></span><a>Susp.</a></div></td>" + equipo + "<td></td><td><span>Amistoso</span></td></tr></table>";
        Partido partido = Service.getResultados(Jsoup.parse(page), context).get(0);
        // With no dash to split on, the whole score text goes to the home goals and the away goals
        // are empty.
        assertEquals("Susp.", partido.getGolesLocal());
        assertEquals("", partido.getGolesVisitante());
        // The home crest URL is built from the team id 5, with the local server's crest path in
        // front of it.
        assertEquals("http://localhost:18089/escudos/5.png", partido.getLogoLocal());
    }

    @Test
    public void downloadedTextIsCutToTheInnerObjectOrDropped() throws Exception {
        // A one-element array lets the lambda store what the callback receives.
        JSONObject[] received = {null};
        DownloadWebpageTask task = new DownloadWebpageTask(object -> received[0] = object);
        // The download error message is not parsed, so received stays null.
        task.onPostExecute("Unable to download the requested page.");
        assertNull(received[0]);
        // The text around the outer braces is cut off, and the callback gets the nested object,
        // which holds b = 1, not the outer one that holds it under a.
        task.onPostExecute("x({\"a\":{\"b\":1}})\n");
        assertEquals(1, received[0].getInt("b"));
    }
}
