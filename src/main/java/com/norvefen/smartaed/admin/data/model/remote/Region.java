package com.norvefen.smartaed.admin.data.model.remote;

import com.b.a.a.c_2;

/**
 * Rows link to their parent through parentId. getDistrict and getSite filter by a ParentID value.
 */
public class Region {

    /** ID, 唯一标识. */
    @c_2(a = "ID")
    public int id;

    /** ParentID, 上级行政区代码. */
    @c_2(a = "ParentID")
    public int parentId;

    /** Name, 行政区名称. */
    @c_2(a = "Name")
    public String name;

    /** CityCode, 城市代码. */
    @c_2(a = "CityCode")
    public String cityCode;

    /** Level, 行政区级别. */
    @c_2(a = "Level")
    public String level;

}
