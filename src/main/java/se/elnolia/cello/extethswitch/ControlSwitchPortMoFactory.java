/*
 * Builds ControlSwitchPort managed objects for the MO framework, either new ones after checking
 * the request or ones recovered from stored data. Every object it builds receives the same proxy,
 * indication handler and initial MAO context held in its fields. The proxy and handler are set in
 * the constructor, while the context stays null until setMaoContext is called, so that call must
 * come before createMo or recoverMo for the objects to get a context. registerFactory makes the
 * factory known to the MoFactoryMgr singleton under its type name.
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

public class ControlSwitchPortMoFactory implements ContextAwareMoFactory {

	protected InitialMaoContext initialMaoContext = null;
	protected FroProxy proxy = null;
	protected MaoFroIndicationHandler indicationHandler = null;

	@Override
	public ManagedObject createMo(ManagedObject parent, AttrList attrList, String name, ManagedObject referenceObject,
			Coordinator transaction) throws MoAccessException {

		// Checks run in this order before anything is built: transaction, parent type
		// ControlSwitch, sibling count, then the name.
		MoGenUtil.checkTransaction(transaction);
		MoGenUtil.checkParent(parent, "ControlSwitch");
		/******************************************************************************
		 * create max 7 "CSP" MO's
		 ******************************************************************************/
		if (parent instanceof ControlSwitchMo) {
			// The limit of 7 ports is checked only when the parent is a ControlSwitchMo; any other
			// parent skips the count.
			MoGenUtil.checkNoOfSiblings(parent, "ControlSwitchPort", 7);
		}
		MoGenUtil.checkIdentity("ControlSwitchPort", name);

		return new ControlSwitchPortMoImpl(parent, attrList, name, transaction, initialMaoContext, proxy,
				indicationHandler);
	}

	@Override
	public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
		// Recovery runs none of the createMo checks and passes no transaction, only the stored
		// data and the shared context, proxy and handler.
		return new ControlSwitchPortMoImpl(moData, initialMaoContext, proxy, indicationHandler);
	}

	@Override
	public String getMoTypeName() {
		return "ControlSwitchPort";
	}

	@Override
	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}

	protected ControlSwitchPortMoFactory(FroProxy froProxy) {
		this.proxy = froProxy;
		// The handler is created once per factory for exs_csxp_mi, so every port this factory
		// builds shares it.
		this.indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(
				exs_csxp_mi.class);
	}

	public void setMaoContext(InitialMaoContext context) {
		this.initialMaoContext = context;
	}
}
