/*
 * Extends the AED list contract with a responder's detail, the list of responding persons and
 * their count as an int.
 */
package com.norvefen.smartaed.sos.view.contract;

import com.norvefen.smartaed.sos.data.model.remote.PersonRespond;
import com.norvefen.smartaed.sos.data.model.remote.RespondDetail;

import java.util.List;

public interface ResponderView extends AedView {
    void showRespondDetail(RespondDetail respondDetail);
    void showPersons(List<PersonRespond> personRespondList);
    void showRespondCount(int count);
}
