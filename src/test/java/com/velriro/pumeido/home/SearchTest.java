/*
 * Drives the search screen end to end: a signed-up user sees the hot keywords, taps one, searches,
 * and follows the results screen that the search starts. The search history is then checked twice:
 * after the search screen resumes, and in the stored login user. The stored keyword list is a JSON
 * array string on LoginUserBean, so the test edits that string directly and reopens the screen to
 * see how it is read back. The test ends with the delete icon clearing the list.
 */
package com.velriro.pumeido.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.homepage.AllGoodsActivity;
import com.velriro.pumeido.ui.activity.homepage.SearchdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Search: hot keywords, a search opening its results, and the history kept across starts. */
public class SearchTest extends HomeTestBase {

    @Test
    public void aHotKeywordSearchesAndStaysInTheHistory() throws Exception {
        signUpMe();
        // setup() takes the activity through create, start and resume; the controller is kept so
        // the same instance can later be paused, resumed and destroyed.
        ActivityController<SearchdActivity> controller = Robolectric.buildActivity(SearchdActivity.class).setup();
        SearchdActivity search = controller.get();
        settle();
        View hot = search.findViewById(R.id.hot_search);
        assertEquals(Arrays.asList("面霜", "洁面", "维生素", "红茶"), texts(hot));
        assertEquals(View.GONE, search.findViewById(R.id.rl_historical).getVisibility());

        // An empty search is not kept in the history.
        click(search, R.id.search);
        // Even an empty search opens the results screen, yet the history stays hidden, as the
        // later checks on rl_historical show.
        started(AllGoodsActivity.class);
        tap(hot, "维生素");
        assertEquals("维生素", text(search, R.id.input));
        click(search, R.id.search);
        Intent results = started(AllGoodsActivity.class);
        assertEquals("维生素", results.getStringExtra(AllGoodsActivity.SEARCH));
        AllGoodsActivity list = open(AllGoodsActivity.class, results);
        settle();
        assertEquals(Arrays.asList("复合维生素片", "维生素C咀嚼片", "B族维生素片"), CatalogueTest.names(list.rcAllGoods.getRecyclerView()));

        // Back on the search screen, and after the app starts again, the word is in the history.
        controller.pause().resume();
        settle();
        assertEquals(Arrays.asList("维生素"), texts(search.findViewById(R.id.historical_record)));
        controller.pause().stop().destroy();
        // Clearing the cached request user and taking a fresh UserInfoConfig makes the login user
        // be read again from storage, as on a new app start.
        UserInfoConfig.requestUserInfo = null;
        MAFApplication.getApplication().userInfoConfig = UserInfoConfig.getInstance();
        LoginUserBean stored = UserInfoConfig.getInstance().getLoginUser();
        assertEquals("[\"维生素\"]", stored.getKeyword());
        // An empty entry kept by an earlier version is skipped.
        stored.setKeyword("[\"\",\"维生素\"]");
        UserInfoConfig.getInstance().setLoginUser(stored);
        search = open(SearchdActivity.class);
        settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_historical).getVisibility());
        assertEquals(Arrays.asList("维生素"), texts(search.findViewById(R.id.historical_record)));

        // The delete icon empties it.
        click(search, R.id.shanchu);
        assertEquals(View.GONE, search.findViewById(R.id.rl_historical).getVisibility());
        assertTrue(UserInfoConfig.getInstance().getLoginUser().getKeyword().equals("[]"));
    }
}
