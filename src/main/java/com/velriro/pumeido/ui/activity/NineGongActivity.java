/*
 * Shows a vertical list of 20 FindBean items whose image lists are filled with hard-coded image
 * URLs, for a screen titled as a nine-grid demo. It creates no presenter. initData builds the item
 * list, picks one of two URL lists for each item with a random number from getNum, and then
 * attaches the adapter to the RecyclerView that the view binding supplies. getNum is a small
 * bounded random helper that returns 0 when the range is empty.
 */
package com.velriro.pumeido.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.NineGongAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.model.FindBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NineGongActivity extends BaseActivity {
    /**
     * Created in initData together with findBeanList, which it receives before any items are
     * added.
     */
    private NineGongAdapter nineGongAdapter;
    List<FindBean> findBeanList;
    @BindView(R.id.nine_recyclerview)
    RecyclerView recyclerView;
    @Override
    protected BasePersenter createPresenter() {
        // Returns no presenter, so this screen has no presenter-driven loading.
        return null;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_nine;
    }
    @Override
    protected void initView() {
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // The title is set after init, and init comes right after super.onCreate.
        setTitleHeader("9宫格");
    }
    @Override
    public void initData() {
        // A fresh list is made on every call, so calling initData again starts over with a new set
        // of 20 items rather than adding to the old one.
        findBeanList = new ArrayList<>();
        nineGongAdapter = new NineGongAdapter(R.layout.item_ninegong, findBeanList);
        List<String> listA = new ArrayList<>();
        listA.add("http://img1.imgtn.bdimg.com/it/u=2984323656,369738739&fm=26&gp=0.jpg");
        listA.add("http://img4.imgtn.bdimg.com/it/u=2350302849,3323337377&fm=26&gp=0.jpg");
        listA.add("http://img5.imgtn.bdimg.com/it/u=2062687559,2599915666&fm=26&gp=0.jpg");
        listA.add("http://img5.imgtn.bdimg.com/it/u=2062687559,2599915666&fm=26&gp=0.jpg");
        List<String> listB = new ArrayList<>();
        listB.add("http://img5.imgtn.bdimg.com/it/u=2846320511,2196729892&fm=26&gp=0.jpg");
        listB.add("http://img1.imgtn.bdimg.com/it/u=1575677033,1326373724&fm=26&gp=0.jpg");
        listB.add("http://img1.imgtn.bdimg.com/it/u=2581979586,1734657215&fm=26&gp=0.jpg");
        listB.add("http://img4.imgtn.bdimg.com/it/u=2640011642,559219802&fm=26&gp=0.jpg");
        List<String> listC = new ArrayList<>();
        listC.add("http://img0.imgtn.bdimg.com/it/u=2790211750,4290449430&fm=26&gp=0.jpg");
        listC.add("http://img0.imgtn.bdimg.com/it/u=2790211750,4290449430&fm=26&gp=0.jpg");
        listC.add("http://img5.imgtn.bdimg.com/it/u=2062687559,2599915666&fm=26&gp=0.jpg");
        listC.add("http://img5.imgtn.bdimg.com/it/u=2846320511,2196729892&fm=26&gp=0.jpg");
        listC.add("http://img1.imgtn.bdimg.com/it/u=2581979586,1734657215&fm=26&gp=0.jpg");
        List<String> listD = new ArrayList<>();
        listD.add("http://img4.imgtn.bdimg.com/it/u=2350302849,3323337377&fm=26&gp=0.jpg");
        listD.add("http://img4.imgtn.bdimg.com/it/u=2640011642,559219802&fm=26&gp=0.jpg");
        listD.add("http://img5.imgtn.bdimg.com/it/u=2062687559,2599915666&fm=26&gp=0.jpg");
        listD.add("http://img4.imgtn.bdimg.com/it/u=2640011642,559219802&fm=26&gp=0.jpg");
        listD.add("http://img1.imgtn.bdimg.com/it/u=2581979586,1734657215&fm=26&gp=0.jpg");
        listD.add("http://img4.imgtn.bdimg.com/it/u=2640011642,559219802&fm=26&gp=0.jpg");
        listD.add("http://img5.imgtn.bdimg.com/it/u=2062687559,2599915666&fm=26&gp=0.jpg");
        List<String> listE = new ArrayList<>();
        listE.add("http://img1.imgtn.bdimg.com/it/u=2984323656,369738739&fm=26&gp=0.jpg");
        listE.add("http://img4.imgtn.bdimg.com/it/u=2350302849,3323337377&fm=26&gp=0.jpg");
        listE.add("http://img5.imgtn.bdimg.com/it/u=2062687559,2599915666&fm=26&gp=0.jpg");
        listE.add("http://img4.imgtn.bdimg.com/it/u=2640011642,559219802&fm=26&gp=0.jpg");
        listE.add("http://img1.imgtn.bdimg.com/it/u=2581979586,1734657215&fm=26&gp=0.jpg");
        listE.add("http://img4.imgtn.bdimg.com/it/u=2640011642,559219802&fm=26&gp=0.jpg");
        listE.add("http://img5.imgtn.bdimg.com/it/u=2062687559,2599915666&fm=26&gp=0.jpg");
        listE.add("http://img4.imgtn.bdimg.com/it/u=2640011642,559219802&fm=26&gp=0.jpg");
        listE.add("http://img5.imgtn.bdimg.com/it/u=2062687559,2599915666&fm=26&gp=0.jpg");
        // Builds exactly 20 items; each item gets its own new ArrayList, so the URLs are copied
        // into a separate list per bean rather than sharing listA or listD.
        for (int i=0;i<20;i++){
            FindBean bean = new FindBean();
            bean.setImgs(new ArrayList<String>());
            // getNum(0, 9) returns 0 to 8 inclusive. A 0 or 1 (2 chances in 9) gives the item the
            // 4 URLs of listA; any of 2 to 8 gives it the 7 URLs of listD. For example, a draw of
            // 5 reaches the final else and yields 7 images.
            int num = getNum(0, 9);
            if (num == 0) {
                bean.getImgs().addAll(listA);
            } else if (num == 1) {
                bean.getImgs().addAll(listA);
            } else if (num == 2) {
                bean.getImgs().addAll(listD);
            } else if (num == 3) {
                bean.getImgs().addAll(listD);
            } else if (num == 4) {
                bean.getImgs().addAll(listD);
            } else {
                bean.getImgs().addAll(listD);
            }
            findBeanList.add(bean);
        }
        // recyclerView must already be bound at this point, because it is dereferenced here; the
        // layout manager is set before the adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        nineGongAdapter.bindToRecyclerView(recyclerView);
    }
    /**
     * Returns a random integer in [start, end), with the upper bound excluded; for example
     * getNum(3, 7) gives 3, 4, 5 or 6. When end <= start it returns 0 rather than start, so
     * getNum(5, 5) is 0. A new Random is created on each call.
     */
    public int getNum(int start,int end) {
        if (end > start){
            Random random = new Random();
            return random.nextInt(end - start) + start;
        }
        return 0;
    }
}
