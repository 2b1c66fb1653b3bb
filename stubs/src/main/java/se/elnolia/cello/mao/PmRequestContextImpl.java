// Stand-in for the node framework's PM reader: a counter registered for the MO type (PmAppPortal)
// is read from the MO's FRO object on the switch device; the FRO id is kept in the MO's cache map.
package se.elnolia.cello.mao;

import java.util.Map;

import se.elnolia.cello.maofro.proxy.SwitchDevice;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.transaction.Coordinator;

public class PmRequestContextImpl implements PmRequestContext {
    private final ManagedObject mo;
    private final Map froIds;
    private final Coordinator coord;

    public PmRequestContextImpl(ManagedObject mo, Map froIds, Coordinator coord) {
        this.mo = mo;
        this.froIds = froIds;
        this.coord = coord;
    }

    @SuppressWarnings("unchecked")
    public Object getPmAttribute(String counter, int pmType) throws MoAccessException {
        if (!PmAppPortalImpl.counters(mo.getType()).contains(counter)) {
            throw new NoSuchAttributeException(counter, mo.getType());
        }
        Integer froId = (Integer) froIds.get("froId");
        if (froId == null) {
            froId = ((CelloMao) mo).getFroId(coord);
            froIds.put("froId", froId);
        }
        long value = SwitchDevice.instance().counter(froId, counter);
        return pmType == CelloMao.LONG_PM_TYPE ? (Object) value : (Object) (int) value;
    }
}
