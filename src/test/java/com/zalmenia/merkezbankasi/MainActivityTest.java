/*
 * Checks MainActivity's shell: the toolbar, the drawer and its five actions, the theme switch,
 * leaving the app, and the interstitial ad schedule. The ad counters and the loaded ad are static
 * fields on MainActivity, so setUp resets them. The settings come from an ads.json body written
 * before start(), which waits until an interstitial has loaded. The night mode is also
 * process-wide and is reset in tearDown, so one test's theme cannot reach the next.
 */
package com.zalmenia.merkezbankasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServerHelper.start();
        // The ad state is static and outlives an activity: each test starts from the code's defaults.
        MainActivity.tamEkranReklamSayisi = 1;
        MainActivity.tamEkranReklamSayisiRepater = 8;
        MainActivity.reklamgosterilebilirmi = 0;
        MainActivity.ilkacilisReklamGosterildimi = false;
        MainActivity.mInterstitialAd = null;
    }

    @After
    public void tearDown() {
        StubServerHelper.closeActivities();
        // The theme test changes AppCompat's default night mode, which is static. Resetting it
        // here keeps that change out of the later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    MainActivity start() throws Exception {
        MainActivity activity = StubServerHelper.launch(MainActivity.class, null).get();
        // A launch loads an interstitial ad in the background, and the tests that count ads need
        // that load to have finished.
        StubServerHelper.waitUntil(() -> MainActivity.mInterstitialAd != null);
        return activity;
    }

    static Menu drawerMenu(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void startShowsToolbarDrawerAndDovizList() throws Exception {
        MainActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(R.drawable.ic_baseline_menu_24, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        Menu drawer = drawerMenu(activity);
        assertEquals(5, drawer.size());
        for (int id : new int[]{R.id.tema_degistir, R.id.haberler, R.id.paylasApp, R.id.oylaApp, R.id.exitApp}) {
            assertNotNull(drawer.findItem(id));
        }
        // The theme item's action view holds a Switch with the same id.
        assertTrue(drawer.findItem(R.id.tema_degistir).getActionView().findViewById(R.id.tema_degistir) instanceof Switch);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof AnaFragment);
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        assertEquals(EnumButonlar.Doviz, AnaFragment.enumTiklanan);
    }

    static Switch themeSwitch(MainActivity activity) {
        return drawerMenu(activity).findItem(R.id.tema_degistir).getActionView().findViewById(R.id.tema_degistir);
    }

    /**
     * Robolectric's recreate hands the old activity's day configuration to the new one, which makes
     * AppCompat recreate it again and again, so here the activity takes the theme change in place.
     */
    @Test
    public void themeSwitchSavesAndAppliesNightMode() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class), 0);
        // Declaring CONFIG_UI_MODE tells the framework that MainActivity handles a night-mode
        // change itself, so the change is applied without a recreate.
        info.configChanges |= ActivityInfo.CONFIG_UI_MODE;
        shadowOf(pm).addOrUpdateActivity(info);
        ActivityController<MainActivity> day = StubServerHelper.launch(MainActivity.class, null);
        // Turning the switch on saves "tema" as true and sets night mode to YES.
        themeSwitch(day.get()).setChecked(true);
        assertTrue(new SaveDataAdapter(day.get()).BoolAl("tema"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        day.pause().stop().destroy();

        // Night mode is put back to follow the system before the second launch. The YES read right
        // after that launch must therefore come from the saved "tema" value.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ActivityController<MainActivity> next = StubServerHelper.launch(MainActivity.class, null);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Idling the main looper lets pending main-thread work run before the switch's checked
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(themeSwitch(next.get()).isChecked());
        // In night mode the background colour resolves to 0xFF121212.
        assertEquals(0xFF121212, next.get().getColor(R.color.aciktema_backround));

        themeSwitch(next.get()).setChecked(false);
        assertFalse(new SaveDataAdapter(next.get()).BoolAl("tema"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void shareAndRateStartTheirIntents() throws Exception {
        MainActivity activity = start();
        String store = "https://play.google.com/store/apps/details?id=com.zalmenia.merkezbankasi";
        drawerMenu(activity).performIdentifierAction(R.id.paylasApp, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(store, send.getStringExtra(Intent.EXTRA_TEXT));

        drawerMenu(activity).performIdentifierAction(R.id.oylaApp, 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(store), rate.getData());
        // Both flags must be set; other flags in the intent are ignored by the mask.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        assertEquals(flags, rate.getFlags() & flags);

        PackageInfo storeApp = new PackageInfo();
        storeApp.packageName = "com.android.vending";
        // Once the store app's package is installed, rating opens a market: URI instead of the web
        // page.
        shadowOf(activity.getPackageManager()).installPackage(storeApp);
        drawerMenu(activity).performIdentifierAction(R.id.oylaApp, 0);
        assertEquals(Uri.parse("market://details?id=com.zalmenia.merkezbankasi"), shadowOf(activity).getNextStartedActivity().getData());
    }

    /** Exit ends the process: a security manager stops that exit and reports its status instead. */
    @Test
    @SuppressWarnings("removal")
    public void exitEndsTheProcess() throws Exception {
        MainActivity activity = start();
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws with the status, so the exit becomes a SecurityException that the test
        // can catch.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Allowing every permission check lets the test restore the previous security manager
            // and run normally while this one is installed.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            drawerMenu(activity).performIdentifierAction(R.id.exitApp, 0);
            // This line runs only if the exit action returns without trying to end the process.
            fail("the process was not ended");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The manager is process-wide, so it is restored even when the test fails.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void withNoScreenOnTheStackTheIconOpensTheDrawerAndBackLeaves() throws Exception {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer needs a size before it can slide open.
        StubServerHelper.layOut(drawer);
        StubServerHelper.clickNavigationIcon(activity.findViewById(R.id.toolbar));
        // The drawer slides in as it is drawn: each frame here stands for one.
        for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open and no screen on the back stack, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialShowsAtTheFirstThenEveryRepeatingEvent() throws Exception {
        // With code 0 these settings take effect: the first ad on event 2, then one every 3
        // events.
        StubServerHelper.write("ads.json", "{\"code\":0,\"android\":{\"intro\":0,\"first\":2,\"repeating\":3}}");
        MainActivity activity = start();
        assertEquals(2, MainActivity.tamEkranReklamSayisi);
        assertEquals(3, MainActivity.tamEkranReklamSayisiRepater);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        StringBuilder shown = new StringBuilder();
        for (int event = 1; event <= 6; event++) {
            // A shown ad is cleared and a new one is loaded in its place, so a different object
            // after the wait means an ad was shown.
            InterstitialAd before = MainActivity.mInterstitialAd;
            // event % 7 selects tabs 1 to 6, each different from the one before, so every select
            // is a new event.
            tabs.getTabAt(event % 7).select();
            StubServerHelper.waitUntil(() -> MainActivity.mInterstitialAd != null);
            shown.append(MainActivity.mInterstitialAd == before ? '.' : 'S');
        }
        // Events 2 and 5 show ads: 2 is the first, and 2 + 3 = 5 is the next repeat.
        assertEquals(".S..S.", shown.toString());
    }

    @Test
    public void adSettingsFallBackToDefaultsAndIntroShowsTheFirstAd() throws Exception {
        // With code 3 none of these values is used: the counters keep their defaults of 1 and 8,
        // and the intro ad is not shown.
        StubServerHelper.write("ads.json", "{\"code\":3,\"android\":{\"intro\":1,\"first\":5,\"repeating\":6}}");
        start();
        assertEquals(1, MainActivity.tamEkranReklamSayisi);
        assertEquals(8, MainActivity.tamEkranReklamSayisiRepater);
        assertFalse(MainActivity.ilkacilisReklamGosterildimi);

        // A reply that is not JSON also leaves the first-ad count at 1.
        StubServerHelper.write("ads.json", "bakım");
        start();
        assertEquals(1, MainActivity.tamEkranReklamSayisi);

        StubServerHelper.write("ads.json", "{\"code\":0,\"android\":{\"intro\":1,\"first\":5,\"repeating\":6}}");
        // Clearing the ad makes start() wait for a load made under the new settings. Without this
        // it would return at once on the ad left by the previous launch.
        MainActivity.mInterstitialAd = null;
        start();
        // Only a show sets the first-ad flag and clears the intro request.
        assertTrue(MainActivity.ilkacilisReklamGosterildimi);
        assertEquals(0, MainActivity.reklamgosterilebilirmi);
        assertEquals(5, MainActivity.tamEkranReklamSayisi);
    }
}
