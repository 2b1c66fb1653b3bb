// Stand-in for the FRO side's proxy factory: one proxy per MO bundle (service name and FRO type).
package se.elnolia.cello.maofro.proxy;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import se.elnolia.cello.maofro.framework.FroProxy;

public final class FroProxyFactoryImpl {
    private static final List<FroProxyImpl> PROXIES = new ArrayList<FroProxyImpl>();

    private FroProxyFactoryImpl() {
    }

    public static FroProxy getProxy(Class bundleClass, String moType) {
        ResourceBundle bundle = ResourceBundle.getBundle(bundleClass.getName());
        FroProxyImpl proxy = new FroProxyImpl(bundle.getString("serviceName"), bundle.getString("froType"), moType);
        PROXIES.add(proxy);
        return proxy;
    }

    public static List<FroProxyImpl> proxies() {
        return PROXIES;
    }
}
