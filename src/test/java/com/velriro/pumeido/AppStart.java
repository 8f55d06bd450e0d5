package com.velriro.pumeido;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.SplashActivity;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, as the README runs it (mvn -B -q test -Dtest=AppStart): the shop server
 * stand-in on this machine, then SplashActivity in Robolectric, going on as a user does and
 * printing what each screen shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void run() throws Exception {
        open(SplashActivity.class);
        Dialog reminder = ShadowDialog.getLatestDialog();
        print("SplashActivity: reminder dialog", reminder.getWindow().getDecorView());
        reminder.findViewById(R.id.tv_agree).performClick();
        MainActivity main = follow(MainActivity.class);
        settle();
        print("MainActivity: home tab", main);
        click(main, R.id.fl_main_plan);
        settle();
        print("MainActivity: category tab", main);

        click(main, R.id.fl_main_console);
        tap(main.getWindow().getDecorView(), "氨基酸洁面乳");
        GoodsDetailsActivity goods = follow(GoodsDetailsActivity.class);
        settle();
        print("GoodsDetailsActivity", goods);

        // A member who registered earlier logs in from the cart tab.
        server.signUp("13800138000", "abc123");
        server.store.find("users", "mobile", "13800138000").addProperty("type", "1");
        shadowOf(app()).clearNextStartedActivities();
        click(main, R.id.fl_main_shopping_art);
        LoginActivity login = follow(LoginActivity.class);
        print("LoginActivity", login);
        type(login, R.id.ev_user_account, "13800138000");
        type(login, R.id.ev_user_password, "abc123");
        click(login, R.id.bt_to_login);
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        main = follow(MainActivity.class);
        settle();
        click(main, R.id.fl_main_shopping_art);
        settle();
        print("MainActivity: cart tab", main);
        click(main, R.id.fl_main_my);
        settle();
        print("MainActivity: mine tab", main);
    }

    private void print(String title, Activity activity) {
        print(title, activity.getWindow().getDecorView());
    }

    private void print(String title, View root) {
        System.out.println("== " + title + "\n  " + String.join("\n  ", texts(root)));
    }
}
