/*
 * Fills the static BaseDO store with sample rows read from JSON and returns a service that reads
 * them. main prints one result from each of the three service calls.
 */
package kd.fi.fcm.mservice;

import kd.bos.util.JSONUtils;
import kd.fi.fcm.common.domain.BaseDO;
import kd.fi.fcm.common.domain.fcm.AppAcountSettingDO;
import kd.fi.fcm.common.domain.fcm.CheckItemDO;
import kd.fi.fcm.common.domain.fcm.CheckingBillDO;
import kd.fi.fcm.common.domain.fcm.CheckingPluginDO;

/** 平台一侧: 存入示例数据, 加载微服务 */
public class CheckItemMServiceExample {

    /**
     * Calling start() again saves the same ids once more, so rows are replaced rather than
     * doubled. The store is shared by every caller in the JVM.
     */
    public static CheckItemMServiceImpl start() {
        save("{'id':11,'billNumber':'ap_bill','orgPropValue':'org','periodPropValue':'period'}", CheckingBillDO.class);
        save("{'id':21,'name':{'zh_CN':'付款'},'qualifierName':'kd.fi.ap.PayPlugin'}", CheckingPluginDO.class);
        // Item 1 is effective and points at bill 11. Its condition is itself JSON text, escaped
        // inside this single-quoted JSON.
        save("{'id':1,'name':{'zh_CN':'审核'},'orgId':100,'suggestType':'1','isEffective':true,'checkingBillId':11,"
                + "'checkConditionExpr':'{\"expression\":\"auditor != NULL AND paid = true \"}'}", CheckItemDO.class);
        // Item 2 is not effective and points at plugin 21 instead of a bill, with its parameters
        // as JSON text.
        save("{'id':2,'name':{'zh_CN':'付款'},'orgId':100,'suggestType':'2','isEffective':false,'checkingPluginId':21,"
                + "'pluginParam':'{\"days\":3}'}", CheckItemDO.class);
        // Setting 31 links app 7 to book type 5, which queryAppAccountSettingByAppId(7L) reads
        // back.
        save("{'id':31,'appId':7,'bookTypeId':5}", AppAcountSettingDO.class);
        return new CheckItemMServiceImpl();
    }

    private static void save(String json, Class<? extends BaseDO> doClass) {
        JSONUtils.cast(json, doClass).save();
    }

    public static void main(String[] args) {
        CheckItemMServiceImpl service = start();
        // Asks for effective items of org 100, so only item 1 qualifies and item 2 is dropped.
        System.out.println(service.queryCheckItems("{\"orgId\":100,\"effective\":true}"));
        // Ids arrive as the text of a JSON array, so "[2]" asks for the plugin-based item.
        System.out.println(service.listCheckItemsByIdList("[2]"));
        System.out.println(service.queryAppAccountSettingByAppId(7L));
    }
}
