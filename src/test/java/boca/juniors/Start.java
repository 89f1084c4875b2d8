package boca.juniors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the app from its launcher intent on the Robolectric
 * device with the stub web server up, waits for the home screen's fixture, opens the drawer item
 * named by -Dscreen (nav_calendario, nav_plantel, ...) if one is given, and saves a picture of the
 * screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        MainActivity activity = App.start();
        RecyclerView strip = activity.findViewById(R.id.recycler);
        App.waitFor(() -> strip.getChildCount() > 0);
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            App.open(activity, R.id.class.getField(screen).getInt(null));
        }
        long settle = System.currentTimeMillis() + 3000;
        App.waitFor(() -> System.currentTimeMillis() > settle);

        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
