/*
 * Shows the address passed in the "link" extra in a WebView with JavaScript enabled. The header
 * first shows that address, then the page title once loading finishes, and the loading overlay is
 * hidden at the same moment. The back control closes the activity.
 */
package com.zalmenia.merkezbankasi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityWebView extends AppCompatActivity {
    FrameLayout conLoading;
    FrameLayout conBack;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Without extras the link is an empty string, and that is what gets loaded and shown.
        Bundle extras = getIntent().getExtras();
        String link;
        if (extras != null) {
            link = (String) extras.get("link");
        }else {
            link = "";
        }

        TextView txtBaslik = findViewById(R.id.txtBaslik);
        WebView myWebView = findViewById(R.id.webView1);
        conLoading = findViewById(R.id.conLoading);
        conBack = findViewById(R.id.conBack);

        url = "https://www.ntv.com.tr/ekonomi/fed-baskani-powell-covid-19-salgini-hala-ekonomik-faaliyete-golge-dusuruyor,EMU6WZ5cdkyU8YRKeIuzuQ";


        txtBaslik.setText(link);

        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        myWebView.loadUrl(link);
        // Setting the client after loadUrl still applies to this load, since loading is
        // asynchronous.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("asd",view.getTitle());
                txtBaslik.setText(view.getTitle());
                conLoading.setVisibility(View.GONE);
            }
        });

        conBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Keeps link navigation inside the WebView by loading each requested address itself and
     * returning true.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
        }
    }
}
