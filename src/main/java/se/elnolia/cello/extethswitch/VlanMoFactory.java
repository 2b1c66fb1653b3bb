package se.elnolia.cello.extethswitch;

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

/** This class represents the factory of the VLAN MOs
 *
 */
public class VlanMoFactory implements ContextAwareMoFactory
{

  /**
   * Set through setMaoContext after construction; it is null until then, and every MO created
   * before that call gets a null context.
   */
  protected InitialMaoContext initialMaoContext;

  protected FroProxy proxy = null;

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
		// The transaction and the parent type are checked before the sibling count and the
		// identity.
		MoGenUtil.checkTransaction(transaction);
    MoGenUtil.checkParent(parent, "EthernetSwitchFabric");
    // The sibling limit applies only when the parent is an EthernetSwitchFabricMo. At most 257
    // Vlan MOs are allowed under one fabric.
    if(parent instanceof EthernetSwitchFabricMo) {
    	MoGenUtil.checkNoOfSiblings(parent, "Vlan", 
    			257);
        }
    	MoGenUtil.checkIdentity("Vlan", name);

    return new VlanMoImpl(parent, list, name, transaction, initialMaoContext, proxy);

  }


  public String getMoTypeName()
  {
    return "Vlan";
  }

  /**
   * Registers this factory under the type name "Vlan", so it handles Vlan MOs from then on.
   */
  public void registerFactory()
  {
    MoFactoryMgr.instance().register(this, getMoTypeName());
  }

  protected VlanMoFactory(FroProxy proxy) {
	this.proxy = proxy;
  }
  
  public void setMaoContext(InitialMaoContext maoContext) {
	  this.initialMaoContext = maoContext;
  }

	/**
	 * Rebuilds an MO from stored data; none of the creation checks in createMo are run.
	 */
	public ManagedObject recoverMo(MoData instanceData)
			throws MoNameAlreadyTakenException {
		return new VlanMoImpl(instanceData, initialMaoContext, proxy);
	}

}
