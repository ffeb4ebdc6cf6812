// Stand-in for Kingdee's CheckItemDetail.
package kd.bos.ext.fi.fcm.mservice;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Setter
public class CheckItemDetail {

    private Long id;
    private String number;
    private String name;
    private Long bizAppId;
    private Long subBizAppId;
    private String method;
    private Integer suggestType;
    private Boolean isSysPreset;
    private Boolean isEffective;
    @Getter
    private String checkBillId;
    private String onlineViewId;
    private String orgPropValue;
    private String periodPropName;
    private String pluginAlias;
    private String pluginQualifiedName;
    private String checkCondition;
    private Map<String, Object> pluginDefineParams;
}
