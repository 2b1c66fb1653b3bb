/*
 * Builds and recovers EthernetSwitch managed objects. Each one gets the FRO proxy, STP factory and
 * indication handler that were fixed when this factory was constructed. The factory also registers
 * itself with the MO factory manager under the type name it returns.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Factory for EthernetSwitch Mo
 *
 */
public class EthernetSwitchMoFactory implements MoFactory {
	private FroProxy proxy = null;
	private SwitchStpMoFactory stpFactory = null;
	private MaoFroIndicationHandler indicationHandler = null;
	
	public ManagedObject createMo(ManagedObject parent, AttrList attrList, String id, ManagedObject alias, Coordinator coordinator)
			throws MoAccessException {
		// Creation goes through the static create method, which receives the STP factory along
		// with the proxy and handler.
		return EthernetSwitchMoImpl.create(parent, attrList, id, alias, coordinator, proxy, stpFactory, indicationHandler);
	}

	public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
		// Recovery builds the MO straight from stored MoData and does not pass the STP factory.
		return new EthernetSwitchMoImpl(moData, proxy, indicationHandler);
	}

	public String getMoTypeName() {
		return "EthernetSwitch";
	}

	public void registerFactory() {
		// Registering with getMoTypeName keeps the registration key identical to the name the
		// factory reports.
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}
	
	protected EthernetSwitchMoFactory (FroProxy proxy, SwitchStpMoFactory stpFactory) {
		this.proxy = proxy;
		this.stpFactory = stpFactory;
		// One handler is created per factory from the exs_ethernet_switch_exh class, and every MO
		// this factory makes or recovers shares it.
		this.indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(exs_ethernet_switch_exh.class); 
	}
	
}
