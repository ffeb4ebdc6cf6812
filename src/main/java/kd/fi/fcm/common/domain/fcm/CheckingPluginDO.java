/*
 * Plugin that a check item runs, with a localized name and the plugin class's qualified name.
 */
package kd.fi.fcm.common.domain.fcm;

import kd.bos.dataentity.entity.LocaleString;
import kd.fi.fcm.common.domain.BaseDO;
import lombok.Getter;

@Getter
public class CheckingPluginDO extends BaseDO {

    private LocaleString name;
    private String qualifierName;
}
