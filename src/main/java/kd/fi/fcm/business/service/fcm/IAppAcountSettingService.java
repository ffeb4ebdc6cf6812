/*
 * Contract for finding an app's account setting by its app id.
 */
package kd.fi.fcm.business.service.fcm;

import kd.fi.fcm.common.domain.fcm.AppAcountSettingDO;

public interface IAppAcountSettingService {

    AppAcountSettingDO queryByAppId(Long appId);
}
