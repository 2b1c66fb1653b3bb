/*
 * Concrete managed object that adds no behaviour of its own: both constructors forward to the
 * generated base, one creating a new MO and its FRO from an attribute list, the other rebuilding
 * from persisted MoData.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class EthernetSwitchingAdmMoImpl extends EthernetSwitchingAdmMoGen {

    public EthernetSwitchingAdmMoImpl(ManagedObject parent,
    		AttrList attrList,
    		String localDn,
    		Coordinator t,
    		InitialMaoContext context,
    		FroProxy froProxy,
    		MaoFroIndicationHandler indHandler) throws MoAccessException {
        // The base constructor takes the coordinator first, so the arguments are reordered here.
        super(t, parent, localDn, froProxy, context, attrList, indHandler);
    }

    public EthernetSwitchingAdmMoImpl(MoData data,
    		InitialMaoContext context,
    		FroProxy froProxy,
    		MaoFroIndicationHandler indHandler) throws MoNameAlreadyTakenException {
        // Restoring path; the base checks the stored revision and attributes before the object is
        // used.
        super(data, context, froProxy, indHandler);
    }
}
