/*
 * Drives the news screen under Robolectric. Each test writes a news.json body through
 * StubServerHelper, opens the screen from MainActivity's drawer, and waits for the loading view to
 * disappear before asserting. source() builds one news source as JSON, so its arguments set the
 * tile count, the ad rows, the missing pictures and the empty sources. The first test moves
 * through tile selection, row binding, a recycled picture view, an empty source and the toolbar
 * arrow in one sequence, so each later step relies on the state the earlier ones leave.
 */
package com.zalmenia.merkezbankasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.zalmenia.merkezbankasi.models.ModelHaberItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class ActivityHaberlerTest {
    /**
     * Every logo, link and picture URL in the generated JSON starts with this prefix, so
     * assertions can rebuild the expected URL as FILES plus a name.
     */
    static final String FILES = "http://websocket.kurlar.example:9812/files/";
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        StubServerHelper.start();
        main = StubServerHelper.launch(MainActivity.class, null).get();
    }

    @After
    public void tearDown() {
        StubServerHelper.closeActivities();
    }

    /**
     * For source("Piyasa", 2) this gives a logo of FILES + "Piyasa.png" and two items, "Piyasa 0"
     * at minute 00 and "Piyasa 1" at minute 01; with count 0 the data array is empty.
     */
    static String source(String name, int count) {
        StringBuilder news = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Items after the first get a leading comma, so the array stays valid JSON. Item 1
            // alone gets an empty image, so every source with two or more items has one entry
            // without its own picture.
            news.append(i == 0 ? "" : ",").append(String.format("{\"title\":\"%s %d\",\"published\":\"17.12.2026 10:%02d\","
                    + "\"link\":\"%s%s%d.html\",\"image\":\"%s\"}", name, i, i, FILES, name, i, i == 1 ? "" : FILES + "resim.png"));
        }
        return String.format("{\"name\":\"%s\",\"logo\":\"%s%s.png\",\"data\":[%s]}", name, FILES, name, news);
    }

    /**
     * The body has to be written before the drawer action, because the news screen reads news.json
     * when it starts.
     */
    ActivityHaberler openNews(String body) throws Exception {
        StubServerHelper.write("news.json", body);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.haberler, 0);
        // Under Robolectric the drawer action only records the intent, so the test checks its
        // target and launches ActivityHaberler itself with that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityHaberler.class.getName(), intent.getComponent().getClassName());
        ActivityHaberler news = StubServerHelper.launch(ActivityHaberler.class, intent).get();
        // The loading view goes away only once the download has been handled, so every assertion
        // made after openNews sees the tiles and the list already filled.
        StubServerHelper.waitUntil(() -> news.findViewById(R.id.conLoading).getVisibility() == View.GONE);
        return news;
    }

    /**
     * A selected tile shows its logo at full alpha with the selected border; any other tile shows
     * it at 0.3 with the default border. Both conditions are checked exactly, with a delta of 0.
     */
    static void assertTile(ActivityHaberler news, int index, boolean selected) {
        View tile = news.conSiteler.getChildAt(index);
        assertEquals(selected ? 1f : 0.3f, tile.findViewById(R.id.imgLogo).getAlpha(), 0f);
        assertEquals(selected ? R.drawable.haberler_selected_border : R.drawable.haberler_defult_border,
                shadowOf(tile.findViewById(R.id.conGazete).getBackground()).getCreatedFromResId());
    }

    @Test
    public void sourcesTilesSwitchAndAdRows() throws Exception {
        // Three sources: Ekonomi with 20 items, Piyasa with 2 items and its logo URL replaced by
        // an empty string, and Bos with no items. The first tile starts out selected.
        ActivityHaberler news = openNews("[" + source("Ekonomi", 20) + "," + source("Piyasa", 2).replace(FILES + "Piyasa.png", "") + "," + source("Bos", 0) + "]");
        LinearLayout tiles = news.findViewById(R.id.conSiteler);
        assertEquals(3, tiles.getChildCount());
        assertTile(news, 0, true);
        assertTile(news, 1, false);
        TextView heading = news.findViewById(R.id.txtGazeteAdi);
        assertEquals("Ekonomi", heading.getText().toString());

        RecyclerView list = news.findViewById(R.id.recyclerView);
        // 20 news items plus 2 ad rows make 22 entries. The ads sit at positions 3 and 19, and the
        // adapter reports view type 1 for an ad row.
        assertEquals(22, list.getAdapter().getItemCount());
        assertTrue(news.sonList.get(3) instanceof AdView);
        assertTrue(news.sonList.get(19) instanceof AdView);
        assertEquals(1, list.getAdapter().getItemViewType(19));
        ModelHaberItem second = (ModelHaberItem) news.sonList.get(1);
        // Item 1 was built with an empty image, and the test expects the source's own logo to
        // stand in for it.
        assertEquals(FILES + "Ekonomi.png", second.getResim());
        // Rows exist as children only after the RecyclerView lays them out, so getChildAt(0) must
        // wait for this.
        StubServerHelper.waitForRows(list, 22);
        View row = list.getChildAt(0);
        assertEquals("Ekonomi 0", ((TextView) row.findViewById(R.id.baslik)).getText().toString());
        assertEquals("17.12.2026 10:00", ((TextView) row.findViewById(R.id.zaman)).getText().toString());

        // Clicking the second tile's border swaps the two tiles' selection styles, renames the
        // heading and refills the list with Piyasa's two items. Two items produce no ad row.
        tiles.getChildAt(1).findViewById(R.id.conGazete).performClick();
        assertTile(news, 0, false);
        assertTile(news, 1, true);
        assertEquals("Piyasa", heading.getText().toString());
        StubServerHelper.waitForRows(list, 2);
        assertEquals("Piyasa 1", ((TextView) list.getChildAt(1).findViewById(R.id.baslik)).getText().toString());

        // The picture is copied in only now, so binding row 0 (image FILES + "resim.png") has a
        // real file to load, and the wait below ends once the drawable arrives.
        Files.createDirectories(StubServerHelper.DATA.resolve("files"));
        Files.copy(Paths.get("stubs/data/files/resim1.png"), StubServerHelper.DATA.resolve("files/resim.png"), StandardCopyOption.REPLACE_EXISTING);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder created and bound by hand lets the test rebind the same views from a row with a
        // picture to one without.
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(list, 0);
        ImageView picture = recycled.itemView.findViewById(R.id.resim);
        adapter.bindViewHolder(recycled, 0);
        StubServerHelper.waitUntil(() -> picture.getDrawable() != null);
        // Row 1 has an empty image, and Piyasa's logo is empty too. The assertion checks that a
        // reused holder does not keep the picture loaded for the earlier row.
        adapter.bindViewHolder(recycled, 1);
        assertNull(picture.getDrawable());

        tiles.getChildAt(2).findViewById(R.id.conGazete).performClick();
        assertEquals("Bos", heading.getText().toString());
        // A forced layout makes the child count reflect Bos's empty list rather than the previous
        // Piyasa rows.
        StubServerHelper.layOut(list);
        assertEquals(0, list.getChildCount());

        StubServerHelper.clickNavigationIcon(news.findViewById(R.id.toolbar));
        assertTrue(news.isFinishing());
    }

    @Test
    public void replyThatIsNotJsonLeavesNoTiles() throws Exception {
        // An HTML reply is not JSON, and the screen ends loading with no tiles.
        ActivityHaberler news = openNews("<html>bakımda</html>");
        assertEquals(0, ((LinearLayout) news.findViewById(R.id.conSiteler)).getChildCount());
    }

    @Test
    public void newsRowOpensItsPage() throws Exception {
        ActivityHaberler news = openNews("[" + source("Ekonomi", 2) + "]");
        RecyclerView list = news.findViewById(R.id.recyclerView);
        StubServerHelper.waitForRows(list, 2);
        // Clicking row 1 starts a page intent whose "link" extra is that item's link, FILES +
        // "Ekonomi1.html".
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(news).getNextStartedActivity();
        assertEquals(FILES + "Ekonomi1.html", intent.getStringExtra("link"));

        ActivityWebView page = StubServerHelper.launch(ActivityWebView.class, intent).get();
        TextView heading = page.findViewById(R.id.txtBaslik);
        WebView web = page.findViewById(R.id.webView1);
        assertEquals(FILES + "Ekonomi1.html", heading.getText().toString());
        assertEquals(FILES + "Ekonomi1.html", shadowOf(web).getLastLoadedUrl());
        // The page launched from that intent first shows the link as its heading and keeps the
        // loading view visible until the page finishes.
        assertEquals(View.VISIBLE, page.findViewById(R.id.conLoading).getVisibility());
        // Robolectric never finishes loading a page, so the test calls the WebViewClient's
        // onPageFinished itself. After that the loading view is gone and the heading shows the
        // WebView's title.
        shadowOf(web).getWebViewClient().onPageFinished(web, FILES + "Ekonomi1.html");
        assertEquals(View.GONE, page.findViewById(R.id.conLoading).getVisibility());
        assertEquals(web.getTitle(), heading.getText().toString());
        page.findViewById(R.id.conBack).performClick();
        assertTrue(page.isFinishing());
    }
}
