/*
 * Renders MainActivity once against the files under stubs/data, then writes a PNG of the window
 * and a text table of the list rows to standard output.
 */
package com.zalmenia.merkezbankasi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * The README's start command, not part of the test suite: Robolectric hosts MainActivity against the
 * stub server on stubs/data, and once the Döviz list shows it saves target/screenshot.png and prints
 * the rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        // Unlike the tests, which call start(), this serves the fixed stubs/data folder, given as
        // an absolute path.
        StubServerHelper.startOn(Paths.get("stubs/data").toAbsolutePath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.continerRecycler);
        // The adapter is set only after the download, and rows appear only after layout. Both must
        // hold, or the screenshot would show an empty list.
        StubServerHelper.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's measured size. At xhdpi one dp is two pixels, so a
        // window filling 411dp by 820dp is 822 by 1640 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder line = new StringBuilder();
            for (int id : new int[]{R.id.txtAltinAdi, R.id.txtAltinKisaltma, R.id.txtAltinSaat, R.id.txtAltinAlis, R.id.txtAltinSatis, R.id.txtAltinYuzde}) {
                // Each of the six columns is padded to 18 characters, so the printed rows line up.
                line.append(String.format("%-18s", ((TextView) row.findViewById(id)).getText()));
            }
            // trim() removes the padding after the last column.
            System.out.println(line.toString().trim());
        }
    }
}
