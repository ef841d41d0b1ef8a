/*
 * Opens a page with a title bar and a WebView; the title comes from the intent's name extra and
 * the address from its url extra.
 */
package com.rentalia.page;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rentalia.R;
import com.rentalia.utils.mianUtils.urils.MajorActivity;

/**
 * 网页：标题取 name，WebView 打开 url。
 */
public class WebActivity extends MajorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        QMUITopBar topbar = findViewById(R.id.topbar_page);
        findViewById(R.id.LL_title_page).setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle(getIntent().getStringExtra("name"));
        // The back arrow closes the page instead of stepping back through the WebView's history.
        topbar.addLeftImageButton(R.mipmap.left, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        // The url extra is loaded as given, with no check for null or empty values.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
