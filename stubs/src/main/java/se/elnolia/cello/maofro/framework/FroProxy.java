// Stand-in for the FRO side's proxy of one FRO type on the switch device.
package se.elnolia.cello.maofro.framework;

import java.util.ArrayList;
import java.util.Map;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface FroProxy {
    FroObject create(Coordinator coord, ArrayList parameters) throws MoAccessException;

    void setAttributes(Coordinator coord, int froId, ArrayList parameters) throws MoAccessException;

    /** The FRO object's parameters by name. */
    Map getAttributes(Coordinator coord, int froId) throws MoAccessException;

    void delete(Coordinator coord, int froId, ArrayList parameters) throws MoAccessException;

    void actionWithoutCfm(Coordinator coord, int froId, int actionCode, ArrayList parameters) throws MoAccessException;

    void subscribeService();
}
