package com.velriro.pumeido;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.SplashActivity;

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
    }

    private void print(String title, Activity activity) {
        print(title, activity.getWindow().getDecorView());
    }

    private void print(String title, View root) {
        System.out.println("== " + title + "\n  " + String.join("\n  ", texts(root)));
    }
}
