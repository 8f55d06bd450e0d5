package com.velriro.pumeido.misc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Dialog;

import com.velriro.pumeido.AppTestBase;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.SplashActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tests of push, the app update, downloads and the demo screens: the app started as a user
 * starts it, and the dialogs it shows.
 */
abstract class MiscTestBase extends AppTestBase {

    @Before
    public void grantPermissions() {
        // The user has granted what the app asks for at start.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the app from its launcher screen, agrees to the reminder, and waits on MainActivity. */
    protected MainActivity startApp() throws Exception {
        open(SplashActivity.class);
        Dialog reminder = ShadowDialog.getLatestDialog();
        if (reminder != null && reminder.isShowing() && reminder.findViewById(R.id.tv_agree) != null) {
            reminder.findViewById(R.id.tv_agree).performClick();
        }
        MainActivity main = follow(MainActivity.class);
        settle();
        return main;
    }

}
