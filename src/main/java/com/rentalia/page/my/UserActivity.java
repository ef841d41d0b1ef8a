/*
 * Shows the nickname, phone number and sex saved in local storage, read once when the page is
 * created. A key that was never saved reads as an empty string, so only its label appears. Values
 * saved while the page is open show only after it is reopened.
 */
package com.rentalia.page.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rentalia.R;
import com.rentalia.utils.mianUtils.MyApplication;
import com.rentalia.utils.mianUtils.urils.MajorActivity;

/**
 * 我的信息：登录时保存的昵称、手机号和性别。
 */
public class UserActivity extends MajorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        QMUITopBar topbar = findViewById(R.id.topbar_page);
        findViewById(R.id.LL_title_page).setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle("我的信息");
        // The back arrow just closes the page.
        topbar.addLeftImageButton(R.mipmap.left, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.user_name)).setText("昵称：" + MyApplication.mSharedPreferences.readUserName());
        ((TextView) findViewById(R.id.user_phone)).setText("手机号：" + MyApplication.mSharedPreferences.readPhone());
        ((TextView) findViewById(R.id.user_sex)).setText("性别：" + MyApplication.mSharedPreferences.readUserSex());
    }
}
