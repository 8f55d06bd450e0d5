/*
 * Exercises the category tab and the goods list screens against the test server's catalogue. It
 * covers AllGoodsActivity opened by category, by coupon or as the full list, and
 * PromotionGoodsListActivity for a promotion or the flash sale. Each test opens a screen with its
 * Intent extras and settles. It then reads the list either from the adapter's data or from the
 * bound rows, and taps sort headers, scrolls to the end to load the next page, or searches through
 * the header popup. Some tests grow the server's tables first so that a list is long enough to
 * page. The first page holds 20 goods, and a loaded second page brings the list to 27.
 */
package com.velriro.pumeido.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.AllGoodsBeen;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.homepage.AllGoodsActivity;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.ui.activity.homepage.PromotionGoodsListActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The category tab and the goods lists: filtered, sorted both ways, paged and searched. */
public class CatalogueTest extends HomeTestBase {

    @Test
    public void aSubCategoryOpensItsGoods() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.fl_main_plan);
        settle();
        View root = main.getWindow().getDecorView();
        List<String> shown = texts(root);
        // Top categories, their dash-framed section headers and their subcategories are all
        // checked as texts anywhere in the window.
        for (String text : new String[]{"美妆护肤", "食品保健", "—面部护理—", "洁面", "面霜", "—营养保健—", "维生素", "茶饮"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // Earlier starts are cleared so the next check sees only what this tap starts.
        shadowOf(app()).clearNextStartedActivities();
        tap(root, "面霜");
        Intent intent = started(AllGoodsActivity.class);
        assertEquals("12", intent.getStringExtra(AllGoodsActivity.CATEGORY_ID));
        AllGoodsActivity list = open(AllGoodsActivity.class, intent);
        settle();
        assertEquals("面霜", text(list, R.id.tv_base_header_title));
        assertEquals(Arrays.asList("保湿面霜", "修护晚霜", "水润日霜", "舒缓面霜", "眼霜", "紧致霜"), names(list));
        // A sort keeps the category.
        click(list, R.id.tv_price);
        settle();
        // The same six goods now appear in price order, so the sort request still carries the
        // category.
        assertEquals(Arrays.asList("水润日霜", "舒缓面霜", "保湿面霜", "眼霜", "修护晚霜", "紧致霜"), names(list));
    }

    @Test
    public void aCouponListsTheGoodsItFits() throws Exception {
        // Coupon 3 limits the list to the seven goods it applies to.
        AllGoodsActivity list = open(AllGoodsActivity.class, new Intent(app(), AllGoodsActivity.class).putExtra("COUPON_ID", "3"));
        settle();
        assertEquals(Arrays.asList("复合维生素片", "鱼油软胶囊", "维生素C咀嚼片", "钙镁锌片", "B族维生素片", "益生菌粉",
                "蛋白粉"), names(list));
    }

    @Test
    public void allGoodsSortsBothWaysAndLoadsMore() throws Exception {
        AllGoodsActivity list = allGoods();
        // The first page holds 20 goods.
        assertEquals(20, names(list).size());
        assertEquals("氨基酸洁面乳", names(list).get(0));

        // Each sort header toggles direction. The first price tap puts 洁面巾 first and the second
        // puts VIP会员尊享礼包 first; sales volume works the same way with its own pair.
        click(list, R.id.tv_price);
        settle();
        assertEquals("洁面巾", names(list).get(0));
        click(list, R.id.tv_price);
        settle();
        assertEquals("VIP会员尊享礼包", names(list).get(0));
        click(list, R.id.tv_sales_volume);
        settle();
        assertEquals("洁面仪替换刷头", names(list).get(0));
        click(list, R.id.tv_sales_volume);
        settle();
        assertEquals("鱼油软胶囊", names(list).get(0));

        // Pulling up adds the next page under the first.
        RecyclerView grid = list.rcAllGoods.getRecyclerView();
        // Scrolling to the last row loads the next page: 20 plus 7 gives 27, still in sales order.
        // The first entry is unchanged, and the last is 洁面仪替换刷头, which led the other sales
        // direction.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        settle();
        List<String> names = names(grid);
        assertEquals(27, names.size());
        assertEquals("鱼油软胶囊", names.get(0));
        assertEquals("洁面仪替换刷头", names.get(26));

        shadowOf(app()).clearNextStartedActivities();
        // Tapping a row opens details with both the goods id and the item id passed as strings.
        tap(list.rcAllGoods.getRecyclerView(), "鱼油软胶囊");
        Intent details = started(GoodsDetailsActivity.class);
        assertEquals("6", details.getStringExtra("GOODS_ID"));
        assertEquals("601", details.getStringExtra("ITEM_ID"));

        // A sort after paging starts at the first page.
        click(list, R.id.tv_new);
        settle();
        assertEquals(20, names(list).size());
    }

    @Test
    public void theSearchPopupFindsGoodsByName() throws Exception {
        // After paging, a search starts at the first page.
        AllGoodsActivity list = allGoods();
        RecyclerView grid = list.rcAllGoods.getRecyclerView();
        // The list is paged to 27 first, so the search can be seen to drop back to a single page.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(27, names(list).size());
        click(list, R.id.fl_baseheader_right);
        View search = popup();
        ((TextView) search.findViewById(R.id.input)).setText("面霜");
        search.findViewById(R.id.search).performClick();
        settle();
        // Only names that contain 面霜 match; 修护晚霜, 眼霜 and 紧致霜 from the same category do not.
        assertEquals(Arrays.asList("保湿面霜", "舒缓面霜"), names(list));
    }

    @Test
    public void promotionListsShowTheirGoods() throws Exception {
        Intent intent = new Intent(app(), PromotionGoodsListActivity.class);
        intent.putExtra("PROM_ID", "1");
        intent.putExtra("TITLE_NAME", "护肤专区");
        PromotionGoodsListActivity promotion = open(PromotionGoodsListActivity.class, intent);
        settle();
        assertEquals("护肤满199减20", text(promotion, R.id.tv_promotion));
        RecyclerView grid = promotion.rcAllGoods.getRecyclerView();
        // Promotion 1 holds four goods.
        assertEquals(Arrays.asList("氨基酸洁面乳", "保湿面霜", "控油洁面慕斯", "修护晚霜"), names(grid));

        // A sort keeps the promotion and, after paging, a sort or a search starts at the first page.
        click(promotion, R.id.tv_price);
        settle();
        assertEquals(Arrays.asList("控油洁面慕斯", "氨基酸洁面乳", "保湿面霜", "修护晚霜"), names(grid));
        // Adding every goods id to the promotion, including the four it already held, makes it
        // long enough to page. The second price tap reloads it, and paging then yields 27.
        JsonArray ids = server.store.find("promotions", "prom_id", "1").getAsJsonArray("goods_ids");
        server.store.table("goods").forEach(goods -> ids.add(goods.get("goods_id")));
        click(promotion, R.id.tv_price);
        settle();
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(27, loaded(grid).size());
        click(promotion, R.id.tv_new);
        settle();
        // The newest-first sort reloads from the first page, where 氨基酸洁面乳 comes first.
        assertEquals("氨基酸洁面乳", loaded(grid).get(0));
        click(promotion, R.id.fl_baseheader_right);
        ((TextView) popup().findViewById(R.id.input)).setText("面霜");
        popup().findViewById(R.id.search).performClick();
        settle();
        assertEquals(Arrays.asList("保湿面霜", "舒缓面霜"), names(grid));
    }

    @Test
    public void aFlashSalePagesSortsAndRefreshes() throws Exception {
        // More flash-sale goods than a page: every goods up to 25 after the sale's own two.
        JsonArray sale = server.store.config("flash_sale").getAsJsonObject().getAsJsonArray("goods");
        // Copies of the sale's first entry are added for ids 1 to 25 except 4 and 5. That gives 2
        // + 23 = 25 entries, more than one page of 20.
        for (int id = 1; id <= 25; id++) {
            if (id != 4 && id != 5) {
                // deepCopy keeps each added entry separate, so setting its goods_id leaves the
                // first entry unchanged.
                JsonObject item = sale.get(0).getAsJsonObject().deepCopy();
                item.addProperty("goods_id", String.valueOf(id));
                sale.add(item);
            }
        }
        Intent intent = new Intent(app(), PromotionGoodsListActivity.class);
        intent.putExtra("TYPE", "FLASHSALES");
        intent.putExtra("TITLE_NAME", "限时秒杀");
        PromotionGoodsListActivity promotion = open(PromotionGoodsListActivity.class, intent);
        settle();
        assertEquals("限时秒杀", text(promotion, R.id.tv_base_header_title));
        RecyclerView grid = promotion.rcAllGoods.getRecyclerView();
        assertEquals(Arrays.asList("控油洁面慕斯", "红茶礼盒", "氨基酸洁面乳"), names(grid).subList(0, 3));
        // Pulling up adds the flash sale's next page.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(25, loaded(grid).size());
        assertEquals("蛋白粉", loaded(grid).get(24));

        // A sort reloads the flash sale in that order, and a pull to refresh reloads it in the same order.
        click(promotion, R.id.tv_price);
        settle();
        assertEquals("洁面巾", loaded(grid).get(0));
        // Goods 21 leads the price order, so renaming it shows that the refreshed list came from
        // the server again, in the same order.
        server.store.find("goods", "goods_id", "21").addProperty("goods_name", "洁面巾新装");
        promotion.rcAllGoods.getSmartRefreshLayout().autoRefresh();
        // The refresh runs through the main looper, so virtual time is advanced two seconds before
        // settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals("洁面巾新装", loaded(grid).get(0));
    }

    /**
     * Opens AllGoodsActivity with the TYPE extra used for the full list and settles, so the first
     * page is loaded.
     */
    private AllGoodsActivity allGoods() throws Exception {
        Intent intent = new Intent(app(), AllGoodsActivity.class);
        intent.putExtra("TYPE", " HOMEPAGE");
        AllGoodsActivity list = open(AllGoodsActivity.class, intent);
        settle();
        return list;
    }

    /** The goods names of the list's adapter, in order (binding no rows, which would load the next page). */
    private static List<String> names(AllGoodsActivity list) {
        return loaded(list.rcAllGoods.getRecyclerView());
    }

    /** The goods names that the grid's adapter holds, in order, binding no rows. */
    private static List<String> loaded(RecyclerView grid) {
        List<String> names = new ArrayList<String>();
        // The adapter must be a BaseQuickAdapter holding AllGoodsBeen.GoodsList items, or the
        // casts throw ClassCastException.
        for (Object goods : ((BaseQuickAdapter) grid.getAdapter()).getData()) {
            names.add(((AllGoodsBeen.GoodsList) goods).getGoods_name());
        }
        return names;
    }

    /** The goods names that the grid's rows show, in order. */
    static List<String> names(RecyclerView grid) {
        rows(grid, 0);
        List<String> names = new ArrayList<String>();
        // Only attached child views are read, so the result covers the rows laid out rather than
        // the whole adapter. Children without a tv_name are skipped.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
