/*
 * Covers the update flow that MainActivity runs at start against the versions published in the
 * test server's store. release adds an android version record, and startApp then shows a
 * CommonTwoButtonDialog when that version is newer than the app's. The dialog's buttons either
 * download the package into main.persenter.downAppFile and start an install, or close the dialog.
 * A refused install permission leads through an AlertDialog to the unknown sources settings, and
 * the result of that screen resumes the install. The last test drives DownAppDialog directly
 * against the local server URL.
 */
package com.velriro.pumeido.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.widget.dialog.CommonTwoButtonDialog;
import com.velriro.pumeido.ui.widget.dialog.DownAppDialog;
import com.velriro.pumeido.utils.APPDownUpdateUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app update: the check at start, the update dialog, the download of the package the server
 * hosts, and the install it asks for.
 */
public class UpdateTest extends MiscTestBase {

    @Before
    public void noDownloadHelperLeft() {
        // As after MainActivity.onDestroy: the next download starts from a new helper.
        APPDownUpdateUtils.appDownUtils = null;
    }

    /** A release newer than the app's 1.0.3, published on the server. */
    private void release(String version, int force) {
        // is_force 1 hides the later button and 0 keeps it, as the forced-update test shows; the
        // app_url path is relative to the test server.
        JsonObject release = new JsonObject();
        release.addProperty("type", "android");
        release.addProperty("version", version);
        release.addProperty("is_force", force);
        release.addProperty("app_url", "/public/upload/appfile/android_" + version + ".apk");
        server.store.table("app_versions").add(release);
    }

    private static String text(CommonTwoButtonDialog dialog, int id) {
        View view = dialog.findViewById(id);
        // A view that is not visible gives null, so a hidden button reads as null rather than as
        // its text.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    /** The first line of the file. */
    private static String firstLine(File file) throws Exception {
        // Reads the whole file as UTF-8 lines; the served package starts with a readable line
        // naming the platform and the version.
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).get(0);
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalled() throws Exception {
        release("1.0.4", 0);
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = startApp();
        // The version check runs after start without blocking, so the test waits until the dialog
        // appears.
        await(() -> dialog(CommonTwoButtonDialog.class) != null);
        CommonTwoButtonDialog dialog = dialog(CommonTwoButtonDialog.class);
        assertEquals("有新的版本需要更新", text(dialog, R.id.tv_dialog_common_twobutton_title));
        assertEquals("更新", text(dialog, R.id.bt_dialog_common_twobutton_left));
        assertEquals("下次吧", text(dialog, R.id.bt_dialog_common_twobutton_right));

        // Clearing earlier starts leaves the install intent as the next started activity.
        shadowOf(main).clearNextStartedActivities();
        clickIn(dialog, R.id.bt_dialog_common_twobutton_left);
        await(() -> main.persenter.downAppFile != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("app android 1.0.4", firstLine(main.persenter.downAppFile));
        // The served file is 256 KiB, so the length check shows the whole package was written, not
        // only its first line.
        assertEquals(256 * 1024, main.persenter.downAppFile.length());
    }

    @Test
    public void noNewerVersionShowsNothing() throws Exception {
        startApp();
        settle();
        assertNull(dialog(CommonTwoButtonDialog.class));
    }

    @Test
    public void laterDownloadsNothingAndAForcedUpdateOffersNoLater() throws Exception {
        release("1.0.4", 0);
        MainActivity main = startApp();
        await(() -> dialog(CommonTwoButtonDialog.class) != null);
        clickIn(dialog(CommonTwoButtonDialog.class), R.id.bt_dialog_common_twobutton_right);
        settle();
        // Later closes the dialog and leaves downAppFile null, so nothing was fetched.
        assertNull(dialog(CommonTwoButtonDialog.class));
        assertNull(main.persenter.downAppFile);

        // The second start sees 1.1.0 with is_force 1, and its dialog shows no later button.
        release("1.1.0", 1);
        startApp();
        await(() -> dialog(CommonTwoButtonDialog.class) != null);
        CommonTwoButtonDialog forced = dialog(CommonTwoButtonDialog.class);
        assertEquals("更新", text(forced, R.id.bt_dialog_common_twobutton_left));
        assertNull(text(forced, R.id.bt_dialog_common_twobutton_right));
    }

    @Test
    public void aRefusedInstallPermissionLeadsToTheSettingsAndTheInstallAfterwards() throws Exception {
        release("1.0.4", 0);
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(false);
        MainActivity main = startApp();
        await(() -> dialog(CommonTwoButtonDialog.class) != null);
        clickIn(dialog(CommonTwoButtonDialog.class), R.id.bt_dialog_common_twobutton_left);
        ShadowActivity activity = shadowOf(main);
        // With installs not allowed, the update button first asks for REQUEST_INSTALL_PACKAGES, so
        // the test waits for that request.
        await(() -> activity.getLastRequestedPermission() != null
                && activity.getLastRequestedPermission().requestedPermissions[0].equals(android.Manifest.permission.REQUEST_INSTALL_PACKAGES));
        // The grant result -1 is PackageManager.PERMISSION_DENIED, fed back as if the user
        // refused.
        main.onRequestPermissionsResult(activity.getLastRequestedPermission().requestCode,
                activity.getLastRequestedPermission().requestedPermissions, new int[]{-1});
        await(() -> dialog(AlertDialog.class) != null);
        AlertDialog ask = dialog(AlertDialog.class);
        assertEquals("安装应用需要打开未知来源权限，请去设置中开启权限",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());

        while (activity.getNextStartedActivityForResult() != null) {
            // The permission request made above.
        }
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The positive button opens the unknown app sources settings for a result, under
        // REQUEST_CODE_APP_INSTALL.
        ShadowActivity.IntentForResult settings = activity.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals(MainActivity.REQUEST_CODE_APP_INSTALL, settings.requestCode);
        activity.clearNextStartedActivities();

        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        // Allowing installs before returning the settings result makes the activity go on to the
        // install start.
        activity.receiveResult(settings.intent, Activity.RESULT_OK, null);
        settle();
        Intent install = activity.getNextStartedActivity();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theDownloadDialogShowsNoMadeUpProgressAndAsksForTheInstall() throws Exception {
        MainActivity main = startApp();
        shadowOf(app()).clearNextStartedActivities();
        // The port comes from the shop.server.port system property and is 8765 when that is unset,
        // so the dialog downloads from the local test server.
        DownAppDialog dialog = new DownAppDialog(main, "http://127.0.0.1:" + Integer.getInteger("shop.server.port", 8765)
                + "/public/upload/appfile/android_191016_181743.apk");
        dialog.show();
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        settle();
        // The progress text stays empty while the download runs, and the dialog is still showing
        // once the install starts.
        assertEquals("", ((TextView) dialog.findViewById(R.id.tv_dialog_downapp_downprogressdesc)).getText().toString());
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(dialog.isShowing());
    }
}
