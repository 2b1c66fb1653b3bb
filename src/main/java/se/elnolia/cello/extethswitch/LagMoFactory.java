/*
 * Builds Lag managed objects as LagMoImpl instances and rebuilds them from stored MoData, and can
 * register itself with MoFactoryMgr under the type name "Lag". createMo runs the transaction,
 * parent, sibling-count and identity checks in that order before constructing, while recoverMo
 * skips them. Both paths hand over the proxy and indication handler fixed at construction, plus
 * whatever context setMaoContext last stored, so that call should come before either path.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.equipment.PlugInUnitMo;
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

public class LagMoFactory implements ContextAwareMoFactory {

	/**
	 * Stays null until setMaoContext runs, and createMo and recoverMo pass it on unchanged.
	 */
	protected InitialMaoContext initialMaoContext;

	protected FroProxy proxy = null;

	protected MaoFroIndicationHandler indicationHandler = null;

	protected LagMoFactory(FroProxy proxy) {
		this.proxy = proxy;

		// Each factory instance gets its own indication handler.
		indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance()
				.create(exs_lag_mi.class);
	}

	@Override
	public ManagedObject createMo(ManagedObject parent, AttrList attrList,
			String moName, ManagedObject referenceMo, Coordinator coordinator)
			throws MoAccessException {

		MoGenUtil.checkTransaction(coordinator);
		// The three names here match the three class branches below.
		MoGenUtil.checkParents(parent, new String[] { "EthernetSwitch","EthernetSwitchModule","PlugInUnit" });
		// The limit depends on the parent's class: 4 under EthernetSwitchMo, 6 under
		// EthernetSwitchModuleMo, 13 under PlugInUnitMo; a parent matching none of these classes
		// gets no sibling check.
		if (parent instanceof EthernetSwitchMo) {
			MoGenUtil.checkNoOfSiblings(parent, "Lag", 4);
		} else if (parent instanceof EthernetSwitchModuleMo) {
			MoGenUtil.checkNoOfSiblings(parent, "Lag", 6);
		} else if (parent instanceof PlugInUnitMo) {
			MoGenUtil.checkNoOfSiblings(parent, "Lag", 13);
		}

		// Runs after the sibling check, so a parent already at its limit fails before moName is
		// examined.
		MoGenUtil.checkIdentity("Lag", moName);

		return new LagMoImpl(parent, attrList, moName, coordinator,
				initialMaoContext, proxy, indicationHandler);
	}

	@Override
	public ManagedObject recoverMo(MoData moData)
			throws MoNameAlreadyTakenException {
		// No transaction, parent, sibling or identity check is applied on this path.
		return new LagMoImpl(moData, initialMaoContext, proxy, indicationHandler);
	}

	@Override
	public String getMoTypeName() {
		return "Lag";
	}

	/**
	 * Uses getMoTypeName so the registration key always matches "Lag".
	 */
	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}

	@Override
	public void setMaoContext(InitialMaoContext maoContext) {
		this.initialMaoContext = maoContext;
	}
}
