// Stand-in for Kingdee's CRCondition.
package kd.bos.entity.botp;

import lombok.Getter;

@Getter
public class CRCondition {

    private String expression;
}
