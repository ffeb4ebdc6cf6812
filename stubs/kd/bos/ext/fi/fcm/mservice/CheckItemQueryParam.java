// Stand-in for Kingdee's CheckItemQueryParam.
package kd.bos.ext.fi.fcm.mservice;

import lombok.Getter;

@Getter
public class CheckItemQueryParam {

    private Long orgId;
    private Long bizAppId;
    private String subbizAppCode;
    private Boolean effective;
}
