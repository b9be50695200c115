package com.huawei.pms.dq.datamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import java.util.ArrayList;
import java.util.List;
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
        assertEquals(3, paging.getTotalPages());
        assertEquals(resources.subList(2, 4), paging.getPageResources(1));
        assertEquals(resources.subList(4, 5), paging.getPageResources(2), "the last page holds the fifth alone");
        assertEquals(1, paging.getPageIndexOfResource(resources.get(3)));
        ResourceInfo other = new ResourceInfo();
        other.setLogicId(999);
        assertEquals(-1, paging.getPageIndexOfResource(other), "a resource of no page");
    }
}
