/*
 * Drives the app's start through the splash screen's reminder dialog. A refusal finishes the
 * splash with nothing started; on a second launch, opening the privacy policy keeps the dialog up
 * and agreeing leads to MainActivity. It then checks the tabs: home holds MainFragmentOne, the
 * plan tab shows MainFragmentTwo, and the cart and "my" tabs send a logged-out user to
 * LoginActivity. A last launch shows no dialog and goes straight to MainActivity.
 */
package com.velriro.pumeido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.SplashActivity;
import com.velriro.pumeido.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;
import com.velriro.pumeido.ui.fragment.MainFragmentOne;
import com.velriro.pumeido.ui.fragment.MainFragmentTwo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: the reminder dialog on a first start, then MainActivity and its tabs.
 */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartAsksForAgreementThenOpensTheHomeTab() throws Exception {
        SplashActivity splash = open(SplashActivity.class);
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
        reminder.findViewById(R.id.tv_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Refusing must not let the app go further, so no activity may be queued after the splash
        // finishes.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());

        open(SplashActivity.class);
        reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
        // Reading the privacy policy leaves the dialog to answer; agreeing closes it.
        reminder.findViewById(R.id.privacy).performClick();
        started(CommonTecentWebX5HtmlActivity.class);
        assertTrue(reminder.isShowing());
        reminder.findViewById(R.id.tv_agree).performClick();
        assertFalse(reminder.isShowing());
        MainActivity main = follow(MainActivity.class);
        settle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(home instanceof MainFragmentOne);

        click(main, R.id.fl_main_plan);
        settle();
        boolean categoryShown = false;
        // Every fragment of the manager is scanned, not just the content container, and the check
        // passes if any MainFragmentTwo is not hidden.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            categoryShown |= fragment instanceof MainFragmentTwo && !fragment.isHidden();
        }
        assertTrue(categoryShown);

        // The earlier starts (the policy page and MainActivity) are cleared so that the next
        // intent read belongs to the cart click.
        shadowOf(app()).clearNextStartedActivities();
        click(main, R.id.fl_main_shopping_art);
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.fl_main_my);
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // Resetting the dialog record makes the null check below prove that this third launch
        // showed no reminder, rather than finding the old dialog.
        ShadowDialog.reset();
        open(SplashActivity.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
