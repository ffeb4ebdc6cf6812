/*
 * Tests the check-item microservice against the sample rows from CheckItemMServiceExample. It
 * covers the filtered query, lookup by ids, account settings, expression rewriting, empty input
 * and unreadable input.
 */
package kd.fi.fcm.mservice;

import static org.junit.Assert.*;

import org.junit.Test;

import kd.bos.exception.KDBizException;
import kd.bos.trace.util.TraceIdUtil;

public class CheckItemMServiceImplTest {

    /**
     * Each test gets a new instance and so calls start() again, which saves the same sample rows
     * over the shared store.
     */
    private final CheckItemMServiceImpl service = CheckItemMServiceExample.start();

    @Test
    public void queryCheckItems() {
        // Expects the bill-based item with its bill number as both checkBillId and onlineViewId,
        // suggestType as a number, and the condition rewritten to SQL inside serialized filter
        // text.
        assertEquals("[{\"id\":1,\"name\":\"审核\",\"suggestType\":1,\"isEffective\":true,\"checkBillId\":\"ap_bill\","
                + "\"onlineViewId\":\"ap_bill\",\"orgPropValue\":\"org\",\"periodPropName\":\"period\","
                + "\"checkCondition\":\"{\\\"sqlCondition\\\":\\\"auditor is not null AND paid = 1 \\\"}\"}]",
                service.queryCheckItems("{\"orgId\":100,\"effective\":true}"));
    }

    @Test
    public void listCheckItemsByIdList() {
        // Expects the plugin-based item with the plugin's name and qualified name, and pluginParam
        // turned into a JSON object rather than kept as text.
        assertEquals("[{\"id\":2,\"name\":\"付款\",\"suggestType\":2,\"isEffective\":false,\"pluginAlias\":\"付款\","
                + "\"pluginQualifiedName\":\"kd.fi.ap.PayPlugin\",\"pluginDefineParams\":{\"days\":3}}]",
                service.listCheckItemsByIdList("[2]"));
    }

    @Test
    public void queryAppAccountSettingByAppId() {
        assertEquals("{\"appId\":7,\"bookTypeId\":5,\"id\":31}", service.queryAppAccountSettingByAppId(7L));
        // An app id with no setting is expected to give an empty string, not null.
        assertEquals("", service.queryAppAccountSettingByAppId(8L));
    }

    @Test
    public void replaceIllegalStatement() {
        // Expects the trim/EMPTY_TO_TEXT wrapper to be stripped and false to become 0, while other
        // comparisons stay as written.
        assertEquals("billno<> '' AND paid = 0 AND x = 1",
                CheckItemMServiceImpl.replaceIllegalStatement("trim(EMPTY_TO_TEXT(billno, '')) <> '' AND paid = false AND x = 1"));
    }

    @Test
    public void emptyParamAnswersNull() {
        // Empty or null input is expected to give null rather than throw.
        assertNull(service.queryCheckItems(""));
        assertNull(service.listCheckItemsByIdList(null));
    }

    @Test
    public void unreadableIdListThrowsWithTraceId() {
        // Text that is not a JSON array must raise KDBizException, and its message must contain
        // the current trace id in brackets.
        try {
            service.listCheckItemsByIdList("ids");
            fail();
        } catch (KDBizException e) {
            assertTrue(e.getMessage().contains("[" + TraceIdUtil.getCurrentTraceIdString() + "]"));
        }
    }
}
