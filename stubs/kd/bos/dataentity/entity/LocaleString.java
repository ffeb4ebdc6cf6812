// Stand-in for Kingdee's LocaleString: text by language.
package kd.bos.dataentity.entity;

import java.util.HashMap;

public class LocaleString extends HashMap<String, String> {

    public String getLocaleValue() {
        return get("zh_CN");
    }
}
