/*
 * Downloads a JSON list of news sites in a background task and turns each site and its articles
 * into model objects. It then shows a row of site logos above a RecyclerView of the selected
 * site's articles. BWorker fetches the text, and onPostExecute passes it to VeriIsler on the main
 * thread. VeriIsler fills arrayGazeteler, builds the logo row with GazetelerListele and shows the
 * first site with VeriIsleQuery(0). Tapping a logo goes through GazetelerTiklandi, which restyles
 * the row and calls VeriIsleQuery again. VeriIsleQuery refills the shared sonList with articles
 * and banner AdViews, then loads the ads one after another.
 */
package com.zalmenia.merkezbankasi;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalmenia.merkezbankasi.adapter.RecyclerViewAdapterHaberler;
import com.zalmenia.merkezbankasi.models.ModelGazetelerItem;
import com.zalmenia.merkezbankasi.models.ModelHaberItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;

public class ActivityHaberler extends AppCompatActivity {

    /**
     * Used to inflate one item_gazete view per site into conSiteler.
     */
    LayoutInflater inflaterGenel;

    FrameLayout conLoading;
    LinearLayout conSiteler;
    TextView txtGazeteAdi;

    /**
     * Address of the news JSON, read from resources in onCreate and used by BWorker.
     */
    String anaLink;
    /**
     * Parsed sites in server order; each index here matches the child index in conSiteler.
     */
    ArrayList<ModelGazetelerItem> arrayGazeteler;
    /**
     * Rows of the current site: ModelHaberItem entries mixed with AdView banners. The adapter is
     * given this same list, so it is refilled in place.
     */
    ArrayList<Object> sonList;
    RecyclerView recyclerView;

    Toolbar toolbar;
    View root;

    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haberler);

        // Views are looked up through the root, and RemovePhoneKeypad later takes its window token
        // from this view.
        root = findViewById(android.R.id.content).getRootView();

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Haberler");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        // anaLink must be set before BWorker starts, because doInBackground reads it.
        inflaterGenel = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        anaLink = getResources().getString(R.string.server_url_news);
        arrayGazeteler = new ArrayList<>();
        sonList = new ArrayList<>();

        recyclerView = root.findViewById(R.id.recyclerView);

        conLoading = root.findViewById(R.id.conLoading);
        conSiteler = root.findViewById(R.id.conSiteler);
        txtGazeteAdi = root.findViewById(R.id.txtGazeteAdi);

        // The loading overlay stays visible until VeriIsler hides it, whether parsing succeeds or
        // fails.
        BWorker bWorker = new BWorker();
        bWorker.execute();

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports every menu item as handled and does nothing else.
        return true;
    }

    /**
     * Clears the menu and logs a SCREEN_VIEW analytics event whose item, screen name and screen
     * class are all "Haberler".
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Haberler");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Haberler");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Haberler");

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

    }



    /**
     * Inner class, so it reaches anaLink and VeriIsler on the enclosing activity; the String
     * parameters passed to execute are not used.
     */
    public class BWorker extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            StringBuilder sb = new StringBuilder();
            try {
                URL url = new URL(anaLink);
                URLConnection conn = url.openConnection();
                // Sends a browser User-Agent and an extra header, with 10-second connect and read
                // limits.
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                conn.setRequestProperty("X-XmlAX", "x-http");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();
                InputStream in = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null) {

                    // readLine strips line breaks, so the lines are joined without them; this does
                    // not change the parsed JSON.
                    sb.append(line);
                }
                in.close();

            } catch (Exception e) {
                Log.d("hata", e.toString());
                // Any network or read error yields an empty string, which JSONArray then rejects
                // inside VeriIsler.
                return "";
            }

            return sb.toString();
        }

        @Override
        protected void onPostExecute(String veri) {
            super.onPostExecute(veri);


            // Runs on the main thread, so VeriIsler can change views directly.
            VeriIsler(veri);
        }
    }

    /**
     * Expects an array of objects with "name", "logo" and "data", where each data entry has
     * "title", "published", "link" and "image". A missing key throws a JSONException, which stops
     * the loop and skips listing. Sites already added stay in arrayGazeteler.
     */
    void VeriIsler(String veri) {
        Log.d("asd ","VeriIslemeUlkeler");

        try {
            JSONArray gazetelerJsonArray = new JSONArray(veri);


            for (int i = 0; i < gazetelerJsonArray.length(); i++) {
                ModelGazetelerItem gazetelerItem = new ModelGazetelerItem();

                gazetelerItem.setAdi(gazetelerJsonArray.getJSONObject(i).getString("name"));
                gazetelerItem.setLogo(gazetelerJsonArray.getJSONObject(i).getString("logo"));
                JSONArray haberlerJsonArray = gazetelerJsonArray.getJSONObject(i).getJSONArray("data");


                ArrayList<ModelHaberItem> haberlerItem = new ArrayList<ModelHaberItem>();
                for (int ii = 0; ii < haberlerJsonArray.length(); ii++) {
                    ModelHaberItem haberItem = new ModelHaberItem();

                    haberItem.setBaslik(haberlerJsonArray.getJSONObject(ii).getString("title"));
                    haberItem.setTarih(haberlerJsonArray.getJSONObject(ii).getString("published"));
                    haberItem.setLink(haberlerJsonArray.getJSONObject(ii).getString("link"));
                    // Articles with an empty "image" show the site's logo instead.
                    if(haberlerJsonArray.getJSONObject(ii).getString("image").isEmpty())
                        haberItem.setResim(gazetelerJsonArray.getJSONObject(i).getString("logo"));
                    else
                        haberItem.setResim(haberlerJsonArray.getJSONObject(ii).getString("image"));

                    haberlerItem.add(haberItem);
                }

                gazetelerItem.setHaberler(haberlerItem);
                arrayGazeteler.add(gazetelerItem);


            }

            GazetelerListele();
            // If the array is empty, get(0) in VeriIsleQuery throws and lands in the catch below,
            // so only the overlay is hidden.
            VeriIsleQuery(0);
        } catch (Exception exj) {
            Log.d("asd",exj.getMessage());
        }

        // Runs after both success and failure, so the spinner never stays up.
        conLoading.setVisibility(View.GONE);
    }


    /**
     * Adds one logo per site in arrayGazeteler order and shows the first as selected. Other logos
     * are dimmed to alpha 0.3 with the default border.
     */
    void GazetelerListele() {

        conSiteler.removeAllViews();
        for (int x = 0; x < arrayGazeteler.size(); x++) {

            View viewGenelItem = inflaterGenel.inflate(R.layout.item_gazete, null);


            FrameLayout conGazete = viewGenelItem.findViewById(R.id.conGazete);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) conGazete.getLayoutParams();
            conGazete.setBackground(getResources().getDrawable(R.drawable.haberler_defult_border));

            ImageView imgLogo = viewGenelItem.findViewById(R.id.imgLogo);
            imgLogo.setAlpha(0.3f);
            if (!arrayGazeteler.get(x).getLogo().isEmpty())
                Glide.with(this).load(arrayGazeteler.get(x).getLogo()).into(imgLogo);


            if (x == 0) {
                txtGazeteAdi.setText(arrayGazeteler.get(x).getAdi());
                // A margin of 20 dp is converted to pixels. For example, at a density of 2.0 it
                // becomes 40 px.
                marginLayoutParams.setMargins((int) (20 * getResources().getDisplayMetrics().density), 0, 0, 0);
                conGazete.setLayoutParams(marginLayoutParams);
                conGazete.setBackground(getResources().getDrawable(R.drawable.haberler_selected_border));
                imgLogo.setAlpha(1f);
            }
            // With a single site, both branches apply. The left margin already set is kept, so
            // that one item gets 20 dp on each side.
            if (x == arrayGazeteler.size() - 1) {
                Log.d("asd","sağ boşluk");
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, 0, (int) (20 * getResources().getDisplayMetrics().density), 0);
                conGazete.setLayoutParams(marginLayoutParams);
            }


            // Captured as finals so that each click listener reports its own position and site
            // name.
            final int finalI = x;
            final String finalAdi = arrayGazeteler.get(x).getAdi();


            // item tık
            viewGenelItem.findViewById(R.id.conGazete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    GazetelerTiklandi(finalI, finalAdi);
                }
            });

            conSiteler.addView(viewGenelItem);
        }
    }
    /**
     * Resets every logo to the unselected style, then highlights the child at siraNo. Child
     * positions must match arrayGazeteler indexes, which GazetelerListele keeps.
     */
    void GazetelerTiklandi(int siraNo,String adi) {

        MainActivity.ReklamKontrol();
        for (int x = 0; x < arrayGazeteler.size(); x++) {
            View viewGenelItem = conSiteler.getChildAt(x);

            FrameLayout conGazete = viewGenelItem.findViewById(R.id.conGazete);
            conGazete.setBackground(getResources().getDrawable(R.drawable.haberler_defult_border));

            ImageView imgLogo = viewGenelItem.findViewById(R.id.imgLogo);
            imgLogo.setAlpha(0.3f);
        }

        View viewGenelItem = conSiteler.getChildAt(siraNo);

        FrameLayout conGazete = viewGenelItem.findViewById(R.id.conGazete);
        conGazete.setBackground(getResources().getDrawable(R.drawable.haberler_selected_border));

        ImageView imgLogo = viewGenelItem.findViewById(R.id.imgLogo);
        imgLogo.setAlpha(1f);
        txtGazeteAdi.setText(adi);
        // Rebuilds the article list for the tapped site.
        VeriIsleQuery(siraNo);
    }

    /**
     * Rebuilds sonList for the site at siraNo and attaches a new adapter each time. siraNo must be
     * a valid index into arrayGazeteler.
     */
    void VeriIsleQuery(int siraNo) {

        sonList.clear();
        ArrayList<ModelHaberItem> haberler = arrayGazeteler.get(siraNo).getHaberler();
        for (int x = 0; x < haberler.size(); x++) {

            ModelHaberItem haberItem = haberler.get(x);
            sonList.add(haberItem);
        }



        if (sonList.size() > 0) {
            // Ads must be inserted before loading starts, because loadBannerAd expects an AdView
            // at each computed index.
            addBannerAds();
            // Load the first banner ad in the items list (subsequent ads will be loaded automatically in sequence).
            loadBannerAds();


            RecyclerViewAdapterHaberler adapter = new RecyclerViewAdapterHaberler(ActivityHaberler.this, sonList);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));


        } else {
            // The adapter shares sonList, so it is told that the list is now empty.
            recyclerView.removeAllViews();
            if (recyclerView.getAdapter() != null)
                recyclerView.getAdapter().notifyDataSetChanged();


        }

    }



    /**
     * Inserts a new AdView at ITEMS_FIRST_AD and then every ITEMS_PER_AD places. The bound is read
     * again each pass, because every insert grows the list. For example, with a first index of 2,
     * a step of 4 and 6 articles, ads go to 2 (size 7) and 6 (size 8), and 10 stops the loop. The
     * "<=" lets an ad land at the very end.
     */
    private void addBannerAds() {
        // Loop through the items array and place a new banner ad in every ith position in the items List.
        for (int i = MainActivity.ITEMS_FIRST_AD; i <= sonList.size(); i += MainActivity.ITEMS_PER_AD) {
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getResources().getString(R.string.reklam_admob_banner));
            sonList.add(i, adView);
        }
    }

    private void loadBannerAds() {
        // Load the first ad in the items list.
        loadBannerAd(MainActivity.ITEMS_FIRST_AD);
    }

    /**
     * Loads the banner ads in the items list.
     */
    private void loadBannerAd(final int index) {

        // Ends the chain once the next index runs past the list.
        if (index >= sonList.size()) {
            return;
        }

        Object item = sonList.get(index);
        if (!(item instanceof AdView)) {
            // The index walk here must follow the same start and step as addBannerAds, or this
            // throws.
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
        }

        final AdView adView = (AdView) item;

        // Set an AdListener on the AdView to wait for the previous banner ad
        // to finish loading before loading the next ad in the items list.
        adView.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();


                        // The previous banner ad loaded successfully, call this method again to
                        // load the next ad in the items list.
                        loadBannerAd(index + MainActivity.ITEMS_PER_AD);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The previous banner ad failed to load. Call this method again to load
                        // the next ad in the items list.
                        Log.e(
                                "MainActivity",
                                "The previous banner ad failed to load with error: "
                                        + String.format(
                                                "domain: %s, code: %d, message: %s",
                                                loadAdError.getDomain(),
                                                loadAdError.getCode(),
                                                loadAdError.getMessage())
                                        + ". Attempting to"
                                        + " load the next banner ad in the items list.");
                        // A failure still moves on, so one bad ad does not stop the rest.
                        loadBannerAd(index + MainActivity.ITEMS_PER_AD);
                    }
                });
        // Load a banner ad.
        adView.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Hides the soft keyboard for the root view's window; any exception is ignored.
     */
    public void RemovePhoneKeypad(){
        try {
            InputMethodManager imm = (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(root.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception ex){}
    }

}
