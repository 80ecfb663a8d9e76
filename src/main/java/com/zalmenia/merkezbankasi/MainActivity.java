/*
 * Runs the main screen: a toolbar whose navigation button either clears the fragment back stack or
 * opens the side drawer, a drawer menu with theme, share, rate, news and exit items, and the
 * interstitial ad flow. onCreate wires these listeners, starts BackroundWorker to fetch ad
 * settings off the main thread, and restores the saved theme into the drawer switch. The worker's
 * text goes to ReklamData, which sets the static ad counters, then ReklamlarStart initializes the
 * ads SDK and FullscreanLooad loads an interstitial. After popping fragments, the visibility of
 * the menu items held in AnaFragment.menuList is reset here. ReklamKontrol and ShowTamekran are
 * static and show the ad through statikcontext, so they need onCreate to have run first.
 */
package com.zalmenia.merkezbankasi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;
    DrawerLayout drawer;
    NavigationView navigationView;
    Switch drawer_switch;

    public static Context con;
    /**
     * Activity that the static ShowTamekran passes to the ad's show call; it is only set in
     * onCreate.
     */
    public static Activity statikcontext;
    public static MainActivity myActivity;

    public static boolean isFullscreanVideo = false;


    SaveDataAdapter sa;

    /**
     * Mirrors the theme switch; the switch listener writes it together with the persisted "tema"
     * flag.
     */
    public static boolean geceModu;


    public static AdView adView;


    public static boolean reklam2 = false;


    public static LinearLayout adContainer;
    public static AdView bannerAdmob;
    public static LinearLayout bannerContainer;

    public static int ITEMS_FIRST_AD = 3;
    public static int ITEMS_PER_AD = 16;

    /**
     * Set once an interstitial has been shown; after that, onAdLoaded no longer shows a freshly
     * loaded ad by itself.
     */
    public static boolean ilkacilisReklamGosterildimi = false;
    /**
     * Set from the server's "intro" value; when it is 1, onAdLoaded shows the new ad if the
     * first-launch ad has not appeared yet. ShowTamekran sets it to 0 after showing an ad and to 1
     * when no ad is loaded.
     */
    public static int reklamgosterilebilirmi;
    /**
     * Counts ReklamKontrol calls since the last trigger; ReklamlarStart resets it to 0.
     */
    public static int reklamKontrol = 0;
    /**
     * Number of ReklamKontrol calls that triggers an ad: it starts at 1 (or the server's "first"),
     * and after the first trigger it is replaced by tamEkranReklamSayisiRepater (the server's
     * "repeating").
     */
    public static int tamEkranReklamSayisi = 1, tamEkranReklamSayisiRepater = 8;

    /**
     * mInterstitialAd holds the loaded interstitial; it is null before the first load completes
     * and after a failed load.
     */
    public static InterstitialAd mInterstitialAd, interstitialAd;


    public static boolean bannerYuklendimi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        myActivity = MainActivity.this;


        sa = new SaveDataAdapter(MainActivity.this);


        con = getBaseContext();
        statikcontext = MainActivity.this;
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            setupDrawerContent(navigationView);

            // The theme switch sits in the action view of the tema_degistir menu item, so it is
            // looked up through that view rather than through the activity layout.
            MenuItem menuItem = navigationView.getMenu().findItem(R.id.tema_degistir);

            drawer_switch = menuItem.getActionView().findViewById(R.id.tema_degistir);

            // Both branches persist the choice under "tema", clear fragments, then apply the night
            // mode; setDefaultNightMode recreates the activity when the mode actually changes. Any
            // exception inside a branch is swallowed.
            drawer_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    Log.d("asd", menuItem.getTitle().toString());
                    if (b) {
                        geceModu = true;
                        sa.BoolKaydet("tema", b);
                        try {
                            FragmentManager fm = getSupportFragmentManager();
                            if (fm != null) {
                                if (fm.getBackStackEntryCount() > 0) {
                                    // Turning night mode on pops the whole back stack,
                                    // asynchronously.
                                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                                } else {
                                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                                }
                            } else {
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                            }
                        } catch (Exception e) {
                        }

                    } else {
                        sa.BoolKaydet("tema", b);
                        geceModu = false;
                        try {
                            FragmentManager fm = getSupportFragmentManager();
                            if (fm != null) {
                                if (fm.getBackStackEntryCount() > 0) {
                                    // Turning night mode off pops only the top entry,
                                    // synchronously, unlike the on branch, which clears the whole
                                    // stack.
                                    fm.popBackStackImmediate();
                                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                                } else {
                                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                                }
                            } else {
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                            }
                        } catch (Exception e) {
                        }

                    }
                }
            });


            navigationView.getMenu().findItem(R.id.exitApp)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Ends the process at once instead of finishing the activity.
                            System.exit(0);
                            return false;
                        }
                    });

            navigationView.getMenu().findItem(R.id.paylasApp)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "D\u00f6viz Kurlar\u0131 ");
                            // Shares the store web link for this package as plain text through a
                            // chooser.
                            String url = "https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName();
                            sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                            MainActivity.this.startActivity(Intent.createChooser(sendIntent, "G\u00fcncel d\u00f6viz, alt\u0131n, borsa, bitcoin hepsi burada "));
                            return false;
                        }
                    });

            navigationView.getMenu().findItem(R.id.oylaApp)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            String url = "";
                            String packageName = getPackageName();
                            // getPackageInfo throws when the Play Store package is absent, so the
                            // market: link is used only when that package is installed and the web
                            // link is used otherwise.
                            try {
                                getPackageManager().getPackageInfo("com.android.vending", 0);
                                url = "market://details?id=" + packageName;
                            } catch (Exception e1) {
                                url = "https://play.google.com/store/apps/details?id=" + packageName;
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            startActivity(intent);
                            return false;
                        }
                    });

            navigationView.getMenu().findItem(R.id.haberler)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Intent sonuc = new Intent(MainActivity.this, ActivityHaberler.class);
                            startActivity(sonuc);
                            // Each opening of the news screen counts toward the next interstitial.
                            ReklamKontrol();
                            return false;
                        }
                    });

        }

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24);

        // With fragments stacked, the button acts as back: it pops all of them and restores the
        // menu icon; with none stacked, it opens the drawer instead.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentManager fm = getSupportFragmentManager();
                if (fm != null) {
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24);

                        try {


                            // For Doviz and Altin, both app_bar_hesapla and search are shown; for
                            // any other selection only search is shown. If AnaFragment.menuList is
                            // null, the resulting exception is ignored and the menu stays as it
                            // was.
                            if (AnaFragment.enumTiklanan == EnumButonlar.Doviz || AnaFragment.enumTiklanan == EnumButonlar.Altin) {
                                MenuItem hesaplaItem = AnaFragment.menuList.findItem(R.id.app_bar_hesapla);
                                hesaplaItem.setVisible(true);
                                MenuItem searchItem = AnaFragment.menuList.findItem(R.id.app_bar_search);
                                searchItem.setVisible(true);
                            } else {

                                MenuItem hesaplaItem = AnaFragment.menuList.findItem(R.id.app_bar_hesapla);
                                hesaplaItem.setVisible(false);
                                MenuItem searchItem = AnaFragment.menuList.findItem(R.id.app_bar_search);
                                searchItem.setVisible(true);
                            }

                        } catch (Exception e) {
                        }

                    } else {
                        drawer.openDrawer(GravityCompat.START);
                    }
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                // Hides the keyboard on both paths.
                removePhoneKeypad();
            }
        });


        // The ad flow continues from this task's onPostExecute.
        new BackroundWorker().execute();


        // The saved value is set after the listener is attached, so the listener fires whenever it
        // differs from the switch's current state, and that applies the saved night mode at start.
        drawer_switch.setChecked(sa.BoolAl("tema"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Replacing the list rebuilds this menu after the new screen has hidden its items, so a
        // screen on the back stack hides them here too.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            menu.findItem(R.id.app_bar_search).setVisible(false);
            menu.findItem(R.id.app_bar_hesapla).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        // Consumed here, so the drawer setup below is not rerun for search.
        if (item.getItemId() == R.id.app_bar_search) {
            return true;
        }


        // For any other item, the drawer views are looked up again and the drawer listener is
        // reinstalled before the default handling runs.
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A drawer selection here only logs its title and closes the drawer. The per-item click
     * listeners set in onCreate return false, so after doing their own work those selections also
     * reach this listener.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {

                        Log.d("asd", menuItem.getTitle().toString());
                        drawer.closeDrawers();
                        return true;
                    }
                });
    }


    /**
     * Mirrors the toolbar button after hiding the keyboard: it pops every stacked fragment and
     * resets the menu items, and only with an empty stack does it fall back to the default back
     * action.
     */
    public void onBackPressed() {
        removePhoneKeypad();

        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24);

                try {


                    if (AnaFragment.enumTiklanan == EnumButonlar.Doviz || AnaFragment.enumTiklanan == EnumButonlar.Altin) {

                        MenuItem hesaplaItem = AnaFragment.menuList.findItem(R.id.app_bar_hesapla);
                        hesaplaItem.setVisible(true);
                        MenuItem searchItem = AnaFragment.menuList.findItem(R.id.app_bar_search);
                        searchItem.setVisible(true);
                    } else {

                        MenuItem hesaplaItem = AnaFragment.menuList.findItem(R.id.app_bar_hesapla);
                        hesaplaItem.setVisible(false);
                        MenuItem searchItem = AnaFragment.menuList.findItem(R.id.app_bar_search);
                        searchItem.setVisible(true);
                    }

                } catch (Exception e) {
                }


            } else {
                super.onBackPressed();
            }
        }

    }

    public void removePhoneKeypad() {
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // With no focused view, getCurrentFocus is null and the exception is ignored.
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    public static Boolean checkInternetConnection(Context context) {
        boolean flag = false;
        // The result is true only when an active network exists and is both available and
        // connected.
        ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivitymanager.getActiveNetworkInfo() != null && connectivitymanager.getActiveNetworkInfo().isAvailable() && connectivitymanager.getActiveNetworkInfo().isConnected())
            flag = true;
        return flag;

    }


    /**
     * Fetches the ad settings as text. On any failure it returns the URL itself, which ReklamData
     * cannot parse as JSON, so the current counters stay and ads still start.
     */
    public class BackroundWorker extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... strings) {

            String url = getResources().getString(R.string.server_url_ads);
            HttpURLConnection connection = null;

            try {
                URL u = new URL(url);
                connection = (HttpURLConnection) u.openConnection();
                connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                connection.setRequestProperty("X-XmlAX", "x-http");
                // Connecting and reading each give up after 10 seconds and end in the
                // logged-failure path.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.connect();
                // The status is not examined; for error statuses getInputStream throws, and the
                // catch path returns the URL.
                connection.getResponseCode();

                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder builder = new StringBuilder();
                String line;
                // Lines are joined without separators, so JSON keeps its meaning, because line
                // breaks between tokens carry none.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                in.close();
                return builder.toString();
            } catch (SSLException e) {
                Log.d("hata", e.toString());
            } catch (Exception e) {

                Log.d("hata", e.toString());
            }
            return url;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            ReklamData(result);
        }
    }

    /**
     * Expects an object with "code" and, when that is 0, an "android" object whose "intro",
     * "first" and "repeating" ints replace the ad fields in that order. Any other code keeps the
     * current values, and a missing key throws after the earlier keys were already applied.
     * ReklamlarStart runs in every case.
     */
    void ReklamData(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            int sonuc = obj.getInt("code");
            if (sonuc == 0) {
                JSONObject android = obj.getJSONObject("android");
                reklamgosterilebilirmi = android.getInt("intro");
                tamEkranReklamSayisi = android.getInt("first");
                tamEkranReklamSayisiRepater = android.getInt("repeating");
            }
        } catch (Exception e) {
            Log.d("asd_hata", e.getMessage());
        }
        Log.d("asd", "reklam datas\u0131 i\u015flendi");
        ReklamlarStart();
    }


    /**
     * Resets the action counter and initializes the ads SDK; the first interstitial load is
     * started only from the initialization callback, while BannerlariYukle is called right away
     * without waiting.
     */
    void ReklamlarStart() {
        reklamKontrol = 0;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("asd", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }

                FullscreanLooad();
            }
        });


        BannerlariYukle();
    }


    public static void BannerlariYukle() {
    }


    /**
     * Loads one interstitial. On success it stores the ad, attaches its callbacks, and shows it at
     * once only when "intro" was 1 and no ad has been shown yet. On failure the field is cleared,
     * so ShowTamekran then only sets the pending flag.
     */
    public void FullscreanLooad() {
        Log.d("asd", "reklam start");
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(MainActivity.this, getResources().getString(R.string.reklam_edmob_tamekran), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        FulscreanEventAyarla();

                        if (reklamgosterilebilirmi == 1) {
                            if (!ilkacilisReklamGosterildimi) {
                                ShowTamekran();
                                ilkacilisReklamGosterildimi = true;
                            }
                        }


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mInterstitialAd = null;
                        Log.d("asd", loadAdError.getMessage());
                    }
                });
    }


    /**
     * Requires mInterstitialAd to be assigned. As soon as an ad is shown, the next one is loaded,
     * because an interstitial object can be shown only once.
     */
    void FulscreanEventAyarla() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                FullscreanLooad();
                Log.d("asd", "gosterildi");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }


    /**
     * Counts an action and shows an ad when the count reaches the interval. With the defaults
     * first=1 and repeating=8, the first call gives 1 % 1 == 0, shows an ad, sets the interval to
     * 8 and resets the counter; after that, every eighth call shows one. The interval switches
     * even if no ad was loaded, and an interval of 0 makes the modulo throw, which is caught and
     * logged.
     */
    public static void ReklamKontrol() {
        try {

            reklamKontrol++;

            if (reklamKontrol % tamEkranReklamSayisi == 0) {
                tamEkranReklamSayisi = tamEkranReklamSayisiRepater;
                reklamKontrol = 0;
                ShowTamekran();
            }
        } catch (Exception e) {
            Log.d("asd_hata", e.getMessage());
        }
    }

    /**
     * Shows the loaded ad over statikcontext, and with none loaded only sets
     * reklamgosterilebilirmi to 1. mInterstitialAd is not cleared here; it changes when the load
     * started from onAdShowedFullScreenContent completes.
     */
    public static void ShowTamekran() {
        try {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(statikcontext);
                reklamgosterilebilirmi = 0;
                ilkacilisReklamGosterildimi = true;
            } else {
                reklamgosterilebilirmi = 1;
            }
        } catch (Exception e) {
            Log.d("asd reklam hata", e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();


    }
}
