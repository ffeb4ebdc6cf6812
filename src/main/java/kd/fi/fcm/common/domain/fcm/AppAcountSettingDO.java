/*
 * Account setting that links an app id to a book type id.
 */
package kd.fi.fcm.common.domain.fcm;

import kd.fi.fcm.common.domain.BaseDO;
import lombok.Getter;

@Getter
public class AppAcountSettingDO extends BaseDO {

    private Long appId;
    private Long bookTypeId;
}
