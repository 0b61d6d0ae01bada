/*
 * Shows one AED's details in an expanded bottom sheet and offers either navigation to it or
 * opening its register page. newInstance stores the AEDInfo in the fragment arguments under "obj",
 * and onStart reads it back and fills the text views. The navigate button hands a Poi built from
 * the entry to the NavigateListener the host set. If setNavigateListener was never called, a tap
 * on navigate does nothing.
 */
package com.norvefen.smartaed.sos.view.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.Poi;
import com.norvefen.smartaed.commons.view.web.AEDWebViewActivity;
import com.norvefen.smartaed.sos.R;
import com.norvefen.smartaed.sos.R2;
import com.norvefen.smartaed.sos.data.model.remote.AEDInfo;

public class AedInfoBottomDialog extends BottomSheetDialogFragment {

    @BindView(R2.id.text_place) TextView mPlace;
    @BindView(R2.id.text_location) TextView mLocation;
    @BindView(R2.id.text_contact_person) TextView mContact;
    @BindView(R2.id.text_contact_phone) TextView mContactPhone;
    @BindView(R2.id.text_distance) TextView mDistance;

    private AedInfoBottomDialog.NavigateListener navigateListener;
    private AEDInfo info;
    /**
     * Read from the sheet's parent in onCreateDialog and used in onStart; the dialog is created
     * before onStart runs, so it is set by then.
     */
    private BottomSheetBehavior sheetBehavior;

    public interface NavigateListener {
        void onNavigate(Poi poi);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_aed_info, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        // The content view's parent is the sheet container, so the behavior can only be read after
        // setContentView has attached the view.
        sheetBehavior = BottomSheetBehavior.from((View)view.getParent());


        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The arguments come from newInstance; reading them here rather than in onCreateDialog
        // refills the labels every time the fragment starts.
        info = (AEDInfo) getArguments().getSerializable("obj");
        // With no entry in the arguments, the labels keep their layout text.
        if (info != null) {
            mPlace.setText(getString(R.string.place_name, info.getPlaceName()));
            mLocation.setText(getString(R.string.place_location, info.getDescription()));
            mDistance.setText(getString(R.string.place_distance, info.getDistance()));
            mContact.setText(getString(R.string.contact_person, info.getName()));
            mContactPhone.setText(getString(R.string.contact_phone, info.getPhone()));
        }
    }

    @OnClick(R2.id.button_navigate)
    public void startNavigate() {
        if (navigateListener != null) {
            // The Poi id is left empty; only the name and position come from the entry.
            navigateListener.onNavigate(new Poi(info.getPlaceName(), info.getLocationLatLng(), ""));
        }
    }

    @OnClick(R2.id.text_guide)
    public void guidePic() {
        AEDWebViewActivity.start(getContext(), info.getRegisterUrl());
    }

    public void setNavigateListener(AedInfoBottomDialog.NavigateListener listener) {
        this.navigateListener = listener;
    }

    public static AedInfoBottomDialog newInstance(AEDInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj", info);
        AedInfoBottomDialog infoDialog = new AedInfoBottomDialog();
        infoDialog.setArguments(bundle);
        return infoDialog;
    }
}
