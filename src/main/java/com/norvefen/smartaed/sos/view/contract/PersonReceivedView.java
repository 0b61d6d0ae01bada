package com.norvefen.smartaed.sos.view.contract;

import com.norvefen.smartaed.sos.data.model.remote.PersonReceivedSos;

import java.util.List;

/**
 * Adds an empty state and a received-SOS list on top of AedView.
 */
public interface PersonReceivedView extends AedView {
    void showEmptyState();
    void hideEmptyState();
    void showReceivedSos(List<PersonReceivedSos> receivedSosList);
    void showMessage(int msgId);
}
