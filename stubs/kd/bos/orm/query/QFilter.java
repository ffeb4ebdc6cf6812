// Stand-in for Kingdee's QFilter.
package kd.bos.orm.query;

import kd.bos.util.JSONUtils;
import lombok.AllArgsConstructor;

@AllArgsConstructor(staticName = "of")
public class QFilter {

    private final String sqlCondition;

    public String toSerializedString() {
        return JSONUtils.toString(this);
    }
}
