package com.velriro.pumeido.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velriro.pumeido.AppTestBase;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.ui.activity.MainActivity;

import java.util.List;

/**
 * Steps shared by the home and catalogue tests: the main screen as the app starts it, the
 * logged-in user, the texts a screen or a list shows, and the screens the app asked to start.
 */
abstract class HomeTestBase extends AppTestBase {

    /** A new account on the server, logged in on the app; its record in the server's store. */
    protected JsonObject signUpMe() {
        me = signUp("13900139000");
        return user();
    }

    /** MainActivity as SplashActivity starts it (the app's start status set), with its requests answered. */
    protected MainActivity openMain() throws Exception {
        BaseApplication.mAppStatus = 0;
        MainActivity main = open(MainActivity.class);
        settle();
        return main;
    }

    /** The texts of the list's rows from the given position on, laid out with room for them. */
    protected static List<String> rows(RecyclerView list, int from) {
        list.scrollToPosition(from);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return texts(list);
    }

}
