/*
 * Runs the "My" page: a title bar with a back button, the saved user name, and rows for profile,
 * about, cache clearing, feedback, orders and logout. onResume rereads the name from
 * MyApplication.mSharedPreferences each time the page returns to the front, so a name saved while
 * the page was hidden shows up. The progress and toast methods are overridden to go through
 * ProgressDialogShow and CommonUtil with the application context.
 */
package com.rentalia.page.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentalia.R;
import com.rentalia.page.DingdanListActivity;
import com.rentalia.utils.CommonUtil;
import com.rentalia.utils.ProgressDialogShow;
import com.rentalia.utils.mianUtils.MyApplication;
import com.rentalia.utils.mianUtils.urils.MajorActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONArray;

public class MyActivity extends MajorActivity implements CancelAdapt {


    @BindView(R.id.topbar_page)
    QMUITopBar topbarPage;
    @BindView(R.id.LL_title_page)
    LinearLayout LLTitlePage;
    @BindView(R.id.my_name)
    TextView myName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because it sets colors and the title on the bound views.
        initView();

    }

    public void initView() {
        LLTitlePage.setBackgroundColor(getResources().getColor(R.color.color1));
        topbarPage.setBackgroundColor(getResources().getColor(R.color.color1));
        topbarPage.setTitle("我的");

        topbarPage.addLeftImageButton(R.mipmap.left, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showProgressDialog(Context context) {
        ProgressDialogShow.showProgress(context);
    }

    @Override
    public void hideProgressDialog() {
        ProgressDialogShow.cancleProgressDialog();
    }

    @Override
    public void showToast(final String msg) {
        try {
            // Uses the application instance as the context; any exception from the toast is only
            // logged.
            CommonUtil.showToast(msg, MyApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves all six rows, and the clicked view's id chooses the action.
     */
    @OnClick({R.id.my_xinxi, R.id.my_guanyu, R.id.my_qinglihuancun, R.id.my_dankui, R.id.my_dingdan, R.id.my_tuichu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_xinxi:
                startActivity(new Intent(this, UserActivity.class));
                break;
            case R.id.my_guanyu:
                startActivity(new Intent(this, GuanyuActivity.class));
                break;
            case R.id.my_qinglihuancun:
                showProgressDialog(this);
                Toast.makeText(this, "缓存已清理", Toast.LENGTH_SHORT).show();
                JSONArray jsonArray = new JSONArray();
                // Clearing means overwriting the stored value with "[]", the text of an empty JSON
                // array.
                MyApplication.mSharedPreferences.saveWodeZuji(jsonArray.toString());
                // 进度框显示 1 秒后再关，不让主线程睡眠。
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread through the view's handler after 1000 ms and
                        // closes the dialog opened above.
                        hideProgressDialog();
                    }
                }, 1000);
                break;
            case R.id.my_dankui:
                startActivity(new Intent(this, OpinionActivity.class));
                break;
            case R.id.my_dingdan:
                 Intent intent = new Intent(this, DingdanListActivity.class);
                intent.putExtra("name","我的订单");
                // Passes "2" as the orderType for the order list, the same code the list adapter
                // shows as 已接单.
                intent.putExtra("orderType","2");
                startActivity(intent);
                break;
            case R.id.my_tuichu:
                //清除用户信息
                MyApplication.mSharedPreferences.saveUserName("");
                // Logout overwrites the name, id, phone, sex and token with empty strings in the
                // app-wide store, then finishes this page.
                MyApplication.mSharedPreferences.saveUserID("");
                MyApplication.mSharedPreferences.savePhone("");
                MyApplication.mSharedPreferences.saveUserSex("");
                MyApplication.mSharedPreferences.saveToken("");
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read here rather than in onCreate so the label stays current each time the page resumes.
        myName.setText(MyApplication.mSharedPreferences.readUserName());

    }
}
