package com.drametor.edutoteacherapp.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Tab switching in one container: a fragment is added on first use, later only shown; the one
 * shown before is hidden.
 */
public class FragmentManagerHelper {
    private final FragmentManager manager;
    private final int containerId;
    private Fragment current;

    public FragmentManagerHelper(FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    public void swithFragment(Fragment fragment) {
        if (fragment == null || fragment == current) return;
        FragmentTransaction transaction = manager.beginTransaction();
        if (current != null) transaction.hide(current);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
        current = fragment;
    }
}
