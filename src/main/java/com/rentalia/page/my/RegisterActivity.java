/*
 * Registration page. The phone number and password must be non-blank, and the phone must pass the
 * mainland mobile check before anything is sent. The nickname is sent as typed, even when it is
 * empty. A progress dialog covers the request, and the page closes when the server reports
 * success.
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
import com.rentalia.utils.MD5;
import com.rentalia.utils.StringUtil;
import com.rentalia.utils.mianUtils.urils.MajorActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册：手机号、密码和昵称，密码只以 MD5 发给服务端；成功后回到登录。
 */
public class RegisterActivity extends MajorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        QMUITopBar topbar = findViewById(R.id.topbar_page);
        findViewById(R.id.LL_title_page).setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle("注册");
        topbar.addLeftImageButton(R.mipmap.left, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final EditText phone = findViewById(R.id.register_phone);
        final EditText pass = findViewById(R.id.register_pass);
        final EditText name = findViewById(R.id.register_name);
        findViewById(R.id.register_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneS = phone.getText().toString();
                String passS = pass.getText().toString();
                // Only phone and password are required; the nickname is never checked.
                if (StringUtil.isBlank(phoneS) || StringUtil.isBlank(passS)) {
                    showToast("手机号和密码不能为空");
                    return;
                }
                // Checked after the blank test, so an empty field gets the "cannot be empty"
                // message rather than the format message.
                if (!StringUtil.isChinaPhoneLegal(phoneS)) {
                    showToast("手机号码格式不正确");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("telephone", phoneS);
                // The password is sent as a 32-character lowercase hex MD5 of its UTF-8 bytes,
                // never as typed.
                map.put("password", MD5.MD5(passS));
                map.put("nickname", name.getText().toString());
                // Shown before the request starts; RequestManager calls next and then complete on
                // success, but only error on failure, so both of those paths close it.
                showProgressDialog(RegisterActivity.this);
                RequestManager.getInstance(RegisterActivity.this).executeRequest("/user/unauth/register", map, new AppCallBack<ApiResponse<Map>>() {
                    @Override
                    public void next(ApiResponse<Map> response) {
                        if (response.isSuccess()) {
                            showToast("注册成功");
                            // finish runs before complete, which still closes the dialog
                            // afterwards, so the dialog does not outlive the page.
                            finish();
                        } else {
                            showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // Needed here because complete is not called when the request fails.
                        hideProgressDialog();
                        showToast("数据出错");
                    }

                    @Override
                    public void complete() {
                        hideProgressDialog();
                    }
                });
            }
        });
    }
}
