/*
 * Keeps one visible fragment in a container and switches by hiding the current one and then
 * showing or adding the target, so hidden fragments keep their state. Fragments are found by a tag
 * built from their class name and an id. The visible tag and a checked id go into the
 * saved-instance Bundle and are read back on creation, so the activity must call saveState from
 * onSaveInstanceState for switching to resume correctly.
 */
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
        // One class used with different ids gets different tags, so each id has its own instance.
        String newTag = clazz.getName() + "@" + id;
        Fragment newFragment = findOrCreateFragment(newTag, clazz, args);
        Fragment currentFragment = activity.getSupportFragmentManager().findFragmentByTag(currentTag);
        // Switching to the fragment already visible commits no transaction.
        if (newFragment != currentFragment) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // No visible fragment is found on the first switch, or when currentTag is null, so the
            // target is simply added.
            if (currentFragment == null) {
                transaction.add(containerId, newFragment, newTag);
            } else if (newFragment.isAdded()) {
                transaction.hide(currentFragment).show(newFragment);
            } else {
                transaction.hide(currentFragment).add(containerId, newFragment, newTag);
            }
            // The tag is updated before commit; with that tag, findFragmentByTag on the next call
            // finds this fragment as the current one.
            currentTag = newTag;
            transaction.commit();
        }
    }

    private Fragment findOrCreateFragment(String tag, Class<? extends Fragment> clazz, Bundle args) {
        Fragment fragment;
        fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor. If it throws, the trace is
                // printed and null is returned.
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

    public void setCheckedId(int id) {
        checkedId = id;
    }
}
