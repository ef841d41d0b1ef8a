/*
 * Feedback page. Submit sends the text to the server, and the page closes once the server accepts
 * it.
 */
package com.rentalia.page.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rentalia.R;
import com.rentalia.http.ApiResponse;
import com.rentalia.http.AppCallBack;
import com.rentalia.http.RequestManager;
import com.rentalia.utils.StringUtil;
import com.rentalia.utils.mianUtils.urils.MajorActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈：内容发给服务端，成功后关闭页面。
 */
public class OpinionActivity extends MajorActivity {

    /**
     * The title is fixed rather than taken from the intent, unlike the list and web pages.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        QMUITopBar topbar = findViewById(R.id.topbar_page);
        findViewById(R.id.LL_title_page).setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle("意见反馈");
        topbar.addLeftImageButton(R.mipmap.left, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Declared final so the click handler can read it.
        final EditText text = findViewById(R.id.opinion_text);
        findViewById(R.id.opinion_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = text.getText().toString();
                // isBlank rejects text that is only spaces, so "   " shows the toast and sends
                // nothing.
                if (StringUtil.isBlank(content)) {
                    showToast("反馈内容不能为空");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("content", content);
                // The reply's data is not used; only success and message matter, so a loose Map
                // type is enough for parsing.
                RequestManager.getInstance(OpinionActivity.this).executeRequest("/user/opinion", map, new AppCallBack<ApiResponse<Map>>() {
                    @Override
                    public void next(ApiResponse<Map> response) {
                        if (response.isSuccess()) {
                            showToast("提交成功");
                            // The page closes only on success; on a refusal the typed text stays
                            // so the user can retry.
                            finish();
                        } else {
                            showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // A network or parse failure keeps the page open with its text.
                        showToast("数据出错");
                    }

                    // No progress dialog is shown, so there is nothing to close.
                    @Override
                    public void complete() {
                    }
                });
            }
        });
    }
}
