/*
 * Hosts the contacts screen as a tabbed pager whose tabs depend on the logged-in user. The
 * education-bureau list shows for users who are not place users or who hold the "system:org:place"
 * permission, and the school book shows for place users. initialize sets the toolbar, builds the
 * fragments and tabs, then asks the presenter to load data. The presenter reports back through the
 * ContactsView callbacks, which this activity forwards to the matching fragment. Both fragments
 * read this activity's mContactsPresenter field, so one presenter instance holds the data for both
 * tabs.
 */
package com.za.education.page.Contacts;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.za.education.R;
import com.za.education.adapter.TabPagerAdapter;
import com.za.education.api.AppDataStore;
import com.za.education.base.BaseActivity;
import com.za.education.base.BaseFragment;
import com.za.education.util.AnnotationsUtil;
import com.za.education.wxapi.CardPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */

@Route(path = "/home/contacts")
public class ContactsActivity extends BaseActivity<ContactsMvp.ContactsView, ContactsMvp.ContactsPresenterBase>
        implements ContactsMvp.ContactsView {

    public static final String TAG = ContactsActivity.class.getSimpleName();

    @AnnotationsUtil.ViewInject(viewId = R.id.view_pager)
    private ViewPager viewPager;

    @AnnotationsUtil.ViewInject(viewId = R.id.table_layout)
    private SlidingTabLayout tabLayout;

    /**
     * Public so the hosted fragments can reach the same presenter. It is filled lazily by
     * getPresenter, but initialize calls loadData on it directly, so it must already be set by
     * then.
     */
    public ContactsPresenter mContactsPresenter;

    /**
     * fragments and titles are filled under identical conditions and in the same order, so
     * titles.get(i) labels fragments.get(i).
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    private ContactsListFragment contactsFragment;
    private SchoolBookFragment schoolBookFragment;

    private int tabIndex = 0;

    @Override
    public ContactsMvp.ContactsPresenterBase getPresenter() {
        return mContactsPresenter == null ? mContactsPresenter = new ContactsPresenter() : mContactsPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_contacts;
    }

    @Override
    public String getTagName() {
        return "ContactsActivity";
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("通讯录");
        requestToolBar();
        // Fragments must be added before initTabs builds the adapter from them.
        initFragments();
        initTabs();
        // Issued last so the fragments that the result callbacks forward to already exist.
        mContactsPresenter.loadData();
    }

    private void initFragments() {
        /**
         * 教育局
         */
        if (!AppDataStore.getInstance().getUser().isPlaceUser()
                || AppDataStore.getInstance().getUser().checkPermission("system:org:place")) {
            // Created only under the same condition loadData uses for loadUsers, so the contacts
            // callbacks have a fragment to reach.
            contactsFragment = restored(ContactsListFragment.newInstance());
            fragments.add(contactsFragment);
        }

        /**
         * 学校
         */
        if (AppDataStore.getInstance().getUser().isPlaceUser()) {
            // Created only for place users, matching the condition under which loadData requests
            // the org tree.
            schoolBookFragment = restored(SchoolBookFragment.newInstance());
            fragments.add(schoolBookFragment);
        }
    }

    /**
     * [构建页签和适配器]
     */
    private void initTabs() {
        /**
         * 教育局
          */
        if (!AppDataStore.getInstance().getUser().isPlaceUser()
                || AppDataStore.getInstance().getUser().checkPermission("system:org:place")) {
            titles.add("教育局");
        }

        /**
         * 学校
         */
        if (AppDataStore.getInstance().getUser().isPlaceUser()) {
            titles.add("学校");
        }

        String[] titleList = titles.toArray(new String[titles.size()]);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every tab's page retained, so a fragment updated
        // by a callback keeps its views while another tab is showing.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setPageTransformer(true, new CardPageTransformer(activity));

        tabLayout.setViewPager(viewPager, titleList);
        // Example: a place user without the permission gets only 学校, so the tab bar is hidden.
        // With the permission they get 教育局 and 学校, and the bar shows.
        if (titleList.length > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initContactsSuccess() {
        // Each callback forwards to the fragment that displays that data, and the fragment then
        // pulls the lists from the presenter itself.
        contactsFragment.showContacts();
    }

    @Override
    public void searchContactSuccess() {
        contactsFragment.refreshSearchResults();
    }

    @Override
    public void initContactsFail(String err) {
        contactsFragment.showError(err);
    }

    @Override
    public void initSchoolBookFail(String err) {
        schoolBookFragment.showError(err);
    }

    @Override
    public void initSchoolBookSuccess() {
        schoolBookFragment.showOrgTree();
    }
}
