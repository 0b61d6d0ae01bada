/*
 * Binds ButterKnife view fields once the fragment's view exists and unbinds them when that view is
 * destroyed. The bound fields are usable only between these two callbacks.
 */
package com.norvefen.smartaed.commons.view;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvefen.androidbase.view.BaseFragment;

public class ButterKnifeFragment extends BaseFragment {

    private Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
