package com.norvefen.smartaed.admin.data.model.remote;

import com.google.gson.annotations.SerializedName;

/**
 * Rows link to their parent through parentId. getDistrict and getSite filter by a ParentID value.
 */
public class Region {

    /** ID, 唯一标识. */
    @SerializedName("ID")
    public int id;

    /** ParentID, 上级行政区代码. */
    @SerializedName("ParentID")
    public int parentId;

    /** Name, 行政区名称. */
    @SerializedName("Name")
    public String name;

    /** CityCode, 城市代码. */
    @SerializedName("CityCode")
    public String cityCode;

    /** Level, 行政区级别. */
    @SerializedName("Level")
    public String level;

}
