/* Part of the shop server stand-in (see ShopServer): the shop's API server can't be had. */
package shopserver;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

/**
 * Accounts: SMS codes, registration, login (by password or by the WeChat sign-in stand-in),
 * passwords, the mobile number, the payment password, the recommender, account merging, the
 * daily sign-in, the invite code and the head picture upload.
 */
class AccountApi {

    private final Store store;

    AccountApi(ShopServer server) {
        store = server.store;
        server.route("Api", "send_validate_code", req -> {
            store.sendSms(phone(req.p("send")));
            return ok("验证码已发送", null);
        });
        server.route("Api", "check_validate_code", req -> {
            store.checkSms(req.p("send"), req.p("code"));
            JsonObject user = req.userOrNull();
            if (user != null && req.p("send").equals(user.get("mobile").getAsString())) {
                user.addProperty("mobile_checked", true); // the first step of changing the number
            }
            return ok("验证成功", null);
        });
        server.route("Api", "checkPhone", req -> {
            JsonObject answer = new JsonObject();
            String phone = req.p("mobile");
            boolean known = store.find("users", "mobile", phone) != null;
            answer.addProperty("state", !phone.matches("1\\d{10}") ? 0 : known ? 1 : 2);
            answer.addProperty("msg", !phone.matches("1\\d{10}") ? "请输入正确的手机号" : known ? "该手机号已注册" : "可以注册");
            return answer;
        });
        server.route("api.Login", "reg", req -> {
            String phone = phone(req.p("username"));
            String password = req.need("password", "请输入密码");
            if (!password.equals(req.p("password2"))) {
                throw fail("两次密码不一致");
            }
            if (store.find("users", "mobile", phone) != null) {
                throw fail("该手机号已注册");
            }
            store.checkSms(phone, req.p("code"));
            JsonObject user = newUser(phone, password);
            JsonObject inviter = store.find("users", "user_id", req.p("invite"));
            if (inviter != null) {
                user.addProperty("invite_uid", inviter.get("user_id").getAsString());
            }
            return ok("注册成功", login(user));
        });
        server.route("api.Login", "do_login", req -> {
            String name = req.need("username", "用户名/手机号不能为空");
            String password = req.need("password", "密码不能为空");
            JsonObject user = store.find("users", "mobile", name);
            if (user == null) {
                user = store.find("users", "user_name", name);
            }
            if (user == null || !password.equals(user.get("password").getAsString())) {
                throw fail("账号或密码错误");
            }
            return ok("登录成功", login(user));
        });
        server.route("api.Login", "logout", req -> {
            JsonObject user = req.userOrNull();
            if (user != null) {
                user.addProperty("token", "");
            }
            return ok("退出成功", null);
        });
        server.route("api.Login", "do_cancel", req -> {
            store.table("users").remove(req.user());
            return ok("注销成功", null);
        });
        server.route("api.User", "userInfo", req -> {
            JsonObject user = publicUser(req.user());
            JsonObject after = new JsonObject();
            after.addProperty("update_jpush_tags", 0);
            user.add("action_after_update", after);
            JsonObject answer = new JsonObject();
            answer.add("user", user);
            return answer;
        });
        server.route("api.User", "password", req -> {
            JsonObject user = req.user();
            if (!req.p("old_password").equals(user.get("password").getAsString())) {
                throw fail("原密码错误");
            }
            user.addProperty("password", newPassword(req, "new_password"));
            return ok("密码修改成功", null);
        });
        server.route("api.User", "findPassword", req -> {
            String phone = phone(req.p("mobile"));
            JsonObject user = store.need("users", "mobile", phone, "该手机号未注册");
            String password = req.need("password", "请输入新密码");
            store.checkSms(phone, req.p("code"));
            user.addProperty("password", password);
            return ok("密码重置成功", null);
        });
        server.route("api.User", "mobile_validate", req -> {
            JsonObject user = req.user();
            if (!user.has("mobile_checked")) {
                throw fail("请先验证原手机号");
            }
            String phone = phone(req.p("confirm_mobile"));
            if (store.find("users", "mobile", phone) != null) {
                throw fail("该手机号已被使用");
            }
            store.checkSms(phone, req.p("code"));
            user.remove("mobile_checked");
            user.addProperty("mobile", phone);
            return ok("手机号修改成功", null);
        });
        server.route("api.User", "setPayPwd", req -> {
            JsonObject user = req.user();
            if (user.get("has_pay_pwd").getAsInt() == 1) {
                throw fail("已设置支付密码");
            }
            setPayPassword(user, req);
            return ok("支付密码设置成功", null);
        });
        server.route("api.User", "updatePayPwd", req -> {
            JsonObject user = req.user();
            if (user.get("has_pay_pwd").getAsInt() != 1) {
                throw fail("请先设置支付密码");
            }
            if (!req.p("old_password").equals(user.get("paypwd").getAsString())) {
                throw fail("原支付密码错误");
            }
            setPayPassword(user, req);
            return ok("支付密码修改成功", null);
        });
        server.route("api.User", "forgetPayPwd", req -> {
            JsonObject user = req.user();
            store.checkSms(user.get("mobile").getAsString(), req.p("code"));
            setPayPassword(user, req);
            return ok("支付密码重置成功", null);
        });
        server.route("api.User", "setInviteId", req -> {
            JsonObject user = req.user();
            JsonObject inviter = store.need("users", "user_id", req.p("id"), "推荐人不存在");
            if (!"0".equals(user.get("invite_uid").getAsString())) {
                throw fail("已绑定推荐人");
            }
            if (inviter == user) {
                throw fail("不能绑定自己");
            }
            user.addProperty("invite_uid", inviter.get("user_id").getAsString());
            return ok("绑定成功", null);
        });
        server.route("api.User", "bindOldUser", req -> {
            JsonObject user = req.user();
            if ("2".equals(user.get("type").getAsString())) {
                throw fail("已绑定旧账号");
            }
            JsonObject old;
            if ("2".equals(req.p("type"))) {
                old = store.need("users", "mobile", req.p("mobile"), "该手机号未注册");
                store.checkSms(req.p("mobile"), req.p("code"));
            } else {
                old = store.find("users", "user_name", req.p("username"));
                if (old == null) {
                    old = store.find("users", "mobile", req.p("username"));
                }
                if (old == null || !req.p("password").equals(old.get("password").getAsString())) {
                    throw fail("旧账号或密码错误");
                }
            }
            if (old == user) {
                throw fail("不能绑定当前账号");
            }
            // The old account's information overwrites this one's, its records pass to this one and
            // the old account ends.
            WalletApi.move(store, user, money(old, "user_money").subtract(money(user, "user_money")),
                    old.get("pay_points").getAsInt() - user.get("pay_points").getAsInt(),
                    money(old, "user_electronic").subtract(money(user, "user_electronic")), "合并旧账户", "merge");
            for (String field : new String[]{"nickname", "head_pic", "level", "level_name", "real_name", "id_cart",
                    "invite_uid"}) {
                user.add(field, old.get(field));
            }
            user.addProperty("type", "2");
            for (String table : new String[]{"cart", "collects", "footprints", "user_coupons", "addresses", "orders",
                    "account_log"}) {
                for (JsonObject record : store.where(table, "user_id", old.get("user_id").getAsString())) {
                    record.add("user_id", user.get("user_id"));
                }
            }
            store.table("users").remove(old);
            JsonObject answer = new JsonObject();
            answer.add("user", publicUser(user));
            return ok("绑定成功", answer);
        });
        server.route("api.User", "changeType", req -> {
            JsonObject user = req.user();
            if (!"0".equals(user.get("type").getAsString())) {
                throw fail("已选择会员类型");
            }
            int point = store.config("new_user_points").getAsInt();
            user.addProperty("type", req.p("type"));
            reward(user, point, "新用户注册奖励", "register");
            JsonObject answer = new JsonObject();
            answer.addProperty("point", point);
            return answer;
        });
        server.route("api.login", "getInviteInfo", req -> {
            JsonObject user = req.user();
            JsonObject answer = new JsonObject();
            answer.addProperty("basic_url", req.base);
            answer.addProperty("qr_img", qrImage(user));
            return answer;
        });
        // The invite share (type 1): the link and QR code that register a new user under this one;
        // type 2 is the goods share.
        server.route("api.Share", "linkShare", req -> {
            if ("2".equals(req.p("type"))) {
                return CatalogApi.goodsShare(store, req);
            }
            JsonObject user = req.user();
            if (!"1".equals(req.p("type"))) {
                throw fail("分享内容不存在");
            }
            String id = user.get("user_id").getAsString();
            JsonObject share = new JsonObject();
            share.addProperty("url", req.base + "/#/register?invite=" + id);
            share.addProperty("title", user.get("nickname").getAsString() + "邀请你加入");
            share.addProperty("content", "注册即得" + store.config("new_user_points").getAsInt() + "积分");
            share.addProperty("image", req.base + user.get("head_pic").getAsString());
            share.addProperty("qr_image", req.base + qrImage(user));
            share.addProperty("words_content", share.get("content").getAsString());
            share.addProperty("member_number", id);
            return share;
        });
        server.route("api.User", "sign", req -> signState(req.user()));
        server.route("api.User", "user_sign", req -> {
            JsonObject user = req.user();
            String today = day(0);
            JsonArray days = user.getAsJsonArray("sign_days");
            if (days.size() > 0 && days.get(days.size() - 1).getAsString().equals(today)) {
                throw fail("今天已签到");
            }
            int streak = streak(user) % 7;
            days.add(today);
            int points = store.config("sign_points").getAsJsonArray().get(streak).getAsInt();
            reward(user, points, "签到奖励", "sign");
            return ok("签到成功，获得" + points + "积分", null);
        });
        server.route("Uploadify", "imageUp", req -> {
            JsonArray urls = new JsonArray();
            for (Req.Part part : req.files) {
                String url = "/public/upload/" + req.p("dir") + "/" + store.nextId() + "_" + part.filename;
                store.files.put(url, part.bytes);
                urls.add(url);
            }
            if (urls.size() == 0) {
                throw fail("请选择图片");
            }
            JsonObject answer = new JsonObject();
            if (req.files.size() == 1 && !req.files.get(0).name.endsWith("[]")) {
                answer.add("url", urls.get(0));
                JsonObject user = req.userOrNull();
                if (user != null && "head_pic".equals(req.p("pictitle"))) {
                    user.add("head_pic", urls.get(0));
                }
            } else {
                answer.add("url", urls);
            }
            return ok("上传成功", answer);
        });
        // WeChat sign-in stand-in: the code that WeChat hands the app stands for one WeChat user.
        server.route("api.LoginApi", "loginNew", req -> {
            String openid = "wx_" + req.need("code", "授权失败");
            JsonObject user = store.find("users", "openid", openid);
            if (user == null) {
                JsonObject answer = new JsonObject();
                answer.addProperty("openid", openid);
                return answer;
            }
            JsonObject answer = login(user);
            answer.addProperty("openid", "");
            return ok("登录成功", answer);
        });
        server.route("api.LoginApi", "oauthReg", req -> {
            String openid = req.need("openid", "请重新授权");
            String phone = phone(req.p("username"));
            JsonObject user = store.find("users", "mobile", phone);
            if (user == null) {
                req.need("password", "请输入密码");
            } else if (!user.get("openid").getAsString().isEmpty()) {
                throw fail("该手机号已绑定微信");
            }
            store.checkSms(phone, req.p("code"));
            if (user == null) {
                user = newUser(phone, req.p("password"));
            }
            user.addProperty("openid", openid);
            return ok("绑定成功", login(user));
        });
    }

    JsonObject signUp(String phone, String password) {
        return login(newUser(phone, password));
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone;
    }

    private static String newPassword(Req req, String field) {
        String password = req.need(field, "请输入新密码");
        if (!password.equals(req.p("confirm_password"))) {
            throw fail("两次密码不一致");
        }
        return password;
    }

    private static void setPayPassword(JsonObject user, Req req) {
        String password = newPassword(req, "new_password");
        if (!password.matches("\\d{6}")) {
            throw fail("支付密码为6位数字");
        }
        user.addProperty("paypwd", password);
        user.addProperty("has_pay_pwd", 1);
    }

    private JsonObject newUser(String phone, String password) {
        JsonObject user = store.config("new_user").getAsJsonObject().deepCopy();
        String id = store.nextId();
        user.addProperty("user_id", id);
        user.addProperty("user_name", phone);
        user.addProperty("nickname", "用户" + phone.substring(7));
        user.addProperty("mobile", phone);
        user.addProperty("password", password);
        user.addProperty("reg_time", System.currentTimeMillis() / 1000);
        store.table("users").add(user);
        return user;
    }

    /** A new token for the user, and the user as the login answers give it. */
    private static JsonObject login(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString());
        return publicUser(user);
    }

    /** The user without what the app must not see. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("paypwd");
        copy.remove("sign_days");
        copy.remove("mobile_checked");
        JsonArray tags = new JsonArray();
        tags.add("level_" + user.get("level").getAsString());
        copy.add("jpush_tags", tags);
        return copy;
    }

    static void addPoints(JsonObject user, int points) {
        user.addProperty("pay_points", user.get("pay_points").getAsInt() + points);
    }

    /** Gives the user points, with its record in "account_log". */
    private void reward(JsonObject user, int points, String desc, String type) {
        WalletApi.move(store, user, BigDecimal.ZERO, points, BigDecimal.ZERO, desc, type);
    }

    private static BigDecimal money(JsonObject user, String field) {
        return new BigDecimal(user.get(field).getAsString()).setScale(2);
    }

    private static String qrImage(JsonObject user) {
        return "/public/upload/qr/" + user.get("user_id").getAsString() + ".png";
    }

    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** Days signed in a row up to today or, if today is not signed yet, up to yesterday. */
    private static int streak(JsonObject user) {
        JsonArray days = user.getAsJsonArray("sign_days");
        int count = 0;
        int offset = days.size() > 0 && days.get(days.size() - 1).getAsString().equals(day(0)) ? 0 : -1;
        for (int i = days.size() - 1; i >= 0 && days.get(i).getAsString().equals(day(offset)); i--, offset--) {
            count++;
        }
        return count;
    }

    private JsonObject signState(JsonObject user) {
        JsonArray days = user.getAsJsonArray("sign_days");
        boolean signedToday = days.size() > 0 && days.get(days.size() - 1).getAsString().equals(day(0));
        int streak = streak(user);
        int inCycle = streak == 0 ? 0 : (streak - 1) % 7 + 1;
        JsonObject state = new JsonObject();
        state.addProperty("tab", signedToday ? "0" : "1");
        JsonObject info = new JsonObject();
        // The screen shows a streak only while is_sign_yesteday is 1, and 7 - sign_count days to go.
        info.addProperty("sign_count", inCycle);
        info.addProperty("is_sign_yesteday", streak > 0 ? 1 : 0);
        state.add("info", info);
        JsonArray rewards = new JsonArray();
        JsonArray points = store.config("sign_points").getAsJsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject reward = new JsonObject();
            reward.addProperty("is_sign", i < inCycle ? 1 : 0);
            reward.addProperty("integral", points.get(i).getAsString());
            rewards.add(reward);
        }
        state.add("reward_list", rewards);
        return state;
    }
}
