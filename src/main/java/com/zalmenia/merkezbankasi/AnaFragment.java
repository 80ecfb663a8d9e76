/*
 * Shows market prices in one RecyclerView across seven categories: currency, gold, stock exchange,
 * crypto, indices, parities and commodities. Picking a tab or button sets the static enumTiklanan,
 * restyles the buttons and column headers, shows the shared progress dialog and starts a
 * BackroundWorker. The worker downloads one JSON document off the main thread and, back on the
 * main thread, hands it to the parser that enumTiklanan names at that moment. Each parser fills a
 * raw list of model objects and calls a display method with an empty filter; that method copies
 * the matching rows into the adapter's list and dismisses the dialog. Search text re-runs only the
 * display step, so filtering never refetches, and the options menu passes a copy of the currency
 * or gold rows to a calculation screen through the static hesapDovizData.
 */
package com.zalmenia.merkezbankasi;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.zalmenia.merkezbankasi.adapter.RecyclerViewAltin;
import com.zalmenia.merkezbankasi.adapter.RecyclerViewBitcoin;
import com.zalmenia.merkezbankasi.adapter.RecyclerViewBorsa;
import com.zalmenia.merkezbankasi.adapter.RecyclerViewDoviz;
import com.zalmenia.merkezbankasi.adapter.RecyclerViewPariteler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnaFragment extends Fragment {

    /**
     * Inflated fragment view, assigned in onViewCreated. Every findViewById in this class goes
     * through it, so no view lookup works before that callback has run.
     */
    View root;
    /**
     * One dialog shared by all fetches. BackroundWorkerBasla reuses it while it is still on
     * screen, and both onPostExecute and each display method dismiss it.
     */
    ProgressDialog progress;

    /**
     * Raw rows as parsed from the response. borsaItemData is shared by the stock, crypto and index
     * parsers, and emtiaItemData by the parity and commodity parsers, so each holds whichever of
     * its categories was parsed last.
     */
    ArrayList<ModelDovizItem> altinItemData;
    ArrayList<ModelDovizItem> dovizItemData;
    ArrayList<ModelBorsaItem> borsaItemData;
    ArrayList<ModelDovizItem> emtiaItemData;

    /**
     * Display lists handed to the adapters and rebuilt from the raw lists on every filter pass.
     * They are typed as Object and hold ModelDovizItem, ModelAltinItem or ModelBorsaItem depending
     * on the category.
     */
    ArrayList<Object> arrayDoviz;
    ArrayList<Object> arrayAltin;
    ArrayList<Object> arrayBorsa;
    ArrayList<Object> arrayBitcoin;
    ArrayList<Object> arrayIndex;
    ArrayList<Object> arrayPariteler;
    ArrayList<Object> arrayEmtia;

    public LinearLayout bannerContainer;
    /**
     * Currently selected category. Being static, it is one value for every instance of this
     * fragment. onPostExecute, AramaSecim, AraBaslikAyarla, ShowHideMenuItem and
     * onOptionsItemSelected all read it, so it has to be set before any of them runs.
     */
    public static EnumButonlar enumTiklanan;

    RecyclerView recyclerView;
    TabLayout tabLayout;
    /**
     * Nested container that every display method empties with removeAllViews before it rebuilds
     * the list.
     */
    LinearLayout itemcontiner;
    LinearLayout itemAratitlecontiner;

    //Butonlar
    LinearLayout btnDoviz;
    LinearLayout btnAltin;
    LinearLayout btnBorsa;
    LinearLayout btnBitcoin;
    LinearLayout btnIndex;

    boolean hasInitializedRootView = false;
    /**
     * Address that BackroundWorker reads when it starts. Every selection writes the same value;
     * the categories are told apart only by which JSON section the parser reads.
     */
    String anaUrl;

    //arama konfig
    SearchManager searchManager;
    SearchView searchView;
    /**
     * Menu kept from onCreateOptionsMenu. ShowHideMenuItem dereferences it, so that callback must
     * have run before any category switch.
     */
    public static Menu menuList;
    MenuItem itemsearch;

    //Hesapla
    public static ArrayList<ModelDovizItem> hesapDovizData = new ArrayList<>();

    /**
     * Requests options-menu callbacks so that onCreateOptionsMenu runs. The layout is inflated
     * without attaching it, because the fragment manager attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_ana, container, false);
    }

    /**
     * Sets up state in a fixed order. First comes root, since all lookups use it. Then the empty
     * lists, so the listeners and parsers that clear them never see null. Then the views
     * ButonlarKur attaches listeners to, and only after that the first fetch. Without a connection
     * it only shows a toast, and the list stays empty until a later selection starts a fetch.
     */
    @Override
    public void onViewCreated(View _root, Bundle savedInstanceState) {
        super.onViewCreated(_root, savedInstanceState);


        root = _root;
        hasInitializedRootView=true;

        altinItemData = new ArrayList<ModelDovizItem>();
        dovizItemData = new ArrayList<ModelDovizItem>();
        borsaItemData = new ArrayList<ModelBorsaItem>();
        emtiaItemData = new ArrayList<ModelDovizItem>();

        arrayDoviz = new ArrayList<Object>();
        arrayAltin = new ArrayList<Object>();
        arrayBorsa = new ArrayList<Object>();
        arrayBitcoin = new ArrayList<Object>();
        arrayIndex = new ArrayList<Object>();
        arrayPariteler = new ArrayList<Object>();
        arrayEmtia = new ArrayList<Object>();

        // Looked up before ButonlarKur, which registers its tab listener on tabLayout; the display
        // methods later need recyclerView and itemcontiner.
        recyclerView = root.findViewById(R.id.continerRecycler);
        tabLayout = root.findViewById(R.id.tabLayout);
        itemcontiner = root.findViewById(R.id.continerNested);
        itemAratitlecontiner = root.findViewById(R.id.continer_aratitle);


        enumTiklanan = EnumButonlar.Doviz;

        ButonlarKur();

            // The same address serves every category. The response carries all sections, and each
            // parser picks its own top-level key, such as exchanges or goldPrices.
            anaUrl = "http://websocket.kurlar.example:9812/";

            // // internet kontrol
            if (MainActivity.checkInternetConnection(getContext())) {
                // The first load starts only when the connectivity check passes, and currency is
                // the first category shown.
                enumTiklanan = EnumButonlar.Doviz;

                // Highlights the currency button and shows the currency column header before any
                // data arrives.
                ButonlarDizayn(enumTiklanan);

                // Shows the progress dialog and starts the download; the rows appear later, from
                // onPostExecute.
                BackroundWorkerBasla();
            } else {
                // internet yok
                Toast.makeText(getContext(), getResources().getString(R.string.InternetYok), Toast.LENGTH_LONG).show();

            }

        //Ads yükle EdMob için
        bannerContainer = root.findViewById(R.id.bannerContainer);
        // The fixed banner at the bottom is requested whether or not the connectivity check
        // passed.
        BannerYukle();
    }

    /**
     * Keeps at most one progress dialog. A new one is made when none exists yet or the old one is
     * no longer showing, and a dialog still on screen is kept, so quick repeated selections do not
     * stack dialogs. The last argument makes it cancelable by the user.
     */
    private void BackroundWorkerBasla() {
        // progress var mı kontrol et
        if(progress != null) {
            if (!progress.isShowing()) {
                progress = ProgressDialog.show(getContext(), getResources().getString(R.string.wait), getResources().getString(R.string.loading), true, true);
            }
        }
        if (progress == null) {
            progress = ProgressDialog.show(getContext(), getResources().getString(R.string.wait), getResources().getString(R.string.loading), true, true);
        }

        // Creates a fresh task on every call, because an AsyncTask instance can execute only once.
        // Fetches may overlap, and each result is parsed under whatever category is selected when
        // it arrives.
        BackroundWorker bg = new BackroundWorker();
        bg.execute();
    }


    //============== Network islemleri ========================
    public class BackroundWorker extends AsyncTask<String, String, String> {

        /**
         * Runs on a worker thread and ignores its parameters, reading anaUrl instead. str starts
         * as the address itself, so on any network or read error the address text is returned. The
         * parser's JSONObject constructor then throws on it, and the category shows as an empty
         * list.
         */
        @Override
        protected String doInBackground(String... strings) {
            String url = anaUrl;
            String str = url;
            try {
                InputStream inputStream;

                URL muUrl = new URL(url);
                URLConnection connection = muUrl.openConnection();

                // Both headers are sent on every fetch; the User-Agent presents a mobile browser
                // string instead of the platform default.
                connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                connection.setRequestProperty("X-XmlAX", "x-http");
                // Both timeouts are in milliseconds. Connecting, and each read, may block for up
                // to 10 seconds before the exception lands in the catch below.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.connect();
                inputStream = connection.getInputStream();

                BufferedReader read = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder totalString = new StringBuilder();
                String line;

                // readLine drops the line breaks, so the lines are joined with nothing between
                // them. Whitespace between JSON tokens carries no meaning, and a JSON string
                // cannot hold a raw newline, so the parsed result stays the same.
                while ((line = read.readLine()) != null) {
                    totalString.append(line);
                }
                inputStream.close();
                // On success str is replaced by the whole body; only this path leaves JSON in str.
                str = totalString.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }

            return str;
        }

        /**
         * Runs on the main thread. The category is read now, not when the request started, so a
         * result that lands after the user switched categories is parsed with the newer section
         * key.
         */
        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);

            if(enumTiklanan == EnumButonlar.Doviz) {
                DovizIsle(str);
            } else if(enumTiklanan == EnumButonlar.Altin){
                AltinIsle(str);
            } else if(enumTiklanan == EnumButonlar.Borsa){
                BorsaIsle(str);
            } else if(enumTiklanan == EnumButonlar.Bitcoin){
                BitcoinIsle(str);
            } else if(enumTiklanan == EnumButonlar.Index){
                IndeksIsle(str);
            } else if(enumTiklanan == EnumButonlar.Pariteler){
                ParitelerIsle(str);
            } else if(enumTiklanan == EnumButonlar.Emtia){
                EmtiaIsle(str);
            }

            // The display method has already dismissed the dialog. Dismissing a dismissed dialog
            // has no further effect, and the catch keeps an error here from escaping the
            // main-thread callback.
            try {
                progress.dismiss();
            }
            catch (Exception ex){
                Log.d("asd",ex.getMessage());
            }
        }

    }

    //============================== DATA ISLE  DOVIZ =================================
    void DovizIsle(String str) {
        // Cleared before parsing, so rows from an earlier fetch never survive. The expected shape
        // is exchanges.data, an array of objects with name, date, code, buy, sell, status and
        // statusDirection. A missing key throws and ends the loop: the rows parsed so far are
        // kept, and the display step still runs after the catch.
        dovizItemData.clear();
        try {
            JSONObject anaObjesi = new JSONObject(str);
            JSONObject exchangesObjesi = anaObjesi.getJSONObject("exchanges");
            JSONArray data = exchangesObjesi.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {

                // Each field lookup fetches element i again with data.getJSONObject(i); all seven
                // reads come from the same object.
                String adi = data.getJSONObject(i).getString("name");
                String saat = data.getJSONObject(i).getString("date");
                String kodadi = data.getJSONObject(i).getString("code");
                String alis = data.getJSONObject(i).getString("buy");
                String satis = data.getJSONObject(i).getString("sell");
                String yuzde = data.getJSONObject(i).getString("status");
                int renkDurumu = data.getJSONObject(i).getInt("statusDirection");

                // default renk = gri
                int renk;
                // The grey default is set before the branch on statusDirection, so only 1 (green)
                // and -1 (red) change it. A value such as 2, like 0, stays grey.
                renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);

                //Yukselme/dusme duzeltme
                if (renkDurumu == 0) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);
                } else if (renkDurumu == 1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_yesil);
                } else if (renkDurumu == -1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_kirmizi);
                }

                // Constructor order is name, code, date, buy, sell, status, color, and the display
                // step reads the fields back in that same order.
                dovizItemData.add(new ModelDovizItem(adi, kodadi, saat, alis, satis, yuzde, renk));
            }

        } catch (Exception ex) {
            Log.d("asd", ex.getMessage());
        }

        // An empty filter keeps every row, so a fresh fetch shows the full list even if the search
        // box still holds text.
        DovizDataDok("");
    }

    /**
     * Rebuilds arrayDoviz from dovizItemData without touching the network, so search can call it
     * on every keystroke. A row is kept when the filter is empty, or when its lowercased name or
     * code contains the lowercased filter. With the filter "us", for example, the code "USD"
     * becomes "usd" and matches even if the name does not.
     */
    public void DovizDataDok(String filtre) {

        // Emptied on every rebuild, so views from a previous category or filter do not remain
        // alongside the new list.
        itemcontiner.removeAllViews();
        arrayDoviz.clear();
        for (int i = 0; i < dovizItemData.size(); i++) {

            boolean eklenecek = true;

            // arama karşılıkları
            if (!filtre.isEmpty()) {
                String adi = dovizItemData.get(i).getAdi().toLowerCase();
                String kodAdi = dovizItemData.get(i).getKodAdi().toLowerCase();
                // A row is dropped only when neither the name nor the code contains the filter.
                if ((!adi.contains(filtre.toLowerCase())) && (!kodAdi.contains(filtre.toLowerCase()))) {
                    eklenecek = false;
                }
            }

            if (eklenecek) {
                String adi = dovizItemData.get(i).getAdi();
                String kod = dovizItemData.get(i).getKodAdi();
                String saat = dovizItemData.get(i).getSaat();
                String alis = dovizItemData.get(i).getAlis();
                String satis = dovizItemData.get(i).getSatis();
                String yuzde = dovizItemData.get(i).getYuzde();
                int renkli = dovizItemData.get(i).getRenk();
                // Copies every field into a new ModelDovizItem and leaves dovizItemData unchanged,
                // so the next filter pass starts again from the full set.
                arrayDoviz.add(new ModelDovizItem(adi, kod, saat, alis, satis, yuzde, renkli));
            }
        }

        //Reklam ekle

        if(arrayDoviz.size()>0){
            addBannerAds(arrayDoviz);
        }


        //Data adaptöre aktarılıyor ve liste olusturuluyor


        RecyclerViewDoviz adapter = new RecyclerViewDoviz(getContext(), arrayDoviz);
        // A new adapter and a new layout manager are attached on every rebuild, replacing the
        // previous ones instead of updating them.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //progress kapatılıyor
        try{
            // Closes the dialog shown by BackroundWorkerBasla. When this runs from a search, the
            // dialog is already dismissed and the call changes nothing.
            progress.dismiss();
        }
        catch (Exception ex){
        }
    }

    void DovizIconAyarla(String paraKodu, ImageView img) {

        try{
            String str = paraKodu.toLowerCase();
            str = str.replace("ı", "i");

            int id = getResources().getIdentifier(str, "drawable", getContext().getPackageName());
            img.setImageResource(id);
        }
        catch (Exception ex) {
            Log.d("asd", ex.getMessage());
        }
    }
    //============================== DATA ISLE  ALTIN =================================

    void AltinIsle(String str) {
        // Same flow as the currency parser, reading goldPrices.data. Gold rows have buy and sell
        // prices like currencies and are stored as ModelDovizItem.
        altinItemData.clear();
        try {
            JSONObject anaObjesi = new JSONObject(str);
            JSONObject exchangesObjesi = anaObjesi.getJSONObject("goldPrices");
            JSONArray data = exchangesObjesi.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {

                String saat = data.getJSONObject(i).getString("date");
                String adi = data.getJSONObject(i).getString("code");
                adi = data.getJSONObject(i).getString("name");
                String alis = data.getJSONObject(i).getString("buy");
                String satis = data.getJSONObject(i).getString("sell");
                String yuzde = data.getJSONObject(i).getString("status");
                int renkDurumu = data.getJSONObject(i).getInt("statusDirection");

                // default renk = gri
                int renk;
                renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);

                //Yukselme/dusme duzeltme
                if (renkDurumu == 0) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);
                } else if (renkDurumu == 1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_yesil);
                } else if (renkDurumu == -1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_kirmizi);
                }
                // Every gold row gets the same code, ALT. AltinDataDok filters by name alone, so
                // this code plays no part in gold search.
                altinItemData.add(new ModelDovizItem(adi, "ALT", saat, alis, satis, yuzde, renk));
            }
        } catch (Exception ex) {
            Log.d("asd", ex.getMessage());
        }

        AltinDataDok("");
    }

    /**
     * Filters on the name only and wraps each kept row in a ModelAltinItem together with an icon
     * key derived from its name. It is the one display list built from a different model class
     * than its raw list.
     */
    public void AltinDataDok(String filtre) {

        itemcontiner.removeAllViews();

        arrayAltin.clear();
        for (int i = 0; i < altinItemData.size(); i++) {

            boolean eklenecek = true;

            // arama karşılıkları
            if (!filtre.isEmpty()) {
                String adi = altinItemData.get(i).getAdi().toLowerCase();
                if ((!adi.contains(filtre.toLowerCase()))) {
                    eklenecek = false;
                }
            }

            // Gold rows are rebuilt without the code field, since ModelAltinItem takes the icon
            // key in its place.
            if (eklenecek) {
                String adi = altinItemData.get(i).getAdi();
                String saat = altinItemData.get(i).getSaat();
                String alis = altinItemData.get(i).getAlis();
                String satis = altinItemData.get(i).getSatis();
                String yuzde = altinItemData.get(i).getYuzde();
                int renkli = altinItemData.get(i).getRenk();
                // The icon key is worked out again from the display name on every pass; a name
                // that matches no rule gets an empty key.
                String iconAdi = AltinIconAyarla(adi);

                arrayAltin.add(new ModelAltinItem(adi, saat, alis, satis, yuzde, renkli, iconAdi));

            }
        }

        //Reklam ekle

        if(arrayAltin.size()>0){
            // Built from arrayAltin only when at least one row survived the filter.
            addBannerAds(arrayAltin);
        }


        //Data adaptöre aktarılıyor ve liste olusturuluyor
        RecyclerViewAltin adapter = new RecyclerViewAltin(getContext(), arrayAltin);
        // The gold adapter receives ModelAltinItem rows, unlike the other adapters here, which
        // receive the raw model classes.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //progress kapatılıyor
        try{
            progress.dismiss();
        }
        catch (Exception ex) {
        }
    }

    /**
     * Maps a gold name to an icon key by the first lowercase substring that matches, so the order
     * of the tests settles ties. A name holding both 14 and 18 gets 14, and one holding both eur
     * and ons gets XAUEUR. "Gram Altın" gets GA before any later test is tried, and "Çeyrek Altın"
     * gets C. A name that matches nothing returns the empty string.
     */
    String AltinIconAyarla(String adi) {
        String icon = "";

        if (adi.toLowerCase().contains("gram"))
            icon = "GA";
        else if (adi.toLowerCase().contains("14"))
            icon = "14";
        else if (adi.toLowerCase().contains("18"))
            icon = "18";
        else if (adi.toLowerCase().contains("22"))
            icon = "22";
        else if (adi.toLowerCase().contains("çeyrek"))
            icon = "C";
        else if (adi.toLowerCase().contains("yarım"))
            icon = "Y";
        else if (adi.toLowerCase().contains("tam"))
            icon = "T";
        else if (adi.toLowerCase().contains("cumhuriyet"))
            icon = "CMR";
        else if (adi.toLowerCase().contains("ata"))
            icon = "ATA";
        else if (adi.toLowerCase().contains("gremse"))
            icon = "GR";
        else if (adi.toLowerCase().contains("beşli"))
            icon = "BSL";
        else if (adi.toLowerCase().contains("ikibuçuk"))
            icon = "IKB";
        else if (adi.toLowerCase().contains("hamit"))
            icon = "HA";
        else if (adi.toLowerCase().contains("gümüş"))
            icon = "GAG";
        else if (adi.toLowerCase().contains("eur"))
            icon = "XAUEUR";
        else if (adi.toLowerCase().contains("ons"))
            icon = "XAU/USD";


        return icon;

    }

    //============================== DATA ISLE  Borsa =================================

    void BorsaIsle(String str) {
        // Reads stockExchange.data. Stock rows have no buy price, so ModelBorsaItem carries a
        // single sell value with name, code, date, status and color.
        borsaItemData.clear();
        try {
            JSONObject anaObjesi = new JSONObject(str);
            JSONObject exchangesObjesi = anaObjesi.getJSONObject("stockExchange");
            JSONArray data = exchangesObjesi.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {

                String adi = data.getJSONObject(i).getString("name");
                String saat = data.getJSONObject(i).getString("date");
                String kodadi = data.getJSONObject(i).getString("code");
                String satis = data.getJSONObject(i).getString("sell");
                String yuzde = data.getJSONObject(i).getString("status");
                int renkDurumu = data.getJSONObject(i).getInt("statusDirection");

                //default olarak gri
                int renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);

                //Yukselme/dusme duzeltme
                if (renkDurumu == 0) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);
                } else if (renkDurumu == 1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_yesil);
                } else if (renkDurumu == -1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_kirmizi);
                }

                borsaItemData.add(new ModelBorsaItem(adi, kodadi, saat, satis, yuzde, renk));

            }
        } catch (Exception ex) {
            Log.d("asd", ex.getMessage());
        }

        BorsaDataDok("");
    }

    /**
     * Same filtering rule as the currency list, on name or code, over borsaItemData into
     * arrayBorsa for the stock adapter.
     */
    public void BorsaDataDok(String filtre) {

        itemcontiner.removeAllViews();
        arrayBorsa.clear();
        for (int i = 0; i < borsaItemData.size(); i++) {

            boolean eklenecek = true;

            // arama karşılıkları
            if (!filtre.isEmpty()) {
                String adi = borsaItemData.get(i).getAdi().toLowerCase();
                String kodAdi = borsaItemData.get(i).getKodAdi().toLowerCase();
                 if ((!adi.contains(filtre.toLowerCase())) && (!kodAdi.contains(filtre.toLowerCase()))) {
                    eklenecek = false;
                }
            }

            if (eklenecek) {
                String adi = borsaItemData.get(i).getAdi();
                String kod = borsaItemData.get(i).getKodAdi();
                String saat = borsaItemData.get(i).getSaat();
                String satis = borsaItemData.get(i).getSatis();
                String yuzde = borsaItemData.get(i).getYuzde();
                int renkli = borsaItemData.get(i).getRenk();

                // Six fields in constructor order name, code, date, sell, status, color, matching
                // how BorsaIsle stored them.
                arrayBorsa.add(new ModelBorsaItem(adi, kod, saat, satis, yuzde, renkli));
            }
        }

        //Reklam ekle

        if(arrayBorsa.size()>0){
            addBannerAds(arrayBorsa);

        }


        //Data adaptöre aktarılıyor ve liste olusturuluyor
        RecyclerViewBorsa adapter = new RecyclerViewBorsa(getContext(), arrayBorsa);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //progress kapatılıyor
        try{
        progress.dismiss();
        }
        catch (Exception ex) {
        }
    }


    //============================== DATA ISLE  BITCOIN =================================

    void BitcoinIsle(String str) {
        // Reuses borsaItemData for crypto rows from cryptoCoins.data, clearing whatever stock or
        // index rows it held. Every category switch refetches, so the shared list is refilled
        // before it is shown.
        borsaItemData.clear();
        try {
            JSONObject anaObjesi = new JSONObject(str);
            JSONObject exchangesObjesi = anaObjesi.getJSONObject("cryptoCoins");
            JSONArray data = exchangesObjesi.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {

                String adi = data.getJSONObject(i).getString("name");
                String saat = data.getJSONObject(i).getString("date");
                String kodadi = data.getJSONObject(i).getString("code");
                String satis = data.getJSONObject(i).getString("sell");
                String yuzde = data.getJSONObject(i).getString("status");
                int renkDurumu = data.getJSONObject(i).getInt("statusDirection");

                //default olarak gri
                int renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);

                //Yukselme/dusme duzeltme
                if (renkDurumu == 0) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);
                } else if (renkDurumu == 1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_yesil);
                } else if (renkDurumu == -1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_kirmizi);
                }
                borsaItemData.add(new ModelBorsaItem(adi, kodadi, saat, satis, yuzde, renk));

            }
        } catch (Exception ex) {
            Log.d("asd", ex.getMessage());
        }
        BitcoinDataDok("");
    }

    /**
     * Filters borsaItemData into arrayBitcoin. The result is crypto rows only while the last parse
     * into that shared list was the crypto one, which holds whenever the crypto category is
     * selected and its fetch has finished.
     */
    public void BitcoinDataDok(String filtre) {

        itemcontiner.removeAllViews();
        arrayBitcoin.clear();
        for (int i = 0; i < borsaItemData.size(); i++) {
            boolean eklenecek = true;

            // arama karşılıkları
            if (!filtre.isEmpty()) {
                String adi = borsaItemData.get(i).getAdi().toLowerCase();
                String kodAdi = borsaItemData.get(i).getKodAdi().toLowerCase();
                if ((!adi.contains(filtre.toLowerCase())) && (!kodAdi.contains(filtre.toLowerCase()))) {
                    eklenecek = false;
                }
            }

            if (eklenecek) {
                String adi = borsaItemData.get(i).getAdi();
                String kod = borsaItemData.get(i).getKodAdi();
                String saat = borsaItemData.get(i).getSaat();
                String satis = borsaItemData.get(i).getSatis();
                String yuzde = borsaItemData.get(i).getYuzde();
                int renkli = borsaItemData.get(i).getRenk();

                arrayBitcoin.add(new ModelBorsaItem(adi, kod, saat, satis, yuzde, renkli));
            }
        }

        //Reklam ekle

        if(arrayBitcoin.size()>0){
            addBannerAds(arrayBitcoin);
        }


        //Data adaptöre aktarılıyor ve liste olusturuluyor
        RecyclerViewBitcoin adapter = new RecyclerViewBitcoin(getContext(), arrayBitcoin);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //progress kapatılıyor
        try{
            progress.dismiss();
        }
        catch (Exception ex) {
        }
    }

    //============================== DATA ISLE  Indeks =================================
    void IndeksIsle(String str) {
        // Reads the indecies section into the shared borsaItemData. The key string must match the
        // response exactly, or the lookup throws and the list stays empty.
        borsaItemData.clear();
        try {
            JSONObject anaObjesi = new JSONObject(str);
            JSONObject exchangesObjesi = anaObjesi.getJSONObject("indecies");
            JSONArray data = exchangesObjesi.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {

                String adi = data.getJSONObject(i).getString("name");
                String saat = data.getJSONObject(i).getString("date");
                String kodadi = data.getJSONObject(i).getString("code");
                String satis = data.getJSONObject(i).getString("sell");
                String yuzde = data.getJSONObject(i).getString("status");
                int renkDurumu = data.getJSONObject(i).getInt("statusDirection");

                //default olarak gri
                int renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);

                //Yukselme/dusme duzeltme
                if (renkDurumu == 0) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);
                } else if (renkDurumu == 1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_yesil);
                } else if (renkDurumu == -1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_kirmizi);
                }
                borsaItemData.add(new ModelBorsaItem(adi, kodadi, saat, satis, yuzde, renk));

            }
        } catch (Exception ex) {
            Log.d("asd", ex.getMessage());
        }

        IndeksDataDok("");
    }

    /**
     * Same filter over borsaItemData into arrayIndex.
     */
    public void IndeksDataDok(String filtre) {

        itemcontiner.removeAllViews();
        arrayIndex.clear();
        for (int i = 0; i < borsaItemData.size(); i++) {
            boolean eklenecek = true;

            // arama karşılıkları
            if (!filtre.isEmpty()) {
                String adi = borsaItemData.get(i).getAdi().toLowerCase();
                String kodAdi = borsaItemData.get(i).getKodAdi().toLowerCase();
                if ((!adi.contains(filtre.toLowerCase())) && (!kodAdi.contains(filtre.toLowerCase()))) {
                    eklenecek = false;
                }
            }

            if (eklenecek) {
                String adi = borsaItemData.get(i).getAdi();
                String kod = borsaItemData.get(i).getKodAdi();
                String saat = borsaItemData.get(i).getSaat();
                String satis = borsaItemData.get(i).getSatis();
                String yuzde = borsaItemData.get(i).getYuzde();
                int renkli = borsaItemData.get(i).getRenk();

                arrayIndex.add(new ModelBorsaItem(adi, kod, saat, satis, yuzde, renkli));
            }
        }

        //Reklam ekle

        if(arrayIndex.size()>0){
            addBannerAds(arrayIndex);
        }


        //Data adaptöre aktarılıyor ve liste olusturuluyor
        RecyclerViewBitcoin adapter = new RecyclerViewBitcoin(getContext(), arrayIndex);
        // Index rows share ModelBorsaItem with crypto rows, so the crypto adapter shows them as
        // well.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //progress kapatılıyor
        try{
            progress.dismiss();
        }
        catch (Exception ex) {
        }
    }

    //============================== DATA ISLE  Pariteler =================================
    void ParitelerIsle(String str) {
        // Parses parities.data into emtiaItemData with both buy and sell prices, the same
        // ModelDovizItem shape the currency list uses.
        emtiaItemData.clear();
        try {
            JSONObject anaObjesi = new JSONObject(str);
            JSONObject exchangesObjesi = anaObjesi.getJSONObject("parities");
            JSONArray data = exchangesObjesi.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {

                String adi = data.getJSONObject(i).getString("name");
                String saat = data.getJSONObject(i).getString("date");
                String kodadi = data.getJSONObject(i).getString("code");
                String alis = data.getJSONObject(i).getString("buy");
                String satis = data.getJSONObject(i).getString("sell");
                String yuzde = data.getJSONObject(i).getString("status");
                int renkDurumu = data.getJSONObject(i).getInt("statusDirection");

                // default renk = gri
                int renk;
                renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);

                //Yukselme/dusme duzeltme
                if (renkDurumu == 0) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);
                } else if (renkDurumu == 1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_yesil);
                } else if (renkDurumu == -1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_kirmizi);
                }

                emtiaItemData.add(new ModelDovizItem(adi, kodadi, saat, alis, satis, yuzde, renk));
            }

        } catch (Exception ex) {
            Log.d("asd", ex.getMessage());
        }

        ParitelerDataDok("");
    }

    /**
     * Builds arrayPariteler from emtiaItemData and shows it with the parities adapter; the filter
     * matches name or code, as for currencies.
     */
    public void ParitelerDataDok(String filtre) {

        itemcontiner.removeAllViews();
        arrayPariteler.clear();
        for (int i = 0; i < emtiaItemData.size(); i++) {
            boolean eklenecek = true;

            // arama karşılıkları
            if (!filtre.isEmpty()) {
                String adi = emtiaItemData.get(i).getAdi().toLowerCase();
                String kodAdi = emtiaItemData.get(i).getKodAdi().toLowerCase();
                if ((!adi.contains(filtre.toLowerCase())) && (!kodAdi.contains(filtre.toLowerCase()))) {
                    eklenecek = false;
                }
            }

            if (eklenecek) {
                String adi = emtiaItemData.get(i).getAdi();
                String kod = emtiaItemData.get(i).getKodAdi();
                String saat = emtiaItemData.get(i).getSaat();
                String alis = emtiaItemData.get(i).getAlis();
                String satis = emtiaItemData.get(i).getSatis();
                String yuzde = emtiaItemData.get(i).getYuzde();
                int renkli = emtiaItemData.get(i).getRenk();

                arrayPariteler.add(new ModelDovizItem(adi, kod, saat, alis, satis, yuzde, renkli));
            }
        }


        //Reklam ekle

        if(arrayPariteler.size()>0){
            addBannerAds(arrayPariteler);
        }


        //Data adaptöre aktarılıyor ve liste olusturuluyor
        RecyclerViewPariteler adapter = new RecyclerViewPariteler(getContext(), arrayPariteler);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //progress kapatılıyor
        try{
            progress.dismiss();
            progress.hide();
        }
        catch (Exception ex) {
        }
    }

//============================== DATA ISLE  Emtia =================================

    void EmtiaIsle(String str) {
        // Parses commodities.data into the same emtiaItemData that the parity parser uses.
        emtiaItemData.clear();
        try {
            JSONObject anaObjesi = new JSONObject(str);
            JSONObject exchangesObjesi = anaObjesi.getJSONObject("commodities");
            JSONArray data = exchangesObjesi.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {

                String adi = data.getJSONObject(i).getString("name");
                String saat = data.getJSONObject(i).getString("date");
                String kodadi = data.getJSONObject(i).getString("code");
                String alis = data.getJSONObject(i).getString("buy");
                String satis = data.getJSONObject(i).getString("sell");
                String yuzde = data.getJSONObject(i).getString("status");
                int renkDurumu = data.getJSONObject(i).getInt("statusDirection");

                // default renk = gri
                int renk;
                renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);

                //Yukselme/dusme duzeltme
                if (renkDurumu == 0) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_ayni);
                } else if (renkDurumu == 1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_yesil);
                } else if (renkDurumu == -1) {
                    renk = MainActivity.con.getResources().getColor(R.color.aciktema_text_kirmizi);
                }

                emtiaItemData.add(new ModelDovizItem(adi, kodadi, saat, alis, satis, yuzde, renk));
            }
        } catch (Exception ex) {
            Log.d("asd", ex.getMessage());
        }

        // Renders through ParitelerDataDok, so after a fetch the commodity rows sit in
        // arrayPariteler. EmtiaDataDok is reached only from search, through AramaSecim.
        ParitelerDataDok("");
    }

    /**
     * Search path for commodities: filters emtiaItemData into arrayEmtia and shows it with the
     * parities adapter, since both categories share one row model.
     */
    public void EmtiaDataDok(String filtre) {
        Log.d("asd",filtre);
        itemcontiner.removeAllViews();
        arrayEmtia.clear();
        for (int i = 0; i < emtiaItemData.size(); i++) {
            boolean eklenecek = true;

            // arama karşılıkları
            if (!filtre.isEmpty()) {
                String adi = emtiaItemData.get(i).getAdi().toLowerCase();
                String kodAdi = emtiaItemData.get(i).getKodAdi().toLowerCase();
                if ((!adi.contains(filtre.toLowerCase())) && (!kodAdi.contains(filtre.toLowerCase()))) {
                    eklenecek = false;
                }
            }

            if (eklenecek) {
                String adi = emtiaItemData.get(i).getAdi();
                String kod = emtiaItemData.get(i).getKodAdi();
                String saat = emtiaItemData.get(i).getSaat();
                String alis = emtiaItemData.get(i).getAlis();
                String satis = emtiaItemData.get(i).getSatis();
                String yuzde = emtiaItemData.get(i).getYuzde();
                int renkli = emtiaItemData.get(i).getRenk();

                arrayEmtia.add(new ModelDovizItem(adi, kod, saat, alis, satis, yuzde, renkli));
            }
        }


        //Reklam ekle

        if(arrayEmtia.size()>0){
            addBannerAds(arrayEmtia);
        }


        //Data adaptöre aktarılıyor ve liste olusturuluyor
        RecyclerViewPariteler adapter = new RecyclerViewPariteler(getContext(), arrayEmtia);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //progress kapatılıyor
        try{
            progress.dismiss();
        }
        catch (Exception ex) {
        }
    }

    /**
     * Wires the seven tabs and five buttons to one sequence: clear the category's raw list, set
     * the address, set enumTiklanan, restyle, update the calculate menu item, set the action bar
     * title, fetch, then call MainActivity.ReklamKontrol. The category has to be set before the
     * restyle, menu and fetch steps, because each of them reads enumTiklanan.
     */
    public void ButonlarKur() {

        // Tab positions map to categories: 0 currency, 1 gold, 2 stock, 3 crypto, 4 index, 5
        // parities, 6 commodities. A tab beyond 6 triggers nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                //doviz
                if(tab.getPosition() == 0 ){
                    // Clearing first means a search typed while the fetch runs filters an empty
                    // list instead of old rows.
                    dovizItemData.clear();

                    anaUrl = "http://websocket.kurlar.example:9812/";

                    enumTiklanan = EnumButonlar.Doviz;
                    ButonlarDizayn(enumTiklanan);
                    //menu itemi gizle/goster

                    ShowHideMenuItem();

                    //menu title degistir
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Döviz");

                    // Each selection fetches again, even when the same category's data is already
                    // loaded.
                    BackroundWorkerBasla();

                    MainActivity.ReklamKontrol();
                }

                else if(tab.getPosition() == 1 ){
                    // Gold clears only altinItemData; the other raw lists keep their rows until
                    // their own categories are picked.
                    altinItemData.clear();

                    anaUrl = "http://websocket.kurlar.example:9812/";
                    enumTiklanan = EnumButonlar.Altin;
                    ButonlarDizayn(enumTiklanan);
                    //menu itemi gizle/goster

                    ShowHideMenuItem();
                    //menu title degistir
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Altın");

                    BackroundWorkerBasla();

                    MainActivity.ReklamKontrol();
                }
                else if(tab.getPosition() == 2 ){
                    // Stock, crypto and index all clear borsaItemData, the one list their parsers
                    // share.
                    borsaItemData.clear();

                    anaUrl = "http://websocket.kurlar.example:9812/";

                    enumTiklanan = EnumButonlar.Borsa;
                    ButonlarDizayn(enumTiklanan);
                    //menu itemi gizle/goster

                    ShowHideMenuItem();

                    //menu title degistir
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Borsa");

                    BackroundWorkerBasla();

                    MainActivity.ReklamKontrol();
                }
                else if(tab.getPosition() == 3 ){
                    borsaItemData.clear();

                    anaUrl = "http://websocket.kurlar.example:9812/";

                    enumTiklanan = EnumButonlar.Bitcoin;
                    ButonlarDizayn(enumTiklanan);
                    //menu itemi gizle/goster

                    ShowHideMenuItem();

                    //menu title degistir
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Kripto Paralar");

                    BackroundWorkerBasla();

                    MainActivity.ReklamKontrol();
                }
                else if(tab.getPosition() == 4 ){
                    borsaItemData.clear();

                    anaUrl = "http://websocket.kurlar.example:9812/";

                    enumTiklanan = EnumButonlar.Index;
                    ButonlarDizayn(enumTiklanan);
                    //menu itemi gizle/goster

                    ShowHideMenuItem();

                    //menu title degistir
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Endeksler");

                    BackroundWorkerBasla();

                    MainActivity.ReklamKontrol();
                }
                else if(tab.getPosition() == 5 ){
                    // Parities and commodities both clear emtiaItemData, the list their parsers
                    // share.
                    emtiaItemData.clear();

                    anaUrl = "http://websocket.kurlar.example:9812/";

                    enumTiklanan = EnumButonlar.Pariteler;
                    ButonlarDizayn(enumTiklanan);
                    //menu itemi gizle/goster

                    ShowHideMenuItem();

                    //menu title degistir
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Pariteler");

                    BackroundWorkerBasla();

                    MainActivity.ReklamKontrol();
                }
                else if(tab.getPosition() == 6 ){
                    emtiaItemData.clear();

                    anaUrl = "http://websocket.kurlar.example:9812/";

                    enumTiklanan = EnumButonlar.Emtia;
                    ButonlarDizayn(enumTiklanan);
                    //menu itemi gizle/goster

                    ShowHideMenuItem();

                    //menu title degistir
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Emtia");

                    BackroundWorkerBasla();

                    MainActivity.ReklamKontrol();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it triggers no reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The five buttons mirror tabs 0 to 4, with longer titles for currency and gold. Parities
        // and commodities have no button.
        btnDoviz = root.findViewById(R.id.btn_doviz);
        btnAltin = root.findViewById(R.id.btn_altin);
        btnBorsa = root.findViewById(R.id.btn_borsa);
        btnBitcoin = root.findViewById(R.id.btn_bitcoin);
        btnIndex = root.findViewById(R.id.btn_index);

        //Doviz
        btnDoviz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same sequence as tab 0, differing only in the action bar title.
                dovizItemData.clear();

                anaUrl = "http://websocket.kurlar.example:9812/";

                enumTiklanan = EnumButonlar.Doviz;
                ButonlarDizayn(enumTiklanan);
                //menu itemi gizle/goster

                ShowHideMenuItem();
                //menu title degistir
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Döviz Kurları");

                BackroundWorkerBasla();

                MainActivity.ReklamKontrol();

            }
        });
        //Altin
        btnAltin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                altinItemData.clear();

                anaUrl = "http://websocket.kurlar.example:9812/";
                enumTiklanan = EnumButonlar.Altin;
                ButonlarDizayn(enumTiklanan);
                //menu itemi gizle/goster

                ShowHideMenuItem();
                //menu title degistir
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Altın Fiyatları");

                BackroundWorkerBasla();
                MainActivity.ReklamKontrol();
            }
        });
        //Borsa
        btnBorsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                borsaItemData.clear();

                anaUrl = "http://websocket.kurlar.example:9812/";

                enumTiklanan = EnumButonlar.Borsa;
                ButonlarDizayn(enumTiklanan);
                //menu itemi gizle/goster

                ShowHideMenuItem();

                //menu title degistir
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Borsa");

                BackroundWorkerBasla();
                MainActivity.ReklamKontrol();
            }
        });
        //Bitcoin
        btnBitcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                borsaItemData.clear();

                anaUrl = "http://websocket.kurlar.example:9812/";

                enumTiklanan = EnumButonlar.Bitcoin;
                ButonlarDizayn(enumTiklanan);
                //menu itemi gizle/goster

                ShowHideMenuItem();
                //menu title degistir
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Kripto Paralar");

                BackroundWorkerBasla();
                MainActivity.ReklamKontrol();
            }
        });
        //Index
        btnIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                borsaItemData.clear();

                anaUrl = "http://websocket.kurlar.example:9812/";

                enumTiklanan = EnumButonlar.Index;
                ButonlarDizayn(enumTiklanan);
                //menu itemi gizle/goster

                ShowHideMenuItem();
                //menu title degistir
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Endeksler");

                BackroundWorkerBasla();
                MainActivity.ReklamKontrol();
            }
        });

    }

    /**
     * Resets all five buttons to the inactive look (icon tint, regular font, underline color),
     * then marks the selected one. Exactly one is highlighted, or none for parities and
     * commodities, which have no button. It ends by updating the column headers, which also depend
     * on enumTiklanan.
     */
    void ButonlarDizayn(EnumButonlar enumButonlar) {

        ImageView imgdoviz = root.findViewById(R.id.img_doviz);
        ImageViewCompat.setImageTintList(imgdoviz, ColorStateList.valueOf(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon)));
        TextView textDoviz = root.findViewById(R.id.txtbtn_doviz);
        // Font loaded once and reused for all five labels in the reset pass.
        Typeface fontRegular = ResourcesCompat.getFont(getContext(), R.font.regular);
        textDoviz.setTypeface(fontRegular);
        FrameLayout cizgiDoviz = root.findViewById(R.id.altcizgi_doviz);
        cizgiDoviz.setBackgroundColor(MainActivity.con.getResources().getColor(R.color.aciktema_tab_cizgi));

        ImageView imgaltin = root.findViewById(R.id.img_altin);
        ImageViewCompat.setImageTintList(imgaltin, ColorStateList.valueOf(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon)));
        TextView textAltin = root.findViewById(R.id.txtbtn_altin);
        textAltin.setTypeface(fontRegular);
        FrameLayout cizgiAltin = root.findViewById(R.id.altcizgi_altin);
        cizgiAltin.setBackgroundColor(MainActivity.con.getResources().getColor(R.color.aciktema_tab_cizgi));

        ImageView imgborsa = root.findViewById(R.id.img_borsa);
        ImageViewCompat.setImageTintList(imgborsa, ColorStateList.valueOf(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon)));
        TextView textBorsa = root.findViewById(R.id.txtbtn_borsa);
        textBorsa.setTypeface(fontRegular);
        FrameLayout cizgiBorsa = root.findViewById(R.id.altcizgi_borsa);
        cizgiBorsa.setBackgroundColor(MainActivity.con.getResources().getColor(R.color.aciktema_tab_cizgi));

        ImageView imgbitcoin = root.findViewById(R.id.img_bitcoin);
        ImageViewCompat.setImageTintList(imgbitcoin, ColorStateList.valueOf(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon)));
        TextView textBitcoin = root.findViewById(R.id.txtbtn_bitcoin);
        textBitcoin.setTypeface(fontRegular);
        FrameLayout cizgiBitcoin = root.findViewById(R.id.altcizgi_bitcoin);
        cizgiBitcoin.setBackgroundColor(MainActivity.con.getResources().getColor(R.color.aciktema_tab_cizgi));

        ImageView imgindex = root.findViewById(R.id.img_index);
        ImageViewCompat.setImageTintList(imgindex, ColorStateList.valueOf(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon)));
        TextView textIndex = root.findViewById(R.id.txtbtn_index);
        textIndex.setTypeface(fontRegular);
        FrameLayout cizgiIndex = root.findViewById(R.id.altcizgi_index);
        cizgiIndex.setBackgroundColor(MainActivity.con.getResources().getColor(R.color.aciktema_tab_cizgi));

        // Medium-weight font for the active label, loaded again on every call.
        Typeface fontBold = ResourcesCompat.getFont(getContext(), R.font.muller_medium);
        if(EnumButonlar.Doviz == enumButonlar ){

            ImageViewCompat.setImageTintList(imgdoviz, ColorStateList.valueOf(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon_aktif)));
            textDoviz.setTypeface(fontBold);
            cizgiDoviz.setBackgroundColor(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon_aktif));
        }
        else if(EnumButonlar.Altin== enumButonlar){
            ImageViewCompat.setImageTintList(imgaltin, ColorStateList.valueOf(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon_aktif)));
            textAltin.setTypeface(fontBold);
            cizgiAltin.setBackgroundColor(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon_aktif));
        }
        else if(EnumButonlar.Borsa== enumButonlar){
            ImageViewCompat.setImageTintList(imgborsa, ColorStateList.valueOf(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon_aktif)));
            textBorsa.setTypeface(fontBold);
            cizgiBorsa.setBackgroundColor(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon_aktif));
        }
        else if(EnumButonlar.Bitcoin== enumButonlar){
            ImageViewCompat.setImageTintList(imgbitcoin, ColorStateList.valueOf(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon_aktif)));
            textBitcoin.setTypeface(fontBold);
            cizgiBitcoin.setBackgroundColor(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon_aktif));
        }
        else if(EnumButonlar.Index== enumButonlar){
            ImageViewCompat.setImageTintList(imgindex, ColorStateList.valueOf(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon_aktif)));
            textIndex.setTypeface(fontBold);
            cizgiIndex.setBackgroundColor(MainActivity.con.getResources().getColor(R.color.aciktema_tab_icon_aktif));
        }

        // ara baslık başlıklarını ayarla
        AraBaslikAyarla();
    }

    /**
     * Routes search text to the display method of the current category. Each of them filters the
     * rows already parsed, so no request is made.
     */
    void AramaSecim(String filtre){
        if (enumTiklanan == EnumButonlar.Doviz) {
            DovizDataDok(filtre);
        } else if (enumTiklanan == EnumButonlar.Altin) {
            AltinDataDok(filtre);
        } else if (enumTiklanan == EnumButonlar.Borsa) {
            BorsaDataDok(filtre);
        } else if (enumTiklanan == EnumButonlar.Bitcoin) {
            BitcoinDataDok(filtre);
        } else if (enumTiklanan == EnumButonlar.Index) {
            IndeksDataDok(filtre);
        } else if (enumTiklanan == EnumButonlar.Pariteler) {
            ParitelerDataDok(filtre);
        } else if (enumTiklanan == EnumButonlar.Emtia) {
            EmtiaDataDok(filtre);
        }
    }

    String TimeConvert(String strSaat) {
        try {
            strSaat = strSaat.substring(0, 5);
        } catch (Exception ex) {
        }
        return strSaat;
    }


    //================================
    // ARA BASLIKLARIN GORUNURLUGUNU AYARLAMA
    //================================

    void AraBaslikAyarla(){

        // Hides all four header rows, then shows one. Stock, crypto and index share the stock
        // header, and parities and commodities share the parities header, matching the raw lists
        // those categories share.
        LinearLayout dovizara = root.findViewById(R.id.ara_balik_doviz);
        dovizara.setVisibility(View.GONE);
        LinearLayout altinara = root.findViewById(R.id.ara_balik_altin);
        altinara.setVisibility(View.GONE);
        LinearLayout borsaara = root.findViewById(R.id.ara_balik_borsa);
        borsaara.setVisibility(View.GONE);
        LinearLayout pariteara = root.findViewById(R.id.ara_balik_pariteler);
        pariteara.setVisibility(View.GONE);

        if (enumTiklanan == EnumButonlar.Doviz) {
            dovizara.setVisibility(View.VISIBLE);
        } else if (enumTiklanan == EnumButonlar.Altin) {
            altinara.setVisibility(View.VISIBLE);
        } else if (enumTiklanan == EnumButonlar.Borsa || enumTiklanan == EnumButonlar.Bitcoin || enumTiklanan==EnumButonlar.Index) {
            borsaara.setVisibility(View.VISIBLE);
        } else if (enumTiklanan == EnumButonlar.Pariteler || enumTiklanan == EnumButonlar.Emtia) {
            pariteara.setVisibility(View.VISIBLE);
        }
    }

    //=======================
    //Menu islemleri
    //=======================
    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater) {

        // Keeps the menu in a static field for ShowHideMenuItem and sets up the search view in the
        // action bar.
        super.onCreateOptionsMenu(menu, inflater);
        menuList = menu;


            searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

            // The action view is cast to the androidx SearchView, so the menu resource must
            // declare that class for app_bar_search.
            searchView = (SearchView) menu.findItem(R.id.app_bar_search).getActionView();

            // getDimension already returns pixels: 200dp at density 2.0 gives 400 px.
            searchView.setMaxWidth((int) getResources().getDimension(R.dimen.tollbar_arama_genislik));
            itemsearch = menu.findItem(R.id.app_bar_search);


        // The searchable configuration comes from the host activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));


        // The search view starts collapsed to its icon.
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(true);
        searchView.requestFocusFromTouch();


        // Both submit and every text change re-filter, which gives live search. Returning false
        // leaves the SearchView's default handling in place; on submit that default is its own
        // search action from the searchable info.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override

            public boolean onQueryTextSubmit(String query) {

                AramaSecim(query);

                return false;

            }



            @Override

            public boolean onQueryTextChange(String newText) {

                AramaSecim(newText);

                return false;

            }

        });

    }

    //Options menu item seçimleri
    @Override

    public boolean onOptionsItemSelected(MenuItem item) {

        // Calculate item: copies the current raw rows into the static hesapDovizData and opens
        // HesaplamaFragment with tip 1 for currency or 2 for gold. The copy is a new list holding
        // the same item objects, so later clear() calls on the raw list do not empty it. For any
        // other category tip stays 0 and hesapDovizData keeps its earlier contents;
        // ShowHideMenuItem hides this item for those categories.
        if(item.getItemId() == R.id.app_bar_hesapla) {
            MainActivity.ReklamKontrol();

            //SEÇİM DOVİZ İSE
            if (enumTiklanan == EnumButonlar.Doviz) {

                hesapDovizData = new ArrayList<ModelDovizItem>(dovizItemData);

            } else if (enumTiklanan == EnumButonlar.Altin) {

                hesapDovizData = new ArrayList<ModelDovizItem>(altinItemData);

            }

            int tip = 0;

            if (enumTiklanan == EnumButonlar.Doviz) { tip = 1;
            } else if (enumTiklanan == EnumButonlar.Altin) { tip = 2; }

            //Hesapla sayfasına git
            Bundle arg = new Bundle();
            // The receiving fragment reads the category from the tip argument; currency and gold
            // both arrive as ModelDovizItem rows.
            arg.putInt("tip", tip);
            HesaplamaFragment hf = new HesaplamaFragment();
            hf.setArguments(arg);

            // Replaces the nav host content and adds the transaction to the back stack, so Back
            // returns to this list.
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.nav_host_fragment, hf);
            ft.addToBackStack(null);
            ft.commit();


            return true;

        } else {
            // Any other item, search included, goes to the default handling.
            return super.onOptionsItemSelected(item);
        }

    }

    //Hesapla ikonunu secilen kategoriye gore gizle/goster
    private void ShowHideMenuItem(){
        // The calculate item is visible only for currency and gold, the two categories for which
        // onOptionsItemSelected sends a nonzero tip.
        if(enumTiklanan == EnumButonlar.Doviz){
            //hesap item
            menuList.findItem(R.id.app_bar_hesapla).setVisible(true);
        }
        else if(enumTiklanan == EnumButonlar.Altin){
            //hesap item
            menuList.findItem(R.id.app_bar_hesapla).setVisible(true);
        }
        else if (enumTiklanan == EnumButonlar.Borsa) {
            //hesap item
            menuList.findItem(R.id.app_bar_hesapla).setVisible(false);
        }
        else if (enumTiklanan == EnumButonlar.Bitcoin) {
            //hesap item
            menuList.findItem(R.id.app_bar_hesapla).setVisible(false);
        }
        else if (enumTiklanan == EnumButonlar.Index) {
            //hesap item
            menuList.findItem(R.id.app_bar_hesapla).setVisible(false);
        }
        else if (enumTiklanan == EnumButonlar.Pariteler) {
            //hesap item
            menuList.findItem(R.id.app_bar_hesapla).setVisible(false);
        }
        else if (enumTiklanan == EnumButonlar.Emtia) {
            //hesap item
            menuList.findItem(R.id.app_bar_hesapla).setVisible(false);
        }

    }

    //============================================================
    //ADS BOLUMU
    //============================================================



    private void loadBannerAds(final ArrayList mobileArray) {
        loadBannerAd(0, mobileArray);
    }

    private void loadBannerAd(final int index, final ArrayList mobileArray) {
        if (index >= mobileArray.size()) {
            return;
        }

        Object item = mobileArray.get(index);
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
        }

        final AdView adView = (AdView) item;
        adView.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        loadBannerAd(index + MainActivity.ITEMS_PER_AD, mobileArray);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(
                                "MainActivity",
                                "The previous banner ad failed to load with error: "
                                        + String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(),loadAdError.getCode(), loadAdError.getMessage())
                                        + ". Attempting to"
                                        + " load the next banner ad in the items list.");

                        loadBannerAd(index + MainActivity.ITEMS_PER_AD, mobileArray);
                    }
                });

        // Load the banner ad.
        adView.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Loads the fixed banner from the layout with a default request. The listener only logs the
     * failure message, so a failed load leaves the banner empty with no retry.
     */
    void BannerYukle(){

        Log.d("asd","edmob başladı");
        AdView adView = root.findViewById(R.id.adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                Log.d("asd","edmob hata:" + errorCode.getMessage());
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void addBannerAds(ArrayList item) {
        // liste arasina reklam eklenmiyor
    }


    //============================================================
    //ADS BOLUMU BITTI
    //============================================================

}
