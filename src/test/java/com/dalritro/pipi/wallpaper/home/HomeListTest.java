package com.dalritro.pipi.wallpaper.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.brimelor.base.ad.bean.AppConfigBean;
import com.brimelor.base.helper.ListDataHelper;
import com.brimelor.wallpaper.base.bean.EmptyMultiItemBean;
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean;
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExecutableItem;
import unnamed.HomeItemView;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.UserManager;

/** Home lists: categories and pages through HomePresenter, ad items placed by ListDataHelper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeListTest {

    @After
    public void clearConfig() {
        UserManager.INSTANCE.setAppConfig(null);
    }

    private static List<ExecutableItem> materials(int n) {
        List<ExecutableItem> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(new MaterialBean());
        return list;
    }

    /** Where ads sit in a list: the item type of each ad, by position, as HomeItemFragment builds its page. */
    private static String adsOf(List<ExecutableItem> page) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < page.size(); i++) {
            if (page.get(i).getItemType() != 0) s.append(i).append(':').append(page.get(i).getItemType()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void adItemsGoAtTheFixedPositionThenEveryNItemsAcrossPages() {
        ListDataHelper helper = new ListDataHelper();
        // default positions (no server config): fixed ad at 3, then one after every 7 items
        List<ExecutableItem> page1 = helper.insertAdItems(materials(26), t ->
                new EmptyMultiItemBean(t == ListDataHelper.ListAdType.FIXED_AD ? 1 : 2));
        assertEquals(30, page1.size());
        assertEquals("3:1 11:2 19:2 27:2", adsOf(page1));
        // page 2 goes on counting: 2 items since the last ad, so the next one comes after 5 more
        List<ExecutableItem> page2 = helper.insertAdItems(materials(6), t -> new EmptyMultiItemBean(2));
        assertEquals("5:2", adsOf(page2));

        // a refresh starts over, with the positions the server config gives
        AppConfigBean config = new AppConfigBean();
        config.setListFixedAd_sm(0);
        config.setListN21Ad_sm(4);
        UserManager.INSTANCE.setAppConfig(config);
        helper.reset();
        List<ExecutableItem> again = helper.insertAdItems(materials(8), t ->
                new EmptyMultiItemBean(t == ListDataHelper.ListAdType.FIXED_AD ? 1 : 2));
        assertEquals("0:1 5:2 10:2", adsOf(again));
    }

    @Test
    public void categoriesAndPagesEndInTheViewsErrorPathsWhenTheServerCannotBeReached() {
        final int[] categoryError = {0};
        final int[] listError = {0};
        HomePresenter categories = new HomePresenter(new HomeView() {
            @Override public void onCategoriesLoaded(ArrayList<CategoryBean> result) { categoryError[0] = 1; }
            @Override public void onCategoryLoadFailed(int errorCode) { categoryError[0] = errorCode; }
        });
        HomePresenter pages = new HomePresenter(new HomeItemView() {
            @Override public void execHomeItemList(List<? extends ExecutableItem> list) { listError[0] = 1; }
            @Override public void onHomeItemListError(int type) { listError[0] = type; }
        });

        categories.loadCategories(unnamed.AppConfig.Companion.getInstance().getDefaultCategoryType());
        pages.requestHomeItemList(new CategoryBean(), 1, 26);
        ShadowLooper.idleMainLooper();

        // the server address is hidden (blank), so both requests fail and the views get the failure code
        assertEquals(-1, categoryError[0]);
        assertEquals(-1, listError[0]);
    }
}
