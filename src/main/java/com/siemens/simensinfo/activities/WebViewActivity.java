/*
 * Shows one web page on an in-app browser screen with its own toolbar title and back control.
 * onCreate wires the back control to close the screen and sets up the WebView for JavaScript and
 * hardware rendering. It then reads a title and URL from one of two parcelable intent extras and
 * loads the page. The inner client uses the shared progressBar field and the WebView's visibility
 * around each load, so the spinner shows while a page loads and the page appears once it finishes.
 */
package com.siemens.simensinfo.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.siemens.simensinfo.R;
import com.siemens.simensinfo.pojos.MoreWebViewOptionsSetter;
import com.siemens.simensinfo.pojos.WebLinkSectionListSetter;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before loadUrl runs, because the inner client reads it on every page
     * start and finish.
     */
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView txtToolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden because the title goes into the toolbar's custom
        // TextView instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        WebView myWebView = findViewById(R.id.webView);
        // The client is installed before the first loadUrl so that the first page's start and
        // finish callbacks already drive the progress bar.
        myWebView.setWebViewClient(new MyWebClient());

        WebSettings settings = myWebView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        progressBar = findViewById(R.id.progressBar);


        toolbar.findViewById(R.id.llBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These stay empty strings when the intent carries neither extra, so loadUrl and setText
        // receive "" rather than null.
        String title = "";
        String url = "";

        Intent intent = getIntent();

        // The page to show comes either from the "more" screen or from the web links list
        if (intent.hasExtra("more_extras")) {
            MoreWebViewOptionsSetter moreSetter = intent.getParcelableExtra("more_extras");
            title = moreSetter.getTitle();
            url = moreSetter.getUrl();
        } else {
            // Checked only when "more_extras" is absent, so if both extras are present the "more"
            // one wins.
            if (intent.hasExtra("web_links_extras")) {
                WebLinkSectionListSetter webLinkSetter = intent.getParcelableExtra("web_links_extras");
                title = webLinkSetter.getTitle();
                url = webLinkSetter.getUrl();
            }
        }
        myWebView.loadUrl(url);
        txtToolbarTitle.setText(title);
    }


    /**
     * Inner, non-static class so it can reach the activity's progressBar field.
     */
    class MyWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            // The WebView stays hidden from the start of a load until onPageFinished shows it
            // again, so partly rendered content is not displayed.
            view.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links followed inside the page load into this same WebView.
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Undoes onPageStarted for the same load by hiding the spinner and showing the
            // finished page.
            progressBar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }
}
