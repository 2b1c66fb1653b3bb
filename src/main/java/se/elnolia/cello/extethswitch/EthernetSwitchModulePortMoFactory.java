/*
 * Builds and recovers EthernetSwitchModulePort managed objects, handing each one the FRO proxy,
 * STP port factory, indication handler and MAO context held here. The constructor sets the proxy,
 * STP factory and handler, setMaoContext supplies the context, and registerFactory makes the
 * factory findable in MoFactoryMgr under its type name.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ContextAwareMoFactory;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class EthernetSwitchModulePortMoFactory implements ContextAwareMoFactory {

	protected FroProxy proxy = null;

	/**
	 * This field has no initializer, so it stays null until setMaoContext runs; createMo and
	 * recoverMo pass whatever value it holds at that time.
	 */
	protected InitialMaoContext initialMaoContext;	
	
	protected MaoFroIndicationHandler indicationHandler = null;
	
	protected SwitchPortStpMoFactory switchPortStpMoFactory = null; 

	public ManagedObject createMo(ManagedObject parent, AttrList initAttrs,
			String identity, ManagedObject template, Coordinator coordinator)
			throws MoAccessException {
		MoGenUtil.checkTransaction(coordinator);
		// These checks run before construction, against the parent type name EthernetSwitchModule;
		// the sibling check gets the bound 12 and runs only when the parent is an
		// EthernetSwitchModuleMo.
		MoGenUtil.checkParent(parent, "EthernetSwitchModule");
		if (parent instanceof EthernetSwitchModuleMo)
			MoGenUtil.checkNoOfSiblings(parent,
					"EthernetSwitchModulePort", 12);
		
		 MoGenUtil.checkIdentity("EthernetSwitchModulePort", identity);
		
		return new EthernetSwitchModulePortMoImpl(parent, initAttrs,
				identity, coordinator, initialMaoContext, proxy, indicationHandler,switchPortStpMoFactory);
	}

	/**
	 * Rebuilds from stored data without the transaction, parent or identity checks, and without
	 * the STP port factory.
	 */
	public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
		return new EthernetSwitchModulePortMoImpl(moData, initialMaoContext, proxy, indicationHandler);
	}

	public String getMoTypeName() {
		return "EthernetSwitchModulePort";
	}

	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}
	
	
	protected EthernetSwitchModulePortMoFactory(FroProxy aFroProxy, SwitchPortStpMoFactory moFactory) {
		proxy = aFroProxy;
		switchPortStpMoFactory = moFactory;
		indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(exs_esmp_mi.class);
	}
	

	public void setMaoContext(InitialMaoContext maoContext){
		initialMaoContext = maoContext;
	}
}
