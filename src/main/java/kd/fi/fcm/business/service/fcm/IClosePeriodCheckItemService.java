/*
 * Contract for reading check items, either filtered by organisation, app, sub-app code and
 * effectiveness, or picked by a list of ids.
 */
package kd.fi.fcm.business.service.fcm;

import java.util.List;

import kd.fi.fcm.common.domain.fcm.CheckItemDO;

public interface IClosePeriodCheckItemService {

    List<CheckItemDO> query(Long orgId, Long bizAppId, String subBizAppCode, Boolean effective);

    List<CheckItemDO> listByIds(List<Long> ids);
}
