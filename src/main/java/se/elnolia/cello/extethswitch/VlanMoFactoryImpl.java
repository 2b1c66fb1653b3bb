package se.elnolia.cello.extethswitch;

import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/** This class represents the factory of the VLAN MOs
 *
 */
public class VlanMoFactoryImpl extends VlanMoFactory
{
	/**
	 * A Vlan with this identity is not created directly but goes through the VlanMoImpl backplane
	 * port supervision check.
	 */
	private String RESERVED_IDENTITY = "BACKPLANE_PORT_SUPERVISION";

	protected VlanMoFactoryImpl(FroProxy proxy) {
		super(proxy);
	}

	/** When creating an instance of the VlanMo
 *
 * @param parent  ManagedObject
 * @param list  AttrList List of attributes
 * @param name  String name
 * @param extra  ManagedObject Extra pointer
 * @param transaction  Coordinator Transaction
 * @return ManagedObject instance
 * @throws MoAccessException
 */
	
	public ManagedObject createMo(ManagedObject parent, AttrList list, String name, ManagedObject extra, Coordinator transaction) throws MoAccessException
	{
		MoGenUtil.checkTransaction(transaction);
		MoGenUtil.checkParent(parent, "EthernetSwitchFabric");
		// The same checks as in the base factory are repeated here, because this method replaces
		// the base createMo rather than calling it.
		if(parent instanceof EthernetSwitchFabricMo) {
			MoGenUtil.checkNoOfSiblings(parent, "Vlan", 
					257);
		}
		MoGenUtil.checkIdentity("Vlan", name);
	
		if(name.equals(RESERVED_IDENTITY))
			return VlanMoImpl.checkBspVlanCreation(parent, list, name, transaction, initialMaoContext, proxy);
		else 
			return autoCreateMo(parent, list, name, extra, transaction);
		
	}
	
	/**
	 * Creates the MO without the creation checks or the reserved identity handling, so callers
	 * must have done those checks already.
	 */
	public ManagedObject autoCreateMo(ManagedObject parent, AttrList list, String name, ManagedObject extra, Coordinator transaction) throws MoAccessException
	{
		return new VlanMoImpl(parent, list, name, transaction, initialMaoContext, proxy);
	}
}
