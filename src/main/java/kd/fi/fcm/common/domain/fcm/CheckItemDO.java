/*
 * A close-period check item. It holds the fields the services filter on, plus either a checking
 * bill with a condition or a plugin with parameters.
 */
package kd.fi.fcm.common.domain.fcm;

import kd.bos.dataentity.entity.LocaleString;
import kd.fi.fcm.common.domain.BaseDO;
import lombok.Getter;

@Getter
public class CheckItemDO extends BaseDO {

    private String number;
    private LocaleString name;
    private Long orgId;
    private Long bizAppId;
    private Long subBizAppId;
    private String subBizAppCode;
    private String checkMethod;
    private String suggestType;
    private Boolean isSysPreset;
    private Boolean isEffective;
    private Long checkingBillId;
    private Long checkingPluginId;
    /**
     * JSON text whose expression field holds the condition, as the example data shows.
     */
    private String checkConditionExpr;
    /**
     * JSON text of the plugin's parameters, for example {"days":3}.
     */
    private String pluginParam;
}
