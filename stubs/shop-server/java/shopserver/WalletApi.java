/* Part of the shop server stand-in (see ShopServer): the shop's API server can't be had. */
package shopserver;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.ok;

import static shopserver.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Points, balance and electronic coins: their logs (table "account_log"), transfers to other users,
 * the exchange of balance into coins, the bank card (table "bank_cards", banks from the data file),
 * withdrawals (table "withdrawals": recorded as requested, paying out to a bank is an outside
 * service), and referrals: the members a user invited and the rebates (table "rebate_log") earned on
 * their orders, credited to the balance once an order is finished.
 */
class WalletApi {

    private static final int PAGE = 20;
    private final Store store;

    WalletApi(ShopServer server) {
        store = server.store;
        route(server, "api.User", "accountNew", req -> {
            JsonObject user = req.user();
            JsonArray logs = new JsonArray();
            for (JsonObject log : page(logs(user, "pay_points"), req.i("p", 1), PAGE)) {
                JsonObject row = new JsonObject();
                row.add("log_id", log.get("log_id"));
                row.add("title", log.get("desc"));
                row.addProperty("pay_points", log.get("pay_points").getAsInt());
                row.add("add_time", log.get("change_time"));
                logs.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("user_pay_points", user.get("pay_points"));
            answer.add("account_log", logs);
            return answer;
        });
        route(server, "api.User", "checkUserNew", req -> {
            req.user();
            JsonObject other = recipient(req);
            JsonObject answer = new JsonObject();
            answer.add("user_id", other.get("user_id"));
            answer.add("user_name", other.get("user_name"));
            return answer;
        });
        route(server, "api.User", "transferPayPointsNew", req -> {
            JsonObject user = req.user();
            JsonObject other = checkRecipient(user, recipient(req));
            int points = req.i("pay_points", 0);
            if (points <= 0) {
                throw fail("请输入转出积分");
            }
            checkPayPwd(user, req);
            if (user.get("pay_points").getAsInt() < points) {
                throw fail("积分不足");
            }
            move(store, user, BigDecimal.ZERO, -points, BigDecimal.ZERO, "积分转出给" + name(other), "transfer");
            move(store, other, BigDecimal.ZERO, points, BigDecimal.ZERO, name(user) + "转入积分", "transfer");
            JsonObject answer = new JsonObject();
            answer.add("user_pay_points", user.get("pay_points"));
            return ok("转出成功", answer);
        });
        route(server, "api.User", "wealth", req -> {
            JsonObject user = req.user();
            boolean coins = "2".equals(req.p("type"));
            String field = coins ? "user_electronic" : "user_money";
            JsonArray rows = new JsonArray();
            for (JsonObject log : page(logs(user, field), req.i("p", 1), PAGE)) {
                JsonObject row = new JsonObject();
                row.add("title", log.get("desc"));
                BigDecimal change = dec(log, field);
                row.addProperty("amount", (change.signum() > 0 ? "+" : "") + money(change));
                row.add("add_time", log.get("change_time"));
                rows.add(row);
            }
            BigDecimal pending = BigDecimal.ZERO;
            for (JsonObject rebate : store.where("rebate_log", "user_id", id(user))) {
                if ("1".equals(rebate.get("status").getAsString())) {
                    pending = pending.add(dec(rebate, "commission"));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("amount", user.get(field));
            answer.addProperty("will_get_amount", money(coins ? BigDecimal.ZERO : pending));
            answer.add("log_list", rows);
            return answer;
        });
        route(server, "api.User", "exchangeElectronicNew", req -> {
            JsonObject user = req.user();
            if (req.params.containsKey("amount")) {
                BigDecimal amount = amount(req, "amount");
                checkPayPwd(user, req);
                if (dec(user, "user_money").compareTo(amount) < 0) {
                    throw fail("余额不足");
                }
                move(store, user, amount.negate(), 0, amount, "余额兑换电子币", "exchange");
                return ok("兑换成功", balances(user));
            }
            return balances(user);
        });
        route(server, "api.User", "transferElectronicNew", req -> {
            JsonObject user = req.user();
            JsonObject other = checkRecipient(user, recipient(req));
            BigDecimal amount = amount(req, "electronic");
            checkPayPwd(user, req);
            if (dec(user, "user_electronic").compareTo(amount) < 0) {
                throw fail("电子币不足");
            }
            move(store, user, BigDecimal.ZERO, 0, amount.negate(), "电子币转出给" + name(other), "transfer");
            move(store, other, BigDecimal.ZERO, 0, amount, name(user) + "转入电子币", "transfer");
            return ok("转出成功", balances(user));
        });
        route(server, "api.User", "bankList", req -> {
            JsonArray banks = new JsonArray();
            for (JsonObject bank : store.data("banks")) {
                JsonObject row = bank.deepCopy();
                row.addProperty("icon", req.base + bank.get("icon").getAsString());
                banks.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", banks);
            return answer;
        });
        route(server, "api.User", "bankCardInfo", req -> {
            JsonObject user = req.user();
            if (!req.params.containsKey("bank_id")) {
                return card(user).deepCopy();
            }
            JsonObject bank = null;
            for (JsonObject each : store.data("banks")) {
                if (each.get("id").getAsString().equals(req.p("bank_id")) && each.get("code").getAsString().equals(req.p("bank_code"))) {
                    bank = each;
                }
            }
            if (bank == null) {
                throw fail("请选择银行");
            }
            boolean isBank = !bank.get("code").getAsString().contains("Alipay");
            JsonObject card = store.find("bank_cards", "user_id", id(user));
            if (card == null) {
                card = new JsonObject();
                card.addProperty("user_id", id(user));
                store.table("bank_cards").add(card);
            }
            card.add("bank_id", bank.get("id"));
            card.add("bank_code", bank.get("code"));
            card.add("bank_name", bank.get("name"));
            card.add("bank_icon", bank.get("icon"));
            card.addProperty("bank_branch", isBank ? req.need("bank_branch", "请填写开户行") : "");
            card.addProperty("bank_region", isBank ? req.need("bank_region", "请填写地区") : "");
            card.addProperty("account", req.need("account", "请填写提现账号"));
            card.addProperty("real_name", req.need("real_name", "请填写真实姓名"));
            card.addProperty("id_card", req.need("id_card", "请填写身份证号"));
            return ok("保存成功", card.deepCopy());
        });
        route(server, "api.User", "bankCard", req -> {
            JsonObject card = card(req.user());
            String account = card.get("account").getAsString();
            JsonObject answer = new JsonObject();
            answer.add("bank_id", card.get("bank_id"));
            answer.add("bank_name", card.get("bank_name"));
            answer.addProperty("bank_icon", req.base + card.get("bank_icon").getAsString());
            answer.addProperty("hide_account", "**** " + account.substring(Math.max(0, account.length() - 4)));
            return answer;
        });
        route(server, "api.User", "withdrawal", req -> {
            JsonObject user = req.user();
            if (!req.params.containsKey("amount")) {
                JsonArray rows = new JsonArray();
                List<JsonObject> mine = store.where("withdrawals", "user_id", id(user));
                Collections.reverse(mine);
                for (JsonObject record : page(mine, req.i("p", 1), PAGE)) {
                    rows.add(record.deepCopy());
                }
                JsonObject answer = new JsonObject();
                answer.add("list", rows);
                return answer;
            }
            JsonObject card = card(user);
            BigDecimal amount = amount(req, "amount");
            checkPayPwd(user, req);
            if (dec(user, "user_money").compareTo(amount) < 0) {
                throw fail("余额不足");
            }
            move(store, user, amount.negate(), 0, BigDecimal.ZERO, "提现到" + card.get("bank_name").getAsString(), "withdrawal");
            JsonObject record = new JsonObject();
            record.addProperty("id", store.nextId());
            record.addProperty("user_id", id(user));
            record.addProperty("amount", money(amount));
            record.add("bank_name", card.get("bank_name"));
            record.add("account", card.get("account"));
            record.addProperty("status", "0");
            record.addProperty("add_time", String.valueOf(now()));
            store.table("withdrawals").add(record);
            return ok("提现申请已提交", record.deepCopy());
        });
        route(server, "api.Distribute", "member", req -> {
            JsonObject user = req.user();
            JsonObject answer = new JsonObject();
            answer.addProperty("member_count", store.where("users", "invite_uid", id(user)).size());
            answer.add("level", user.get("level_name"));
            return answer;
        });
        route(server, "api.Distribute", "memberList", req -> {
            JsonObject user = req.user();
            JsonArray members = new JsonArray();
            for (JsonObject fan : store.where("users", "invite_uid", id(user))) {
                JsonObject row = new JsonObject();
                row.add("user_id", fan.get("user_id"));
                row.add("nickname", fan.get("nickname"));
                row.add("head_pic", fan.get("head_pic"));
                row.add("distribut_level", fan.get("level"));
                members.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("level", user.get("level_name"));
            answer.add("member_list", members);
            return answer;
        });
        route(server, "api.Distribute", "rebateLog", req -> rebates(req, req.user(), null));
        route(server, "api.Distribute", "rebateLogList", req -> {
            JsonObject user = req.user();
            return rebates(req, user, fan(user, req));
        });
        route(server, "api.Distribute", "rebateLogSum", req -> {
            JsonObject user = req.user();
            JsonObject fan = fan(user, req);
            BigDecimal income = BigDecimal.ZERO;
            for (JsonObject rebate : store.where("rebate_log", "buy_user_id", id(fan))) {
                if (id(user).equals(rebate.get("user_id").getAsString()) && "3".equals(rebate.get("status").getAsString())) {
                    income = income.add(dec(rebate, "commission"));
                }
            }
            JsonObject buyer = new JsonObject();
            buyer.add("user_id", fan.get("user_id"));
            buyer.add("nickname", fan.get("nickname"));
            buyer.add("head_pic", fan.get("head_pic"));
            JsonObject answer = new JsonObject();
            answer.add("buy_user", buyer);
            answer.addProperty("income", money(income));
            return answer;
        });
    }

    /** Registers a route that first brings the rebates up to date with the orders. */
    private void route(ShopServer server, String controller, String action, ShopServer.Handler handler) {
        server.route(controller, action, req -> {
            syncRebates();
            return handler.handle(req);
        });
    }

    /**
     * Moves the user's balance, points and coins by the signed changes and appends the move to
     * "account_log". Other areas call this for their own moves (payments, sign-in points).
     */
    static void move(Store store, JsonObject user, BigDecimal money, int points, BigDecimal coins, String desc, String type) {
        user.addProperty("user_money", money(dec(user, "user_money").add(money)));
        user.addProperty("pay_points", user.get("pay_points").getAsInt() + points);
        user.addProperty("user_electronic", money(dec(user, "user_electronic").add(coins)));
        JsonObject log = new JsonObject();
        log.addProperty("log_id", store.nextId());
        log.addProperty("user_id", id(user));
        log.addProperty("user_money", money(money));
        log.addProperty("pay_points", points);
        log.addProperty("user_electronic", money(coins));
        log.addProperty("desc", desc);
        log.addProperty("change_time", now());
        log.addProperty("type", type);
        store.table("account_log").add(log);
    }

    /**
     * One rebate record per order of an invited buyer, its status following the order's: "0" unpaid,
     * "1" paid, "3" shared out (a finished order credits the commission to the inviter's balance
     * once), "4" cancelled. The commission is the catalogue's commission per piece of each goods.
     */
    private void syncRebates() {
        for (JsonObject order : store.table("orders")) {
            JsonObject rebate = store.find("rebate_log", "order_id", order.get("order_id").getAsString());
            if (rebate == null) {
                JsonObject buyer = store.find("users", "user_id", order.get("user_id").getAsString());
                JsonObject inviter = buyer == null ? null : store.find("users", "user_id", buyer.get("invite_uid").getAsString());
                if (inviter == null) {
                    continue;
                }
                rebate = new JsonObject();
                rebate.addProperty("id", store.nextId());
                rebate.add("user_id", inviter.get("user_id"));
                rebate.add("buy_user_id", buyer.get("user_id"));
                rebate.add("order_id", order.get("order_id"));
                rebate.add("order_sn", order.get("order_sn"));
                rebate.addProperty("create_time", order.get("add_time").getAsString());
                rebate.addProperty("status", "0");
                BigDecimal total = BigDecimal.ZERO;
                JsonArray lines = new JsonArray();
                for (JsonElement element : order.getAsJsonArray("goods")) {
                    JsonObject goods = element.getAsJsonObject();
                    JsonObject catalogue = store.find("goods", "goods_id", goods.get("goods_id").getAsString());
                    BigDecimal commission = (catalogue == null ? BigDecimal.ZERO : dec(catalogue, "commission"))
                            .multiply(new BigDecimal(goods.get("goods_num").getAsString()));
                    JsonObject line = new JsonObject();
                    for (String field : new String[]{"goods_name", "spec_key_name", "original_img", "goods_num", "exchange_price", "exchange_integral"}) {
                        line.add(field, goods.get(field));
                    }
                    line.addProperty("commission", money(commission));
                    lines.add(line);
                    total = total.add(commission);
                }
                rebate.add("goods_list", lines);
                rebate.addProperty("commission", money(total));
                store.table("rebate_log").add(rebate);
            }
            String status = rebate.get("status").getAsString();
            switch (order.get("status").getAsString()) {
                case "WAITSEND":
                case "WAITRECEIVE":
                    status = "1";
                    break;
                case "CANCEL":
                    status = "4";
                    break;
                case "FINISH":
                    if (!"3".equals(status)) {
                        status = "3";
                        JsonObject inviter = store.find("users", "user_id", rebate.get("user_id").getAsString());
                        if (inviter != null) {
                            move(store, inviter, dec(rebate, "commission"), 0, BigDecimal.ZERO,
                                    "分成：订单" + rebate.get("order_sn").getAsString(), "rebate");
                        }
                    }
                    break;
                default:
                    break;
            }
            rebate.addProperty("status", status);
        }
    }

    /** A page of the user's rebates (of one buyer, if given) made in [start_at, end_at), of the status if one is sent. */
    private JsonObject rebates(Req req, JsonObject user, JsonObject fan) {
        long start = req.i("start_at", 0);
        long end = req.p("end_at").isEmpty() ? Long.MAX_VALUE : req.i("end_at", 0);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject rebate : store.where("rebate_log", "user_id", id(user))) {
            long time = rebate.get("create_time").getAsLong();
            if (time >= start && time < end && (fan == null || id(fan).equals(rebate.get("buy_user_id").getAsString()))
                    && (req.p("status").isEmpty() || req.p("status").equals(rebate.get("status").getAsString()))) {
                found.add(rebate);
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        JsonArray rows = new JsonArray();
        for (JsonObject rebate : page(found, req.i("p", 1), PAGE)) {
            JsonObject row = rebate.deepCopy();
            JsonObject buyer = store.find("users", "user_id", rebate.get("buy_user_id").getAsString());
            row.add("buy_user_head", buyer == null ? null : buyer.get("head_pic"));
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", rows);
        return answer;
    }

    /** The buyer of buy_user_id, who must be a member the user invited. */
    private JsonObject fan(JsonObject user, Req req) {
        JsonObject fan = store.find("users", "user_id", req.p("buy_user_id"));
        if (fan == null || !id(user).equals(fan.get("invite_uid").getAsString())) {
            throw fail("该会员不是您推荐的会员");
        }
        return fan;
    }

    /** The user's log records, newest first, that change the field. */
    private List<JsonObject> logs(JsonObject user, String field) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject log : store.where("account_log", "user_id", id(user))) {
            if (dec(log, field).signum() != 0) {
                found.add(0, log);
            }
        }
        return found;
    }

    private JsonObject recipient(Req req) {
        return store.need("users", "user_name", req.need("user_name", "请输入对方用户名"), "用户不存在");
    }

    private static JsonObject checkRecipient(JsonObject user, JsonObject other) {
        if (other == user) {
            throw fail("不能转给自己");
        }
        return other;
    }

    private JsonObject card(JsonObject user) {
        return store.need("bank_cards", "user_id", id(user), "请先绑定银行卡");
    }

    private static void checkPayPwd(JsonObject user, Req req) {
        if (user.get("has_pay_pwd").getAsInt() != 1) {
            throw fail("请先设置支付密码");
        }
        if (!req.p("pay_pwd").equals(user.get("paypwd").getAsString())) {
            throw fail("支付密码错误");
        }
    }

    private static JsonObject balances(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.add("user_electronic", user.get("user_electronic"));
        answer.add("user_money", user.get("user_money"));
        return answer;
    }

    /** A positive amount of the parameter. */
    private static BigDecimal amount(Req req, String name) {
        try {
            BigDecimal amount = new BigDecimal(req.p(name));
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw fail("请输入正确的数额");
    }

    private static String id(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    private static String name(JsonObject user) {
        return user.get("user_name").getAsString();
    }

}
