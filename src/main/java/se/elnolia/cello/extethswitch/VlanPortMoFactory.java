/*
 * Factory registered with MoFactoryMgr under the type name VlanPort that builds VlanPortMoImpl
 * objects. createMo makes new ones after transaction, parent and identity checks, and recoverMo
 * rebuilds them from stored MoData. Both pass on the InitialMaoContext, which must be set through
 * setMaoContext first; until then it is null.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.equipment.PlugInUnitMo;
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

public class VlanPortMoFactory implements ContextAwareMoFactory {


	/**
	 * The one FroProxy handed to every VlanPortMoImpl this factory builds.
	 */
	protected FroProxy proxy = null;
	protected InitialMaoContext initialMaoContext;


	protected VlanPortMoFactory(FroProxy proxy) {
		this.proxy = proxy;
	}

	public ManagedObject createMo(ManagedObject parent, AttrList attrList, String mit, ManagedObject factory, Coordinator coord) throws MoAccessException {
		MoGenUtil.checkTransaction(coord);
		// The parent must be of type PlugInUnit; the sibling-count check runs only when the parent
		// is also a PlugInUnitMo.
		MoGenUtil.checkParent(parent, "PlugInUnit");
		if (parent instanceof PlugInUnitMo) {
			MoGenUtil.checkNoOfSiblings(parent, "VlanPort", -1);
		}
		//Check if external identity allowed
		MoGenUtil.checkIdentity("VlanPort",mit);

		return new VlanPortMoImpl(parent, attrList, mit, coord, initialMaoContext, proxy);
	}

	public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
		return new VlanPortMoImpl(data, initialMaoContext, proxy);
	}

	public String getMoTypeName() {
		return "VlanPort";
	}

	public void registerFactory() {
		// Registers under the same name that getMoTypeName reports.
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}
	public void setMaoContext(InitialMaoContext mc) {
		this.initialMaoContext = mc;
	}
}
