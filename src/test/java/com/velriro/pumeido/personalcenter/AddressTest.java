/*
 * Drives the address list and form screens end to end and checks what they leave in the test
 * server's addresses table, which addresses() reads for the current user. Most tests sign up first
 * and then add addresses through the screens with addThroughScreen. That helper opens the list,
 * follows its add button to the form, fills the fields, picks the region in the popup through
 * pickRegion, and saves. openList starts the list, optionally in the order-picking mode set by the
 * CLOSED extra, and returns only when every stored row has a view. The last test calls the API
 * directly to check region validation and that each user owns their own addresses.
 */
package com.velriro.pumeido.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.personalcenter.AddAddressActivity;
import com.velriro.pumeido.ui.activity.personalcenter.AddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Shipping addresses: add with the region picker, edit, set default, delete, pick one for an order, form checks. */
public class AddressTest extends PersonalTestBase {

    @Test
    public void addEditSetDefaultAndDelete() throws Exception {
        signUpMe();
        addThroughScreen("张三", "13900139000", "天河路1号", "广东省", "广州市", "天河区");
        JsonObject first = addresses().get(0);
        // The first address becomes the default with is_default 1. Its region is stored as the ids
        // the picker answers with: 2 for the province, 201 for the city and 20101 for the
        // district.
        assertEquals("2|201|20101|1", first.get("province").getAsString() + "|" + first.get("city").getAsString() + "|"
                + first.get("district").getAsString() + "|" + first.get("is_default").getAsString());
        addThroughScreen("李四", "13700137000", "长安街2号", "北京市", "北京市", "朝阳区");
        // The second address is stored with is_default 0 because the first one keeps the default.
        assertEquals("0", addresses().get(1).get("is_default").getAsString());

        // Edit the first without picking the region again: the loaded region is kept.
        AddressActivity list = openList(null);
        // The default address is listed first, which is why row 0 becomes 李四 once the second
        // address is made the default.
        assertEquals("张三", text(row(list, 0), R.id.tv_name));
        // The default shows 默认 and its label (家), the other its label alone.
        assertTrue(texts(row(list, 0)).containsAll(java.util.Arrays.asList("默认", "家")));
        assertTrue(texts(row(list, 1)).contains("家") && !texts(row(list, 1)).contains("默认"));
        // The edit link opens the form, which loads the address after it starts, so the name field
        // is awaited before the region text is read.
        row(list, 0).findViewById(R.id.tv_edit).performClick();
        AddAddressActivity form = follow(AddAddressActivity.class);
        await(() -> "张三".equals(text(form, R.id.et_name)));
        // A loaded address shows its region names joined by single spaces, while a fresh pick
        // joins them with two spaces (see addThroughScreen).
        assertEquals("广东省 广州市 天河区", text(form, R.id.tv_address));
        type(form, R.id.et_name, "张三丰");
        // The header's right text is the save action on this form, and the form finishing signals
        // that the save has returned.
        click(form, R.id.fl_baseheader_right_text);
        await(form::isFinishing);
        assertEquals("修改成功", toast());
        // first was read before the edit yet shows the new name, so the store updates that object
        // in place; district is still 20101, so the unchanged region was sent along.
        assertEquals("张三丰|20101", first.get("consignee").getAsString() + "|" + first.get("district").getAsString());

        // Make the second the default, then delete the first: the second stays the default.
        list = openList(null);
        row(list, 1).findViewById(R.id.cb_default).performClick();
        // list is reassigned above, so the lambdas need this effectively final copy.
        AddressActivity shown = list;
        // Both the stored default and the reordered list are awaited, because the list reloads
        // after the store changes.
        await(() -> "1".equals(addresses().get(1).get("is_default").getAsString()) && "李四".equals(text(row(shown, 0), R.id.tv_name)));
        // Making one address the default clears the flag on the other.
        assertEquals("0", first.get("is_default").getAsString());
        // After the reorder, row 1 is the first address (张三丰).
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the store and the adapter must drop to one row before the remaining address is
        // checked.
        await(() -> addresses().size() == 1 && ((RecyclerView) shown.findViewById(R.id.rv_address)).getAdapter().getItemCount() == 1);
        assertEquals("李四|1", addresses().get(0).get("consignee").getAsString() + "|" + addresses().get(0).get("is_default").getAsString());
    }

    @Test
    public void anOrderPicksAnAddress() throws Exception {
        signUpMe();
        addThroughScreen("张三", "13900139000", "天河路1号", "广东省", "广州市", "天河区");
        String id = addresses().get(0).get("address_id").getAsString();
        // A non-null CLOSED switches the list into picking mode, and openList then also adds the
        // goods_id and cart_id extras.
        AddressActivity list = openList("CLOSED");
        // Tapping the row itself, rather than its edit link, returns the address to the caller and
        // finishes the list.
        row(list, 0).performClick();
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        // The chosen address comes back under result code 666, with each field as its own string
        // extra.
        assertEquals(666, shadowOf(list).getResultCode());
        assertEquals(id + "|广东省|广州市|天河区|天河路1号|张三|13900139000", result.getStringExtra("ADDRESS_ID") + "|"
                + result.getStringExtra("PROVINCE") + "|" + result.getStringExtra("CITY") + "|" + result.getStringExtra("DISTRICT")
                + "|" + result.getStringExtra("ADDRESS") + "|" + result.getStringExtra("NAME") + "|" + result.getStringExtra("PHONE"));
    }

    @Test
    public void theFormRefusesEmptyOrMalformedFields() throws Exception {
        signUpMe();
        AddAddressActivity form = open(AddAddressActivity.class);
        // The checks run in a fixed order (name, region, street, phone), and each one stops the
        // save with its own toast.
        click(form, R.id.fl_baseheader_right_text);
        assertEquals("（请填入姓名）", toast());
        type(form, R.id.et_name, "张三");
        click(form, R.id.fl_baseheader_right_text);
        assertEquals("（请填入省市）", toast());
        click(form, R.id.tv_address);
        pickRegion("北京市", "北京市", "东城区");
        click(form, R.id.fl_baseheader_right_text);
        assertEquals("（请填入街道地址）", toast());
        type(form, R.id.et_detailed_address, "东四1号");
        click(form, R.id.fl_baseheader_right_text);
        assertEquals("（请填入手机号码）", toast());
        // A seven-digit phone passes the emptiness check but is refused by the format check, whose
        // toast is awaited rather than read at once.
        type(form, R.id.et_phone, "1390013");
        click(form, R.id.fl_baseheader_right_text);
        await(() -> "请输入正确的手机号".equals(toast()));
        // The refused form has written nothing to the store and stays open.
        assertEquals(0, addresses().size());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void theServerKeepsEachUsersAddressesAndTheRegionTree() throws Exception {
        signUpMe();
        // City 201 belongs to province 2, as the first test shows, so pairing it with province 1
        // is refused before any address exists.
        assertEquals("请选择正确的省市区", call("api.User", "add_address", "consignee", "王五", "mobile", "13600136000",
                "province", "1", "city", "201", "district", "20101", "address", "x").get("msg").getAsString());
        addThroughScreen("张三", "13900139000", "天河路1号", "广东省", "广州市", "天河区");
        String id = addresses().get(0).get("address_id").getAsString();
        // Reassigning me makes the calls that follow act as a second user.
        me = signUp("13500135000");
        // The second user cannot delete the first user's address; the server reports it as not
        // found.
        assertEquals("地址不存在", call("api.User", "del_address", "id", id).get("msg").getAsString());
        assertEquals("1", call("api.User", "add_address", "consignee", "王五", "mobile", "13600136000", "province", "1",
                "city", "101", "district", "10102", "address", "x", "tabs", "").get("status").getAsString());
        // The second user's first address becomes their default no matter what the first user has,
        // and the table holds one address per user.
        assertEquals(1, server.store.where("addresses", "user_id", me.getUser_id()).size());
        assertEquals("1", server.store.where("addresses", "user_id", me.getUser_id()).get(0).get("is_default").getAsString());
        assertEquals(2, server.store.table("addresses").size());
    }

    /**
     * A new query on each call, so it always reflects the store after the latest request.
     */
    private List<JsonObject> addresses() {
        return server.store.where("addresses", "user_id", me.getUser_id());
    }

    private AddressActivity openList(String closed) throws Exception {
        Intent intent = new Intent(app(), AddressActivity.class).putExtra("CLOSED", closed);
        if (closed != null) {
            intent.putExtra("goods_id", "1").putExtra("cart_id", "");
        }
        AddressActivity list = open(AddressActivity.class, intent);
        // Waits until the adapter counts every stored address and the last row has a view; with no
        // addresses only the count is checked.
        await(() -> ((RecyclerView) list.findViewById(R.id.rv_address)).getAdapter().getItemCount() == addresses().size()
                && (addresses().isEmpty() || row(list, addresses().size() - 1) != null));
        return list;
    }

    private static View row(Activity list, int position) {
        // Delegates to the row overload that takes the RecyclerView, looked up here by its id.
        return row(list.findViewById(R.id.rv_address), position);
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    private void addThroughScreen(String name, String phone, String street, String... region) throws Exception {
        AddressActivity list = openList(null);
        click(list, R.id.tv_add_address);
        AddAddressActivity form = follow(AddAddressActivity.class);
        type(form, R.id.et_name, name);
        type(form, R.id.et_phone, phone);
        type(form, R.id.et_detailed_address, street);
        click(form, R.id.tv_address);
        pickRegion(region);
        // The picker writes the chosen names joined by two spaces.
        assertEquals(String.join("  ", region), text(form, R.id.tv_address));
        // Picks the label option before saving; both addresses later show the same label in the
        // list.
        click(form, R.id.rb_one);
        click(form, R.id.fl_baseheader_right_text);
        await(form::isFinishing);
        assertEquals("添加成功", toast());
    }

    /** Taps the names level by level in the region picker, each on the list its answer brings. */
    private void pickRegion(String... names) throws Exception {
        // The picker is the newest popup window, so this method must run right after the click
        // that opens it.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        RecyclerView areas = popup.getContentView().findViewById(R.id.rc_address_list);
        // A one-slot array holds the previous adapter because lambdas cannot assign locals; each
        // level's answer brings a new adapter.
        RecyclerView.Adapter<?>[] last = {null};
        for (String name : names) {
            // Waits for a new adapter with every item laid out, so that withText can find the name
            // among the child views.
            await(() -> areas.getAdapter() != last[0] && areas.getChildCount() == areas.getAdapter().getItemCount());
            last[0] = areas.getAdapter();
            // Tapping a name loads the next level; for example, 广东省 brings the cities, and then
            // 广州市 brings the districts.
            withText(areas, name).performClick();
        }
        // Picking the last level closes the popup.
        await(() -> !popup.isShowing());
    }
}
