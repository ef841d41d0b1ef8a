/*
 * Shows a list of RentaliaData orders in a RecyclerView, one row per item, with a status label,
 * name, description, fee and an image. onCreateViewHolder inflates each row and registers the
 * adapter itself as that row's click listener. onBindViewHolder fills the row and tags its view
 * with the position, and onClick later reads that tag back to report the tapped index to the
 * registered OnItemClickLitener. The caller owns the list passed in, and loadMore and refreshData
 * change it in place, so it must be non-null and modifiable.
 */
package com.rentalia.page.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentalia.R;
import com.rentalia.utils.Base64Img;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class DingdanListAdapter extends  RecyclerView.Adapter<DingdanListAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Shared with the caller rather than copied; getItemCount and onBindViewHolder read it
     * directly, so a null list makes them throw.
     */
    public List<RentaliaData> datas = null;

    public  Context context;

    public  DingdanListAdapter(Context context, List<RentaliaData> datas){
        this.datas = datas;
        this.context = context;

    }

    /**
     * Tells the listener which part of a row was tapped; onClick in this adapter reports ITEM.
     */
    public enum ViewName {
        ITEM,
        PRACTISE}

    private OnItemClickLitener mOnItemClickLitener;


    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }
    public interface OnItemClickLitener {
        //自定义点击view的接口
        void onItemClick(View view, ViewName viewName, int position);
        //自定义长按屏幕的接口
        void onItemLongClick(View view);
    }
    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row is not attached here; RecyclerView attaches it
        // later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_peisong_list, null);
        ScreenAdapterTools.getInstance().loadView(view);
        ViewHolder holder = new ViewHolder(parent.getContext(), view);
        return holder;
    }

    /**
     * 设置每个view显示内容
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag carries the adapter position to onClick, because the one shared listener has no
        // other way to know which row a view belongs to.
        holder.setData(datas.get(position));
        holder.itemView.setTag(position);
    }

    /**
     * 视图数量
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 添加从后台拿到的数据
     */
    public void loadMore(List<RentaliaData> datas) {
        this.datas.addAll(datas);
        // Redraws every row after the append rather than sending a ranged insert notification.
        notifyDataSetChanged();
    }

    /**
     * 添加从后台拿到的数据到列表头部
     */
    public void refreshData(List<RentaliaData> datas) {
        // Inserting at index 0 shifts every existing item down by the number added; for example,
        // three new items move the old item at index 0 to index 3.
        this.datas.addAll(0,datas);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The tag is set in onBindViewHolder; a view clicked before its first bind would have no
        // tag, and unboxing it would throw.
        int position = (Integer) v.getTag();
        if (mOnItemClickLitener != null) {
            mOnItemClickLitener.onItemClick(v,ViewName.ITEM,position);
        }
    }

    /**
     * viewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        /**
         * These initializers run after super(itemView) has stored the view, so itemView is already
         * set when findViewById is called.
         */
        ImageView list_tupian = itemView.findViewById(R.id.list_tupian);
        TextView list_zhuangtai = itemView.findViewById(R.id.list_zhuangtai);
        TextView list_wupinming = itemView.findViewById(R.id.list_wupinming);
        TextView list_wupinjieshao = itemView.findViewById(R.id.list_wupinjieshao);
        TextView list_peisongfei = itemView.findViewById(R.id.list_peisongfei);


        public ViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            // Because the holder is an inner class, it can give the enclosing adapter to every row
            // as the one shared click listener.
            itemView.setOnClickListener(DingdanListAdapter.this);
        }

        public void setData (RentaliaData data) {
            list_tupian = itemView.findViewById(R.id.list_tupian);
            list_zhuangtai = itemView.findViewById(R.id.list_zhuangtai);
            list_wupinming = itemView.findViewById(R.id.list_wupinming);
            list_wupinjieshao = itemView.findViewById(R.id.list_wupinjieshao);
            list_peisongfei = itemView.findViewById(R.id.list_peisongfei);
            // 未知状态按待接单显示
            String orderS = "待接单";
            // String.valueOf turns a null orderType into "null", which matches no case and keeps
            // the default; for example, "3" shows 已完成 and "7" shows 待接单.
            switch (String.valueOf(data.orderType)){
                case "1":
                    orderS = "待接单";
                    break;
                case "2":
                    orderS = "已接单";
                    break;
                case "3":
                    orderS = "已完成";
                    break;
                case "4":
                    orderS = "已超时";
                    break;
            }
            list_zhuangtai.setText(orderS);
            list_wupinming.setText(data.wpName);
            list_wupinjieshao.setText(data.wpInfo);
            list_peisongfei.setText(data.wpPeisongfri);
            try {
                // A value with no "http" anywhere in it is treated as Base64 image data and
                // decoded locally; any value that contains it, such as a full image address, is
                // loaded by Glide.
                if (data.wpImg.indexOf("http") == -1){
                    Bitmap bitmap = Base64Img.base64ToBitmap(data.wpImg);
                    list_tupian.setImageBitmap(bitmap);
                }else {
                    Glide.with(context).load(data.wpImg).into(list_tupian);
                }
            }catch (Exception e){
                // A null wpImg or a failed decode ends up here; the exception is only logged, and
                // the image view keeps whatever it showed before.
                e.printStackTrace();
            }

        }

    }

}
