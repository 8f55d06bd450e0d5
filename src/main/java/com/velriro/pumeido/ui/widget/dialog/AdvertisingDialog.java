/*
 * Shows a banner of pop-up ads that the back key and outside touches cannot close. Each page's
 * image comes from an item's show path, and tapping a page opens a screen chosen by that item's
 * type. The constructor copies every show path into gallerys through updateData, and onCreate
 * later hands that list to the ConvenientBanner in BannerSet. A tap maps the banner position to
 * the same index in homeBannerData, sends logged-out users to login when the item needs it, and
 * otherwise starts the matching screen through MainActivity. Two text buttons close the dialog,
 * and one of them first records a no-show time in AppShapreferConfig.
 */
package com.velriro.pumeido.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.base.AppShapreferConfig;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.HomePopupListBean;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.homepage.GroupBuyingActivity;
import com.velriro.pumeido.ui.activity.homepage.PromotionGoodsListActivity;
import com.velriro.pumeido.ui.activity.personalcenter.GiftVoucherActivity;
import com.velriro.pumeido.ui.activity.personalcenter.GoldenCardApplyActivity;
import com.velriro.pumeido.ui.activity.personalcenter.MyTaskActivity1;
import com.velriro.pumeido.ui.activity.personalcenter.ReceiveVoucherActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;
import com.velriro.pumeido.ui.fragment.MainFragmentOne;
import com.velriro.pumeido.ui.widget.NetworkImageHolderViewDialog;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingDialog extends Dialog {

    private ConvenientBanner homebanner;
    /**
     * The hosting MainActivity, whose class-based startActivity overloads every banner tap uses to
     * open a screen.
     */
    private final MainActivity context;
    private TextView close;
    //是否启动显示
    private TextView noshow;
    /**
     * Image paths in the same order as homeBannerData, so banner position i and list index i
     * describe the same item.
     */
    private List<String> gallerys=new ArrayList<>();
    /**
     * Set once in the constructor and never replaced, so tap routing always follows this list even
     * if updateData later receives another.
     */
    private final List<HomePopupListBean.PopupListBean> homeBannerData;

    public AdvertisingDialog(@NonNull MainActivity context, List<HomePopupListBean.PopupListBean> homeBannerData) {
        super(context,R.style.CommonDialog);
        this.context=context;
        this.homeBannerData=homeBannerData;
        updateData(homeBannerData);
    }

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pupowindow_advertising);
        // Neither the back key nor an outside touch closes the dialog; only the two text buttons
        // and a routed tap do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
       homebanner=(ConvenientBanner)findViewById(R.id.convenitenbanner);
       noshow=(TextView)findViewById(R.id.tv_left);
       noshow.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Saves the no-show time before closing; the tv_right button closes without saving
               // anything.
               AppShapreferConfig.getInstance().savePopNoShowTime();
               dismiss();
           }
       });
       close=(TextView)findViewById(R.id.tv_right);
       close.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dismiss();
           }
       });
       BannerSet();

    }
    //Banner设置
    private void BannerSet(){
        // NetworkImageHolderViewDialog builds each page from item_convenbanner_dialog, one page
        // per entry in gallerys.
        homebanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public NetworkImageHolderViewDialog createHolder(View v) {
                        return new NetworkImageHolderViewDialog(v,context);
                    }
                    @Override
                    public int getLayoutId() {
                        return R.layout.item_convenbanner_dialog;
                    }
                }, gallerys)
                 .setPageIndicator(new int[]{R.drawable.shape_rectangle_solid_white_alpha50_corner50, R.drawable.shape_rectangle_solid_white_size15_coner50})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(4000)//设置自动切换（同时设置了切换时间间）
                .setOnItemClickListener(new OnItemClickListener() {//设置点击监听事件
                    @Override
                    public void onItemClick(int position) {
                        // The bounds check ignores a position with no matching item, for example
                        // position 3 when homeBannerData holds three items.
                        if(homeBannerData!=null&&position<homeBannerData.size()){
                         HomePopupListBean.PopupListBean bannerItem1 = homeBannerData.get(position);
                         // A need_login value other than zero marks an item that needs a signed-in
                         // user; a logged-out user is sent to LoginActivity and the dialog stays
                         // open.
                         if (bannerItem1.getNeed_login() != 0 && !MAFApplication.getApplication().getUserInfoConfig().isLogin()) {
                             context.startActivity(LoginActivity.class);
                         }else {
                             Bundle bundle=new Bundle();
                             // The type arrives as a string; Integer.parseInt throws
                             // NumberFormatException for non-numeric text.
                             int positin = Integer.parseInt(bannerItem1.getType());
                             switch (positin){
                                 case 2:
                                      context.startActivity(GoldenCardApplyActivity.class,bundle);
                                     break;
                                 case 3:
                                     context.startActivity(PromotionGoodsListActivity.class,bundle);
                                     break;
                                 case 6:
                                     context.startActivity(ReceiveVoucherActivity.class);
                                     break;
                                 case 7:
                                     context.startActivity(GiftVoucherActivity.class);
                                     break;
                                 // Types 4 and 5 open the same GroupBuyingActivity and differ only
                                 // by ICON_TYPE, which is "0" for type 4 and "1" for type 5.
                                 case 4:
                                     bundle.putString(MainFragmentOne.ICON_TYPE,String.valueOf(0));
                                     context.startActivity(GroupBuyingActivity.class,bundle);
                                     break;
                                 case 5:
                                     bundle.putString(MainFragmentOne.ICON_TYPE,String.valueOf(1));
                                     context.startActivity(GroupBuyingActivity.class,bundle);
                                     break;
                                 case 8:
                                     context.startActivity(MyTaskActivity1.class);
                                     break;
                             }
                             // Closing depends only on the type, not on whether a case matched:
                             // type 9 closes the dialog without opening a screen, and type 1
                             // leaves it open.
                             if (positin > 1) {
                                 dismiss();
                             }
                         }

                        }
                    }
                });
        // Tells the banner to rebuild its pages from the current gallerys after setPages.
        homebanner.notifyDataSetChanged();
    }

    /**
     * Replaces only the image paths and does not call notifyDataSetChanged or touch
     * homeBannerData, so taps still map positions onto the constructor's list. Iterating a null
     * list throws NullPointerException.
     */
    public void updateData(List<HomePopupListBean.PopupListBean> datas) {
        gallerys.clear();
        for (HomePopupListBean.PopupListBean imagesBean : datas) {
            gallerys.add(imagesBean.getShow_path());
        }
    }
}
