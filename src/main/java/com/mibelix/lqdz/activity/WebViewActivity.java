/*
 * Shows a web page inside the app, with the title and URL passed as Intent extras under
 * MarkConstant.TITLE and MarkConstant.URL. It sends no requests, so its message hook does nothing.
 */
package com.mibelix.lqdz.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibelix.lqdz.R;
import com.mibelix.lqdz.base.BaseActivity;
import com.mibelix.lqdz.constant.MarkConstant;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backLayout;
    private TextView titleTextView;
    private WebView webView;

    @Override
    protected void onHandleReceive(Message msg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        titleTextView = (TextView) findViewById(R.id.title_textview);
        webView = (WebView) findViewById(R.id.webview);
        backLayout.setOnClickListener(this);
        titleTextView.setText(getIntent().getStringExtra(MarkConstant.TITLE));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(MarkConstant.URL));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
