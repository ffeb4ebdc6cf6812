/*
 * Finds an app's account setting by scanning every AppAcountSettingDO that BaseDO holds.
 */
package kd.fi.fcm.business.service.fcm.impl;

import java.util.Objects;

import kd.fi.fcm.business.service.fcm.IAppAcountSettingService;
import kd.fi.fcm.common.domain.BaseDO;
import kd.fi.fcm.common.domain.fcm.AppAcountSettingDO;

public class AppAcountSettingServiceImpl implements IAppAcountSettingService {

    @Override
    public AppAcountSettingDO queryByAppId(Long appId) {
        // Objects.equals lets a null appId match a setting with no app id. The result is the first
        // match in ascending id order, or null when nothing matches.
        return BaseDO.loadAll(AppAcountSettingDO.class).stream()
                .filter(x -> Objects.equals(appId, x.getAppId()))
                .findFirst().orElse(null);
    }
}
