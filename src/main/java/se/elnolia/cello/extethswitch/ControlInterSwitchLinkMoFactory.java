/*
 * Builds ControlInterSwitchLink managed objects for the framework, either new ones inside a
 * transaction or recovered ones from stored MoData. Each object it builds gets the same FroProxy
 * and indication handler, both fixed when the factory is constructed. Each also gets the
 * InitialMaoContext most recently given through setMaoContext. registerFactory makes the factory
 * findable by type name in MoFactoryMgr.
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

public class ControlInterSwitchLinkMoFactory implements ContextAwareMoFactory {

  /**
   * Stays null until setMaoContext is called; createMo and recoverMo pass on whatever value is
   * held at the time of the call.
   */
  protected InitialMaoContext initialMaoContext;

  protected FroProxy proxy = null;
  //Indication handler, will be passed into the MO instance.
  protected MaoFroIndicationHandler indicationHandler = null;

  /**
   * Checks the transaction, the parent type and the identity before constructing anything. The
   * sibling-count check runs only when the parent is an EthernetSwitchFabricMo.
   */
  public ManagedObject createMo(
         ManagedObject parent,
         AttrList attrList,
         String name,
         ManagedObject alternateParent,
         Coordinator tran
         ) throws MoAccessException {

    MoGenUtil.checkTransaction(tran);
    MoGenUtil.checkParent(parent, "EthernetSwitchFabric");
    if (parent instanceof EthernetSwitchFabricMo) {
      MoGenUtil.checkNoOfSiblings(parent, "ControlInterSwitchLink", -1);

    }
    MoGenUtil.checkIdentity("ControlInterSwitchLink", name);
    return new ControlInterSwitchLinkMoImpl(parent,
                               attrList,
                               name,
                               tran,
                               initialMaoContext,
                               proxy,
                               indicationHandler
                              );
  }

  /**
   * Rebuilds an object from persisted data with no transaction and no creation checks. It shares
   * the same context, proxy and indication handler that createMo uses.
   */
  public ManagedObject recoverMo(MoData data)
     throws MoNameAlreadyTakenException {
    return new ControlInterSwitchLinkMoImpl(data, initialMaoContext, proxy, indicationHandler);
  }

  //
  // Overridden from MoFactory
  //
  public String getMoTypeName() {
    return "ControlInterSwitchLink";
  }

  /**
   * Registers under the same name that getMoTypeName returns, so lookups by that type name reach
   * this factory.
   */
  public void registerFactory() {
    MoFactoryMgr.instance().register(this, getMoTypeName());
  }

  //
  // Non-MoFactory specific interfaces
  //
  protected ControlInterSwitchLinkMoFactory(FroProxy proxy) {
    // The indication handler is created once here, from the exs_cisl_mi class, and is shared by
    // every object this factory builds or recovers.
    this.proxy = proxy;
    //We register the indication handler class here.
    indicationHandler =
      MaoFroIndicationHandlerFactoryImpl.instance().
      create(exs_cisl_mi.class);
  }

  public void setMaoContext(InitialMaoContext initialMaoContext) {
    this.initialMaoContext = initialMaoContext;
  }
}
