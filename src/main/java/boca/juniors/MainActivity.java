/*
 * The launcher activity: the toolbar whose titulo_toolbar each screen sets, the drawer whose items
 * open the screens in nav_host_fragment, and the home screen to start with. Share and feedback
 * open their dialogs instead of a screen; Back closes the drawer or returns to the previous screen.
 */
package boca.juniors;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import boca.juniors.service.Service;
import boca.juniors.ui.fragments.CalendarioFragment;
import boca.juniors.ui.fragments.CopaLibertadoresFragment;
import boca.juniors.ui.fragments.CopaLigaFragment;
import boca.juniors.ui.fragments.HomeFragment;
import boca.juniors.ui.fragments.PlantelFragment;
import boca.juniors.ui.fragments.ResultadosFragment;
import boca.juniors.ui.fragments.TorneoLocalFragment;
import boca.juniors.ui.fragments.VideosFragment;

import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate; both onNavigationItemSelected and onBackPressed use it, so they rely
     * on onCreate having run first.
     */
    private DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Turns off the action bar's own title so that it does not appear beside the layout's
        // titulo_toolbar text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawer = findViewById(R.id.drawer_layout);
        // The toggle puts the drawer icon on the toolbar and opens or closes the drawer when the
        // icon is tapped; app_name serves as both accessibility strings.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        // Brings the icon into line with the drawer's current open or closed state. Without this
        // call, the icon can show the wrong state after the activity is recreated.
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

        // Runs only on a fresh start. After recreation the fragment manager restores the current
        // screen, and adding HomeFragment again would stack a duplicate. Home is not put on the
        // back stack, so pressing Back on it leaves the activity.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new HomeFragment()).commit();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Closes the drawer for every item, including share and feedback, which open no screen.
        drawer.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        // Stays null for share, feedback and any id that matches no branch.
        Fragment screen = null;
        if (id == R.id.nav_calendario) {
            screen = new CalendarioFragment();
        } else if (id == R.id.nav_resultados) {
            screen = new ResultadosFragment();
        } else if (id == R.id.nav_torneo_local) {
            screen = new TorneoLocalFragment();
        } else if (id == R.id.nav_copa_liga) {
            screen = new CopaLigaFragment();
        } else if (id == R.id.nav_copa_libertadores) {
            screen = new CopaLibertadoresFragment();
        } else if (id == R.id.nav_plantel) {
            screen = new PlantelFragment();
        } else if (id == R.id.nav_videos) {
            screen = new VideosFragment();
        } else if (id == R.id.nav_compartir) {
            Service.executeCompartir(this);
        } else if (id == R.id.nav_comentario) {
            Service.executeComentario(this);
        }
        // Returning false means no fragment transaction runs and the item is not shown as selected
        // in the drawer.
        if (screen == null) {
            return false;
        }
        // Each screen replaces the current one, and the step is pushed on the back stack. For
        // example, after Home, then Resultados, then Plantel, two presses of Back return to Home.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, screen)
                .addToBackStack(null)
                .commit();
        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes priority, so a press of Back that closes the drawer leaves the
        // current screen as it is.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
