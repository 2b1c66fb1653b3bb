/*
 * Ethernet port managed object that adds port-number rules, reservation rules and Lag master-port
 * handling on top of its generated base class. Create and set requests both run through
 * checkAllowedPortNosDuringCreateOrSet, which tells them apart by an isCreate flag that each entry
 * point stores in the request context first. Reservations are screened by the types of the MOs
 * already holding the port and of the requesting client before the base class records them, and
 * the sync interface methods forward to the same code. When the master port of a Lag changes
 * administrativeState, the value is pushed to the other member ports through a private set path
 * that skips these checks.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.equipment.PiuUtils;
import se.elnolia.cello.extethswitch.mom.EnumEthModSpeedDuplex2;
import se.elnolia.cello.extethswitch.mom.StructEthModOperatingMode2;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.AttrValueNotUniqueException;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.MoNotPossibleToReserveException;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.sync.EthernetPortRef;
import se.elnolia.cello.sync.SyncReservable;
import se.elnolia.cello.transaction.Coordinator;

public class EthernetPortMoImpl extends EthernetPortMoGen  implements SyncReservable, EthernetPortRef {
  /**
   * Port number that checkPortNumber refuses for control Ethernet ports.
   */
  static int PORT_NUMBER_CAX_UNIT = 13;

  /**
   * Builds a port under parent from the given attribute list.
   */
  public EthernetPortMoImpl(ManagedObject parent, AttrList attributes, String identity, Coordinator coord, InitialMaoContext maoContext, FroProxy proxy, MaoFroIndicationHandler indicationHandler) throws MoAccessException {
    super(coord, parent, identity, proxy, maoContext, attributes, indicationHandler);
  }

  /**
   * Builds a port from existing MoData instead of an attribute list.
   */
  public EthernetPortMoImpl(MoData moData, InitialMaoContext maoContext, FroProxy proxy, MaoFroIndicationHandler indicationHandler) throws MoNameAlreadyTakenException {
    super(moData, maoContext, proxy, indicationHandler);
  }


  /**
   * Runs the shared port-number check in create mode, then adds the FRO id of the enclosing PIU as
   * the piu_fro_id parameter for the proxy.
   */
  public void onCreate(final SetRequestContext mctx) throws MoAccessException {
    // Must be set before the check, which reads this flag to choose between the create and set
    // rules.
    mctx.setVariable("isCreate",Boolean.TRUE);
    checkAllowedPortNosDuringCreateOrSet(mctx);
    int piuFroId = PiuUtils.findPiuParentFroId(this);
    mctx.addParameter(froProxy, new SignedIntParameter("piu_fro_id", piuFroId));
  }


  /**
   * Acts only when ExtethswitchUtil.isSMXB holds, and then walks every sibling EthernetPort. A
   * port 6 at ETH_40_GB_FULL excludes ports 7 to 9, and a port 10 at ETH_40_GB_FULL excludes ports
   * 11 to 13. For example, creating portNo 8 while a sibling with portNo 6 is ETH_40_GB_FULL
   * throws, and so does setting port 10 to ETH_40_GB_FULL while a sibling with portNo 12 exists.
   */
  public void checkAllowedPortNosDuringCreateOrSet(SetRequestContext mctx)throws MoAccessException{

    Coordinator coord = mctx.getCoordinator();
    if(ExtethswitchUtil.isSMXB(coord)){  
      int portNo = 0;
      int newPortNo = 0;
      MoIterator siblings = this.getParent().getChildren();
      while (siblings != null && siblings.hasMoreElements()){
        ManagedObject mo = siblings.nextMo();
        if(mo != this){
          if(mo instanceof EthernetPortMo){
            portNo = ((EthernetPortMo)mo).getPortNo(coord);
            Struct operatingMode =((EthernetPortMo)mo).getOperatingMode(coord);
            // A sibling with no operatingMode is treated as having the model's default
            // speed/duplex.
            int configuredSpeedDuplex = StructEthModOperatingMode2.CONFIGURED_SPEED_DUPLEX_DEFAULT;
            if(operatingMode != null){
              configuredSpeedDuplex = (Integer) operatingMode.getValue("configuredSpeedDuplex");
            }
            // Create rule: the requested portNo is checked against a 40G sibling on port 6 or 10.
            if(mctx.getVariable("isCreate").equals(Boolean.TRUE)){  
              newPortNo = (Integer) mctx.getAttributeFromRequest("portNo");
              if((portNo == 6) &&(configuredSpeedDuplex == EnumEthModSpeedDuplex2.ETH_40_GB_FULL) &&(newPortNo >= 7 && newPortNo <= 9)){
                throw new IllegalAttributeValueException("portNo=6 is configured as ETH_40_GB_FULL,hence creation of ports with port Numbers 7 to 9 is not allowed.","portNo", "EthernetPort");
              }
              if((portNo == 10) &&(configuredSpeedDuplex == EnumEthModSpeedDuplex2.ETH_40_GB_FULL) &&(newPortNo >= 11 && newPortNo <= 13)){
                throw new IllegalAttributeValueException("portNo=10 is configured as ETH_40_GB_FULL,hence creation of ports with port Numbers 11 to 13 is not allowed.","portNo", "EthernetPort");
              }
            }
            // Rule for a request that sets a 40G mode: this port may not be 6 or 10 while a
            // sibling holds 7 to 9 or 11 to 13. If the request carries a null operatingMode, the
            // sibling's value read above is used instead.
            if(mctx.isIncludedInRequest("operatingMode")){  
              Struct opModeInReq = (Struct) mctx.getAttributeFromRequest("operatingMode");

              if(opModeInReq != null)
                configuredSpeedDuplex = (Integer) opModeInReq.getValue("configuredSpeedDuplex");
              if(configuredSpeedDuplex == EnumEthModSpeedDuplex2.ETH_40_GB_FULL){
                // On set, this port's stored portNo is compared; on create, the requested number
                // read above is used.
                if(mctx.getVariable("isCreate").equals(Boolean.FALSE)){
                  newPortNo = getPortNo(coord);
                }
                if((portNo >= 7) && (portNo <= 9) && (newPortNo == 6)){
                  throw new IllegalAttributeValueException("ports in range 7-9 is existing so port with portNo=6 cannot be configured as ETH_40_GB_FULL.","portNo","EthernetPort");
                }
                if((portNo >= 11) && (portNo <= 13) && (newPortNo == 10)){
                  throw new IllegalAttributeValueException("ports in range 11-13 is existing so port with portNo=10 cannot be configured as ETH_40_GB_FULL.","portNo","EthernetPort");
                }
              }
            }
          }
        }
      }
    }
  }
  /**
   * Checks each current holder against the new client, comparing type names case-insensitively,
   * then applies port limits to sync clients, and only after both passes lets the base class
   * record the reservation.
   */
  public void reserve(ManagedObject client, Coordinator tx) throws MoAccessException {
    ManagedObject[] reservedBy = getReservedBy(tx);

    for (int i = 0, n = reservedBy.length; i < n; i++) {
      // A Lag or EthernetBridgePort holder refuses VlanPort, InterfaceIpv4, EthernetBridgePort and
      // Lag clients; other clients pass.
      if (reservedBy[i].getType().equalsIgnoreCase("Lag") || reservedBy[i].getType().equalsIgnoreCase("EthernetBridgePort")) {
        if(client.getType().equalsIgnoreCase("VlanPort") || client.getType().equalsIgnoreCase("InterfaceIpv4") || client.getType().equalsIgnoreCase("EthernetBridgePort") || client.getType().equalsIgnoreCase("Lag"))
          throw new MoNotPossibleToReserveException("This MO is already reserved by" + reservedBy[i].getType() + " MO.", "EthernetPort");
      }
      else if (reservedBy[i].getType().equalsIgnoreCase("Synchronization") || reservedBy[i].getType().equalsIgnoreCase("SyncEthEgress")) {
        // A Synchronization or SyncEthEgress holder refuses every further client.
        throw new MoNotPossibleToReserveException("This MO is already reserved by" + reservedBy[i].getType() + " MO.", "EthernetPort");
      }else if ((reservedBy[i].getType().equalsIgnoreCase("InterfaceIpv4") || reservedBy[i].getType().equalsIgnoreCase("VlanPort"))) {
        if(client.getType().equalsIgnoreCase("VlanPort") || client.getType().equalsIgnoreCase("InterfaceIpv4") || client.getType().equalsIgnoreCase("SyncEthEgress") || client.getType().equalsIgnoreCase("Synchronization"))
          continue;
        throw new MoNotPossibleToReserveException(" This MO already reserved by " + reservedBy[i].getType() + " MO.", "EthernetPort");
      }
    }
    // Sync clients also need a CAX plug-in unit as parent and a permitted portNo: 3, 4, 5, 6, 9,
    // 10, 11 or 12 on CCIB, otherwise only 9, 10 or 11. For example, portNo 12 passes on CCIB but
    // fails on any other unit.
    if (client.getType().equalsIgnoreCase("Synchronization") || client.getType().equalsIgnoreCase("SyncEthEgress")) {
      if (!ExtethswitchUtil.isCaxPlugInUnit(getParent(), tx))    //check whether the parent mo of ethernetport is CCIB or CMXB

        throw new MoNotPossibleToReserveException("Referred EthernetPort Mo is not valid as parent PIU is not CCIB or CMXB", "EthernetPort");

      int portNo = getPortNo(tx);

      if (ExtethswitchUtil.isOnCCIBPiu(this)) {

        if ((portNo != 3) && (portNo != 4) && (portNo != 5) && (portNo != 6) && (portNo != 9) && (portNo != 10) && (portNo != 11) && (portNo != 12))        {
          throw new MoNotPossibleToReserveException("Invalid portNo when parent PIU is CCIB", "EthernetPort");
        }
      } else if ((portNo != 9) && (portNo != 10) && (portNo != 11)){
        throw new MoNotPossibleToReserveException("Invalid portNo when parent PIU is CMXB", "EthernetPort");
      }
    }

    super.reserve(client,tx);
  }

  /**
   * Walks the current holders. On meeting a SyncEthEgress or Synchronization holder, it refuses
   * EthernetBridgePort, Lag, VlanPort and InterfaceIpv4 clients, which must wait until that holder
   * has released. Every other case hands the release to the base class.
   */
  public void release(ManagedObject client, Coordinator tx) throws MoAccessException {
    ManagedObject[] reservedBy = getReservedBy(tx);

    for (int i = 0, n = reservedBy.length; i < n; i++) {
      if (reservedBy[i].getType().equalsIgnoreCase("SyncEthEgress") || reservedBy[i].getType().equalsIgnoreCase("Synchronization")) {
        if (client.getType().equalsIgnoreCase("EthernetBridgePort") || client.getType().equalsIgnoreCase("Lag") || client.getType().equalsIgnoreCase("VlanPort") || client.getType().equalsIgnoreCase("InterfaceIpv4")){
          throw new OperationNotAllowedException(client.getType() + " can't release EthernetPort unless it is released from " + reservedBy[i].getType() + " first ", "EthernetPort");
        }else{
          super.release(client,tx);
        }

      }else{
        super.release(client,tx);
      }
    }
  }

  /**
   * Adapts the SyncReservable argument order, transaction first, to reserve, so sync reservations
   * get the same checks.
   */
  public void syncReserve(Coordinator tx, ManagedObject client) throws MoAccessException {
    reserve(client,tx);
  }
  /**
   * Adapts the SyncReservable argument order to release, so the same release rules apply.
   */
  public void syncRelease(Coordinator tx ,ManagedObject client) throws MoAccessException {
    release(client,tx);
  }

  /*
   *Checks that no sibling EthernetPort already uses the given portNo
   */

  public void validatePortNo(int portNo, SetRequestContext mctx)throws MoAccessException {
    // This port itself is skipped, so its own current number never counts as a clash.
    MoIterator moMembers = this.getParent().getChildren();
    while(moMembers != null && moMembers.hasMoreElements()) {
      Object sibling = moMembers.nextElement();
      if(sibling == this || sibling instanceof EthernetPortMo == false)
        continue;
      else {
        if(((EthernetPortMo)sibling).getPortNo(mctx.getCoordinator()) == portNo)
          throw new AttrValueNotUniqueException("portNo = " + portNo + " is not unique.","EthernetPort");
      }
    }
  }


  /**
   * Rejects operatingMode changes while any Lag holds the port, routes administrativeState through
   * the Lag master check, then runs the port-number check in set mode.
   */
  public  void onSetAttributes(SetRequestContext mctx) throws MoAccessException {
    Coordinator coord = mctx.getCoordinator();
    if(mctx.isIncludedInRequest("operatingMode")){

      ManagedObject[] reservedBy = getReservedBy(coord);

      for(int i = 0; i< reservedBy.length; i++)
        if( reservedBy[i] instanceof LagMo){             
          throw new OperationNotAllowedException("Set OperatingMode is not allowed if referenced by Lag","EthernetPort");
        }
    }
    if(mctx.isIncludedInRequest("administrativeState")){
      checkAndSetMasterPortAtrribute("administrativeState", mctx.getAttributeFromRequest("administrativeState"), coord); 
    }
    // Must be FALSE before the shared check, so that it compares this port's stored portNo.
    mctx.setVariable("isCreate",Boolean.FALSE);
    checkAllowedPortNosDuringCreateOrSet(mctx); 
  }

  /**
   * For each Lag holding this port, only the Lag's master port may change administrativeState, and
   * the master copies the value to every other member port. A port held by no Lag passes with no
   * effect.
   */
  private void checkAndSetMasterPortAtrribute(String attrName, Object value, Coordinator coord)throws MoAccessException{
    ManagedObject[] reservedBy = getReservedBy(coord);
    for(int i = 0; i< reservedBy.length; i++){
      if( reservedBy[i] instanceof LagMo){

        if(this != (((LagMoImpl)reservedBy[i]).getMasterPort(coord))){
          throw new OperationNotAllowedException("Set administrativeState is not allowed as this is referenced by LAG mo but not masterPort","EthernetPort");
        }else{ 
          // Members are cast to EthernetPortMoImpl, so each one must be of this class.
          ManagedObject[] ethernetPort = ((LagMoImpl)reservedBy[i]).getEthernetPortRef(null);              
          for(int j = 0; j< ethernetPort.length; j++){
            if(ethernetPort[j] != this){
              ((EthernetPortMoImpl)ethernetPort[j]).setMasterPortAtrribute(attrName,value,coord);                    
            }
          }
        }
      }
    }
  }

  /**
   * Wraps a single attribute and value into the array form.
   */
  private void setMasterPortAtrribute(String attrName, Object value, Coordinator coord)throws MoAccessException{
    String[] attrNames = { attrName };
    Object[] values = { value };
    setMasterPortAttributes(attrNames, values, coord);
  }   
  /**
   * Applies values through the proxy and sends AVC notifications without going through
   * onSetAttributes, so member ports are not re-checked and do not propagate the value again.
   */
  private void setMasterPortAttributes(final String[] attrNames, final Object[] values, final Coordinator coord) throws MoAccessException {
    // Takes write access in the transaction before any request is built.
    data.handleTransaction(coord, MoData.WRITE_ACCESS);
    SetRequestContextImpl ctx = new SetRequestContextImpl(attrNames, values, coord);
    Object attrValue = null;

    ctx.assertNoDuplicateAttributes("EthernetPort");

    for (int i = 0; i < attrNames.length; ++i) {
      String attrName = attrNames[i];
      attrValue = values[i]; 
      // Only administrativeState becomes a proxy parameter and a notification; other names add
      // nothing.
      if (attrName.equalsIgnoreCase("administrativeState")){
        int administrativeState  = ((Integer)attrValue).intValue();
        ctx.addParameter(froProxy, new SignedIntParameter("administrativeState", administrativeState ));
        ctx.addAvcNotification(attrName, attrValue);
      }

      // Sent inside the loop, once per attribute.
      ctx.sendSetRequest(froProxy, getFroId(coord));
      ctx.sendAvcNotifications(this);       
    }
  }

  @Override
  public int getFroType() throws MoAccessException {
    // Parsed from a base-16 string on each call.
    return Integer.parseInt("D0C",16);
  }
  
  /**
   * Rejects operations on a control Ethernet port whose portNo equals PORT_NUMBER_CAX_UNIT; moType
   * and attrName only label the exception.
   */
  public static void checkPortNumber(ManagedObject mo, Coordinator coord, String moType, String attrName) throws MoAccessException {
    if(ExtethswitchUtil.isControlEthernetPort(mo, coord) == true 
        && (Integer)mo.getAttribute("portNo", coord) == PORT_NUMBER_CAX_UNIT)
      throw new ConfigurationMismatchException("EthernetPortRef cannot be operated for EthernetPort MO that has port number 13 under cax configuration",moType, attrName);
  }
}
