/*
 * Returns a new instance of the first provider that ServiceLoader finds for the interface. If no
 * provider is registered, next() throws NoSuchElementException.
 */
package kd.fi.fcm.business.service;

import java.util.ServiceLoader;

public class FcmServiceFactory {

    public static <T> T getService(Class<T> serviceClass) {
        return ServiceLoader.load(serviceClass).iterator().next();
    }
}
