/*
 * Shows a list of orders. The title, orderType and wpTypeint come from the launching intent. The
 * list is fetched from the server on every onResume and replaces the adapter's rows. Tapping a row
 * saves that order as JSON in shared storage and opens DingdanInfoActivity, passing the same
 * orderType along as Otype.
 */
package com.rentalia.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rentalia.R;
import com.rentalia.http.ApiResponse;
import com.rentalia.http.AppCallBack;
import com.rentalia.http.RequestManager;
import com.rentalia.page.list.DingdanListAdapter;
import com.rentalia.page.list.RentaliaData;
import com.rentalia.utils.mianUtils.MyApplication;
import com.rentalia.utils.mianUtils.urils.MajorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表：orderType 为 "1" 时是 wpTypeint 类别下待接单的订单，为 "2" 时是当前用户接的订单。
 */
public class DingdanListActivity extends MajorActivity {
    /**
     * Its datas list is read by the click handler and rewritten by the network callback; both run
     * on the main thread.
     */
    private DingdanListAdapter adapter;
    /**
     * Sent to the server as orderType and forwarded to the detail page, so both screens act on the
     * same list kind.
     */
    private String orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        QMUITopBar topbar = findViewById(R.id.topbar_page);
        findViewById(R.id.LL_title_page).setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle(getIntent().getStringExtra("name"));
        // The left arrow simply closes this page, returning to whichever page started it.
        topbar.addLeftImageButton(R.mipmap.left, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        orderType = getIntent().getStringExtra("orderType");
        // Starts empty; rows arrive only once the request from onResume succeeds.
        adapter = new DingdanListAdapter(this, new ArrayList<RentaliaData>());
        adapter.setOnItemClickLitener(new DingdanListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, DingdanListAdapter.ViewName viewName, int position) {
                // 详情页从存储里读取这条订单。
                MyApplication.mSharedPreferences.saveListInfo(JSON.toJSONString(adapter.datas.get(position)));
                // The detail page reads the order from storage rather than from the intent, so the
                // saveListInfo call above must happen before startActivity.
                Intent intent = new Intent(DingdanListActivity.this, DingdanInfoActivity.class);
                intent.putExtra("name", "订单详情");
                intent.putExtra("Otype", orderType);
                startActivity(intent);
            }

            // Long presses are ignored.
            @Override
            public void onItemLongClick(View view) {
            }
        });
        RecyclerView recyclerView = findViewById(R.id.list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 每次回到页面都重新取列表，接过的订单就不再出现在待接单列表里。
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", orderType);
        // wpType is taken from the intent on every resume; if the launcher did not supply
        // wpTypeint, the extra is null and that null is what gets put in the map.
        map.put("wpType", getIntent().getStringExtra("wpTypeint"));
        // The callback is an anonymous AppCallBack with a concrete type, which RequestManager
        // needs in order to parse the reply into ApiResponse<List<RentaliaData>>.
        RequestManager.getInstance(this).executeRequest("/order/unauth/list", map, new AppCallBack<ApiResponse<List<RentaliaData>>>() {
            @Override
            public void next(ApiResponse<List<RentaliaData>> response) {
                if (response.isSuccess()) {
                    // Clearing before loadMore means each resume starts from an empty list, so
                    // rows from the previous fetch do not stay alongside the new ones.
                    adapter.datas.clear();
                    adapter.loadMore(response.getData());
                } else {
                    // On a refused request the old rows have not been cleared and stay on screen
                    // with the server's message.
                    showToast(response.getMessage());
                }
            }

            @Override
            public void error(Throwable e) {
                showToast("数据出错");
            }

            // No progress dialog is shown, so there is nothing to close here.
            @Override
            public void complete() {
            }
        });
    }
}
