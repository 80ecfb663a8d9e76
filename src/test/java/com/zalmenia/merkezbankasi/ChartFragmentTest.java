/*
 * Checks ChartFragment, which opens when a row of the rate list is clicked. setUp writes a USD
 * history file with points at known ages before launching MainActivity, so each range button can
 * be traced to the points it should keep. drawn() waits for the chart data and returns the y
 * values after checking that x runs 0, 1, 2 and so on. The later tests cover a history reply that
 * is not JSON, leaving before the reply arrives, and both ways back to the list.
 */
package com.zalmenia.merkezbankasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartFragmentTest {
    MainActivity activity;
    /**
     * Truncating to seconds keeps fractional seconds out of the timestamps that line() writes and
     * that LocalDateTime.parse reads back.
     */
    LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);

    /** One point a day from 29 to 2 days ago, one 40 days ago, and three in the last minutes. */
    @Before
    public void setUp() throws Exception {
        StubServerHelper.start();
        // The 99 point is 40 days old, so it falls outside the month and the week, and only the
        // year range shows it first.
        StringBuilder history = new StringBuilder(line(now.minusDays(40), 99f));
        // Days 29 down to 2 give 28 daily points. The extra hour keeps each one just inside a
        // window that starts that many days before now.
        for (int d = 29; d >= 2; d--) {
            history.append(line(now.minusDays(d).plusHours(1), dailyPrice(d)));
        }
        // The minute prices are written oldest first, 43, 42 and then 41, so the newest price is
        // 41.
        for (int m = 3; m >= 1; m--) {
            history.append(line(now.minusMinutes(m), 40f + m));
        }
        StubServerHelper.write("history/USD.txt", history.toString());
        activity = StubServerHelper.launch(MainActivity.class, null).get();
        RecyclerView list = activity.findViewById(R.id.continerRecycler);
        StubServerHelper.waitForRows(list, 3);
    }

    @After
    public void tearDown() {
        StubServerHelper.closeActivities();
    }

    /**
     * dailyPrice(10) = 50 is the highest point and dailyPrice(20) = 30 the lowest. All other days
     * give 35 + d/10, for example 37.9 for day 29 and 35.7 for day 7, which stays between those
     * two.
     */
    static float dailyPrice(int daysAgo) {
        return daysAgo == 10 ? 50f : daysAgo == 20 ? 30f : 35f + daysAgo / 10f;
    }

    static String line(LocalDateTime time, float price) {
        return time + " " + price + "\n";
    }

    /**
     * The chart replaces the list in nav_host_fragment, and a test can reach its fields only after
     * that swap.
     */
    ChartFragment openChart(int row) throws Exception {
        RecyclerView list = activity.findViewById(R.id.continerRecycler);
        list.getChildAt(row).performClick();
        StubServerHelper.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof ChartFragment);
        return (ChartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    List<Float> drawn(ChartFragment chart) throws Exception {
        StubServerHelper.waitUntil(() -> chart.mChart.getData() != null);
        LineData data = chart.mChart.getData();
        ILineDataSet set = data.getDataSets().get(0);
        List<Float> ys = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Entries are placed by index and not by time, so the x values are 0, 1, 2 and so on
            // up to the last point.
            assertEquals(i, set.getEntryForIndex(i).getX(), 0f);
            ys.add(set.getEntryForIndex(i).getY());
        }
        return ys;
    }

    @Test
    public void rowOpensItsChartDrawnOldestFirst() throws Exception {
        ChartFragment chart = openChart(0);
        View root = chart.getView();
        assertEquals("Amerikan Doları", ((TextView) root.findViewById(R.id.textViewTamAd)).getText().toString());
        assertEquals("34.10", ((TextView) root.findViewById(R.id.txtAlis)).getText().toString());
        assertEquals("34.20", ((TextView) root.findViewById(R.id.txtSatis)).getText().toString());
        TextView change = root.findViewById(R.id.txtYuzde);
        assertEquals("0.50", change.getText().toString());
        assertEquals(activity.getColor(R.color.aciktema_text_yesil), change.getCurrentTextColor());
        assertTrue(chart.chartAktifLink.contains("period=DAILY&code=USD&marketId=0&"));

        List<Float> ys = drawn(chart);
        // The three minute points share one day unless they straddle midnight. At 00:02, for
        // example, the 3-minutes-ago point falls on the previous day, giving 2 extra points
        // instead of 1.
        long minuteDays = now.minusMinutes(3).toLocalDate().equals(now.minusMinutes(1).toLocalDate()) ? 1 : 2;
        assertEquals(28 + minuteDays, ys.size());
        assertEquals(dailyPrice(29), ys.get(0), 0f);
        // The last point is the newest price, 41, so within a day the latest value is the one
        // drawn.
        assertEquals(41f, ys.get(ys.size() - 1), 0f);
        // The high and low labels take the extremes of the drawn points, 50 from day 10 and 30
        // from day 20.
        assertEquals("50.0", chart.textEnyuksek.getText().toString());
        assertEquals("30.0", chart.textEndusuk.getText().toString());
        assertFalse(AnaFragment.menuList.findItem(R.id.app_bar_hesapla).isVisible());
        assertFalse(AnaFragment.menuList.findItem(R.id.app_bar_search).isVisible());
    }

    @Test
    public void rangeButtonsAskForTheirPeriodAndRedraw() throws Exception {
        ChartFragment chart = openChart(0);
        drawn(chart);
        Button gun = chart.getView().findViewById(R.id.btnGun);
        gun.performClick();
        // The day button switches to MINUTE data over a window exactly one day long.
        assertTrue(chart.chartAktifLink.contains("period=MINUTE"));
        assertEquals(LocalDateTime.parse(chart.chartStartDate).plusDays(1), LocalDateTime.parse(chart.chartEndDate));
        List<Float> minutes = drawn(chart);
        // In minute mode each point is drawn separately, in file order: 43, 42, 41.
        assertEquals(List.of(43f, 42f, 41f), minutes);
        // Only the active range button gets the active text colour. The year button stays passive
        // here, and the day button goes back to passive once the year is chosen.
        assertEquals(activity.getColor(R.color.chart_btn_textcolor_aktif), gun.getCurrentTextColor());
        Button yil = chart.getView().findViewById(R.id.btnYil);
        assertEquals(activity.getColor(R.color.chart_btn_textcolor_pasif), yil.getCurrentTextColor());

        chart.getView().findViewById(R.id.btnHafta).performClick();
        assertTrue(chart.chartAktifLink.contains("period=DAILY"));
        assertEquals(LocalDateTime.parse(chart.chartStartDate).plusDays(7), LocalDateTime.parse(chart.chartEndDate));
        // The week window starts 7 days ago. The day-7 point, written an hour later than that, is
        // the first one kept, and day 8 falls outside.
        assertEquals(dailyPrice(7), drawn(chart).get(0), 0f);

        yil.performClick();
        assertEquals(LocalDateTime.parse(chart.chartStartDate).plusDays(365), LocalDateTime.parse(chart.chartEndDate));
        // A 365-day window includes the 40-day-old point, so 99 comes first.
        assertEquals(99f, drawn(chart).get(0), 0f);
        assertEquals(activity.getColor(R.color.chart_btn_textcolor_pasif), gun.getCurrentTextColor());
    }

    @Test
    public void historyThatIsNotJsonLeavesTheChartEmpty() throws Exception {
        ChartFragment chart = openChart(1);
        // No history file is written for EUR in setUp. The test waits for the raw reply in hamData
        // and then expects no chart data and an empty high label.
        assertTrue(chart.chartAktifLink.contains("code=EUR"));
        StubServerHelper.waitUntil(() -> chart.hamData.startsWith("https://api.canlidoviz.com/"));
        assertNull(chart.mChart.getData());
        assertEquals("", chart.textEnyuksek.getText().toString());
    }

    @Test
    public void leavingBeforeTheHistoryArrivesKeepsTheAppRunning() throws Exception {
        RecyclerView list = activity.findViewById(R.id.continerRecycler);
        list.getChildAt(0).performClick();
        // Running pending transactions attaches the chart at once, so the back press comes before
        // any history reply.
        activity.getSupportFragmentManager().executePendingTransactions();
        ChartFragment chart = (ChartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The reply still arrives after the fragment has left. The list must then reload its three
        // rows, which shows that the late reply did not stop the app.
        StubServerHelper.waitUntil(() -> !chart.hamData.isEmpty());
        assertNull(chart.mChart.getData());
        StubServerHelper.waitForRows(activity.findViewById(R.id.continerRecycler), 3);
    }

    @Test
    public void backAndToolbarArrowReturnToTheListWithItsMenu() throws Exception {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Round 0 leaves the chart with the back key and round 1 with the toolbar arrow. Each
        // round must leave an empty back stack, the menu icon and both menu items visible again.
        for (int way = 0; way < 2; way++) {
            openChart(0);
            if (way == 0) {
                activity.onBackPressed();
            } else {
                StubServerHelper.clickNavigationIcon(toolbar);
            }
            StubServerHelper.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof AnaFragment);
            assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
            assertEquals(R.drawable.ic_baseline_menu_24, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
            assertTrue(AnaFragment.menuList.findItem(R.id.app_bar_hesapla).isVisible());
            assertTrue(AnaFragment.menuList.findItem(R.id.app_bar_search).isVisible());
            StubServerHelper.waitForRows(activity.findViewById(R.id.continerRecycler), 3);
        }
    }
}
