/*
 * Shows the About page: a colored title bar with a back button, and two rows that each open
 * WebActivity with a page title and an address to load. onCreate must set the layout before
 * ButterKnife binds, and mainData must run after binding because it uses the bound title bar
 * fields.
 */
package com.rentalia.page.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentalia.R;
import com.rentalia.page.WebActivity;
import com.rentalia.utils.mianUtils.urils.MajorActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import me.jessyan.autosize.internal.CancelAdapt;

public class GuanyuActivity extends MajorActivity implements CancelAdapt {


    @BindView(R.id.topbar_page)
    QMUITopBar topbarPage;
    @BindView(R.id.LL_title_page)
    LinearLayout LLTitlePage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutme);
        // Runs after setContentView so the whole inflated hierarchy under the decor view is
        // adapted.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        ButterKnife.bind(this);
        mainData();
    }
    public  void  mainData(){
        LLTitlePage.setBackgroundColor(getResources().getColor(R.color.color1));
        topbarPage.setBackgroundColor(getResources().getColor(R.color.color1));
        topbarPage.setTitle("关于");

        // The back button only finishes this activity and returns to whatever started it.
        topbarPage.addLeftImageButton(R.mipmap.left, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick({R.id.rlAbmFwxy, R.id.rlAbmYsxy})
    public void onViewClicked(View view) {
        // Both rows share one handler, and the view id picks which agreement page to open; any
        // other id falls through and nothing happens.
        switch (view.getId()) {
            case R.id.rlAbmFwxy:
                // WebActivity receives the title under "name" and the page address under "url".
                Intent intent = new Intent(this,WebActivity.class);
                intent.putExtra("name","用户服务协议");
                intent.putExtra("url","http://app.example:8080/html/yonghuxieyi.html");
                startActivity(intent);
                break;
            case R.id.rlAbmYsxy:
                Intent intent2 = new Intent(this,WebActivity.class);
                intent2.putExtra("name","隐私协议");
                intent2.putExtra("url","http://app.example:8080/html/yinsi.html");
                startActivity(intent2);
                break;
        }
    }
}
