/*
 * Singleton factory that registers itself with the factory manager under the type name
 * EthernetSwitchFabric. It refuses creation by request. On recovery it hands the persisted data to
 * the single EthernetSwitchFabricMoImpl instance and returns that instance, so recovery never
 * builds a second fabric object.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class EthernetSwitchFabricMoFactory implements MoFactory {
  private EthernetSwitchFabricMoFactory() {}
  private static EthernetSwitchFabricMoFactory instance;

  /**
   * 
   * @return EthernetSwitchFabricMoFactory object.
   */
  public static synchronized EthernetSwitchFabricMoFactory instance() {
    // Lazy creation under the class lock, so concurrent callers share one factory.
    if( instance == null ) {
      instance = new EthernetSwitchFabricMoFactory();
    }
    return instance;
  }


  public ManagedObject createMo(ManagedObject mo, AttrList params, String id, ManagedObject managedElement, Coordinator coord) throws MoAccessException {
    // Always refuses creation through the factory.
    throw new MoCanNotBeCreatedException( getMoTypeName() );
  }


  public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
    // Recovery reuses the singleton rather than building a new MO.
    EthernetSwitchFabricMoImpl fabric = EthernetSwitchFabricMoImpl.instance();
    fabric.recover(moData);
    return fabric;
  }


  public String getMoTypeName() {
    return "EthernetSwitchFabric";
  }


  public void registerFactory() {
    // Registers under the same type name that createMo reports in its exception.
    MoFactoryMgr.instance().register( this, getMoTypeName() );
  }
}
