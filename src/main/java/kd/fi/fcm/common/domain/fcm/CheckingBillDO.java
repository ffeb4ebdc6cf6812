/*
 * Bill that a check item checks, with the property names for organisation and period.
 */
package kd.fi.fcm.common.domain.fcm;

import kd.fi.fcm.common.domain.BaseDO;
import lombok.Getter;

@Getter
public class CheckingBillDO extends BaseDO {

    private String billNumber;
    private String orgPropValue;
    private String periodPropValue;
}
