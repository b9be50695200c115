/*
 * Checks two rules of the single-graph result model. PagingObject splits resources into pages of
 * two and finds a resource's page. DataQueryDataModel inserts dummy points into a gap of daily
 * data. Both tests build their data in memory and talk to no server.
 */
package com.huawei.pms.dq.datamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import org.junit.jupiter.api.Test;

/** The pages of the single-graph result: two graphs a page, the last page holding the rest. */
class ResultPagingRulesTest {
    @Test
    void resourcesFillPagesOfTwoInTheirOrder() {
        List<IResourceInfo> resources = new ArrayList<IResourceInfo>();
        for (int i = 1; i <= 5; i++) {
            ResourceInfo r = new ResourceInfo();
            r.setLogicId(100 + i);
            r.setResourceName("NE-A:GE0/0/" + i);
            resources.add(r);
        }
        PagingObject paging = new PagingObject();
        paging.setResources(resources);
        // Five resources at two a page make three pages: 2, 2 and 1.
        assertEquals(3, paging.getTotalPages());
        // Pages are zero-based, so page 1 holds the third and fourth resources (indices 2 and 3).
        assertEquals(resources.subList(2, 4), paging.getPageResources(1));
        assertEquals(resources.subList(4, 5), paging.getPageResources(2), "the last page holds the fifth alone");
        // The fourth resource (index 3) falls on page 1.
        assertEquals(1, paging.getPageIndexOfResource(resources.get(3)));
        ResourceInfo other = new ResourceInfo();
        other.setLogicId(999);
        // A resource on no page gives -1 rather than an exception.
        assertEquals(-1, paging.getPageIndexOfResource(other), "a resource of no page");
    }

    @Test
    void aMonthLongGapOfDailyDataIsFilledInsideTheGap() {
        ResourceInfo res = new ResourceInfo();
        res.setLogicId(101);
        GranularityModel day = new GranularityModel();
        // A value of 1440 sets the granularity to daily for this resource.
        day.setValue(1440);
        CustomSettings settings = new CustomSettings();
        settings.setGranularity(res, day);
        Calendar first = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        first.clear();
        first.set(2026, Calendar.JANUARY, 1);
        Calendar last = (Calendar) first.clone();
        // The two real points are 30 days apart, leaving 29 days with no data between them.
        last.add(Calendar.DAY_OF_MONTH, 30);
        PerfQueryData data = new PerfQueryData();
        for (Calendar time : Arrays.asList(first, last)) {
            PerformanceData point = new PerformanceData();
            point.setLogicId(101);
            point.setCollectionTime(time);
            data.getPerfDataList().add(point);
        }
        DataQueryDataModel model = new DataQueryDataModel(new DataQueryTemplateInfo());
        // The data is stored under the key 101_1440 and read back under the same key below.
        model.addQueryData(settings, res, Collections.singletonList(data), "101_1440");

        List<Long> fillerDays = new ArrayList<Long>();
        for (PerformanceData point : model.getData(res, "101_1440").getPerfDataList()) {
            if (point.isDummyPerfDataInserted() && null != point.getCollectionTime()) {
                // Each filler's distance from the first point is converted to whole days by
                // dividing by 86400000, the milliseconds in a day.
                fillerDays.add((point.getCollectionTime().getTimeInMillis() - first.getTimeInMillis()) / 86400000L);
            }
        }
        // Only two fillers are expected, on day 1 and day 29, at the edges of the gap rather than
        // one for each missing day.
        assertEquals(Arrays.asList(1L, 29L), fillerDays, "fillers one day after the first point and one day before the last");
    }
}
