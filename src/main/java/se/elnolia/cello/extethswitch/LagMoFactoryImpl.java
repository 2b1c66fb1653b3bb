/*
 * Specializes LagMoFactory so that each LagMoImpl it creates also receives a
 * SwitchPortStpMoFactory. createMo repeats the base checks and sibling limits unchanged and
 * differs only in passing portStpFactory to the constructor. recoverMo is inherited, so recovered
 * objects are built without that factory.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public class LagMoFactoryImpl extends LagMoFactory {

	/**
	 * Stays null when the one-argument constructor is used, and createMo then passes null on.
	 */
	private SwitchPortStpMoFactory portStpFactory = null;
	
	protected LagMoFactoryImpl(FroProxy proxy) {
		super(proxy);
	}
	
	protected LagMoFactoryImpl(FroProxy proxy, SwitchPortStpMoFactory portStpFactory) {
		super(proxy);
		this.portStpFactory = portStpFactory;		
	}
	
	@Override
	public ManagedObject createMo(ManagedObject parent, AttrList attrList,
			String moName, ManagedObject referenceMo, Coordinator coordinator)
			throws MoAccessException {

		MoGenUtil.checkTransaction(coordinator);
		MoGenUtil.checkParents(parent, new String[] { "EthernetSwitch","EthernetSwitchModule","PlugInUnit" });
		if (parent instanceof EthernetSwitchMo) {
			MoGenUtil.checkNoOfSiblings(parent, "Lag", 4);
		} else if (parent instanceof EthernetSwitchModuleMo) {
			MoGenUtil.checkNoOfSiblings(parent, "Lag", 6);
		} else if (parent instanceof PlugInUnitMo) {
			MoGenUtil.checkNoOfSiblings(parent, "Lag", 13);
		}

		MoGenUtil.checkIdentity("Lag", moName);

		// Only this argument differs from the base createMo.
		return new LagMoImpl(parent, attrList, moName, coordinator,
				initialMaoContext, proxy, indicationHandler, portStpFactory);
	}

}
