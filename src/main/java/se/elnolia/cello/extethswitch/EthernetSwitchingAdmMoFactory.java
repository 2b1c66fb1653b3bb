/*
 * Creates and recovers the EthernetSwitchingAdm managed object under ManagedElement, handing each
 * instance the FRO proxy, an indication handler and the MAO context. The constructor fixes the
 * proxy and handler, setMaoContext supplies the context, and registerFactory enters the factory in
 * MoFactoryMgr under EthernetSwitchingAdm.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.managedelement.ManagedElementMo;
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

public class EthernetSwitchingAdmMoFactory implements ContextAwareMoFactory {

	protected FroProxy proxy = null;

	/**
	 * This field is null until setMaoContext is called; createMo and recoverMo both use whatever
	 * value it holds at that time.
	 */
	protected InitialMaoContext initialMaoContext;	
	
	protected MaoFroIndicationHandler indicationHandler = null;

	public ManagedObject createMo(ManagedObject parent, AttrList initAttrs,
			String identity, ManagedObject template, Coordinator coordinator)
			throws MoAccessException {
		MoGenUtil.checkTransaction(coordinator);
		MoGenUtil.checkParent(parent, "ManagedElement");
		// The sibling count 1 is checked only when the parent is a ManagedElementMo. It runs after
		// the transaction and parent-type checks and before the identity check and construction.
		if (parent instanceof ManagedElementMo)
			MoGenUtil.checkNoOfSiblings(parent,
					"EthernetSwitchingAdm", 1);
		
		 MoGenUtil.checkIdentity("EthernetSwitchingAdm", identity);
		
		return new EthernetSwitchingAdmMoImpl(parent, initAttrs, identity,
				coordinator, initialMaoContext, proxy, indicationHandler);
	}

	public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
		// Recovery skips all the createMo checks and builds straight from stored MoData.
		return new EthernetSwitchingAdmMoImpl(moData, initialMaoContext, proxy, indicationHandler);
	}

	public String getMoTypeName() {
		return "EthernetSwitchingAdm";
	}

	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}
	
	
	protected EthernetSwitchingAdmMoFactory(FroProxy aFroProxy) {
		proxy = aFroProxy;
		indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(exs_esad_mi.class);
	}

	public void setMaoContext(InitialMaoContext maoContext){
		initialMaoContext = maoContext;
	}
}
