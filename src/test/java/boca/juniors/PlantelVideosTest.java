/*
 * Robolectric tests of the Plantel and Videos screens. The squad test waits for the grid to load,
 * then taps cells to open player detail dialogs. It checks the age worked out from a birth date,
 * the number and country, and which link icons show, and that the Instagram link starts an
 * activity. It also rebinds a cell to a player with no photo, and checks the grid after leaving
 * and coming back. The videos test checks which items are listed and that a tap starts a view
 * intent for the video's watch URL.
 */
package boca.juniors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.Period;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlantelVideosTest {

    /**
     * Taps the photo in the grid's child at the given index, runs the main looper, and returns the
     * last dialog shown. The index counts laid-out children, so it matches the adapter position
     * only while the grid shows from its first item.
     */
    private static Dialog tap(RecyclerView grid, int position) {
        grid.getChildAt(position).findViewById(R.id.jugador_imagen).performClick();
        App.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void squadShowsTheListedPlayersAndEachPlayersDetails() throws Exception {
        MainActivity activity = App.start();
        App.open(activity, R.id.nav_plantel);
        assertEquals("Plantel", App.text(activity.getWindow().getDecorView(), R.id.titulo_toolbar));

        RecyclerView grid = activity.findViewById(R.id.plantel_recycler);
        // The squad loads after the screen opens, so the test waits until an adapter is set and at
        // least one cell is laid out.
        App.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingPanel).getVisibility());
        // The grid lays the players out three to a row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The row flagged "no" is left out.
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("Sergio Romero", App.text(grid.getChildAt(0), R.id.jugador_nombre));
        assertEquals("Edinson Cavani", App.text(grid.getChildAt(3), R.id.jugador_nombre));

        Dialog romero = tap(grid, 0);
        assertEquals("Sergio Romero", App.text(romero.getWindow().getDecorView(), R.id.detalle_jugador_nombre));
        // The expected age is worked out from today's date, so the check holds on any day. For
        // example, on 21 Feb 2025 it is 37, and from 22 Feb 2025 it is 38.
        int age = Period.between(LocalDate.of(1987, 2, 22), LocalDate.now()).getYears();
        assertEquals(age + " años", App.text(romero.getWindow().getDecorView(), R.id.detalle_jugador_edad));
        assertEquals("Arquero", App.text(romero.getWindow().getDecorView(), R.id.detalle_jugador_posicion));
        assertEquals("1", App.text(romero.getWindow().getDecorView(), R.id.detalle_jugador_numero));
        assertEquals("Argentina", App.text(romero.getWindow().getDecorView(), R.id.detalle_jugador_pais));
        View instagram = romero.findViewById(R.id.detalle_jugador_instagram);
        assertEquals(View.VISIBLE, instagram.getVisibility());
        instagram.performClick();
        // The shadow hands back, and consumes, the intent that the icon's click started from this
        // activity.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.instagram.com/sergioromero", link.getDataString());
        romero.dismiss();

        // The second player has an Instagram link and no Twitter link, so each icon is shown or
        // hidden on its own.
        Dialog rojo = tap(grid, 1);
        assertEquals(View.VISIBLE, rojo.findViewById(R.id.detalle_jugador_instagram).getVisibility());
        assertEquals(View.GONE, rojo.findViewById(R.id.detalle_jugador_twitter).getVisibility());
        rojo.dismiss();

        // No number in the feed: the number is hidden; no links: both icons stay hidden.
        Dialog medina = tap(grid, 2);
        // The number is INVISIBLE, keeping its space, while the missing links are GONE.
        assertEquals(View.INVISIBLE, medina.findViewById(R.id.detalle_jugador_numero).getVisibility());
        assertEquals(View.GONE, medina.findViewById(R.id.detalle_jugador_instagram).getVisibility());
        assertEquals(View.GONE, medina.findViewById(R.id.detalle_jugador_twitter).getVisibility());
        medina.dismiss();

        // A photo's cell, bound again to the player with no photo, shows none.
        ImageView foto = grid.getChildAt(0).findViewById(R.id.jugador_imagen);
        // Waits until cell 0's photo has loaded, so the null checked below comes from the rebind
        // and not from a load still pending.
        App.waitFor(() -> foto.getDrawable() != null);
        RecyclerView.Adapter adapter = grid.getAdapter();
        // Rebinds cell 0's holder to adapter position 4, the fifth player, directly through the
        // adapter.
        adapter.bindViewHolder(grid.getChildViewHolder(grid.getChildAt(0)), 4);
        assertNull(foto.getDrawable());

        // Back to the screen: each player is listed once.
        App.open(activity, R.id.nav_videos);
        activity.onBackPressed();
        App.idle();
        // The grid is looked up again after returning, since the earlier reference may not be the
        // view shown now.
        RecyclerView again = activity.findViewById(R.id.plantel_recycler);
        App.waitFor(() -> again.getAdapter() != null && again.getChildCount() > 0);
        // Still five players after coming back, so the list was not appended to.
        assertEquals(5, again.getAdapter().getItemCount());
    }

    @Test
    public void videosListTheTitlesAndATapOpensTheVideo() throws Exception {
        MainActivity activity = App.start();
        App.open(activity, R.id.nav_videos);
        assertEquals("Videos", App.text(activity.getWindow().getDecorView(), R.id.titulo_toolbar));

        // The three rows come from items that have a video id.
        ListView videos = App.list(activity, R.id.listaVideos);
        // The item without a video id is skipped; the last one's thumbnail is missing, and its
        // title shows all the same.
        assertEquals(3, videos.getAdapter().getCount());
        // Waits until three rows are laid out and the third has its title, since the titles fill
        // in after the list appears.
        App.waitFor(() -> videos.getChildCount() == 3
                && !App.text(videos.getChildAt(2), R.id.texto_row_video).isEmpty());
        assertEquals("Goles de Cavani en 'La Bombonera'", App.text(videos.getChildAt(1), R.id.texto_row_video));
        assertEquals("Conferencia de prensa del DT: 'Vamos por todo'", App.text(videos.getChildAt(2), R.id.texto_row_video));
        // Waits for the first row's thumbnail to load.
        App.waitFor(() -> ((ImageView) videos.getChildAt(0).findViewById(R.id.list_image)).getDrawable() != null);

        videos.getChildAt(2).findViewById(R.id.row_video).performClick();
        // This start is read from the application's shadow, not the activity's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The URL is the watch address with the third item's video id, v3.
        assertEquals("https://www.youtube.com/watch?v=v3", open.getDataString());
    }
}
