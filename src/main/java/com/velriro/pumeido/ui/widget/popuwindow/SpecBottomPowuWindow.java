/*
 * Builds a full-screen bottom popup where the user picks one option per spec group, a payment mode
 * and a quantity, then hands a purchase or add-to-cart request to a listener. The constructor runs
 * DisposeData first, which turns the goods JSON into spec groups and SpecPrice entries, and init
 * then reads those to build the views. Each option is a RadioButton tagged with its
 * Spec.TypeValue. Picking one calls GetSpec, which joins the selected item ids with "_" into a
 * key, finds the SpecPrice with that key and refreshes the price, stock, itemId and add-to-cart
 * button. The type field, "1" or "2" from the settlement buttons, picks the price format and goes
 * out with each request, while curStockNumber is the upper limit given to the quantity controls.
 */
package com.velriro.pumeido.ui.widget.popuwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.velriro.baflibrary.utils.DensityUtil;
import com.velriro.baflibrary.utils.KeyBordChangeUtils;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.Nature;
import com.velriro.pumeido.model.Spec;
import com.velriro.pumeido.model.SpecPrice;
import com.velriro.pumeido.ui.widget.LineWrapRadioGroup;
import com.velriro.pumeido.utils.GlideImageLoadUtils;
import com.velriro.pumeido.utils.ScreentUtil;
import com.velriro.pumeido.utils.SpecUtils;

import dream.style.club.com.My;
import dream.style.club.com.TCInputTextMsgDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SpecBottomPowuWindow {
    private Context mContext;
    /**
     * Its click listener and background are replaced by AddToCartUpData each time a price is
     * shown, so whether it works depends on the last price shown.
     */
    TextView AddToCart;
    /**
     * Product JSON given to the constructor and read throughout: image, nature, spec, spec_price,
     * prices, store_count and buy_least.
     */
    private JSONObject goods;
    /**
     * Spec groups built by DisposeData, in the order of the goods "spec" array; it stays null when
     * spec_price is absent or is skipped.
     */
    private List<Spec> specs;
    /**
     * Anchor for showAtLocation, held weakly; if the view has been collected, get() returns null
     * at show time.
     */
    private WeakReference<View> viewWeakReference;
    private PopupWindow popupWindow;
    private View drowView;
    /**
     * Checked for null before every call, so with no listener set, the buy and add-to-cart buttons
     * do nothing.
     */
    private OnStaleyRenewItemClickListener onStaleyRenewItemClickListener;
    /**
     * One entry per spec combination, found by comparing getKey() with the joined item ids;
     * assigned only when DisposeData built at least one spec.
     */
    private List<SpecPrice> SpecPrices;
    /**
     * "1" while the cash-and-integral button is checked and "2" for the cash button; GetSpec reads
     * it to choose the price text, and it is sent with both listener calls.
     */
    private String type = "1";
    /**
     * Taken from the quantity field at click time, or set by result.back when the quantity
     * controls report a value.
     */
    private int goods_num = 0;
    /**
     * Item id of the last SpecPrice whose key matched; it stays "" if nothing ever matched, and
     * that value is what the listener receives.
     */
    private String itemId = "";
    /**
     * Key built by GetSpec, such as "12_34"; it is only reassigned when at least one id was
     * selected, so otherwise the previous key is reused.
     */
    private String spec_id = "";
    /**
     * Every option button of every group in creation order, so keys list ids group by group, in
     * the order of the spec array.
     */
    List<RadioButton> buttonList = new ArrayList<RadioButton>();
    /**
     * Shared scratch list of selected item ids, used to build a SpecPrice key. It is cleared only
     * before each payment mode rebuild, once it holds one id per spec, or at the end of GetSpec. Any change to how it is filled has
     * to keep that clearing in step.
     */
    List<String> itemIds = new ArrayList<>();
    /**
     * Stock label and the label for the buy limit; tvStockNumber is rewritten whenever a price is
     * matched.
     */
    TextView tvStockNumber,tv_stock_number_limit;
    TextView tvPrice;
    /**
     * Activity data parsed from goods "nature"; it stays null when that value is an array or is
     * missing.
     */
    Nature nature;

    /**
     * Read with Integer.parseInt on every quantity change, so it must hold integer text; a matched
     * SpecPrice or the goods store_count replaces the initial "1".
     */
    private String curStockNumber="1";

    /**
     * Read at click time, so it may be set after construction but before the user taps a button.
     */
    public void setOnStaleyRenewItemClickListener(OnStaleyRenewItemClickListener onStaleyRenewItemClickListener) {
        this.onStaleyRenewItemClickListener = onStaleyRenewItemClickListener;
    }

    /**
     * DisposeData has to run before init, because init reads specs, SpecPrices and nature;
     * mContext is cast to Activity and, for the quantity dialog, to FragmentActivity.
     */
    public SpecBottomPowuWindow(Context mContext, View viewWeakReference, JSONObject goods) {
        this.mContext = mContext;
        this.goods = goods;
        this.goods.toJSONString();
        this.viewWeakReference = new WeakReference<>(viewWeakReference);
        DisposeData();
        init();

    }

    @SuppressLint("WrongConstant")
    public void init() {
        // Casting mContext to Activity throws ClassCastException for any other Context.
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_spec_bottom, null, false);
        LinearLayout ll_spec = view.findViewById(R.id.ll_spec);
        LinearLayout parent = view.findViewById(R.id.parent);
        RadioGroup rg_settlement = view.findViewById(R.id.rg_settlement);
        ImageView iv_picture = view.findViewById(R.id.iv_picture);
        ImageView close_popu = view.findViewById(R.id.close_popu);
        tvStockNumber = view.findViewById(R.id.tv_stock_number);
        tv_stock_number_limit = view.findViewById(R.id.tv_stock_number_limit);
        TextView tv_stock_number_min = view.findViewById(R.id.tv_stock_number_min);
        tvPrice = view.findViewById(R.id.tv_price);
        AddToCart = view.findViewById(R.id.add_to_cart);
        TextView gotobuy = view.findViewById(R.id.go_to_buy);
        TextView tv_cut = view.findViewById(R.id.tv_cut);
        TextView tv_add = view.findViewById(R.id.tv_add);
        RadioButton rb_cash_integral = view.findViewById(R.id.rb_cash_integral);
        RadioButton rb_cash = view.findViewById(R.id.rb_cash);
        String original_img = APPConfig.getBaseRequest(goods.getString("original_img"));
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), iv_picture, original_img);
        // A nature value whose text contains "[" is handled as an array and leaves nature null, so
        // only an object value yields activity pricing.
        if (goods.containsKey("nature") ) {
            String natureStr = goods.getString("nature");
            if (natureStr .contains("[")){
                goods.getJSONArray("nature").size();
            }else{
                JSONObject natureStr1 = goods.getJSONObject("nature");
                Nature nature = JSON.toJavaObject(natureStr1, Nature.class);
                this.nature=nature;
            }
        }
        // With activity data, "group_buy" disables add-to-cart and every other type is labelled as
        // a flash sale; for example, price "100" and integral "20" show "团购价：￥80.0+20积分".
        if (this.nature!=null){

            if (this.nature.getType().equals("group_buy")) {
                //团购活动
                AddToCartUpData(1);
                // Double.parseDouble throws on null or non-numeric price or exchange_integral,
                // which would stop init here.
                double price = Double.parseDouble(this.nature.getPrice());
                double exchange_integral = Double.parseDouble(this.nature.getExchange_integral());
                tvPrice.setText(String.format("团购价：￥%s+%s积分",cash(price, exchange_integral),this.nature.getExchange_integral()));

            }else{
                //秒杀活动
                AddToCartUpData(0);
                double price = Double.parseDouble(this.nature.getPrice());
                double exchange_integral = Double.parseDouble(this.nature.getExchange_integral());
                tvPrice.setText(String.format("秒杀价：￥%s+%s积分",cash(price, exchange_integral),this.nature.getExchange_integral()));

            }

        }else{
            // Without activity data, exchange_price and exchange_integral are shown exactly as
            // they come in the goods JSON.
            AddToCartUpData(0);
            tvPrice.setText(String.format("￥%s+%s积分",goods.getString("exchange_price"),goods.getString("exchange_integral")));
        }

        // Pads the bottom by the navigation bar height so the bottom buttons are not drawn under
        // it.
        if (My.screen.checkDeviceHasNavigationBar(mContext)){
            parent.setPadding(0, 0, 0, ScreentUtil.getInstance().getNavigationBarHeight(this.mContext));
        }
        // The check is made before the group listener is attached, so it does not fire; the
        // cash-and-integral UI is applied by a direct call instead, while buttonList is still
        // empty.
        rg_settlement.check(R.id.rb_cash_integral);
        // No spec buttons exist yet, so the key is "" and only the SpecPrices-null branch can show
        // anything; the GetSpec calls during the spec build then show the real price.
        updateCashIntegralUi(rb_cash_integral, rb_cash);
        rg_settlement.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_cash_integral:
                        updateCashIntegralUi(rb_cash_integral, rb_cash);

                        break;
                    case R.id.rb_cash:
                            // The cash-only rebuild repeats updateCashIntegralUi's matching, but
                            // the prices it shows carry no integral part.
                            itemIds.clear();
                            for (int i = 0; i < buttonList.size(); i++) {
                                RadioButton button = buttonList.get(i);
                                if (button.isChecked()) {
                                    Spec.TypeValue v = (Spec.TypeValue) button.getTag();
                                    itemIds.add(v.getItem_id());
                                }
                            }
                            if (SpecPrices != null) {
                                for (int i = 0; i < SpecPrices.size(); i++) {

                                    // The key is rebuilt inside the SpecPrices loop, so it is the
                                    // same on each pass; ids "12" and "34" give "12_34_", cut to
                                    // "12_34".
                                    StringBuffer buffer = new StringBuffer();
                                    for (int i1 = 0; i1 < itemIds.size(); i1++) {
                                        buffer.append(itemIds.get(i1).trim() + "_");
                                    }
                                    String key = "";
                                    // Cuts the trailing "_"; with no selected ids the key stays
                                    // "".
                                    if (buffer.length() > 1) {
                                        key = buffer.substring(0, buffer.length() - 1);
                                    }
                                    if (SpecPrices.get(i).getKey().equals(key)) {
                                        if (SpecPrices.get(i).getActivity().getType().equals("group_buy")) {
                                            //团购活动
                                            AddToCartUpData(1);
                                            tvPrice.setText(String.format("团购价：￥%s", SpecPrices.get(i).getActivity().getPrice()));
                                        } else if (SpecPrices.get(i).getActivity().getType().equals("flash_sale")) {
                                            AddToCartUpData(0);
                                            tvPrice.setText(String.format("秒杀价：￥%s", SpecPrices.get(i).getActivity().getPrice()));
                                        } else {
                                            AddToCartUpData(0);
                                            tvPrice.setText(String.format("￥%s", SpecPrices.get(i).getPrice()));
                                        }

                                        // The matched combination's stock becomes the new quantity
                                        // limit as well as the label text.
                                        curStockNumber = SpecPrices.get(i).getStore_count();
                                        tvStockNumber.setText(String.format("库存：%s", curStockNumber));

                                        itemId = SpecPrices.get(i).getItem_id();
                                        if (itemIds.size() == specs.size()) {
                                            itemIds.clear();
                                        }

                                    }
                                }
                            } else {
                                // With no SpecPrices, the activity's buy limit is used as the
                                // stock and as the quantity limit; prices print as doubles, so
                                // "50" shows as "50.0".
                                if (nature!=null) {
                                    curStockNumber = nature.getBuy_limit();
                                    double price = Double.parseDouble(nature.getPrice());
                                    double exchange_integral = Double.parseDouble(nature.getExchange_integral());
                                    if (nature.getType().equals("group_buy")) {
                                        //团购活动
                                        AddToCartUpData(1);
                                        tvPrice.setText(String.format("团购价：￥%s", price));
                                        tvStockNumber.setText(String.format("库存：%s", curStockNumber));
                                    } else if (nature.getType().equals("flash_sale")) {
                                        AddToCartUpData(0);
                                        tvPrice.setText(String.format("秒杀价：￥%s", price));
                                        tvStockNumber.setText(String.format("库存：%s", curStockNumber));
                                    } else {
                                        AddToCartUpData(0);
                                        tvPrice.setText(String.format("￥%s", price));
                                        tvStockNumber.setText(String.format("库存：%s", curStockNumber));
                                    }
                                } else {
                                    // Without activity data, shop_price is shown as-is and
                                    // store_count becomes the limit.
                                    AddToCartUpData(0);
                                    tvPrice.setText(String.format("￥%s", goods.getString("shop_price")));
                                    curStockNumber = goods.getString("store_count");
                                    tvStockNumber.setText(String.format("库存：%s", curStockNumber));
                                }
                            }

                            // Colours mark the selected payment mode: orange for the active one,
                            // dark grey for the other.
                            rb_cash.setTextColor(mContext.getResources().getColor(R.color.orange_FE5C48));
                            rb_cash_integral.setTextColor(mContext.getResources().getColor(R.color.black_373634));

                        break;
                    default:
                        break;
                }
            }
        });
        /**
         * 设置窗口
         */
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // Slide-up animation; the background drawable fills the area around the content because
        // the window matches its parent in both directions.
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
        // The second setSoftInputMode call replaces the first value, so ADJUST_PAN is the one that
        // applies.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The minimum defaults to 1; a positive buy_least replaces it and shows its label, while 0
        // or less hides the label. Integer.parseInt throws if buy_least is not integer text.
        int minimumAmount = 1;
        if (goods.containsKey("buy_least")){
          int  Minimum = Integer.parseInt(goods.getString("buy_least"));
            if (Minimum>0){
                tv_stock_number_min.setVisibility(View.VISIBLE);
                tv_stock_number_min.setText("最小购买数量："+Minimum);
                minimumAmount=Minimum;
            }else{
                tv_stock_number_min.setVisibility(View.GONE);
            }


        }
        My.log("打印最小购买数量："+minimumAmount);
         // Assigned here because the dialog, the minus and plus buttons and the result callback
         // all write to this field.
         tvNumber = view.findViewById(R.id.tv_number);
        // Throws NumberFormatException if curStockNumber is not integer text, so a non-numeric
        // stock value stops init at this point.
        Integer.parseInt(curStockNumber);
        My.log("打印最大购买数量："+minimumAmount);
        tvNumber.setText(minimumAmount+"");
        //去掉输入框的焦点
        tvNumber.setFocusableInTouchMode(false);
        tvNumber.setFocusable(false);
        // Final copy so the anonymous listeners below can capture the minimum.
        final  int  finalMinimumAmount = minimumAmount;
        tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog and the keyboard helper are made on the first tap and reused on later
                // taps.
                if (inputDialog==null){
                    FragmentActivity activity = (FragmentActivity) mContext;
                    inputDialog = TCInputTextMsgDialog.init(activity,2).setOnTextSendListener(new TCInputTextMsgDialog.OnTextSendListener() {
                        @Override
                        public void onTextSend(String msg, boolean tanmuOpen) {
                            My.log("打印一下："+msg);
                              // Empty input is turned into "0" before it is written to the field
                              // and handed on with mode 3.
                              msg = TextUtils.isEmpty(msg)?"0":msg;
                              tvNumber.setText(msg);
                              // The limit is parsed from curStockNumber at call time, so a stock
                              // change from a new spec choice applies to later edits.
                              My.handle.updateIncreaseOrDecreaseNumber(3,My.input.getInputNumber(tvNumber,0), finalMinimumAmount, Integer.parseInt(curStockNumber),result);
                        }
                    });
                    kb=new KeyBordChangeUtils((Activity) mContext);
                    // When the listener's first argument is false, the open input dialog is
                    // dismissed.
                    kb.addSoftKeyboardChangedListener(new KeyBordChangeUtils.OnSoftKeyboardStateChangedListener() {
                        @Override
                        public void OnSoftKeyboardStateChanged(boolean b, int i) {
                            if (!b&&inputDialog!=null){
                                inputDialog.dismiss();
                            }
                        }
                    });

                }
                inputDialog.show();
            }
        });
        tv_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same call as the typed-input path but with mode 2, passing the field's current
                // number, the minimum, the stock and result.
                My.handle.updateIncreaseOrDecreaseNumber(2,My.input.getInputNumber(tvNumber,0), finalMinimumAmount, Integer.parseInt(curStockNumber),result);

            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 1 here; the minus button uses 2 and typed input uses 3.
                My.handle.updateIncreaseOrDecreaseNumber(1,My.input.getInputNumber(tvNumber,0), finalMinimumAmount, Integer.parseInt(curStockNumber),result);
            }
        });

        // One row per spec group, with one button per option; each row ends with a GetSpec call.
        if (specs != null && specs.size() > 0) {
            //布局
            for (int i = 0; i < specs.size(); i++) {
                View itemView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_goods_details_spec, ll_spec, false);
                TextView tv_spec = itemView.findViewById(R.id.tv_spec);
                tv_spec.setText(specs.get(i).getType());
                LineWrapRadioGroup rg_spec = itemView.findViewById(R.id.rg_spec);
                List<Spec.TypeValue> type_value = specs.get(i).getType_value();

                for (int i1 = 0; i1 < type_value.size(); i1++) {
                    Spec.TypeValue typeValue = type_value.get(i1);
                    RadioButton rb_default = new RadioButton(mContext);
                    // The first option of each group starts selected. setChecked runs before the
                    // listener is attached, so the iSChecked flag is set by hand to match.
                    if (i1 == 0) {
                        rb_default.setChecked(true);
                        typeValue.setiSChecked(true);
                        rb_default.setTextColor(mContext.getResources().getColor(R.color.orange_FE5C48));
                    } else {
                        rb_default.setTextColor(mContext.getResources().getColor(R.color.black_373634));
                    }

                    rb_default.setBackground(mContext.getResources().getDrawable(R.drawable.select_bg_radiubutton));
                    rb_default.setTextSize(12f);
                    // An empty BitmapDrawable as button drawable hides the radio circle, leaving
                    // only the text and background.
                    Drawable drawable = new BitmapDrawable((Bitmap) null);
                    rb_default.setButtonDrawable(drawable);
                    rb_default.setText(type_value.get(i1).getItem());
                    // The view id is the numeric item_id, so a non-integer item_id throws
                    // NumberFormatException here.
                    rb_default.setId(Integer.parseInt(type_value.get(i1).getItem_id()));
                    rb_default.setPadding(16,5,16,5);
                    rb_default.setGravity(Gravity.CENTER);
                    rb_default.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.getInstance().getDimensionPixelOffset((Activity) mContext,R.dimen.dp_25)));
                    rb_default.setTag(typeValue);
                    // Kept in buttonList so the key builders and the buy button can find the
                    // selected buttons later.
                    buttonList.add(rb_default);

                    rb_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            List<String> itemIds = new ArrayList<>();

                            if (b) {
                                Spec.TypeValue v = (Spec.TypeValue) compoundButton.getTag();
                                // The flag is updated before GetSpec, because GetSpec builds its
                                // key from these flags, not from the button state.
                                v.setiSChecked(true);

                            } else {
                                Spec.TypeValue v = (Spec.TypeValue) compoundButton.getTag();
                                v.setiSChecked(false);
                            }

                            GetSpec();
                            if (b) {
                                compoundButton.setTextColor(mContext.getResources().getColor(R.color.orange_FE5C48));
                            } else {
                                compoundButton.setTextColor(mContext.getResources().getColor(R.color.black_373634));
                            }

                        }
                    });
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(5,0, 0, 5);
                    rg_spec.addView(rb_default, params);

                }


                ll_spec.addView(itemView);
                // Runs after each row is added. With two groups, the first call sees one selected
                // id, such as "12", and the second sees "12_34"; only the last call has one id per
                // group.
                GetSpec();

            }

        }


        // On API levels above 21, clipping is turned off so the window may extend past the screen
        // bounds.
        if (Build.VERSION.SDK_INT > 21)
            popupWindow.setClippingEnabled(false);

        // A touch that reaches the root view dismisses the window while it is shown; returning
        // false lets the touch go on to normal handling.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (view.isShown())
                    popupWindow.dismiss();
                return false;
            }
        });

        // Runs alongside the group listener and records the mode that is sent with requests and
        // read by GetSpec.
        rb_cash_integral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.isChecked()) {
                    type = "1";
                }
            }
        });
        rb_cash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.isChecked()) {
                    type = "2";
                }
            }
        });
        // Uses a local list, not the shared itemIds, to find the selected combination's item id;
        // the price and stock shown are left as they are.
        gotobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onStaleyRenewItemClickListener != null) {
                    List<String> itemIds = new ArrayList<>();
                    for (int i = 0; i < buttonList.size(); i++) {
                        RadioButton button = buttonList.get(i);
                        if (button.isChecked()) {
                            Spec.TypeValue v = (Spec.TypeValue) button.getTag();
                            itemIds.add(v.getItem_id());
                        }
                    }
                    if (SpecPrices != null) {
                        for (int i = 0; i < SpecPrices.size(); i++) {

                            StringBuffer buffer = new StringBuffer();
                            for (int i1 = 0; i1 < itemIds.size(); i1++) {
                                buffer.append(itemIds.get(i1).trim() + "_");
                            }
                            String key = "";
                            if (buffer.length() > 1) {
                                key = buffer.substring(0, buffer.length() - 1);
                            }
                            if (SpecPrices.get(i).getKey().equals(key)) {
                                itemId = SpecPrices.get(i).getItem_id();
                                if (itemIds.size() == specs.size()) {
                                    itemIds.clear();
                                }
                            }
                        }
                    }
                    // Integer.parseInt throws on empty or non-integer text; unlike add-to-cart, a
                    // quantity of 0 is passed on.
                    goods_num = Integer.parseInt(tvNumber.getText().toString());
                    onStaleyRenewItemClickListener.Purchase( type, itemId, String.valueOf(goods_num));
                }
            }
        });
        close_popu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup without calling the listener.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the cash-and-integral price for the current selection and puts the integral mode's
     * colours on the two buttons. It fills the shared itemIds from the checked buttons, matches
     * SpecPrices by joined key, and updates the stock, itemId and add-to-cart state. Without
     * SpecPrices, it falls back to nature or goods values.
     */
    private void updateCashIntegralUi(RadioButton rb_cash_integral, RadioButton rb_cash) {
        rb_cash_integral.setTextColor(mContext.getResources().getColor(R.color.orange_FE5C48));
        rb_cash.setTextColor(mContext.getResources().getColor(R.color.black_373634));

        // Cleared first because GetSpec or an earlier call may have left ids in the shared list.
        itemIds.clear();
        for (int i = 0; i < buttonList.size(); i++) {
            RadioButton button = buttonList.get(i);
            if (button.isChecked()) {
                Spec.TypeValue v = (Spec.TypeValue) button.getTag();
                itemIds.add(v.getItem_id());
            }
        }
        if (SpecPrices != null) {
            for (int i = 0; i < SpecPrices.size(); i++) {

                StringBuffer buffer = new StringBuffer();
                for (int i1 = 0; i1 < itemIds.size(); i1++) {
                    buffer.append(itemIds.get(i1).trim() + "_");
                }
                String key = "";
                if (buffer.length() > 1) {
                    key = buffer.substring(0, buffer.length() - 1);
                }
                if (SpecPrices.get(i).getKey().equals(key)) {
                    // The activity type decides the label and whether add-to-cart is allowed; the
                    // cash part is price less integral, computed by cash.
                    if (SpecPrices.get(i).getActivity().getType().equals("group_buy")) {
                        //团购活动
                        AddToCartUpData(1);
                        double price = Double.parseDouble(SpecPrices.get(i).getActivity().getPrice());
                        double exchange_integral = Double.parseDouble(SpecPrices.get(i).getActivity().getExchange_integral());
                        tvPrice.setText(String.format("团购价：￥%s+%s积分", cash(price, exchange_integral), SpecPrices.get(i).getActivity().getExchange_integral()));
                    } else if (SpecPrices.get(i).getActivity().getType().equals("flash_sale")) {
                        AddToCartUpData(0);
                        double price = Double.parseDouble(SpecPrices.get(i).getActivity().getPrice());
                        double exchange_integral = Double.parseDouble(SpecPrices.get(i).getActivity().getExchange_integral());
                        tvPrice.setText(String.format("秒杀价：￥%s+%s积分", cash(price, exchange_integral), SpecPrices.get(i).getActivity().getExchange_integral()));
                    } else {
                        AddToCartUpData(0);
                        double price = Double.parseDouble(SpecPrices.get(i).getPrice());
                        double exchange_integral = Double.parseDouble(SpecPrices.get(i).getExchange_integral());
                        tvPrice.setText(String.format("￥%s+%s积分", cash(price, exchange_integral), SpecPrices.get(i).getExchange_integral()));
                    }


                    // The matched combination's stock becomes both the label and the quantity
                    // limit.
                    curStockNumber = SpecPrices.get(i).getStore_count();
                    tvStockNumber.setText(String.format("库存：%s", curStockNumber));
                    itemId = SpecPrices.get(i).getItem_id();
                    if (itemIds.size() == specs.size()) {
                        itemIds.clear();
                    }

                }
            }
        } else {
            // Here the stock always comes from the goods store_count, even with activity data; the
            // cash-only branch uses the buy limit instead.
            curStockNumber = goods.getString("store_count");
            if (nature!=null) {
                double price = Double.parseDouble(nature.getPrice());
                double exchange_integral = Double.parseDouble(nature.getExchange_integral());
                if (nature.getType().equals("group_buy")) {
                    //团购活动
                    AddToCartUpData(1);
                    tvPrice.setText(String.format("团购价：￥%s+%s积分", cash(price, exchange_integral), nature.getExchange_integral()));
                    tvStockNumber.setText(String.format("库存：%s", goods.getString("store_count")));
                } else if (nature.getType().equals("flash_sale")) {
                    AddToCartUpData(0);
                    tvPrice.setText(String.format("秒杀价：￥%s+%s积分", cash(price, exchange_integral), nature.getExchange_integral()));
                    tvStockNumber.setText(String.format("库存：%s", goods.getString("store_count")));
                } else {
                    AddToCartUpData(0);
                    tvPrice.setText(String.format("￥%s+%s积分", cash(price, exchange_integral), nature.getExchange_integral()));
                    tvStockNumber.setText(String.format("库存：%s", goods.getString("store_count")));
                }
            } else {
                AddToCartUpData(0);
                // Without activity data, both values are shown exactly as the goods JSON holds
                // them.
                tvPrice.setText(String.format("￥%s+%s积分", goods.getString("exchange_price"),goods.getString("exchange_integral")));
                tvStockNumber.setText(String.format("库存：%s", goods.getString("store_count")));
            }
        }
    }

    /**
     * Toggles the popup: it dismisses it if open, or else shows it at the bottom of the anchor
     * view's window.
     */
    public void showPowuWindow() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
        }
    }

    /*
    操作数据
     */
    public void DisposeData() {
        if (goods.getJSONObject("spec_price") != null) {
            goods.getJSONObject("spec_price").toJSONString();
        }
       // If spec_price is missing, the check below leaves specs and SpecPrices null.
       if (goods.getJSONObject("spec_price") != null&&!goods.getJSONObject("spec_price").toJSONString().contains("0_0")) {
            Object specobject = goods.get("spec");
            JSONArray specArray = (JSONArray) specobject;

            specArray.toJSONString();
            specs = new ArrayList<>();
            for (int i = 0; i < specArray.size(); i++) {
                Spec spec = new Spec();

                JSONObject jsonObject = specArray.getJSONObject(i);
                spec.setType(jsonObject.getString("type"));
                // The typeid is the group's position in the spec array, starting at 0.
                spec.setTypeid(i);
                JSONArray jsonArray = jsonObject.getJSONArray("type_value");
                List<Spec.TypeValue> typeValues = new ArrayList<>();


                for (int j = 0; j < jsonArray.size(); j++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                    Spec.TypeValue typeValue = new Spec.TypeValue();
                    typeValue.setItem_id(jsonObject1.getString("item_id"));
                    typeValue.setItem(jsonObject1.getString("item"));
                    typeValue.setSrc(jsonObject1.getString("src"));
                    typeValue.setTypeid(spec.getTypeid());

                    // Integer.parseInt throws if is_default is absent or not integer text, which
                    // stops the parse.
                    typeValue.setIs_default(Integer.parseInt(jsonObject1.getString("is_default")));

                    typeValues.add(typeValue);

                }
                spec.setType_value(typeValues);

                specs.add(spec);
            }
            if (specs.size() > 0) {
                // Assigned only when there is at least one spec, so an empty spec array leaves
                // SpecPrices null and the popup uses the nature or goods prices.
                SpecPrices = SpecUtils.getdata(goods.getJSONObject("spec_price"));

            }
        }
    }

    /**
     * Rebuilds the selection key from the iSChecked flags in buttonList order and stores it in
     * spec_id. It then looks for the SpecPrice with that key and updates the price text for the
     * current type, plus the stock, quantity limit, itemId and add-to-cart state. init calls it
     * only when specs is non-empty, which is also when DisposeData assigned SpecPrices.
     */
    public void GetSpec() {

        for (int i = 0; i < buttonList.size(); i++) {
            RadioButton button = buttonList.get(i);
            Spec.TypeValue typeValue = (Spec.TypeValue) button.getTag();
            if (typeValue.isiSChecked()) {
                String itemid = typeValue.getItem_id();
                itemIds.add(itemid);
            }
        }
        // The loop builds the same key on every pass; the last pass sets spec_id.
        for (int i = 0; i < SpecPrices.size(); i++) {
            StringBuffer buffer = new StringBuffer();

            for (int i1 = 0; i1 < itemIds.size(); i1++) {
                buffer.append(itemIds.get(i1).trim() + "_");
            }

            if (buffer.length() > 1) {
                spec_id = buffer.substring(0, buffer.length() - 1);
            }
        }

        // Cleared here so the next call starts from an empty shared list.
        itemIds.clear();
        if (SpecPrices != null) {
            for (int i = 0; i < SpecPrices.size(); i++) {
                if (SpecPrices.get(i).getKey().equals(spec_id)) {
                    // Cash-only mode, "2", shows the activity price or the regular price as-is,
                    // with no integral part.
                    if (type.equals("2")) {
                        //实时加载金额
                        if (SpecPrices.get(i).getActivity().getType().equals("group_buy")) {
                            //团购活动
                            AddToCartUpData(1);
                            double price = Double.parseDouble(SpecPrices.get(i).getActivity().getPrice());
                            double exchange_integral = Double.parseDouble(SpecPrices.get(i).getActivity().getExchange_integral());
                            tvPrice.setText(String.format("团购价：￥%s", price));
                        } else if (SpecPrices.get(i).getActivity().getType().equals("flash_sale")) {
                            AddToCartUpData(0);
                            double price = Double.parseDouble(SpecPrices.get(i).getActivity().getPrice());
                            double exchange_integral = Double.parseDouble(SpecPrices.get(i).getActivity().getExchange_integral());
                            tvPrice.setText(String.format("秒杀价：￥%s", price));
                        } else {
                            AddToCartUpData(0);
                            double price = Double.parseDouble(SpecPrices.get(i).getPrice());
                            double exchange_integral = Double.parseDouble(SpecPrices.get(i).getExchange_integral());
                            tvPrice.setText(String.format("￥%s", price));
                        }

                        tvStockNumber.setText(String.format("库存：%s", SpecPrices.get(i).getStore_count()));
                        itemId = SpecPrices.get(i).getItem_id();
                        if (itemIds.size() == specs.size()) {
                            itemIds.clear();
                        }
                    } else {
                        // Cash-and-integral mode shows the cash part from cash alongside the
                        // integral text, as updateCashIntegralUi does.
                        if (SpecPrices.get(i).getActivity().getType().equals("group_buy")) {
                            //团购活动
                            AddToCartUpData(1);
                            double price = Double.parseDouble(SpecPrices.get(i).getActivity().getPrice());
                            double exchange_integral = Double.parseDouble(SpecPrices.get(i).getActivity().getExchange_integral());
                            tvPrice.setText(String.format("团购价：￥%s+%s积分", cash(price, exchange_integral), SpecPrices.get(i).getActivity().getExchange_integral()));
                        } else if (SpecPrices.get(i).getActivity().getType().equals("flash_sale")) {

                            AddToCartUpData(0);
                            double price = Double.parseDouble(SpecPrices.get(i).getActivity().getPrice());
                            double exchange_integral = Double.parseDouble(SpecPrices.get(i).getActivity().getExchange_integral());
                            tvPrice.setText(String.format("秒杀价：￥%s+%s积分", cash(price, exchange_integral), SpecPrices.get(i).getActivity().getExchange_integral()));
                        } else {
                            AddToCartUpData(0);
                            double price = Double.parseDouble(SpecPrices.get(i).getPrice());
                            double exchange_integral = Double.parseDouble(SpecPrices.get(i).getExchange_integral());
                            tvPrice.setText(String.format("￥%s+%s积分", cash(price, exchange_integral), SpecPrices.get(i).getExchange_integral()));
                        }

                    }
                    // Runs for both modes, so the stock limit follows the selection whichever
                    // payment mode is active.
                    curStockNumber = SpecPrices.get(i).getStore_count();
                    tvStockNumber.setText(String.format("库存：%s", SpecPrices.get(i).getStore_count()));
                    itemId = SpecPrices.get(i).getItem_id();
                    if (itemIds.size() == specs.size()) {
                        itemIds.clear();
                    }

                }
            }
        }
    }
    /**
     * Made on the first tap of the quantity field and reused after that.
     */
    private TCInputTextMsgDialog inputDialog;
    private KeyBordChangeUtils kb;
    /**
     * The quantity field; its text is the number that is read, checked and sent with requests.
     */
    private EditText tvNumber;
    /**
     * The cash part of a price, rounded to cents, so that 89.9 less 45 shows as 44.9.
     */
    private static double cash(double price, double exchange_integral) {
        // Math.round returns a long, and dividing it by 100.0 gives two decimals; when the
        // integral is larger than the price the result is negative, so 10 and 15 give -5.0.
        return Math.round((price - exchange_integral) * 100) / 100.0;
    }

    /**
     * A positive n removes the click handler and greys out the button, which is how group-buy
     * pricing blocks adding to cart. Zero or less installs a new handler and the active
     * background. Each call replaces whatever the last call set.
     */
    public void AddToCartUpData(int n) {
        if (n>0){
            AddToCart.setOnClickListener(null);
            AddToCart.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_solid_cccccc_corner50));
        }else{
            AddToCart.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStaleyRenewItemClickListener != null) {

                        // Integer.parseInt throws on empty or non-integer text; an explicit 0
                        // shows a toast and sends nothing.
                        goods_num = Integer.parseInt(tvNumber.getText().toString());
                        if (goods_num==0){
                            ToastUtils.showNormalMessage("数量不能为0");
                            return;
                        }
                        // "0" is sent as is_fast, and the popup closes only after the listener has
                        // been called.
                        onStaleyRenewItemClickListener.AddShopCart(type, itemId,"0", String.valueOf(goods_num));
                        popupWindow.dismiss();
                    }

                }
            });
            AddToCart.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_frame));
        }
    }

    /**
     * Callback passed with each quantity update: back writes the accepted value to goods_num and
     * the field, while lessThan and moreThan show a toast with the limit; initValue returns 1.
     */
    private final My.Result<Integer> result = new My.Result<Integer>(){
        @Override
        protected Integer initValue() {
            return 1;
        }

        @Override
        public void back(Integer value) {
            super.back(value);
            goods_num = value;
            tvNumber.setText(String.valueOf(goods_num));
        }

        @Override
        public void lessThan(Integer limitValue) {
            super.lessThan(limitValue);
            ToastUtils.showNormalMessage("最小购买数量："+limitValue);
        }

        @Override
        public void moreThan(Integer limitValue) {
            super.moreThan(limitValue);
            ToastUtils.showNormalMessage("商品数量已达限制");
        }
    };

    /**
     * Purchase is called by the buy button and AddShopCart by the enabled add-to-cart button; type
     * is "1" or "2", and the quantity is sent as decimal text.
     */
    public interface OnStaleyRenewItemClickListener {
        void Purchase(String type, String itemId, String goods_num);

        void AddShopCart(String type, String itemId,String is_fast, String goods_num);

    }
}
