package com.norvefen.smartaed.sos.view.contract;

import com.norvefen.smartaed.sos.data.model.remote.PersonReceivedSos;

import java.util.List;

/**
 * Adds the sent count, the canceled and closed states and a received-SOS list on top of AedView.
 */
public interface PersonReceivedView extends AedView {
    void showCanceled();
    void showClosed();
    void showReceivedSos(List<PersonReceivedSos> receivedSosList);
    void showSentCount(int count);
}
