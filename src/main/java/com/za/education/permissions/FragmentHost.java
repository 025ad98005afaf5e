/*
 * Wraps a Fragment as the target of a permission request; requests go through the Fragment itself,
 * and getActivity/getParentFragment expose its current hosts, which are null while it is not
 * attached.
 */
package com.za.education.permissions;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * 以Fragment为宿主申请权限
 */
public class FragmentHost {

    private final Fragment fragment;

    public FragmentHost(Fragment fragment) {
        this.fragment = fragment;
    }

    public Activity getActivity() {
        return fragment.getActivity();
    }

    public Fragment getParentFragment() {
        return fragment.getParentFragment();
    }

    /**
     * 直接向系统申请，结果回到Fragment的onRequestPermissionsResult
     */
    public void requestPermissions(int requestCode, String... permissions) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
