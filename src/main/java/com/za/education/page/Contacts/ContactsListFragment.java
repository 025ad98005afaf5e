/*
 * Shows the education-bureau contact list with a letter index and a search box, and calls a
 * contact when tapped. It shares the host ContactsActivity's presenter: showContacts and
 * refreshSearchResults pull allUsers and searchResults from it after the activity forwards the
 * presenter's callbacks. Typing runs presenter.searchUsers, which filters locally and calls back
 * through the activity into refreshSearchResults. Tapping a contact stores it and requests
 * permission code 5, and the call is placed only when onPermissionResult reports that code as
 * granted.
 */
package com.za.education.page.Contacts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.CollectionUtil;
import com.za.education.R;
import com.za.education.adapter.ContactAdapter;
import com.za.education.base.BaseFragment;
import com.za.education.bean.User;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.LetterView;
import com.za.jdsjlzx.recyclerview.LRecyclerView;
import com.za.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * 教育局通讯录
 *
 */

public class ContactsListFragment extends BaseFragment {

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view)
    private LRecyclerView recyclerView;

    @AnnotationsUtil.ViewInject(viewId = R.id.letter_view)
    private LetterView letterView;

    @AnnotationsUtil.ViewInject(viewId = R.id.edt_search)
    private EditText searchEdit;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_loading)
    private LinearLayout loadingView;

    @AnnotationsUtil.ViewInject(viewId = R.id.view_empty)
    private LinearLayout emptyView;

    @AnnotationsUtil.ViewInject(viewId = R.id.tv_error)
    private TextView errorText;

    private ContactAdapter contactAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter;

    /**
     * Holds the tapped contact across the permission request, since the result callback carries no
     * user.
     */
    private User selectedUser;

    private ContactsPresenter presenter;

    /**
     *  [创建新实例]
     */
    public static ContactsListFragment newInstance() {
        ContactsListFragment fragment = new ContactsListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_contacts;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        // The cast requires this fragment to be hosted by ContactsActivity, and the presenter
        // field there must already be set when the views are initialised.
        presenter = ((ContactsActivity) activity).mContactsPresenter;

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        contactAdapter = new ContactAdapter(activity);
        contactAdapter.setOnContactClickListener(contactClickListener);
        lRecyclerAdapter = new LRecyclerViewAdapter(contactAdapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        // The adapter's contents are replaced wholesale by setUsers, so paging and pull-to-refresh
        // are turned off.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        letterView.setCharacterListener(new LetterView.OnLetterSelectListener() {
            @Override
            public void onLetterSelect(String s) {
                // The adapter maps the chosen letter to a row, and offset 0 places that row at the
                // top of the list.
                int position = contactAdapter.getPositionForLetter(s);
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        searchEdit.addTextChangedListener(searchWatcher);
    }

    @Override
    public void onPermissionResult(int requestCode, boolean isOpen) {
        super.onPermissionResult(requestCode, isOpen);
        // 5 must match the code passed to requestPermission in contactClickListener.
        if (requestCode == 5) {
            if (isOpen) {
                callPhone(selectedUser.getPhone());
            } else {
                activity.showToast("通话权限已被禁用，请在应用权限管理中开启");
            }
        }

    }

    /**
     * 拨打电话
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_CALL starts the call directly rather than opening the dialer. The number goes
        // into a tel: URI unchanged.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 搜索联系人
     *
     * @param filter 搜索关键字
     */
    private void searchContacts(String filter) {
        presenter.searchUsers(filter);
    }

    /**
     * [显示联系人列表]
     */
    public void showContacts() {
        loadingView.setVisibility(View.GONE);
        // Reads the full list, not searchResults, so any text already in the search box is not
        // applied here.
        List<User> contacts = presenter.allUsers;
        contactAdapter.setUsers(contacts);
        // When the list is empty, the letter index is hidden and the recycler shows emptyView with
        // the no-data text.
        if (!CollectionUtil.isEmpty(contacts)) {
            letterView.setVisibility(View.VISIBLE);
        } else {
            errorText.setText("没有搜索到数据");
            letterView.setVisibility(View.GONE);
            recyclerView.setEmptyView(emptyView);
        }
    }

    /**
     * [刷新搜索结果]
     */
    public void refreshSearchResults() {
        // The presenter rebuilds searchResults before this is called, so an empty filter shows the
        // full list.
        contactAdapter.setUsers(presenter.searchResults);
    }

    /**
     *  [展示错误信息]
     * @param err 错误信息
     */
    public void showError(String err) {
        loadingView.setVisibility(View.GONE);
        showToast(err);
    }

    /**
     * 搜索文本监听器
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit, so each keystroke refilters the in-memory list without making a
            // request.
            searchContacts(s.toString());
        }
    };

    /**
     * 联系人点击事件
     */
    ContactAdapter.ContactClickListener contactClickListener = new ContactAdapter.ContactClickListener() {
        @Override
        public void onContactClick(User user) {
            selectedUser = user;
            requestPermission(5);
        }
    };
}
