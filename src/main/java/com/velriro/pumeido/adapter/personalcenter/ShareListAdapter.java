/*
 * Binds order rows showing the order number, commission, time, order status and buyer portrait,
 * each with a collapsible list of the order's goods. Tapping the row's parent layout toggles that
 * goods list. Tapping the portrait hands the buyer id to the listener set through
 * setOnChildItemClickListener. On every bind the goods list is emptied and rebuilt by inflating
 * one itme_share_list view per good.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.ShareList;
import com.velriro.pumeido.ui.widget.glidetransform.GlideCircleTransform;
import com.velriro.pumeido.utils.DateUtil;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class ShareListAdapter extends BaseQuickAdapter<ShareList.ListBean, BaseViewHolder> {
    // 声明子控件的点击事件接口变量
    private OnChildItemClickListener onItemChild;


    public ShareListAdapter(int layoutResId, @Nullable List<ShareList.ListBean> data) {
        super(layoutResId, data);

    }

    // 声明子控件的点击事件接口变量的set方法
    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.onItemChild = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShareList.ListBean item) {

        LinearLayout oderlist = helper.getView(R.id.oderlist);
        ImageView iv_portrait = helper.getView(R.id.iv_portrait);
        RelativeLayout relativeLayout = helper.getView(R.id.parent);
        // The expanded state lives only in the goods list's visibility, which the rebuild below
        // sets back to GONE whenever the order has goods.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oderlist.getVisibility() == View.VISIBLE) {
                    oderlist.setVisibility(View.GONE);
                } else {
                    oderlist.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buyer id is turned into a string and sent with an empty second argument. The
                // listener field is read at tap time, so it may be set after binding.
                onItemChild.OnItemChild(String.valueOf(item.getBuy_user_id()), "");
            }
        });
        //订单编号
        helper.setText(R.id.tv_order_number, item.getOrder_sn());
        //佣金
        helper.setText(R.id.tv_commission, String.format("￥%s", item.getCommission()));
        //日期
        helper.setText(R.id.time, DateUtil.timedate(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        //订单状态
        switch (item.getStatus()) {
            case "0":
                helper.setText(R.id.tv_state, "未付款");
                break;
            case "1":
                helper.setText(R.id.tv_state, "已付款");
                break;
            case "2":
                helper.setText(R.id.tv_state, "已收货");
                break;
            case "3":
                helper.setText(R.id.tv_state, "已分成");
                break;
            case "4":
                helper.setText(R.id.tv_state, "已取消");
                break;
            case "5":
                helper.setText(R.id.tv_state, "已统计");
                break;
        }
        //头像
        if (item.getBuy_user_head() != null) {
            iv_portrait.setVisibility(View.VISIBLE);
            GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(mContext), iv_portrait, item.getBuy_user_head(), new GlideCircleTransform());
        } else {
            iv_portrait.setVisibility(View.GONE);
        }
        Log.e("ShareListAdapter", "convert");
        // The list is cleared before refilling so rebinding does not pile up goods. An empty or
        // null goods list leaves it empty.
        oderlist.removeAllViews();
        if(item.getGoods_list()!=null){
            if(item.getGoods_list().size()>0){
                for (int a = 0; a < item.getGoods_list().size(); a++) {
                    ShareList.ListBean.GoodsListBean bean = item.getGoods_list().get(a);
                        //加载布局
                    View mView = LayoutInflater.from(mContext).inflate(R.layout.itme_share_list,oderlist,false);
                    TextView tv_title = mView.findViewById(R.id.tv_title);
                    TextView tv_specs = mView.findViewById(R.id.tv_specs);
                    TextView tv_price = mView.findViewById(R.id.tv_price);
                    TextView tv_number = mView.findViewById(R.id.tv_number);
                    TextView tv_profit = mView.findViewById(R.id.tv_profit);
                    ImageView iv_picture = mView.findViewById(R.id.iv_picture);
                        //商品数量
                    tv_number.setText(com.velriro.baflibrary.utils.StringUtils.isEmptyValue(String.valueOf(bean.getGoods_num())));
                    //灵活支付
                    String priceFormat = String.format("￥%s+%s积分", bean.getExchange_price(), bean.getExchange_integral());
                        tv_price.setText(priceFormat);
                        // Each good shows its own commission, so 5 reads "赚：￥5".
                        tv_profit.setText(String.format("赚：￥%s", bean.getCommission()));
                        //规格
                    tv_specs.setText(com.velriro.baflibrary.utils.StringUtils.isEmptyValue(bean.getSpec_key_name()));
                        //商品名称
                        tv_title.setText(com.velriro.baflibrary.utils.StringUtils.isEmptyValue(bean.getGoods_name()));
                        //商品图片
                        String imgUrl = APPConfig.getBaseRequest(bean.getOriginal_img());
                        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), iv_picture, imgUrl);
                    // The list is set to collapsed for each added good, so an order with goods
                    // starts collapsed after every bind.
                    oderlist.setVisibility(View.GONE);
                    oderlist.addView(mView);
                }

            }
        }

    }


    //内部接口的子控件点击事件监听
    public interface OnChildItemClickListener {
        void OnItemChild(String id, String reason);
    }
}
