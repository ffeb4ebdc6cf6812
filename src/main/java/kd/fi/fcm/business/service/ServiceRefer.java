/*
 * Holds a service interface and looks it up through FcmServiceFactory on each get() call, so
 * nothing is cached between calls.
 */
package kd.fi.fcm.business.service;

import lombok.AllArgsConstructor;

@AllArgsConstructor(staticName = "of")
public class ServiceRefer<T> {

    private final Class<T> serviceClass;

    public T get() {
        return FcmServiceFactory.getService(serviceClass);
    }
}
