/*
 * Shows the fmt_patrol_issued layout with no view setup. Its onClick does nothing, and newInstance
 * simply calls the default constructor.
 */
package com.za.education.page.DistrictPatrol;

import android.os.Bundle;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseFragment;

/**
 * 安全巡查
 */
public class PatrolIssuedFragment extends BaseFragment {

    public static PatrolIssuedFragment newInstance() {
        return new PatrolIssuedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_patrol_issued;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    }

    public void onClick(View v) {
    }
}
