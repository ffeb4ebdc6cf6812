/*
 * Microservice contract in which queries take JSON text and answer JSON text. There is also an
 * account-setting lookup by app id.
 */
package kd.fi.fcm.mservice.api;

public interface CheckItemMService {

    String queryCheckItems(String param);

    String listCheckItemsByIdList(String param);

    String queryAppAccountSettingByAppId(Long appId);
}
