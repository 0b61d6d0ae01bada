package com.norvefen.androidbase.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class FragmentSwitcher {
    private FragmentActivity activity;
    private String currentTag;

    public FragmentSwitcher(FragmentActivity activity, Bundle savedInstanceState, int initialCheckedId) {
        this.activity = activity;
        restoreState(savedInstanceState, initialCheckedId);
    }

    private int checkedId;

    private void restoreState(Bundle savedInstanceState, int initialCheckedId) {
        if (savedInstanceState != null) {
            currentTag = savedInstanceState.getString("fromTag");
            checkedId = savedInstanceState.getInt("check");
        } else {
            checkedId = initialCheckedId;
        }
    }

    public void switchTo(int containerId, int id, Class<? extends Fragment> clazz, Bundle args) {
        String newTag = clazz.getName() + "@" + id;
        Fragment newFragment = findOrCreateFragment(newTag, clazz, args);
        Fragment currentFragment = activity.e().a(currentTag);
        if (newFragment != currentFragment) {
            FragmentTransaction transaction = activity.e().a();
            if (currentFragment == null) {
                transaction.a(containerId, newFragment, newTag);
            } else if (newFragment.isAdded()) {
                transaction.b(currentFragment).c(newFragment);
            } else {
                transaction.b(currentFragment).a(containerId, newFragment, newTag);
            }
            currentTag = newTag;
            transaction.b();
        }
    }

    private Fragment findOrCreateFragment(String tag, Class<? extends Fragment> clazz, Bundle args) {
        Fragment fragment;
        fragment = activity.e().a(tag);
        if (fragment == null) {
            try {
                fragment = clazz.newInstance();
                if (fragment != null) {
                    fragment.setArguments(args);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    public void saveState(Bundle outState) {
        outState.putString("fromTag", currentTag);
        outState.putInt("check", checkedId);
    }

    public void setCheckedIndex(int index) {
        checkedId = index;
    }
}
