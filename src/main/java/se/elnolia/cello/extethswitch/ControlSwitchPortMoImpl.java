package se.elnolia.cello.extethswitch;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.AttrValueNotUniqueException;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.MoNotPossibleToReserveException;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Manually implemented managed object.
 *
 * <p>This manually implemented part of a managed object class is intended for
 * Implementation specific functionality. The ControlSwitchPortMoGen
 * provides all the generic attributes and methods, while this class adds
 * the implementation specific behavior.</p>
 */

public class ControlSwitchPortMoImpl
		extends ControlSwitchPortMoGen
		implements FroInfo {

  /**
   * Creates new ControlSwitchPort  managed object.
   *
   * @param parent the parent in the Mom structure
   * @param reqAttrs the attributes
   * @param dn the dn that will be used in the mom structure
   * @param coord transaction specific methods
   * @param initialContext the set of objects needed by an mo when created.
   * @param froProxy proxy for the communication
   * @param indHandler handles indication sent from the FRO
   * @throws MoAccessException is thrown if for example illegal attributes used at
   *         creation
   */
  public ControlSwitchPortMoImpl(ManagedObject parent, AttrList reqAttrs,
                                 String dn, Coordinator coord,
                                 InitialMaoContext initialContext,
                                 FroProxy froProxy,
                                 MaoFroIndicationHandler indHandler)
  throws MoAccessException {
    // All create checks and the FRO create request run in the superclass constructor, which calls
    // onCreate.
    super(coord,
          parent,
          dn,
          froProxy,
          initialContext,
          reqAttrs,
          indHandler);
  }

  /**
   * Constructor, called when an MO is instantiated with an existing
   * MO Data, i.e one that was already persistent.
   *
   * @param moData the persistant data for the ControlSwitchPort
   * object whose state shall be restored
   * @param initialContext is used by a MO and is filled with all things it
   * needs outside the MO
   * @param froProxy proxy for the communication
   * @param indHandler handles indication sent from the FRO
   * @throws MoNameAlreadyTakenException
   */
  public ControlSwitchPortMoImpl(MoData moData,
                                 InitialMaoContext initialContext,
                                 FroProxy froProxy,
                                 MaoFroIndicationHandler indHandler)
  throws MoNameAlreadyTakenException {
    // Recovery path; onCreate is not called.
    super(moData, initialContext, froProxy, indHandler);
  }


  protected void onCreate(SetRequestContext context)
  throws MoAccessException{
    ManagedObject parent = getParent();
    Coordinator coord = context.getCoordinator();
    // Creation is refused on SMXB-configured nodes before any port number check.
    if(ExtethswitchUtil.isSMXB(coord)) {
      throw new MoCanNotBeCreatedException("ControlSwitchPortMO cannot be created on node configured with SMXB");
    }

    // Reads the port number the request will create; the superclass has already range-checked it.
    int announcedPortNo = (Integer)context.getAttributeFromRequest("portNo");

    // Two ports under the same parent may not share a port number.
    checkPortNo(parent,"ControlSwitchPort", announcedPortNo,coord);

    // Passes the parent's FRO id as csxFroId, so the parent must implement FroInfo.
    context.addParameter(froProxy,
                         new SignedIntParameter("csxFroId",
                                                ((FroInfo)getParent()).getFroId(context.getCoordinator())));
  }


  public void checkPortNo(ManagedObject parent, String moType, int portNo, Coordinator coord)
  throws MoAccessException{
    MoIterator childs = parent.getChildren();
    ManagedObject child = null;
    while (childs.hasMoreElements()){
      child = childs.nextMo();
      // Skips this MO in case the parent already lists it as a child.
      if(child==this){
        continue;
      }
      if(child instanceof ControlSwitchPortMoImpl) {
        // Each sibling's portNo is read through getAttribute, which reads from the FRO side.
        if(((ControlSwitchPortMoImpl)child).getPortNo(coord) == portNo) {
          throw new AttrValueNotUniqueException("PortNo is not unique",moType);
        }
      }
    }
  }

  @Override
  public void reserve(ManagedObject reservingObj, Coordinator coord)
  throws MoAccessException {
    // Only a ControlInterSwitchLink may reserve a port; any other type is rejected before the
    // reservation list changes.
    if (!reservingObj.getType().equals("ControlInterSwitchLink")) {
      throw new MoNotPossibleToReserveException(" Reserving Mo not of "
                                                + "type " + "ControlInterSwitchLink", "ControlSwitchPort");
    } else {
      super.reserve(reservingObj, coord);
    }
  }

  public int getFroType() throws MoAccessException {
    // The FRO type code is given in hexadecimal.
    return Integer.parseInt("D09", 16);
  }



}
