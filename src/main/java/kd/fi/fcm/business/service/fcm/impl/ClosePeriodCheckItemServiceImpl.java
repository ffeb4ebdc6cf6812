/*
 * Filters check items in memory. Each call loads every CheckItemDO from BaseDO and keeps either
 * those meeting optional criteria or those whose id is in a given list.
 */
package kd.fi.fcm.business.service.fcm.impl;

import java.util.List;
import java.util.stream.Collectors;

import kd.fi.fcm.business.service.fcm.IClosePeriodCheckItemService;
import kd.fi.fcm.common.domain.BaseDO;
import kd.fi.fcm.common.domain.fcm.CheckItemDO;

public class ClosePeriodCheckItemServiceImpl implements IClosePeriodCheckItemService {

    @Override
    public List<CheckItemDO> query(Long orgId, Long bizAppId, String subBizAppCode, Boolean effective) {
        // A null argument matches every item. For example, orgId 100 with effective true and the
        // other two arguments null keeps the effective items of org 100 under any app.
        return BaseDO.loadAll(CheckItemDO.class).stream()
                .filter(x -> matches(orgId, x.getOrgId()) && matches(bizAppId, x.getBizAppId())
                        && matches(subBizAppCode, x.getSubBizAppCode()) && matches(effective, x.getIsEffective()))
                .collect(Collectors.toList());
    }

    @Override
    public List<CheckItemDO> listByIds(List<Long> ids) {
        // If ids is null, contains throws NullPointerException as soon as one item is stored. A
        // repeated id does not repeat an item in the result.
        return BaseDO.loadAll(CheckItemDO.class).stream()
                .filter(x -> ids.contains(x.getId()))
                .collect(Collectors.toList());
    }

    /**
     * The test is wanted.equals(value), so a wanted Long matches only a Long field, and a null
     * field never matches a non-null criterion.
     */
    private static boolean matches(Object wanted, Object value) {
        return null == wanted || wanted.equals(value);
    }
}
