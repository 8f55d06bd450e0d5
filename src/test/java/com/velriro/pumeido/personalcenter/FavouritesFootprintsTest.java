/*
 * Seeds favourites and footprints into the test server's store with put, opens their screens, and
 * checks both what the rows show and what each action leaves in the collects, cart and footprints
 * tables. The footprint test stamps visits relative to the current time in seconds so that day()
 * can compute the expected day headers, and it switches the screen into edit mode before ticking
 * and deleting rows. The last test calls the API directly to check the shop's sale and
 * purchase-limit rules and that another user's records stay untouched.
 */
package com.velriro.pumeido.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.ui.activity.personalcenter.CollectionActivity;
import com.velriro.pumeido.ui.activity.personalcenter.FootPrintActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Favourites (listed, moved to the cart, opened) and footprints (grouped by day, several deleted at once). */
public class FavouritesFootprintsTest extends PersonalTestBase {

    @Test
    public void favouritesMoveToTheCartAndOpenTheirGoods() throws Exception {
        signUpMe();
        put("collects", "collect_id", "51", "goods_id", "1", "add_time", "1");
        put("collects", "collect_id", "52", "goods_id", "2", "add_time", "2");
        CollectionActivity screen = open(CollectionActivity.class);
        View list = screen.findViewById(R.id.rv_collection);
        await(() -> count(list) == 2 && row(list, 1) != null);
        // Favourites are listed newest add_time first, so row 0 is goods 2 and row 1 is goods 1.
        assertEquals("保湿面霜", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        // Moving row 1 to the cart adds goods 1 with item 101, type 2 and quantity 1, and removes
        // that favourite.
        row(list, 1).findViewById(R.id.iv_add_to_cart).performClick();
        await(() -> "已加入购物车".equals(toast()));
        await(() -> count(screen.findViewById(R.id.rv_collection)) == 1);
        JsonObject line = server.store.where("cart", "user_id", me.getUser_id()).get(0);
        assertEquals("1|101|2|1", line.get("goods_id").getAsString() + "|" + line.get("item_id").getAsString() + "|"
                + line.get("type").getAsString() + "|" + line.get("goods_num").getAsString());
        assertEquals(1, server.store.where("collects", "user_id", me.getUser_id()).size());

        View left = screen.findViewById(R.id.rv_collection);
        await(() -> row(left, 0) != null);
        // Opening the remaining favourite starts goods details for goods 2 and finishes the
        // favourites screen.
        row(left, 0).performClick();
        assertEquals("2", shadowOf(app()).getNextStartedActivity().getStringExtra("GOODS_ID"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void footprintsAreGroupedByDayAndSeveralAreDeletedAtOnce() throws Exception {
        signUpMe();
        // Times are in seconds: goods 3 was visited two days ago, goods 1 a minute ago, and goods
        // 2 now.
        long now = System.currentTimeMillis() / 1000;
        put("footprints", "visit_id", "61", "goods_id", "3", "visit_time", now - 2 * 86400);
        put("footprints", "visit_id", "62", "goods_id", "1", "visit_time", now - 60);
        put("footprints", "visit_id", "63", "goods_id", "2", "visit_time", now);
        FootPrintActivity screen = open(FootPrintActivity.class);
        View list = screen.findViewById(R.id.rv_recyclerview);
        // Newest first, the list is: today's header, goods 2, goods 1, the header for two days
        // ago, goods 3. That makes five rows.
        await(() -> count(list) == 5 && row(list, 4) != null);
        assertEquals(day(now) + "|保湿面霜|氨基酸洁面乳|" + day(now - 2 * 86400) + "|复合维生素片",
                rowText(list, 0, R.id.tv_all_merchandise) + "|" + rowText(list, 1, R.id.tv_title) + "|"
                        + rowText(list, 2, R.id.tv_title) + "|" + rowText(list, 3, R.id.tv_all_merchandise) + "|"
                        + rowText(list, 4, R.id.tv_title));
        // The price row shows money plus points for goods 1.
        assertEquals("￥59.00+30积分", rowText(list, 2, R.id.tv_price));

        // The header's right text switches edit mode on, which shows each goods row's tick box and
        // renames the header.
        click(screen, R.id.fl_baseheader_right_text);
        await(() -> row(list, 4).findViewById(R.id.cb_edit_choice).getVisibility() == View.VISIBLE);
        assertEquals("完成", text(screen, R.id.tv_baseheader_right_text));
        // Ticking rows 1 and 4 (goods 2 and goods 3) and deleting leaves only goods 1. The group
        // from two days ago is emptied and disappears, so two rows remain.
        row(list, 1).findViewById(R.id.cb_edit_choice).performClick();
        row(list, 4).findViewById(R.id.cb_edit_choice).performClick();
        click(screen, R.id.shanchu);
        await(() -> "删除成功".equals(toast()));
        await(() -> count(list) == 2 && row(list, 1) != null);
        assertEquals("氨基酸洁面乳", rowText(list, 1, R.id.tv_title));
        assertEquals(1, server.store.where("footprints", "user_id", me.getUser_id()).size());

        // Clears earlier intents so that the next one read is the one this tap starts.
        shadowOf(app()).clearNextStartedActivities();
        row(list, 1).findViewById(R.id.rl_item).performClick();
        assertEquals(GoodsDetailsActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // A redrawn row shows its own (empty) tick; a delete sends only its own ids, so the vitamins
        // visited again (a server may keep a footprint's id) stay; an emptied list shows nothing.
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.cb_edit_choice)).isChecked());
        // Visit 61 is put back for goods 3 at the current time, so the next reload puts it into
        // today's group.
        put("footprints", "visit_id", "61", "goods_id", "3", "visit_time", now);
        // Ticks goods 1; after the delete, the reload shows the re-added vitamins in row 1.
        row(list, 1).findViewById(R.id.cb_edit_choice).performClick();
        click(screen, R.id.shanchu);
        await(() -> count(list) == 2 && row(list, 1) != null && "复合维生素片".equals(rowText(list, 1, R.id.tv_title)));
        // Deleting that last row empties the store, and the list shows no text at all, not even a
        // header.
        row(list, 1).findViewById(R.id.cb_edit_choice).performClick();
        click(screen, R.id.shanchu);
        await(() -> server.store.where("footprints", "user_id", me.getUser_id()).isEmpty() && texts(list).isEmpty());
    }

    @Test
    public void movingToTheCartKeepsTheShopsRulesAndOnlyTheUsersOwnRecordsChange() throws Exception {
        signUpMe();
        put("collects", "collect_id", "51", "goods_id", "4", "add_time", "1");
        // Goods 4 taken off sale makes favourite 51 refused.
        server.store.find("goods", "goods_id", "4").addProperty("is_on_sale", "0");
        put("collects", "collect_id", "52", "goods_id", "3", "add_time", "2");
        put("collects", "collect_id", "53", "goods_id", "2", "add_time", "3");
        // put returns the stored row, which is reassigned here to another user, so this user's
        // delete cannot reach it.
        put("footprints", "visit_id", "61", "goods_id", "3", "visit_time", 1).addProperty("user_id", "someone else");
        assertEquals("商品已下架", call("api.User", "collect_goods_cart", "id", "51").get("msg").getAsString());
        // Adding two of goods 3 first means moving favourite 52 (goods 3) would go over the
        // per-person limit named in the refusal.
        call("api.Cart", "ajaxAddCart", "goods_id", "3", "item_id", "", "goods_num", "2", "type", "2");
        assertEquals("每人限购2件", call("api.User", "collect_goods_cart", "id", "52").get("msg").getAsString());
        assertEquals("已加入购物车", call("api.User", "collect_goods_cart", "id", "53").get("msg").getAsString());
        JsonObject line = server.store.where("cart", "goods_id", "2").get(0);
        // Goods 2 is moved with an empty item_id and a quantity of 1.
        assertEquals("|1", line.get("item_id").getAsString() + "|" + line.get("goods_num").getAsString());
        // Visit 61 belongs to another user, so the delete finds nothing to remove and the table
        // keeps it.
        assertEquals("请选择要删除的足迹", call("api.User", "del_visit_log", "id", "61").get("msg").getAsString());
        assertEquals(1, server.store.table("footprints").size());
        CollectionActivity screen = open(CollectionActivity.class);
        View list = screen.findViewById(R.id.rv_collection);
        // Favourites 51 and 52 remain, because their moves were refused; row 1 is the off-sale
        // goods 4, oldest by add_time.
        await(() -> count(list) == 2 && row(list, 1) != null);
        TextView price = row(list, 1).findViewById(R.id.tv_price);
        assertEquals("商品已失效", price.getText().toString());
        // The expired row recycled for the one on sale.
        RecyclerView rows = (RecyclerView) list;
        // Binding position 0 (goods 3, on sale) into row 1's holder must reset the price colour
        // that the off-sale row had changed.
        rows.getAdapter().bindViewHolder(rows.findViewHolderForAdapterPosition(1), 0);
        assertEquals(0xFFFC7362, price.getCurrentTextColor());
        // A second user cannot move the first user's favourite.
        me = signUp("13500135000");
        assertEquals("收藏不存在", call("api.User", "collect_goods_cart", "id", "52").get("msg").getAsString());
    }

    private static String rowText(View list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Formats seconds as a date in the default time zone, the same text the day headers show.
     */
    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }
}
