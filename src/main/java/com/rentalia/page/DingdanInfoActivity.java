/*
 * Shows one stored order and lets the user accept it or dial either party. onCreate parses the
 * order JSON read from the app's shared preferences into json and fills the texts and image from
 * it. It also hides the accept button when the Otype extra is 2. onViewClicked reads the same
 * json, so it relies on onCreate having run first. Accepting posts the order id with orderType 2
 * and closes the page on success.
 */
package com.rentalia.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.rentalia.R;
import com.rentalia.http.ApiResponse;
import com.rentalia.http.AppCallBack;
import com.rentalia.http.RequestManager;
import com.rentalia.page.list.RentaliaData;
import com.rentalia.utils.Base64Img;
import com.rentalia.utils.mianUtils.MyApplication;
import com.rentalia.utils.mianUtils.urils.MajorActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.HashMap;
import java.util.Map;

public class DingdanInfoActivity extends MajorActivity {
    @BindView(R.id.LL_title_page)
    LinearLayout mLL_title_page;//标题背景色

    @BindView(R.id.topbar_page)
    QMUITopBar mtopbar_page;

    @BindView(R.id.list_tupian)
    ImageView list_tupian;//图片

    @BindView(R.id.list_wupinming)
    TextView list_wupinming;//物品名

    @BindView(R.id.list_wupinjieshao)
    TextView list_wupinjieshao;//物品介绍

    @BindView(R.id.list_peisongfei)
    TextView list_peisongfei;  //配送费

    @BindView(R.id.list_zhuangtai)
    TextView list_zhuangtai;    //状态

    @BindView(R.id.info_sanme)
    TextView info_sanme;

    @BindView(R.id.info_sphone)
    TextView info_sphone;

    @BindView(R.id.info_sdizhi)
    TextView info_sdizhi;

    @BindView(R.id.info_fname)
    TextView info_fname;

    @BindView(R.id.info_fphone)
    TextView info_fphone;

    @BindView(R.id.info_fdizhi)
    TextView info_fdizhi;

    /**
     * The order being shown. It is parsed once in onCreate and reused by the click handlers for
     * the id and the phone numbers.
     */
    JSONObject json;


    @BindView(R.id.info_tijiao)
    TextView info_tijiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);
        mLL_title_page.setBackgroundColor(this.getResources().getColor(R.color.color1));
        mtopbar_page.setBackgroundColor(this.getResources().getColor(R.color.color1));
        Intent intent = this.getIntent();
        mtopbar_page.setTitle(intent.getStringExtra("name")); //设置顶部标题
        mtopbar_page.addLeftImageButton(R.mipmap.left, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String type=intent.getStringExtra("Otype");
        json=JSONObject.parseObject(MyApplication.mSharedPreferences.readListInfo());
        String orderType=json.getString("orderType");
        String orderS="";
        // String.valueOf turns a missing orderType into the text null, which falls to the default,
        // so absent or unknown codes show 待接单 just like code 1.
        switch (String.valueOf(orderType)){
            case "1":
                orderS="待接单";
                break;
            case "2":
                orderS="已接单";
                break;
            case "3":
                orderS="已完成";
                break;
            case "4":
                orderS="已超时";
                break;
            default:
                orderS="待接单";
        }
        // A wpImg without the text http anywhere is treated as Base64 image data, which is what
        // the order form uploads. Anything containing http is loaded by Glide as a URL.
        if(json.getString("wpImg").indexOf("http")==-1){
            list_tupian.setImageBitmap(Base64Img.base64ToBitmap(json.getString("wpImg")));
        }else{
            Glide.with(context).load(json.getString("wpImg")).into(list_tupian);//图片
        }
        list_zhuangtai.setText(orderS);//状态

        list_wupinming.setText(json.getString("wpName"));//名称
        list_wupinjieshao.setText(json.getString("wpInfo"));//介绍
        list_peisongfei.setText(json.getString("wpPeisongfri"));//配送费

        info_sanme.setText(json.getString("sLxr"));
        // The receiver's phone is stored under sPhont, the key the order form writes, while the
        // sender's phone uses fPhone.
        info_sphone.setText(json.getString("sPhont"));
        info_sdizhi.setText(json.getString("sDizhi"));
        info_fname.setText(json.getString("fLxr"));
        info_fphone.setText(json.getString("fPhone"));
        info_fdizhi.setText(json.getString("fDizhi"));
        // With Otype 2 the accept button is hidden, leaving only the details and the dial buttons.
        if(type.equals("2")){
            info_tijiao.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.info_tijiao,R.id.sPhoneBd,R.id.fPhoneBd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_tijiao://提交
                Map<String, Object> map = new HashMap<>();
                map.put("qsoId", json.getString("qsoId"));
                // orderType 2 is the code that onCreate labels 已接单.
                map.put("orderType", "2");
                RequestManager.getInstance(DingdanInfoActivity.this).executeRequest("/bnfgngf/xcvsddsff", map, new AppCallBack<ApiResponse<RentaliaData>>() {
                    @Override
                    public void next(ApiResponse<RentaliaData> response) {
                        if (response.isSuccess()) {
                            Toast.makeText(DingdanInfoActivity.this, "接单成功！", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // 失败时页面保留；网络错误也在 error 里提示。
                            showToast("数据出错");
                        }
                    }

                    @Override
                    public void complete() {

                    }

                    @Override
                    public void error(Throwable e) {
                        showToast("数据出错");
                    }
                });
                break;
            case R.id.fPhoneBd:
                // fPhoneBd dials the sender and sPhoneBd the receiver.
                callPhone(json.getString("fPhone"));
                break;
            case R.id.sPhoneBd:
                callPhone(json.getString("sPhont"));
                break;
        }
    }

    public void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }
}
