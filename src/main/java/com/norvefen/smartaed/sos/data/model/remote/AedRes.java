/*
 * Response wrapper holding an AED list, data, beside a num field.
 */
package com.norvefen.smartaed.sos.data.model.remote;

import java.util.List;

public class AedRes {
    public int num;
    public List<AEDInfo> data;
}
