package com.zalmenia.merkezbankasi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

/** Runs stubs/server once for the test JVM on a data folder that each test writes for itself. */
final class StubServerHelper {
    static final Path DATA = Paths.get("target", "stub-test-data").toAbsolutePath();

    static final String MARKET = "{"
            + "\"exchanges\":{\"data\":["
            + row("Amerikan Doları", "USD", "14:35:07", "34.10", "34.20", "0.50", 1) + ","
            + row("Euro", "EUR", "14:36:10", "36.00", "36.15", "-0.20", -1) + ","
            + row("İngiliz Sterlini", "GBP", "14:37:00", "43.00", "43.30", "0.00", 0) + "]},"
            + "\"goldPrices\":{\"data\":["
            + row("Gram Altın", "GA", "14:30:00", "2900.10", "2901.20", "0.40", 1) + ","
            + row("Çeyrek Altın", "C", "14:30:00", "4750", "4800", "0.10", 1) + ","
            + row("Ons", "XAU", "14:30:00", "2650", "2651", "-0.30", -1) + "]},"
            + "\"stockExchange\":{\"data\":[" + row("Aselsan", "ASELS", "14:20:00", "-", "60.15", "1.20", 1) + "]},"
            + "\"cryptoCoins\":{\"data\":[" + row("Bitcoin", "BTC", "14:21:00", "-", "3500000", "2.00", 1) + "]},"
            + "\"indecies\":{\"data\":[" + row("BIST 100", "XU100", "14:22:00", "-", "9800", "-0.50", -1) + "]},"
            + "\"parities\":{\"data\":[" + row("Euro / Dolar", "EURUSD", "14:23:00", "1.05", "1.06", "0.10", 1) + "]},"
            + "\"commodities\":{\"data\":[" + row("Brent Petrol", "BRENT", "14:24:00", "73.1", "73.4", "-1.10", -1) + "]}"
            + "}";

    private static final List<ActivityController<?>> launched = new ArrayList<>();
    private static final Map<RecyclerView, RecyclerView.Adapter<?>> shown = new WeakHashMap<>();

    private StubServerHelper() {
    }

    /** Closes what a test launched: a theme change in a later test would recreate it. */
    static void closeActivities() {
        for (ActivityController<?> controller : launched) {
            controller.close();
        }
        launched.clear();
    }

    static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller;
    }

    static String row(String name, String code, String date, String buy, String sell, String status, int direction) {
        return String.format("{\"name\":\"%s\",\"code\":\"%s\",\"date\":\"%s\",\"buy\":\"%s\",\"sell\":\"%s\","
                + "\"status\":\"%s\",\"statusDirection\":%d}", name, code, date, buy, sell, status, direction);
    }

    /** Writes the market document and ads settings that keep the defaults, then starts the server. */
    static void start() throws Exception {
        write("market.json", MARKET);
        write("ads.json", "{\"code\":1}");
        startOn(DATA);
    }

    /** Starts the server on a data folder unless this JVM already has one running. */
    static void startOn(Path data) throws Exception {
        if (System.getProperty("stub.server") != null) {
            return;
        }
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        Process server = new ProcessBuilder(java, "stubs/server/StubServer.java", data.toString(), "target/tls/server.p12")
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroyForcibly));
        System.setProperty("stub.server", "started");
        long end = System.currentTimeMillis() + 60000;
        for (int port : new int[]{9812, 443}) {
            while (true) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (IOException e) {
                    if (System.currentTimeMillis() > end || !server.isAlive()) {
                        throw new IllegalStateException("stub server did not start: see target/stub-server.log");
                    }
                    Thread.sleep(100);
                }
            }
        }
    }

    static void write(String name, String content) throws IOException {
        Path file = DATA.resolve(name);
        Files.createDirectories(file.getParent());
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Waits until the list shows a new adapter with that many rows (the app sets one for each
     * rendering), then lays it out so that its rows can be read.
     */
    static void waitForRows(RecyclerView list, int count) throws InterruptedException {
        RecyclerView.Adapter<?> before = shown.get(list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter() != before && list.getAdapter().getItemCount() == count);
        shown.put(list, list.getAdapter());
        layOut(list);
    }

    /** Measures and lays out a view on a 1080 x 1920 screen, as a frame would. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Taps the toolbar's navigation icon, as a user would. */
    static void clickNavigationIcon(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Runs the main looper until the condition holds, while the app's background tasks go on. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
