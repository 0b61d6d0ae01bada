/*
 * Runs the site-choice screen against three queued answers in turn: cities, districts of the
 * located city, and sites of the tapped district. A location fix selects the matching city by name
 * and asks for its districts. Tapping a district and then a site opens PasswordSetting with that
 * site and the phone. A second test checks the spacing of the city list on an xhdpi screen.
 */
package com.norvefen.smartaed.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.ServerHost;
import com.norvefen.smartaed.admin.util.DisplayUtils;
import com.norvefen.smartaed.admin.view.impl.login.PasswordSetting;
import com.norvefen.smartaed.admin.view.impl.login.SiteSelection;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class SiteSelectionTest extends ServerHost {

    @Test
    public void fixSelectsTheCityThenDistrictAndSiteLeadToPasswordSetting() throws Exception {
        // Served in the order the screen asks: the city list, districts with ParentID 1, then the
        // sites under district 101.
        answer("{\"ok\":true,\"data\":[{\"ID\":1,\"ParentID\":0,\"Name\":\"南京市\",\"CityCode\":\"025\"},"
                        + "{\"ID\":2,\"ParentID\":0,\"Name\":\"上海市\",\"CityCode\":\"021\"}]}",
                "{\"ok\":true,\"data\":[{\"ID\":101,\"ParentID\":1,\"Name\":\"鼓楼区\",\"CityCode\":\"025\"}]}",
                "{\"ok\":true,\"data\":[{\"UID\":\"S001\",\"PlaceName\":\"鼓楼医院\",\"OrgUID\":\"ORG1\"}]}");
        open(new Intent(app(), SiteSelection.class).putExtra("phone", "13800000002"));
        // The city list is requested as soon as the screen opens.
        assertTrue(request().getRequestLine().contains("/api/Place/GetAllPlaceCity"));

        // The fix reports 南京市 with code 025. The screen marks the city with that name, and only
        // that one, and then requests its children.
        fix(32.04, 118.78, "南京市", "025");
        settle();
        assertTrue(((TextView) find("text_location_city")).getText().toString().contains("南京市"));
        assertTrue(find("南京市").isSelected());
        assertFalse(find("上海市").isSelected());
        // The district request is form-encoded, with ParentID set to the selected city's ID.
        assertEquals("ParentID=1", request().getBody().readUtf8());

        tap("鼓楼区");
        // The site request sends the tapped district's ID, 101.
        assertEquals("ParentID=101", request().getBody().readUtf8());
        tap("鼓楼医院");
        PasswordSetting.PasswordSettingParams params = (PasswordSetting.PasswordSettingParams)
                top().getIntent().getSerializableExtra("extra");
        assertEquals("S001", params.site.id);
        assertEquals("13800000002", params.account);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void listSpacingIsTheDimensionOnceOnDenseScreens() {
        // Density is set to 0F before the screen opens. The test then expects the left offset to
        // equal margin_extra_small's pixel size exactly, with no further scaling at xhdpi.
        DisplayUtils.density = 0F;
        answer("{\"ok\":true,\"data\":[{\"ID\":1,\"Name\":\"南京市\"},{\"ID\":2,\"Name\":\"上海市\"}]}");
        open(new Intent(app(), SiteSelection.class).putExtra("phone", "13800000002"));
        RecyclerView cities = (RecyclerView) find("recycler_city");
        Rect offsets = new Rect();
        // Offsets are read for the second child, with no RecyclerView state.
        cities.getItemDecorationAt(0).getItemOffsets(offsets, cities.getChildAt(1), cities, null);
        assertEquals(app().getResources().getDimensionPixelSize(R.dimen.margin_extra_small), offsets.left);
    }
}
