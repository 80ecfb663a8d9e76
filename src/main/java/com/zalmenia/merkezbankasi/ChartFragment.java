/*
 * Shows a price-history line chart for one instrument, chosen by the fragment arguments, along
 * with its name, buy and sell prices, change figure, and the high and low of the loaded range.
 * onViewCreated fills the header from the arguments and sets a 30-day DAILY range.
 * ChartLinkOlustur turns the range fields into a query URL, and Start launches
 * BackroundWorkerChart to download it. On completion, GragikData parses the JSON into chart
 * entries and date labels. The four range buttons rewrite the period and dates, then repeat the
 * link-and-Start sequence. MyMarkerView reads the same xValues list to label the tapped point.
 */
package com.zalmenia.merkezbankasi;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

public class ChartFragment extends Fragment {

    /**
     * View passed to onViewCreated; every later findViewById, the keyboard hiding and the banner
     * lookup go through it.
     */
    View root;

    public LineChart mChart;
    public TextView textEnyuksek;
    public TextView textEndusuk;
    /**
     * Date labels rebuilt on each load, with label i naming the point at x = i; both the axis
     * formatter and MyMarkerView index into it.
     */
    ArrayList<String> xValues;

    /**
     * Raw response text stored by onPostExecute and parsed by GragikData; after a failed download
     * it holds the request URL instead of JSON.
     */
    String hamData = "";
    /**
     * Running high and low of the loaded values; reset to 0 by DegerleriSifirla and GragikData,
     * then updated through EndusukEnyuksek.
     */
    float enYuksek;
    float enDusuk;
    Button btnHafta;
    Button btnAy;
    Button btnGun;
    Button btnYil;
    ProgressDialog progress;

    /**
     * chartAktifLink is the full request URL built by ChartLinkOlustur and read by the background
     * task when it starts.
     */
    String chartKokLink;
    String chartAktifLink;

    /**
     * Query parameters for the history request; the range buttons overwrite these before each new
     * request.
     */
    String chartPeriod;
    String chartCode;
    String chartMarketId;
    String chartStartDate;
    String chartEndDate;
    public AdView bannerAdmob;


    public ChartFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chart, container, false);
    }


    /*
     * Event
     * */

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so that the helper methods and click listeners, which run later, can look up views
        // in this layout.
        root = view;

        // Toolbar and menu tweaks are best-effort; any failure, such as menuList not being set
        // yet, is ignored so the chart still loads.
        try {
            Toolbar bar = getActivity().findViewById(R.id.toolbar);
            bar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
            AnaFragment.menuList.findItem(R.id.app_bar_hesapla).setVisible(false);
            AnaFragment.menuList.findItem(R.id.app_bar_search).setVisible(false);
            removePhoneKeypad();
        } catch (Exception ex) {
        }


        // The arguments must be present and supply adi, alis, satis, yuzde, renk and kodadi; a
        // missing bundle fails at the first getString.
        Bundle bundle = getArguments();

        //Chart oluşturuyoruz
        mChart = getActivity().findViewById(R.id.chart);
        // Shown until setData runs, which covers both the loading state and a failed parse.
        mChart.setNoDataText("Grafik Yok veya Yükleniyor!");
        mChart.setNoDataTextColor(Color.BLACK);
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getAxisRight().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);
        textEndusuk = root.findViewById(R.id.text_endusuk);
        textEnyuksek = root.findViewById(R.id.text_enyuksek);

        TextView txtTamAd = root.findViewById(R.id.textViewTamAd);
        txtTamAd.setText(bundle.getString("adi"));

        TextView txtAlis = root.findViewById(R.id.txtAlis);
        txtAlis.setText(bundle.getString("alis"));

        TextView txtSatis = root.findViewById(R.id.txtSatis);
        txtSatis.setText(bundle.getString("satis"));

        TextView txtYuzde = root.findViewById(R.id.txtYuzde);
        txtYuzde.setText(bundle.getString("yuzde"));
        int color = bundle.getInt("renk");
        txtYuzde.setTextColor(color);

        ButonlarEventListener();


        //param1
        Calendar calendar = Calendar.getInstance();
        // The end of the initial range is the current moment, in the same pattern the buttons use.
        CharSequence currenttime = DateFormat.format("yyyy-MM-ddTHH:mm:ss", calendar.getTime());
        chartEndDate = currenttime.toString();

        //param2
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        // The calendar was moved back 30 days, so the first load matches the Ay button's range.
        Date dt = calendar.getTime();
        CharSequence firsttime = DateFormat.format("yyyy-MM-ddTHH:mm:ss", dt);
        chartStartDate = firsttime.toString();

        chartPeriod = "DAILY";
        chartCode = bundle.getString("kodadi");
        // Every request in this class sends market id 0.
        chartMarketId = "0";

        // The link must be rebuilt after the range fields are set and before Start, because the
        // task reads chartAktifLink.
        ChartLinkOlustur();
        Start();
        BannerlariYukle();

    }


    /**
     * Shows a cancelable progress dialog, clears the current chart and starts a new download; this
     * runs on the first load and after each range button.
     */
    void Start() {
        progress = ProgressDialog.show(getActivity(), getResources().getString(R.string.wait),
                getResources().getString(R.string.loading), true, true);
        // Clearing first removes the old line, the zero limit line and the high/low texts, so a
        // slow or failed load never shows stale numbers.
        DegerleriSifirla();
        new BackroundWorkerChart().execute();
    }

    /**
     * Rebuilds the chart from hamData. It styles the chart, parses each JSON entry into a value
     * and a date label, and reverses both lists so x runs from 0 upward in step with the labels.
     * It then sets the axis, the data set, the marker and a zero reference line. If parsing
     * throws, it logs and returns before dismissing the progress dialog.
     */
    public void GragikData() {

        {
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(false);


            mChart.setDrawGridBackground(false);
            mChart.setGridBackgroundColor(ContextCompat.getColor(getContext(), R.color.aciktema_backround));
            mChart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.aciktema_backround));
            mChart.getDescription().setEnabled(false); // Hide the description
            mChart.getLegend().setEnabled(false);
            mChart.setBorderColor(ContextCompat.getColor(getContext(), R.color.chart_line_color)); // Border color
            mChart.getAxisRight().setTextColor(ContextCompat.getColor(getContext(), R.color.chart_xy_color)); // Right Y-Axis labels color
        }

        {
            ArrayList<Entry> values = new ArrayList<>();
            // Cleared again so each parse computes the high and low from this response alone.
            enYuksek = 0;
            enDusuk = 0;

            Iterator<String> keys;
            int sayac = 0;
            // The first parsed value seeds enDusuk; otherwise the low would stay at the 0 reset
            // value for any series of positive prices.
            boolean ilk = true;

            try {

                // Each key is expected to be an epoch-millisecond timestamp, and each value a
                // string that starts with the price followed by a pipe.
                JSONObject jsono = new JSONObject(hamData);
                Log.d("asd", "jsona çevirildi");
                xValues = new ArrayList<String>();
                keys = jsono.keys();

                while (keys.hasNext()) {
                    try {
                        String degerleri = "";
                        String key = keys.next(); // bu key
                        degerleri = jsono.get(key).toString();

                        // If a value has no pipe, indexOf returns -1 and substring throws; the
                        // inner catch then skips the entry before anything is added for it.
                        int index2 = degerleri.indexOf("|");
                        degerleri = degerleri.substring(0, index2);
                        float veri = Float.parseFloat(degerleri);

                        values.add(new Entry(sayac, veri));

                        // The key is parsed as milliseconds and formatted as a day label, for
                        // example dd/MM/yyyy.
                        String tarih = (String) DateFormat.format("dd/MM/yyyy", Long.parseLong(key));
                        xValues.add(tarih);

                        sayac++;

                        {
                            // For prices 3.1, 3.4 and 2.9: enDusuk is seeded with 3.1, the high
                            // becomes 3.4, and the low drops to 2.9.
                            if (ilk) {
                                enDusuk = veri;
                                ilk = false;
                            }
                            EndusukEnyuksek(veri);
                        }

                    } catch (Exception ex) {
                        Log.d("asd hat", ex.toString());
                    }

                }

                // The labels and the values are reversed together. Parsed entries a, b, c at x 0,
                // 1, 2 become c at 0, b at 1, a at 2, and xValues is flipped to match.
                Collections.reverse(xValues);
                ArrayList<Entry> values2 = new ArrayList<>();


                // x indexes start at 0 so they match the reversed xValues labels
                int ss = 0;
                // Walks the parsed values from last to first and gives them fresh x indexes from
                // 0, so values2 is index-aligned with the reversed xValues.
                for (int i = values.size() - 1; i > -1; i--) {
                    values2.add(new Entry(ss, values.get(i).getY()));
                    ss++;
                }


                textEnyuksek.setText(String.valueOf(enYuksek));
                textEndusuk.setText(String.valueOf(enDusuk));

                XAxis xAxis = mChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));
                xAxis.setLabelRotationAngle(-15);
                xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_xy_color));

                mChart.getAxisLeft().setEnabled(false);

                // A null label is acceptable because the legend is disabled above.
                LineDataSet set2 = new LineDataSet(values2, null);
                set2.setFillAlpha(110);
                set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                set2.setDrawCircles(false);
                set2.setDrawValues(false);
                // Overrides the 110 set a few lines earlier, so the fill is drawn fully opaque.
                set2.setFillAlpha(255);
                // The data is tied to the right axis because the left axis is disabled; the zero
                // limit line is also added to the right axis.
                set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
                set2.setDrawFilled(true);


                // On API 18 and up the fill uses a gradient drawable; older versions get a flat
                // fill colour.
                if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.chart_gradient);
                    set2.setFillDrawable(drawable);
                    set2.setColor(ContextCompat.getColor(getContext(), R.color.chart_line_color));
                    set2.setLineWidth(MainActivity.con.getResources().getDimension(R.dimen.chart_linewidth));
                } else {
                    set2.setFillColor(ContextCompat.getColor(getContext(), R.color.chart_coldurma_color));
                    set2.setColor(ContextCompat.getColor(getContext(), R.color.chart_line_color));
                }

                set2.setDrawHighlightIndicators(true);

                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set2);
                LineData data2 = new LineData(dataSets);

                // Created on every load; its refreshContent looks up labels in the xValues built
                // above.
                MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker);
                mChart.setMarker(mv); // Items selection


                // A dashed line at y = 0 on the right axis. DegerleriSifirla removes all limit
                // lines before each load, so these never pile up.
                LimitLine baseValue = new LimitLine(0);
                baseValue.setLabel(String.valueOf(0f));
                baseValue.setLineColor(ContextCompat.getColor(getContext(), R.color.aciktema_text_kirmizi));
                baseValue.enableDashedLine(5, 5, 0);
                baseValue.setTextColor(ContextCompat.getColor(getContext(), R.color.aciktema_text_kirmizi)); // styling, ...
                mChart.getAxisRight().addLimitLine(baseValue); // reference line

                mChart.setTouchEnabled(true);

                // setData followed by invalidate redraws the chart with the new range.
                mChart.setData(data2);

                mChart.invalidate();

            } catch (Exception ex) {
                // A response that is not a JSON object, including the URL string returned after a
                // network error, ends up here.
                Log.d("asd hata", ex.getMessage());
                return;
            }

            // The dismiss is wrapped in a try because the dialog may already have been cancelled
            // by the user or be gone.
            try {
                progress.dismiss();
            } catch (Exception ex) {

            }
        }
    }


    /**
     * Downloads the history response off the main thread and hands the text to GragikData on the
     * main thread.
     */
    public class BackroundWorkerChart extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // The URL is read once, when the task starts, so a later change to chartAktifLink does
            // not affect a download already running.
            String sonuc = chartAktifLink;

            try {
                URL url = new URL(sonuc);
                URLConnection tc = url.openConnection();
                tc.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                // The connect and read phases are each limited to 10 seconds; a timeout falls into
                // the catch below.
                tc.setConnectTimeout(10000);
                tc.setReadTimeout(10000);
                tc.connect();
                InputStream in = tc.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                in.close();
                // Lines are joined without separators, which is enough for the single JSON object
                // the parser expects.
                sonuc = sb.toString();
            } catch (Exception ex) {
                Log.d("hata", ex.toString());
            }

            // On any exception, sonuc still holds the URL, so the caller receives that instead of
            // JSON.
            return sonuc;
        }

        @Override
        protected void onPostExecute(String hamVeri) {
            super.onPostExecute(hamVeri);
            // Runs on the main thread, so GragikData can touch views. Without the isAdded check,
            // getContext() would be null once the fragment is detached.
            ChartFragment.this.hamData = hamVeri;
            // The user may have left the chart before the download finished.
            if (isAdded())
                GragikData();
        }
    }




    /**
     * Widens the running range with one value. The high starts at 0 and the low at the first
     * value, as seeded by GragikData.
     */
    public void EndusukEnyuksek(float deger) {
        if (deger > enYuksek) enYuksek = deger;
        if (deger < enDusuk) enDusuk = deger;
    }

    /**
     * Must run on the main thread before a new download, because it clears the chart and text
     * views that the previous load filled.
     */
    public void DegerleriSifirla() {
        enDusuk = 0;
        enYuksek = 0;
        mChart.clear();
        // Without this, each load would add another zero line on top of the old ones.
        mChart.getAxisRight().removeAllLimitLines();
        mChart.invalidate();
        textEnyuksek.setText("");
        textEndusuk.setText("");
    }

    /**
     * Builds the request from the current range fields, for example
     * period=DAILY&code=<kodadi>&marketId=0&startDate=...&endDate=.... The values are appended
     * as-is.
     */
    void ChartLinkOlustur() {
        chartKokLink = "https://api.canlidoviz.com/items/history?";
        chartAktifLink = chartKokLink +
                "period=" + chartPeriod + "&" +
                "code=" + chartCode + "&" +
                "marketId=" + chartMarketId + "&" +
                "startDate=" + chartStartDate + "&" +
                "endDate=" + chartEndDate;
    }


    /**
     * Binds the four range buttons. Each one sets the period and a window ending now, highlights
     * itself, rebuilds the link and reloads.
     */
    void ButonlarEventListener() {


        //Gün
        btnGun = root.findViewById(R.id.btnGun);
        btnGun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The one-day view asks for MINUTE points; every other range uses DAILY.
                chartPeriod = "MINUTE";

                Calendar calendar = Calendar.getInstance();
                Date dt = calendar.getTime();
                CharSequence currenttime = DateFormat.format("yyyy-MM-ddTHH:mm:ss", dt);
                chartEndDate = currenttime.toString();

                // Moves the calendar back one day, so the window covers the last 24 hours.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                Date dt2 = calendar.getTime();
                CharSequence firsttime = DateFormat.format("yyyy-MM-ddTHH:mm:ss", dt2);

                chartStartDate = firsttime.toString();
                Log.d("asd", chartStartDate);

                // Restyled before the reload, so the selected range shows at once even while data
                // is loading.
                Butonlar(btnGun);
                ChartLinkOlustur();
                Start();
            }
        });

        //Hafta
        btnHafta = root.findViewById(R.id.btnHafta);
        btnHafta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                chartPeriod = "DAILY";

                Calendar calendar = Calendar.getInstance();
                Date dt = calendar.getTime();
                CharSequence currenttime = DateFormat.format("yyyy-MM-ddTHH:mm:ss", dt);
                chartEndDate = currenttime.toString();


                // Seven days back gives the weekly range.
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                Date dt2 = calendar.getTime();
                CharSequence firsttime = DateFormat.format("yyyy-MM-ddTHH:mm:ss", dt2);
                chartStartDate = firsttime.toString();
                Log.d("asd", chartStartDate);

                Butonlar(btnHafta);
                ChartLinkOlustur();
                Start();
            }
        });

        //Ay
        btnAy = root.findViewById(R.id.btnAy);
        btnAy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chartPeriod = "DAILY";

                Calendar calendar = Calendar.getInstance();
                Date dt = calendar.getTime();
                CharSequence currenttime = DateFormat.format("yyyy-MM-ddTHH:mm:ss", dt);
                chartEndDate = currenttime.toString();

                // Thirty days back, the same as the initial load in onViewCreated.
                calendar.add(Calendar.DAY_OF_MONTH, -30);
                Date dt2 = calendar.getTime();
                CharSequence firsttime = DateFormat.format("yyyy-MM-ddTHH:mm:ss", dt2);
                chartStartDate = firsttime.toString();
                Log.d("asd", chartStartDate);

                Butonlar(btnAy);
                ChartLinkOlustur();
                Start();
            }
        });

        //Yıl
        btnYil = root.findViewById(R.id.btnYil);
        btnYil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chartPeriod = "DAILY";

                Calendar calendar = Calendar.getInstance();
                Date dt = calendar.getTime();
                CharSequence currenttime = DateFormat.format("yyyy-MM-ddTHH:mm:ss", dt);
                chartEndDate = currenttime.toString();

                // The yearly range is taken as 365 days back.
                calendar.add(Calendar.DAY_OF_MONTH, -365);
                Date dt2 = calendar.getTime();
                CharSequence firsttime = DateFormat.format("yyyy-MM-ddTHH:mm:ss", dt2);
                chartStartDate = firsttime.toString();
                Log.d("asd", chartStartDate);

                Butonlar(btnYil);
                ChartLinkOlustur();
                Start();
            }
        });
    }

    /**
     * Resets all four range buttons to the inactive colours, then marks the given one active. All
     * four fields must already be assigned, which happens in ButonlarEventListener before any
     * click can arrive.
     */
    void Butonlar(Button btn) {

        //pasif yap
        btnGun.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_btn_textcolor_pasif));
        btnGun.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.chart_btn_bg));

        btnHafta.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_btn_textcolor_pasif));
        btnHafta.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.chart_btn_bg));

        btnAy.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_btn_textcolor_pasif));
        btnAy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.chart_btn_bg));

        btnYil.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_btn_textcolor_pasif));
        btnYil.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.chart_btn_bg));

        //aktif yap
        btn.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_btn_textcolor_aktif));
        btn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.chart_btn_aktif_bg));
    }

    //Marker
    public class MyMarkerView extends MarkerView {
        /**
         * Field initializers run after the MarkerView constructor has inflated the marker layout,
         * so these lookups find its views.
         */
        private TextView tvContent = findViewById(R.id.tvContent);
        private TextView tvContentData = findViewById(R.id.tvContentData);

        public MyMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
        }

        // callbacks everytime the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            try {
                String deger = e.getY() + "";
                // The entry's x is used as an index into xValues; this works because GragikData
                // gives x = i to label i. A lookup failure leaves the old text in place.
                String data = xValues.get((int) e.getX());
                tvContent.setText(deger);
                tvContentData.setText(data);
            } catch (Exception ex) {
            }

            // this will perform necessary layouting
            super.refreshContent(e, highlight);
        }

        private MPPointF mOffset;

        @Override
        public MPPointF getOffset() {
            // The offset is computed once, from the marker's size at the first draw, and reused
            // after that.
            if (mOffset == null) {
                // center the marker horizontally, above the point
                mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
            }
            return mOffset;
        }
    }


    /**
     * Hides the soft keyboard for the window holding this fragment's view; it needs root to be set
     * first.
     */
    public void removePhoneKeypad() {
        InputMethodManager inputMethodManager = (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(root.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /***********Admob*************/

    public void BannerlariYukle() {

        //Banner
        bannerAdmob = root.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Only onAdLoaded does any work; the other callbacks are left empty.
        bannerAdmob.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
            }


            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                // The banner container is shown only after an ad has loaded, so no empty space
                // appears when loading fails.
                root.findViewById(R.id.banner_container).setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdOpened() {
            }
        });
        bannerAdmob.loadAd(adRequest);
    }
}
