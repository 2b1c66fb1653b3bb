// Stand-in for the IP transport block's ExchangeTerminalIp MO: a board function with a FRO object
// on the switch device (its FRO type is not known to the plug-in: 0 here).
package se.elnolia.cello.node;

import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class ExchangeTerminalIpMo extends SimpleMo implements FroInfo {
    public ExchangeTerminalIpMo(ManagedObject parent, String id, AttrList attributes, Coordinator coord)
            throws MoAccessException {
        super(parent, "ExchangeTerminalIp", id, attributes, coord);
        PlugInUnitMo.withFroObject(this, "0", coord);
    }

    public ExchangeTerminalIpMo(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    public int getFroId(Coordinator coord) throws MoAccessException {
        return intValue("froId", coord);
    }
}
