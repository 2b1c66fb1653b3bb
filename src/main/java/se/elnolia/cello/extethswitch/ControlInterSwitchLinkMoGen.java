/*
 * Implements a ControlInterSwitchLink managed object whose state is split in two. Persistent
 * MoData holds the user label, both port references and the FRO id; a remote object reached
 * through FroProxy holds the administrative, availability and operational states. Creation
 * validates the attribute list, reserves both referenced ports, asks the proxy to create the
 * remote object and stores the returned id; recovery rebuilds from stored data instead. Reads and
 * writes go through getAttributes and setAttributes, which route each name either to local data or
 * to proxy parameters. Each entry point first calls data.handleTransaction, and empty protected
 * on* hooks let subclasses extend each step.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.ControlSwitchPort;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.ParameterNames;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotHandledAttributeTypeException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.mom.commondefinitions.EnumAdmState;
import se.elnolia.cello.transaction.Coordinator;

public abstract class ControlInterSwitchLinkMoGen extends CelloMao implements ControlInterSwitchLinkMo {
  /**
   * Passed as the whole list to read from the proxy on every getAttributes call, whichever
   * attributes the caller asked for.
   */
  protected String [] ATTRIBUTES_TO_REQUEST_FROM_FRO =  {
"administrativeState", "availabilityStatus", "operationalState", 
"port1RefFroType", "port2RefFroType"
  };

  /**
   * Only these names are accepted in the creation attribute list. setAttributes accepts a narrower
   * set: userLabel and administrativeState.
   */
  protected String [] NON_READONLY_MOM_ATTRIBUTES =  {
"ControlInterSwitchLinkId", "userLabel", "administrativeState", 
"controlSwitchPort1Ref", "controlSwitchPort2Ref"
  };

  protected FroProxy froProxy = null;
  /**
   * Holds the persistent userLabel, both port references and froId. administrativeState is not
   * kept here; it is sent to the proxy and read back from it.
   */
  protected MoData data;

  /**
   * Built once from an exs_cisl_mi instance and shared by all instances of this class.
   */
  protected static final TagNameDictionary DICTIONARY = TagNameDictionaries.create(new exs_cisl_mi());
  protected MaoFroIndicationHandler indHandler; 
  protected static final String FROID = "froId";
  /**
   * Set on new data at creation and required again on recovery through assertMoDataRevision.
   */
  protected static final int MO_DATA_REVISION_LATEST = 9000;

  /**
   * Checks only that both port reference names appear in the list. A name present with a null
   * value passes here and is rejected later by validateControlSwitchPort1Ref or
   * validateControlSwitchPort2Ref.
   */
  private void checkMandatoryAttrs( AttrList attrList )
      throws AttrMissingAtCreateException,
             MoNotFoundException,
             NotHandledAttributeTypeException {
    checkMandatoryRefAttribute( "controlSwitchPort1Ref",  attrList );
    checkMandatoryRefAttribute( "controlSwitchPort2Ref",  attrList );

  }
  
  /**
   * Fails with AttrMissingAtCreateException when the name is absent, or when it is present with a
   * null value.
   */
  private void checkMandatoryAttribute( String attribName, 
      AttrList attrList )
      throws AttrMissingAtCreateException,
             MoNotFoundException,
             NotHandledAttributeTypeException {
    int position = attrList.indexOf( attribName );
    
    if( position>=0 && attrList.getValue(position)!=null ) {
      /* Ex: Value is there*/
        return;
    } else {
      throw new AttrMissingAtCreateException( attribName, "ControlInterSwitchLink" );  
    }
  }

  /**
   * Fails only when the name is absent from the list; the value itself is never looked at.
   */
  private void checkMandatoryRefAttribute( String attribName, 
      AttrList attrList )
      throws AttrMissingAtCreateException,
             MoNotFoundException,
             NotHandledAttributeTypeException {
    int position = attrList.indexOf( attribName );
    
    if( position < 0 ) {
      throw new AttrMissingAtCreateException( attribName, "ControlInterSwitchLink" );  
    }
  }

  /**
   * Implementation only constructor .
   */
  protected ControlInterSwitchLinkMoGen( 
      Coordinator                tran,
     ManagedObject              parent,
     String                     name,
     FroProxy                   froProxy,
     InitialMaoContext          initialMaoContext,
     AttrList                   att,
     MaoFroIndicationHandler    indHandler) throws MoAccessException {
    super(parent, "ControlInterSwitchLink", name, tran, initialMaoContext);
    this.froProxy = froProxy;
    this.indHandler = indHandler;
    // The mandatory-name check runs before the duplicate and allowed-name checks. A list missing a
    // port reference therefore fails with AttrMissingAtCreateException first.
    checkMandatoryAttrs( att );
    SetRequestContextImpl context = new SetRequestContextImpl(att, tran);
    context.assertNoDuplicateAttributes("ControlInterSwitchLink");
    context.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES,
      "ControlInterSwitchLink");

    // The storage is created and its persistent attributes registered before any value is written.
    // The getAttribute casts below depend on these registrations.
    data =
      initialMaoContext.createMoData(getLocalDistinguishedName(),
                                     "ControlInterSwitchLink",
                                     true,
                                     tran);
    data.registerPersistentAttr(new StringAttribute("userLabel", true));
    data.registerPersistentAttr(new ReferenceAttribute("controlSwitchPort1Ref", false));
    data.registerPersistentAttr(new ReferenceAttribute("controlSwitchPort2Ref", false));
    data.setRevision(MO_DATA_REVISION_LATEST);

    //deciding write access by calling handleTransaction before
    //touching attributes.
    data.handleTransaction(tran, MoData.WRITE_ACCESS);

    String userLabel = (String)MoGenUtil.checkAndGetAttributeType(
                                            "userLabel",
                                            att,
                                            String.class,
                                            "ControlInterSwitchLink");
    // An absent userLabel becomes the empty string, which must still pass the length check in
    // validateUserLabel.
    if (userLabel == null) {
         userLabel = "";
    }    
    validateUserLabel(userLabel, context);
    
    ((StringAttribute)data.getAttribute("userLabel")).setValue(userLabel);

    Integer administrativeState = (Integer)MoGenUtil.checkAndGetAttributeType(
                                            "administrativeState",
                                            att,
                                            Integer.class,
                                            "ControlInterSwitchLink");
    // Without an administrativeState in the list, the inherited ADMINISTRATIVE_STATE_DEFAULT is
    // used. Either way the value is validated and sent only as a create parameter, never stored in
    // data.
    int administrativeStateValue = ADMINISTRATIVE_STATE_DEFAULT;
    if (administrativeState != null) {
        administrativeStateValue = administrativeState.intValue();
    }    
    validateAdministrativeState(administrativeStateValue, context);
    
    context.addParameter(this.froProxy, new SignedIntParameter("administrativeState", administrativeStateValue));

    ManagedObject controlSwitchPort1Ref = (ManagedObject)MoGenUtil.checkAndGetAttributeType(
                                            "controlSwitchPort1Ref",
                                            att,
                                            ManagedObject.class,
                                            "ControlInterSwitchLink");
    // Rejects null and any object that is not a ControlSwitchPort, so a port reference given with
    // a null value fails here.
    validateControlSwitchPort1Ref(controlSwitchPort1Ref, context);
    
    // The proxy receives the referenced port's FRO id, or 0 when the reference is not a FroInfo.
    // The data keeps the object reference itself.
    int controlSwitchPort1RefValue = 0;

    if (controlSwitchPort1Ref != null && controlSwitchPort1Ref instanceof FroInfo) {
        controlSwitchPort1RefValue = ((FroInfo)controlSwitchPort1Ref).getFroId(tran);
    }    
    context.addParameter(this.froProxy, new SignedIntParameter("controlSwitchPort1Ref", controlSwitchPort1RefValue));
    
    ((ReferenceAttribute)data.getAttribute("controlSwitchPort1Ref")).setValue(controlSwitchPort1Ref);

    ManagedObject controlSwitchPort2Ref = (ManagedObject)MoGenUtil.checkAndGetAttributeType(
                                            "controlSwitchPort2Ref",
                                            att,
                                            ManagedObject.class,
                                            "ControlInterSwitchLink");
    validateControlSwitchPort2Ref(controlSwitchPort2Ref, context);
    
    int controlSwitchPort2RefValue = 0;

    if (controlSwitchPort2Ref != null && controlSwitchPort2Ref instanceof FroInfo) {
        controlSwitchPort2RefValue = ((FroInfo)controlSwitchPort2Ref).getFroId(tran);
    }    
    context.addParameter(this.froProxy, new SignedIntParameter("controlSwitchPort2Ref", controlSwitchPort2RefValue));
    
    ((ReferenceAttribute)data.getAttribute("controlSwitchPort2Ref")).setValue(controlSwitchPort2Ref);

    // The hook runs after every standard parameter is queued, so a subclass can add to them before
    // the ports are reserved and the create request is sent.
    onCreate(context);

    // Both ports are reserved for this link before the remote object exists; delete later releases
    // them in the same order.
    if (controlSwitchPort1Ref instanceof Reservable) {
        ((Reservable) controlSwitchPort1Ref).reserve(this, tran);
    }
    if (controlSwitchPort2Ref instanceof Reservable) {
        ((Reservable) controlSwitchPort2Ref).reserve(this, tran);
    }

    // The id the proxy returns becomes the persistent froId. getFroId, getAttributes,
    // setAttributes and delete all use it to address the remote object.
    int froId =
      context.sendCreateRequest(this.froProxy).getFroId();

    data.registerPersistentAttr(new IntegerAttribute(FROID, false, froId));

    //Registering this MO to receive indications, after FRO is created.
    indHandler.registerForNotifications(tran, this, froId);
        
  }

  /**
   * On recovery no attribute values are set or validated. The stored data must carry revision
   * MO_DATA_REVISION_LATEST and all four persisted attributes. Notifications are then registered
   * without a transaction, using the stored froId.
   */
  public ControlInterSwitchLinkMoGen(MoData data,
                       InitialMaoContext initialMaoContext,
                       FroProxy froProxy,
                       MaoFroIndicationHandler indHandler)
    throws MoNameAlreadyTakenException {
    super(data.getLocalDistinguishedName(), initialMaoContext);
    this.froProxy = froProxy;
    this.data = data;

    MoDataRecoveryHelper recovery = new MoDataRecoveryHelper(this.data, this);
    recovery.assertMoDataRevision(MO_DATA_REVISION_LATEST);

    recovery.assertAttribute(FROID);
    recovery.assertAttribute("userLabel");
    recovery.assertAttribute("controlSwitchPort1Ref");
    recovery.assertAttribute("controlSwitchPort2Ref");
    this.indHandler = indHandler;
     //Registering this MO to receive indications
     indHandler.registerForNotifications(null,
       this, ((IntegerAttribute)this.data.getAttribute(FROID)).getValue(null));
  }

  /**
   * Template method for onCreate.
   */
  protected void onCreate(SetRequestContext context) throws MoAccessException {
  }

  /**
   * Template method for onSetAttributes.
   */
  protected void onSetAttributes(SetRequestContext context) throws MoAccessException {
  }

  /**
   * Template method for onGetAttributes.
   */
  protected void onGetAttributes(GetRequestContext context)
      throws MoAccessException {
  }

  /**
   * Template method for onGetAttributes.
   */
  protected Object onGetAttributes(GetRequestContext context, String attributeName, Object attributeValue)
    throws MoAccessException {
    // Returns each value unchanged by default; whatever an override returns replaces that entry in
    // the result array.
    return attributeValue;
  }

  /**
   * Template method for onDelete
   */
  protected void onDelete( Coordinator tran )
      throws MoAccessException {
  }

  public void delete( Coordinator                tran  )
         throws MoAccessException {
    // Write access is taken first. data.delete comes last, so getFroId can still read the stored
    // id for both the proxy delete and the deregistration.
    data.handleTransaction(tran, MoData.WRITE_ACCESS);

    onDelete( tran );
    //Release ref proxy std service
    ManagedObject res = null;
    
    // The references are read through getAttributes, which also reads from the proxy, while the
    // remote object still exists.
    res = getControlSwitchPort1Ref(tran);
    if (res != null && res instanceof Reservable) {
        ((Reservable) res).release(this, tran);
    }
    
    res = getControlSwitchPort2Ref(tran);
    if (res != null && res instanceof Reservable) {
        ((Reservable) res).release(this, tran);
    }
    
    froProxy.delete(tran, getFroId(tran), null);

    //Deregister listener to indications.
    indHandler.deregisterForNotifications(tran, getFroId(tran));
    super.delete(tran);
    data.delete(tran);
  }
        
        
  public void setUserLabel(String userLabel, Coordinator transaction)
    throws MoAccessException {
    setAttribute("userLabel", userLabel, transaction);
  }
  
  public String getUserLabel(Coordinator transaction)
    throws MoAccessException {
    return (String)getAttribute("userLabel", transaction);
  }
  
        
  public void setAdministrativeState(int administrativeState, Coordinator transaction)
    throws MoAccessException {
    // Goes through setAttributes, so the value is validated, sent to the proxy and queued as an
    // attribute value change notification.
    setAttribute("administrativeState", new Integer(administrativeState), transaction);
  }
  
  public int getAdministrativeState(Coordinator transaction)
    throws MoAccessException {
    // The value is fetched from the proxy on each call. A missing parameter raises
    // FroRequestFailedException before the cast is reached.
    return ((Integer)getAttribute("administrativeState", transaction)).intValue();
  }
  
        
  /**
   * Read-only: there is no setter, and setAttributes rejects this name. The value comes from the
   * proxy on each call.
   */
  public int getAvailabilityStatus(Coordinator transaction)
    throws MoAccessException {
    return ((Integer)getAttribute("availabilityStatus", transaction)).intValue();
  }
  
        
  /**
   * Read-only in the same way as availabilityStatus; the value is fetched through getAttributes
   * from the proxy reply.
   */
  public int getOperationalState(Coordinator transaction)
    throws MoAccessException {
    return ((Integer)getAttribute("operationalState", transaction)).intValue();
  }
  
        
  /**
   * Returns the object reference stored at creation. It cannot be changed later, because
   * setAttributes rejects port reference names.
   */
  public ManagedObject getControlSwitchPort1Ref(Coordinator transaction)
    throws MoAccessException {
    return (ManagedObject)getAttribute("controlSwitchPort1Ref", transaction);
  }

        
  public ManagedObject getControlSwitchPort2Ref(Coordinator transaction)
    throws MoAccessException {
    return (ManagedObject)getAttribute("controlSwitchPort2Ref", transaction);
  }

  
  public String getType() {
	return "ControlInterSwitchLink";
  }
  
  
  /**
   * Reads the id that was stored after the create request, under the caller's transaction.
   */
  public int getFroId(Coordinator transaction) throws MoAccessException {
      data.handleTransaction(transaction, MoData.READ_ACCESS);
      IntegerAttribute froIdAttr = (IntegerAttribute)data.getAttribute(FROID);
      return froIdAttr.getValue(transaction);
  }
  

  /* Get
   */
  public Object getAttribute( String attName,
                              Coordinator transaction
                            ) throws MoAccessException,
                                     NoSuchAttributeException {
    // Wraps the single name in an array and returns the one result, so it behaves exactly like
    // getAttributes, hooks included.
    return getAttributes( new String[]{ attName }, transaction )[0];
  }

  
  public Object[] getAttributes( String[] attributes,
                                  Coordinator transaction
                                ) throws MoAccessException {
    // Read access is taken, then every proxy-held value is loaded in one call before the loop.
    // Each state attribute is then looked up in the context instead of being requested separately.
    data.handleTransaction(transaction, MoData.READ_ACCESS);
    GetRequestContextImpl context = new GetRequestContextImpl(attributes, transaction);
    addParameterNames(context.getParameterNames());
    context.readAttributesFromProxy(
        this.froProxy,
        getFroId(transaction),
        ATTRIBUTES_TO_REQUEST_FROM_FRO
        );
    Object [] result = new Object[attributes.length];
    String attributeName = null;
    Object attributeValue = null;

    // Example: for {"userLabel", "operationalState"}, result[0] comes from data and result[1] from
    // the proxy parameter. Each value passes through onGetAttributes before it is stored.
    for (int i = 0; i < attributes.length; ++i) {
      attributeName = attributes[i];
      attributeValue = null;

      // Matching ignores case. For example "controlinterswitchlinkid" equals getType()+"Id" and
      // returns the naming value held by the superclass.
      if (attributeName.equalsIgnoreCase(this.getType()+"Id") ) {
        attributeValue = super.getNamingAttributeValue();
      }
      else if (attributeName.equalsIgnoreCase("userLabel") ) {
          StringAttribute attribute = (StringAttribute)data.getAttribute("userLabel");
          attributeValue = attribute.getValue(transaction);
      }
      else if (attributeName.equalsIgnoreCase("administrativeState") ) {
          // State attributes come only from the proxy reply. If the reply lacks the parameter, the
          // whole call fails instead of returning null.
          SignedIntParameter param = (SignedIntParameter)context.getParameter("administrativeState");
          if (param == null) {
            throw new FroRequestFailedException("ControlInterSwitchLink",
              "Missing parameter from FRO: administrativeState", "getAttributes", -1);
          }
          attributeValue = new Integer(param.getValue());
      }
      else if (attributeName.equalsIgnoreCase("availabilityStatus") ) {
          SignedIntParameter param = (SignedIntParameter)context.getParameter("availabilityStatus");
          if (param == null) {
            throw new FroRequestFailedException("ControlInterSwitchLink",
              "Missing parameter from FRO: availabilityStatus", "getAttributes", -1);
          }
          attributeValue = new Integer(param.getValue());
      }
      else if (attributeName.equalsIgnoreCase("operationalState") ) {
          SignedIntParameter param = (SignedIntParameter)context.getParameter("operationalState");
          if (param == null) {
            throw new FroRequestFailedException("ControlInterSwitchLink",
              "Missing parameter from FRO: operationalState", "getAttributes", -1);
          }
          attributeValue = new Integer(param.getValue());
      }
      else if (attributeName.equalsIgnoreCase("controlSwitchPort1Ref") ) {
          ReferenceAttribute attribute = (ReferenceAttribute)data.getAttribute("controlSwitchPort1Ref");
          attributeValue = attribute.getValue(transaction);
      }
      else if (attributeName.equalsIgnoreCase("controlSwitchPort2Ref") ) {
          ReferenceAttribute attribute = (ReferenceAttribute)data.getAttribute("controlSwitchPort2Ref");
          attributeValue = attribute.getValue(transaction);
      }
      else {
        // Any other name is handed to CelloMao.getAttribute.
        attributeValue = super.getAttribute(attributeName, transaction);
      }
      // The per-attribute hook sees each value in request order and may replace it. The hook
      // without a value runs once, after all entries are filled.
      attributeValue = onGetAttributes(context, attributeName, attributeValue);
      result[i] = attributeValue;
    }
    onGetAttributes(context);
    return result;
  }

  /**
   * Empty by default. getAttributes calls it with the context's parameter names before reading
   * from the proxy.
   */
  public void addParameterNames(ParameterNames parameterNames) {
  }
  
  public void setAttribute( String attName,
                            Object att,
                            Coordinator transaction
                          ) throws MoAccessException {
    // Single-name form of setAttributes, with the same checks, proxy request and notifications.
    setAttributes( new String[]{attName}, new Object[]{ att }, transaction );
  }

  public void setAttributes( String[] attNames,
                              Object[] atts,
                              Coordinator transaction
                            ) throws MoAccessException {
    // Write access is taken before duplicate names are rejected. The names and values arrays are
    // indexed together, so a values array shorter than the names array makes atts[i] throw.
    data.handleTransaction(transaction, MoData.WRITE_ACCESS);
    SetRequestContextImpl context = new SetRequestContextImpl(attNames, atts, transaction);
    String attributeName;
    Object attributeValue;
    context.assertNoDuplicateAttributes("ControlInterSwitchLink");
    for (int i = 0; i < attNames.length; ++i) {
      attributeName = attNames[i];
      attributeValue = atts[i];

      // userLabel is written to data at once and raises no value change notification. If a later
      // name in the same call fails, this write has already been made within the transaction.
      if (attributeName.equalsIgnoreCase("userLabel")) {
        if (!(attributeValue instanceof String)) {
          throw new WrongAttributeTypeException("userLabel", "ControlInterSwitchLink");
        }
        String userLabel = (String)attributeValue;
        validateUserLabel(userLabel, context);        
        
        ((StringAttribute)data.getAttribute("userLabel")).setValue(userLabel);
      }
      else if (attributeName.equalsIgnoreCase("administrativeState")) {
        // administrativeState is only queued here. Its proxy parameter and notification go out
        // after the loop, once every name has passed.
        if (!(attributeValue instanceof Integer)) {
          throw new WrongAttributeTypeException("administrativeState", "ControlInterSwitchLink");
        }
        int administrativeState = ((Integer)attributeValue).intValue();
        validateAdministrativeState(administrativeState, context);        
    
        
        context.addParameter(froProxy , 
                                 new SignedIntParameter("administrativeState", administrativeState)
        );
        context.addAvcNotification(
            attributeName, attributeValue);
      }
      else {
        // Port references and the read-only states also end up here, so none of them can be
        // changed after creation.
        throw new NoSuchAttributeException(attributeName, "ControlInterSwitchLink");
      }
    }

      // The hook runs after validation and before anything is sent, so it can add parameters to
      // the same set request.
      onSetAttributes(context);

    // The set request is sent before the notifications, so if it throws, no value change
    // notification is sent.
    context.sendSetRequest(froProxy, getFroId(transaction));
    context.sendAvcNotifications(this);
  }
  
  //Implement validation for each attribute
  protected void validateUserLabel(String userLabel, SetRequestContext context)        
    throws MoAccessException {
    // The length must fall within the inherited USER_LABEL_MIN_LENGTH and USER_LABEL_MAX_LENGTH
    // bounds. At creation an empty label is checked here when none was given.
    MoGenUtil.checkStringWithLength(userLabel, "userLabel", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH, "ControlInterSwitchLink");
  }

  protected void validateAdministrativeState(int administrativeState, SetRequestContext context)        
    throws MoAccessException {
    // Accepts only values listed in EnumAdmState.VALUES_ARRAY; used both at creation and by
    // setAttributes.
    MoGenUtil.checkEnumAttribute("administrativeState", administrativeState, EnumAdmState.VALUES_ARRAY, "ControlInterSwitchLink");
  }

  /**
   * A null reference gives ValueOutOfRangeException; an object that is not a ControlSwitchPort
   * gives WrongAttributeTypeException.
   */
  protected void validateControlSwitchPort1Ref(ManagedObject controlSwitchPort1Ref, SetRequestContext context)        
    throws MoAccessException {
    if (controlSwitchPort1Ref == null) {
        throw new ValueOutOfRangeException("controlSwitchPort1Ref", "ControlInterSwitchLink");
    }
    if (!(controlSwitchPort1Ref instanceof ControlSwitchPort)) {
        throw new WrongAttributeTypeException("controlSwitchPort1Ref", "ControlInterSwitchLink");
    }
  }

  /**
   * Applies the same two rules as for the first port to the second reference.
   */
  protected void validateControlSwitchPort2Ref(ManagedObject controlSwitchPort2Ref, SetRequestContext context)        
    throws MoAccessException {
    if (controlSwitchPort2Ref == null) {
        throw new ValueOutOfRangeException("controlSwitchPort2Ref", "ControlInterSwitchLink");
    }
    if (!(controlSwitchPort2Ref instanceof ControlSwitchPort)) {
        throw new WrongAttributeTypeException("controlSwitchPort2Ref", "ControlInterSwitchLink");
    }
  }


}
