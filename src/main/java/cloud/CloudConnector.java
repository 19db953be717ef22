/*
 * Holds a settings object, a service interface and a callback handler built around this connector,
 * all kept in public mutable fields for other code to use.
 */
package cloud;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import callback.CallbackHandler;

import config.Settings;

public final class CloudConnector {
    public Settings settings;
    public CallbackHandler handler;
    public IIgniteServiceAPI service;

    public CloudConnector(IIgniteServiceAPI serviceInterface, Settings settings ) {
        super();
        this.settings = settings;
        handler = new CallbackHandler(this);
        service = serviceInterface;
    }
}
