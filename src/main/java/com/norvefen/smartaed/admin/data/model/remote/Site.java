package com.norvefen.smartaed.admin.data.model.remote;

import com.b.a.a.c_2;

import java.io.Serializable;

/**
 * Serializable, so an instance can be put whole into an Intent extra or a Bundle.
 */
public class Site implements Serializable {

    /** UID, 唯一标识 */
    @c_2(a = "UID")
    public String id;

    /** PlaceName, 场所名称 */
    @c_2(a = "PlaceName")
    public String name;

    /** PlaceAddress, 场所地址 */
    @c_2(a = "PlaceAddress")
    public String address;

    /** OrgUID, 场所机构id */
    @c_2(a = "OrgUID")
    public String orgId;

}
