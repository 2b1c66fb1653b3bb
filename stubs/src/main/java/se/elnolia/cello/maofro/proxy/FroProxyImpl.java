// Stand-in for the FRO side's proxy: it sends an MO type's requests to the switch device stand-in.
package se.elnolia.cello.maofro.proxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.maofro.framework.FroObject;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public class FroProxyImpl implements FroProxy {
    private final String serviceName;
    private final String froType;
    private final String moType;
    private boolean subscribed;

    FroProxyImpl(String serviceName, String froType, String moType) {
        this.serviceName = serviceName;
        this.froType = froType;
        this.moType = moType;
    }

    public FroObject create(Coordinator coord, ArrayList parameters) {
        return SwitchDevice.instance().create(coord, froType, moType, list(parameters));
    }

    public void setAttributes(Coordinator coord, int froId, ArrayList parameters) throws MoAccessException {
        SwitchDevice.instance().set(coord, froId, list(parameters));
    }

    public Map getAttributes(Coordinator coord, int froId) throws MoAccessException {
        return SwitchDevice.instance().get(froId);
    }

    public void delete(Coordinator coord, int froId, ArrayList parameters) throws MoAccessException {
        SwitchDevice.instance().delete(coord, froId);
    }

    public void actionWithoutCfm(Coordinator coord, int froId, int actionCode, ArrayList parameters)
            throws MoAccessException {
        SwitchDevice.instance().action(coord, froId, actionCode, list(parameters));
    }

    public void subscribeService() {
        subscribed = true;
        MessageLog.info(getClass(), "subscribed to " + serviceName + " for " + moType);
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public String getMoType() {
        return moType;
    }

    @SuppressWarnings("unchecked")
    private static List<Parameter> list(ArrayList parameters) {
        return parameters == null ? Collections.<Parameter>emptyList() : (List<Parameter>) parameters;
    }
}
