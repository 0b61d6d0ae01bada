/*
 * Gson model of one place from the site query, mapping the server's capitalized keys to short
 * field names.
 */
package com.norvefen.smartaed.admin.data.model.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so a Site can travel as an Intent extra.
 */
public class Site implements Serializable {

    /** UID, 唯一标识 */
    @SerializedName("UID")
    public String id;

    /** PlaceName, 场所名称 */
    @SerializedName("PlaceName")
    public String name;

    /** PlaceAddress, 场所地址 */
    @SerializedName("PlaceAddress")
    public String address;

    /** OrgUID, 场所机构id */
    @SerializedName("OrgUID")
    public String orgId;

}
