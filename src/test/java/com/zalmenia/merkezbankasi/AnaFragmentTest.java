/*
 * Checks AnaFragment's rate list inside MainActivity, with rows served by StubServerHelper.
 * launch() waits for the three Döviz rows that appear first, and names() reads the name column of
 * the rows currently laid out. The tests then switch categories by tab and by button, filter with
 * the toolbar SearchView, and start with no network. Most assertions go through AnaFragment's
 * static menuList and the rows on screen.
 */
package com.zalmenia.merkezbankasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnaFragmentTest {
    MainActivity activity;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StubServerHelper.start();
    }

    @After
    public void tearDown() {
        StubServerHelper.closeActivities();
    }

    /**
     * The Döviz category shows three rows, so a test may read the list only after all three are
     * laid out.
     */
    void launch() throws Exception {
        activity = StubServerHelper.launch(MainActivity.class, null).get();
        list = activity.findViewById(R.id.continerRecycler);
        waitForRows(3);
    }

    void waitForRows(int count) throws Exception {
        StubServerHelper.waitForRows(list, count);
    }

    /**
     * Only laid-out children are read, so the result follows the current filter or category once
     * waitForRows has passed.
     */
    List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.txtAltinAdi));
        }
        return names;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsDovizRowsColouredByDirection() throws Exception {
        launch();
        assertEquals(Arrays.asList("Amerikan Doları", "Euro", "İngiliz Sterlini"), names());
        View usd = list.getChildAt(0);
        assertEquals("USD", text(usd, R.id.txtAltinKisaltma));
        assertEquals("14:35", text(usd, R.id.txtAltinSaat));
        assertEquals("34.10", text(usd, R.id.txtAltinAlis));
        assertEquals("34.20", text(usd, R.id.txtAltinSatis));
        assertEquals("0.50", text(usd, R.id.txtAltinYuzde));
        // The expected change colours follow the rows in order: green for USD, red for EUR and the
        // neutral colour for the pound. Each row's colour depends on the direction of its change.
        int[] colours = {R.color.aciktema_text_yesil, R.color.aciktema_text_kirmizi, R.color.aciktema_text_ayni};
        for (int i = 0; i < 3; i++) {
            TextView change = list.getChildAt(i).findViewById(R.id.txtAltinYuzde);
            assertEquals(activity.getColor(colours[i]), change.getCurrentTextColor());
        }
        assertNotNull(((ImageView) usd.findViewById(R.id.imgAltinIcon)).getDrawable());
    }

    @Test
    public void tabsAndButtonsLoadTheirCategory() throws Exception {
        launch();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        String[] titles = {"Döviz", "Altın", "Borsa", "Kripto Paralar", "Endeksler", "Pariteler", "Emtia"};
        String[] first = {"Amerikan Doları", "Gram Altın", "Aselsan", "Bitcoin", "BIST 100", "Euro / Dolar", "Brent Petrol"};
        // The Kripto and Endeksler tabs reuse the Borsa heading, and Emtia reuses the Pariteler
        // heading. Only the first two categories get headings of their own.
        int[] headings = {R.id.ara_balik_doviz, R.id.ara_balik_altin, R.id.ara_balik_borsa, R.id.ara_balik_borsa,
                R.id.ara_balik_borsa, R.id.ara_balik_pariteler, R.id.ara_balik_pariteler};
        // The calculator item is read from AnaFragment's static menu, so it reflects the latest
        // fragment's menu.
        MenuItem hesapla = AnaFragment.menuList.findItem(R.id.app_bar_hesapla);
        // Tab 0 is already selected at start, so the loop runs from tab 6 down to 0 so that each
        // select() is a real change. Selecting the current tab would only count as a reselect.
        for (int i = 6; i >= 0; i--) {
            tabs.getTabAt(i).select();
            // Döviz and Altın show three rows each; the other categories show one.
            waitForRows(i == 0 || i == 1 ? 3 : 1);
            assertEquals(first[i], names().get(0));
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
            assertEquals(View.VISIBLE, activity.findViewById(headings[i]).getVisibility());
            // The calculator item is shown only for Döviz and Altın, the first two indexes.
            assertEquals(i < 2, hesapla.isVisible());
        }
        int[] buttons = {R.id.btn_doviz, R.id.btn_altin, R.id.btn_borsa, R.id.btn_bitcoin, R.id.btn_index};
        String[] buttonTitles = {"Döviz Kurları", "Altın Fiyatları", "Borsa", "Kripto Paralar", "Endeksler"};
        // The buttons share first[] and headings[] with the tabs for indexes 0 to 4 but set their
        // own titles. Going from last to first, every click moves away from the category on
        // screen.
        for (int i = buttons.length - 1; i >= 0; i--) {
            activity.findViewById(buttons[i]).performClick();
            waitForRows(i < 2 ? 3 : 1);
            assertEquals(first[i], names().get(0));
            assertEquals(buttonTitles[i], activity.getSupportActionBar().getTitle());
            assertEquals(View.VISIBLE, activity.findViewById(headings[i]).getVisibility());
            assertEquals(i < 2, hesapla.isVisible());
        }
    }

    @Test
    public void searchFiltersByNameOrCodeAndGoldByNameOnly() throws Exception {
        launch();
        SearchView search = (SearchView) AnaFragment.menuList.findItem(R.id.app_bar_search).getActionView();
        // "eur" matches only the Euro row, out of three.
        search.setQuery("eur", false);
        waitForRows(1);
        assertEquals(Arrays.asList("Euro"), names());
        // "gbp" does not appear in the pound's displayed name, so this single match comes through
        // its code.
        search.setQuery("gbp", false);
        waitForRows(1);
        assertEquals(Arrays.asList("İngiliz Sterlini"), names());
        // An empty query brings back all three rows.
        search.setQuery("", false);
        waitForRows(3);

        activity.findViewById(R.id.btn_altin).performClick();
        waitForRows(3);
        // In the gold list "alt" leaves two of the three rows, both matched on their names.
        search.setQuery("alt", false);
        waitForRows(2);
        assertEquals(Arrays.asList("Gram Altın", "Çeyrek Altın"), names());
    }

    @Test
    public void withoutNetworkTheMessageShowsAndNothingIsFetched() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the fragment shows the InternetYok toast and never sets an
        // adapter.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity = StubServerHelper.launch(MainActivity.class, null).get();
        // The sleep gives any background work time to run, and idling the main looper then
        // delivers the toast. A fetch that wrongly started would otherwise go unnoticed.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.InternetYok), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.continerRecycler)).getAdapter());
    }
}
