/*
 * Manages the spanning-tree settings of one switch port as a managed object whose configurable and
 * status attributes live in a remote FRO reached through a FroProxy, while only userLabel and the
 * FRO id are kept in local persistent MoData. One constructor validates the given attributes,
 * fills in defaults, sends a create request to the FRO and stores the returned id; two others
 * rebuild the object from persisted MoData; one builds an instance bound to FRO id 1 without any
 * create request. Reads go through getAttributes, which fetches one fixed batch of FRO parameters
 * per call and maps each requested name. Writes go through setAttributes, which checks every
 * entry, sends one set request and then emits attribute value change notifications, while
 * parameterChanged turns FRO indications into the same kind of notifications. Subclasses adjust
 * behaviour through the on* hooks, the overridable validate* methods and the two abstract
 * PM-register handlers.
 */
package se.elnolia.cello.extethswitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.extethswitch.mom.EnumEdgePortMode;
import se.elnolia.cello.extethswitch.mom.EnumPriority;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.ParameterNames;
import se.elnolia.cello.mao.PmRequestContext;
import se.elnolia.cello.mao.PmRequestContextImpl;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.UndeletableMoException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Abstract because the currentPmRegister handling is left to subclasses; every other attribute is
 * fully wired here, and each public accessor runs inside the coordinator's transaction on the
 * local MoData.
 */
public abstract class SwitchPortStpMoGen  
  extends CelloMao
  implements SwitchPortStpMo {

  /**
   * Passed unchanged to readAttributesFromProxy on every getAttributes call, so each read fetches
   * all of these parameters no matter which names were asked for. getAttributes maps all but the
   * last three entries by name; exphFroId, piuFroId and parentFroType are fetched but have no
   * branch here, so only a subclass hook such as onGetAttributes can use them.
   */
  protected String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = new String[] { 
        "actualPathCost",
    "configuredPathCost",
    "currentPmRegister",
    "edgePortBpduGuardTimeOut",
    "edgePortMode",
    "manualPathCost",
    "priority",
    "protocolVersion",
    "remoteBridgeId",
    "rootPathCost",
    "stpRole",
    "stpState",
    "settingsUsed",
    "l2gpActive",
    "l2gpPortPriority",
    "l2gpPseudoRootId",
    "l2gpBpduReceive",
"exphFroId","piuFroId","parentFroType"  };

  /**
   * Whitelist checked only by the creating constructor against the caller's AttrList;
   * setAttributes does not consult it and accepts names only through its own branches.
   */
  protected String[] NON_READONLY_MOM_ATTRIBUTES = new String[] { 
        "configuredPathCost",
    "edgePortBpduGuardTimeOut",
    "edgePortMode",
    "manualPathCost",
    "priority",
    "SwitchPortStpId",
    "userLabel",
    "l2gpActive",
    "l2gpPortPriority",
    "l2gpBpduReceive",
  };

  
  /**
   * Carries every create, read, set, delete and action request to the FRO; getFroId supplies the
   * target id for each call after creation.
   */
  protected FroProxy froProxy = null;
  /**
   * Local persistent store holding the FROID and userLabel attributes; every public read or write
   * first joins it to the caller's coordinator through handleTransaction.
   */
  protected MoData data;
  /**
   * Built once per class load and used by parameterChanged to turn the tags in an indication into
   * parameter names.
   */
  protected static final TagNameDictionary DICTIONARY = TagNameDictionaries.create(new exs_spstp_mi());
  /**
   * Registered for this object's FRO id in every constructor and deregistered in deleteMo, so
   * indications stop once the object is deleted.
   */
  protected MaoFroIndicationHandler indHandler;
  /**
   * Handed to each PmRequestContextImpl that getAttributes creates; this class never reads or
   * writes it itself.
   */
  Map myPmProxyFroIdMap = new HashMap(3);
  /**
   * Name of the persistent attribute that stores the FRO id returned by the create request.
   */
  protected static final String FROID = "froId";
  /**
   * Stamped on MoData by the constructors that build new data and passed to assertMoDataRevision
   * by the two recovering constructors.
   */
  protected static final int MO_DATA_REVISION_LATEST = 6000;
  
  /**
   * Creating constructor: checks the attribute list, sets up local MoData, validates each
   * attribute or its default, sends them all to the FRO in one create request, then stores the
   * returned FRO id and registers for indications. Any validation failure throws before the create
   * request is sent.
   */
  protected SwitchPortStpMoGen(Coordinator coord, ManagedObject parent, 
  		 String name, 
  		 final FroProxy proxy,
         InitialMaoContext ctx, 
         AttrList list, 
         MaoFroIndicationHandler indHandler) 
    throws MoAccessException {
    super(parent, "SwitchPortStp", name, coord, ctx);
    this.froProxy = proxy;
    this.indHandler = indHandler;
    // Both checks run on the raw list before any MoData exists, so a duplicate or read-only name
    // such as actualPathCost fails early.
    final SetRequestContextImpl setRequest = new SetRequestContextImpl(list, coord);
    setRequest.assertNoDuplicateAttributes("SwitchPortStp");
    setRequest.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES, "SwitchPortStp");
    
    // userLabel is registered first so it can be set during the attribute pass; FROID cannot be
    // registered until the FRO has answered the create request.
    data = ctx.createMoData(getLocalDistinguishedName(), "SwitchPortStp", true, coord);
    data.registerPersistentAttr(new StringAttribute("userLabel", true));
    data.setRevision(MO_DATA_REVISION_LATEST);
    // Joins the new data to the coordinator with write access before any attribute value is
    // written into it.
    data.handleTransaction(coord, MoData.WRITE_ACCESS);
    
    // Same pattern for every attribute below: read the typed value from the list, fall back to the
    // default when it is absent, validate, then add it to the create request. A list without
    // configuredPathCost therefore sends CONFIGURED_PATH_COST_DEFAULT, so the FRO always receives
    // a value for each configurable parameter.
    Integer givenConfiguredPathCost = (Integer)MoGenUtil.checkAndGetAttributeType("configuredPathCost", list, Integer.class, "SwitchPortStp");
    int configuredPathCost = givenConfiguredPathCost == null ? CONFIGURED_PATH_COST_DEFAULT: givenConfiguredPathCost.intValue();
    validateConfiguredPathCost(configuredPathCost, setRequest);
    setRequest.addParameter(this.froProxy, new SignedIntParameter("configuredPathCost", configuredPathCost));
    
    Integer givenEdgePortBpduGuardTimeOut = (Integer)MoGenUtil.checkAndGetAttributeType("edgePortBpduGuardTimeOut", list, Integer.class, "SwitchPortStp");
    int edgePortBpduGuardTimeOut = givenEdgePortBpduGuardTimeOut == null ? EDGE_PORT_BPDU_GUARD_TIME_OUT_DEFAULT: givenEdgePortBpduGuardTimeOut.intValue();
    validateEdgePortBpduGuardTimeOut(edgePortBpduGuardTimeOut, setRequest);
    setRequest.addParameter(this.froProxy, new SignedIntParameter("edgePortBpduGuardTimeOut", edgePortBpduGuardTimeOut));
    
    Integer givenEdgePortMode = (Integer)MoGenUtil.checkAndGetAttributeType("edgePortMode", list, Integer.class, "SwitchPortStp");
    int edgePortMode = givenEdgePortMode == null ? EDGE_PORT_MODE_DEFAULT: givenEdgePortMode.intValue();
    validateEdgePortMode(edgePortMode, setRequest);
    setRequest.addParameter(this.froProxy, new SignedIntParameter("edgePortMode", edgePortMode));
    
    // Booleans travel to the FRO as SignedIntParameter; reads convert them back with getBoolean.
    Boolean givenManualPathCost = (Boolean)MoGenUtil.checkAndGetAttributeType("manualPathCost", list, Boolean.class, "SwitchPortStp");
    boolean manualPathCost = givenManualPathCost == null ? false: givenManualPathCost.booleanValue();
    validateManualPathCost(manualPathCost, setRequest);
    setRequest.addParameter(this.froProxy, new SignedIntParameter("manualPathCost", manualPathCost));
    
    Integer givenPriority = (Integer)MoGenUtil.checkAndGetAttributeType("priority", list, Integer.class, "SwitchPortStp");
    int priority = givenPriority == null ? PRIORITY_DEFAULT: givenPriority.intValue();
    validatePriority(priority, setRequest);
    setRequest.addParameter(this.froProxy, new SignedIntParameter("priority", priority));
    
    // userLabel never goes to the FRO; it is validated and then stored only in local MoData, with
    // an empty string as the default.
    String givenUserLabel = (String)MoGenUtil.checkAndGetAttributeType("userLabel", list, String.class, "SwitchPortStp");
    String userLabel = givenUserLabel == null ? "": givenUserLabel;
    validateUserLabel(userLabel, setRequest);
    ((StringAttribute)data.getAttribute("userLabel")).setValue(userLabel);
    
    Boolean givenL2gpActive = (Boolean)MoGenUtil.checkAndGetAttributeType("l2gpActive", list, Boolean.class, "SwitchPortStp");
    boolean l2gpActive = givenL2gpActive == null ? false: givenL2gpActive.booleanValue();
    validateL2gpActive(l2gpActive, setRequest);
    setRequest.addParameter(this.froProxy, new SignedIntParameter("l2gpActive", l2gpActive));
    
    Integer givenL2gpPortPriority = (Integer)MoGenUtil.checkAndGetAttributeType("l2gpPortPriority", list, Integer.class, "SwitchPortStp");
    int l2gpPortPriority = givenL2gpPortPriority == null ? L2GP_PORT_PRIORITY_DEFAULT: givenL2gpPortPriority.intValue();
    validateL2gpPortPriority(l2gpPortPriority, setRequest);
    setRequest.addParameter(this.froProxy, new SignedIntParameter("l2gpPortPriority", l2gpPortPriority));
    
    Boolean givenL2gpBpduReceive = (Boolean)MoGenUtil.checkAndGetAttributeType("l2gpBpduReceive", list, Boolean.class, "SwitchPortStp");
    // Unlike manualPathCost and l2gpActive, this boolean defaults to true when absent.
    boolean l2gpBpduReceive = givenL2gpBpduReceive == null ? true: givenL2gpBpduReceive.booleanValue();
    validateL2gpBpduReceive(l2gpBpduReceive, setRequest);
    setRequest.addParameter(this.froProxy, new SignedIntParameter("l2gpBpduReceive", l2gpBpduReceive));
    
    // Runs after every parameter has been added and before the request is sent, so a subclass can
    // add parameters or abort creation by throwing.
    onCreate(setRequest);
    
    // The FRO id comes only from the create reply and is persisted at once, because getFroId,
    // deleteMo and indication registration all read it from the data.
    int froId = setRequest.sendCreateRequest(this.froProxy).getFroId();
    data.registerPersistentAttr(new IntegerAttribute(FROID, false, froId));
    //Register SwitchPortStp to receive FRO Indications
    indHandler.registerForNotifications(coord, SwitchPortStpMoGen.this, froId);

  }

  /**
   * Recovery constructor: rebuilds the object from persisted MoData without contacting the FRO,
   * after asserting the expected revision and the presence of FROID and userLabel.
   */
  public SwitchPortStpMoGen(MoData data, 
  		 InitialMaoContext ctx,     		 
  		 final FroProxy proxy,
         MaoFroIndicationHandler indHandler) throws MoNameAlreadyTakenException {
  	super(data.getLocalDistinguishedName(), ctx);
  	this.froProxy = proxy;    
    this.data = data;
    MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
    helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
    helper.assertAttribute(FROID);
    helper.assertAttribute("userLabel");
    //Register SwitchPortStp to receive FRO Indications
    this.indHandler = indHandler;
    // No coordinator exists during recovery, so both the registration and the stored FRO id read
    // use null.
    indHandler.registerForNotifications(null/*Coordinator*/, SwitchPortStpMoGen.this, ((IntegerAttribute)(this.data.
    		getAttribute(FROID))).getValue(null));
  }

  /**
   * Builds an instance with no attribute list and no create request: the FRO id is fixed at 1 and
   * userLabel starts empty. The MoData is created directly instead of through an
   * InitialMaoContext, and the superclass gets a null coordinator while the data joins coord.
   */
  protected SwitchPortStpMoGen(Coordinator coord,
		 ManagedObject parent, 
		 String name, 
		 final FroProxy proxy,
         MaoFroIndicationHandler indHandler) 
  throws MoAccessException {
	super(parent, "SwitchPortStp", name, null/*Coordinator*/);
	this.froProxy = proxy;
	this.indHandler = indHandler;
	data = new MoData(getLocalDistinguishedName(), "SwitchPortStp", true, coord);
	// With FROID fixed at 1, getFroId returns 1, so every later FRO request and the indication
	// registration target that id.
	data.registerPersistentAttr(new IntegerAttribute (FROID, false, 1));
	data.registerPersistentAttr(new StringAttribute("userLabel", true, ""));
	data.setRevision(MO_DATA_REVISION_LATEST);
	data.handleTransaction(coord, MoData.WRITE_ACCESS);
	//Register SwitchPortStp to receive FRO Indications
	indHandler.registerForNotifications(coord, SwitchPortStpMoGen.this, 1);
  }
  
  /**
   * Recovery counterpart of the fixed-id constructor; the singleton flag only tells the overloads
   * apart and is not read. Only userLabel is asserted, and registration uses id 1 directly instead
   * of the stored FROID value.
   */
  public SwitchPortStpMoGen(MoData data, 
   		 InitialMaoContext ctx,   
   		 boolean singleton,    		 
   		 final FroProxy proxy,
         MaoFroIndicationHandler indHandler) throws MoNameAlreadyTakenException {
   	super(data.getLocalDistinguishedName(), ctx);
   	this.froProxy = proxy;    
    this.data = data;
    MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
    helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
    helper.assertAttribute("userLabel");
    //Register SwitchPortStp to receive FRO Indications
    this.indHandler = indHandler;
    indHandler.registerForNotifications(null/*Coordinator*/, SwitchPortStpMoGen.this, 1);
  }
  
  /**
   * Called by the creating constructor after all create parameters are added and before
   * sendCreateRequest; throwing here means no FRO is created.
   */
  protected void onCreate(SetRequestContext context) throws MoAccessException{
    //Hook for subclasses
  } 

  /**
   * Called by setAttributes after every entry has passed its type and range checks and before the
   * set request is sent.
   */
  protected void onSetAttributes(SetRequestContext context) throws MoAccessException{
    //Hook for subclasses
  } 

  /**
   * Called once per getAttributes call, after the whole result array is filled.
   */
  protected void onGetAttributes(GetRequestContext context)throws MoAccessException{
    //Hook for subclasses
  }

  /**
   * Called for each requested name, including names answered by the superclass; the returned
   * object replaces that result entry, and this default returns it unchanged.
   */
  protected Object onGetAttributes(GetRequestContext context, String name, Object value) throws MoAccessException{
    //Hook for subclasses
    return value;
  }
  
  /**
   * Called by deleteMo after write access is taken and before the FRO is deleted, so a subclass
   * can still reach the FRO or veto by throwing.
   */
  protected void onDelete(Coordinator coord)throws MoAccessException{
    //Hook for subclasses
  }

  /**
   * Called by parameterChanged for every parameter in an indication, including names the built-in
   * branches do not recognise.
   */
  protected void updateParamChangedInd(Map map, String attr, SetRequestContext setContext) throws MoAccessException{
    //Hook for subclasses
  }

  /**
   * An instance whose naming value is the string "1" can never be deleted through this path; any
   * other name goes to deleteMo.
   */
  @Override
  public void delete(Coordinator coord) throws MoAccessException { 
    if(this.getNamingAttributeValue().equals("1")){
      throw new UndeletableMoException(this);
    } else{
        deleteMo(coord);
    }    
  }  

  /**
   * Deletes the FRO first, then deregisters indications, the managed object and finally the local
   * data. Keeping data.delete last lets both getFroId calls still read the stored FRO id.
   */
  public void deleteMo(Coordinator coord) throws MoAccessException {
    data.handleTransaction(coord, MoData.WRITE_ACCESS);
    onDelete(coord);
    froProxy.delete(coord,getFroId(coord),null);
    indHandler.deregisterForNotifications(coord,getFroId(coord));
    super.delete(coord);
    data.delete(coord);
  }

  /**
   * Each typed getter wraps getAttribute, so even a single value costs a full FRO read of
   * ATTRIBUTES_TO_REQUEST_FROM_FRO and a cast of the mapped object.
   */
  public int getActualPathCost(Coordinator coord)
	  	 throws MoAccessException {
    return ((Integer)getAttribute("actualPathCost", coord)).intValue();
  }
  
  /**
   * Each setter boxes its value and goes through setAttributes, producing a one-parameter FRO set
   * request and one change notification.
   */
  public void setConfiguredPathCost(int configuredPathCost, Coordinator coord)
  	  	 throws MoAccessException {
    setAttribute("configuredPathCost", new Integer(configuredPathCost), coord);
  }
  public int getConfiguredPathCost(Coordinator coord)
	  	 throws MoAccessException {
    return ((Integer)getAttribute("configuredPathCost", coord)).intValue();
  }
  
  /**
   * The value comes from the subclass's handleGetCurrentPmRegister, which must return a String[]
   * for this cast to succeed.
   */
  public String[] getCurrentPmRegister(Coordinator coord)
	  	 throws MoAccessException {
    return (String[])getAttribute("currentPmRegister", coord);
  }
  
  public void setEdgePortBpduGuardTimeOut(int edgePortBpduGuardTimeOut, Coordinator coord)
  	  	 throws MoAccessException {
    setAttribute("edgePortBpduGuardTimeOut", new Integer(edgePortBpduGuardTimeOut), coord);
  }
  public int getEdgePortBpduGuardTimeOut(Coordinator coord)
	  	 throws MoAccessException {
    return ((Integer)getAttribute("edgePortBpduGuardTimeOut", coord)).intValue();
  }
  
  public void setEdgePortMode(int edgePortMode, Coordinator coord)
  	  	 throws MoAccessException {
    setAttribute("edgePortMode", new Integer(edgePortMode), coord);
  }
  public int getEdgePortMode(Coordinator coord)
	  	 throws MoAccessException {
    return ((Integer)getAttribute("edgePortMode", coord)).intValue();
  }
  
  /**
   * The boolean is autoboxed to Boolean, which is the type setAttributes checks for this
   * attribute.
   */
  public void setManualPathCost(boolean manualPathCost, Coordinator coord)
  	  	 throws MoAccessException {
    setAttribute("manualPathCost", manualPathCost, coord);
  }
  public boolean getManualPathCost(Coordinator coord)
	  	 throws MoAccessException {
    return ((Boolean)getAttribute("manualPathCost", coord)).booleanValue();
  }
  
  public void setPriority(int priority, Coordinator coord)
  	  	 throws MoAccessException {
    setAttribute("priority", new Integer(priority), coord);
  }
  public int getPriority(Coordinator coord)
	  	 throws MoAccessException {
    return ((Integer)getAttribute("priority", coord)).intValue();
  }
  
  public int getProtocolVersion(Coordinator coord)
	  	 throws MoAccessException {
    return ((Integer)getAttribute("protocolVersion", coord)).intValue();
  }
  
  public String getRemoteBridgeId(Coordinator coord)
	  	 throws MoAccessException {
    return (String)getAttribute("remoteBridgeId", coord);
  }
  
  public int getRootPathCost(Coordinator coord)
	  	 throws MoAccessException {
    return ((Integer)getAttribute("rootPathCost", coord)).intValue();
  }
  
  public int getStpRole(Coordinator coord)
	  	 throws MoAccessException {
    return ((Integer)getAttribute("stpRole", coord)).intValue();
  }
  
  public int getStpState(Coordinator coord)
	  	 throws MoAccessException {
    return ((Integer)getAttribute("stpState", coord)).intValue();
  }
  
  public void setUserLabel(String userLabel, Coordinator coord)
  	  	 throws MoAccessException {
    setAttribute("userLabel", userLabel, coord);
  }
  /**
   * Answered from local MoData, yet it still triggers the FRO read because getAttributes reads
   * from the proxy before looking at names.
   */
  public String getUserLabel(Coordinator coord)
	  	 throws MoAccessException {
    return (String)getAttribute("userLabel", coord);
  }
  
  /**
   * PM counters are not in the FRO parameter list; getAttributes fetches them through a
   * PmRequestContext as INTEGER_PM_TYPE values.
   */
  public int getPmReceivedBpdu(Coordinator coord)
	  	 throws MoAccessException {
    return ((Integer)getAttribute("pmReceivedBpdu", coord)).intValue();
  }
  
  public int getPmTransmittedBpdu(Coordinator coord)
	  	 throws MoAccessException {
    return ((Integer)getAttribute("pmTransmittedBpdu", coord)).intValue();
  }
  
  /**
   * Read-only and carried by the FRO as a SignedIntParameter that getAttributes turns into a
   * Boolean.
   */
  public boolean getSettingsUsed(Coordinator coord)
	  	 throws MoAccessException {
    return ((Boolean)getAttribute("settingsUsed", coord)).booleanValue();
  }
  
  public void setL2gpActive(boolean l2gpActive, Coordinator coord)
  	  	 throws MoAccessException {
    setAttribute("l2gpActive", l2gpActive, coord);
  }
  public boolean getL2gpActive(Coordinator coord)
	  	 throws MoAccessException {
    return ((Boolean)getAttribute("l2gpActive", coord)).booleanValue();
  }
  
  public void setL2gpPortPriority(int l2gpPortPriority, Coordinator coord)
  	  	 throws MoAccessException {
    setAttribute("l2gpPortPriority", new Integer(l2gpPortPriority), coord);
  }
  public int getL2gpPortPriority(Coordinator coord)
	  	 throws MoAccessException {
    return ((Integer)getAttribute("l2gpPortPriority", coord)).intValue();
  }
  
  public String getL2gpPseudoRootId(Coordinator coord)
	  	 throws MoAccessException {
    return (String)getAttribute("l2gpPseudoRootId", coord);
  }
  
  public void setL2gpBpduReceive(boolean l2gpBpduReceive, Coordinator coord)
  	  	 throws MoAccessException {
    setAttribute("l2gpBpduReceive", l2gpBpduReceive, coord);
  }
  public boolean getL2gpBpduReceive(Coordinator coord)
	  	 throws MoAccessException {
    return ((Boolean)getAttribute("l2gpBpduReceive", coord)).booleanValue();
  }
  

  /**
   * Also used by getAttributes to form the naming attribute name "SwitchPortStpId".
   */
  public String getType() {
    return "SwitchPortStp";
  }

  /**
   * Reads the stored id under read access and never contacts the FRO; the creating constructor
   * stores the id from the create reply, and the fixed-id constructor stores 1.
   */
  public int getFroId(Coordinator coord) throws MoAccessException {
    data.handleTransaction(coord, MoData.READ_ACCESS);
    return ((IntegerAttribute)data.getAttribute(FROID)).getValue(coord);
  }
  
  /**
   * Routes a single name through getAttributes, so the same FRO read, mapping and hooks apply.
   */
  public Object getAttribute(String attrName, Coordinator coord)
      throws MoAccessException, NoSuchAttributeException {
    String[] attrNames = new String[1];
    attrNames[0] = attrName;
      
    return getAttributes(attrNames, coord)[0];
  }

  /**
   * Takes read access, reads the fixed FRO parameter batch once, then fills one result slot per
   * requested name, in request order. Names match case-insensitively; a name expected from the FRO
   * but absent from the reply throws FroRequestFailedException, and names with no branch here fall
   * through to the superclass.
   */
  public Object[] getAttributes(String[] attrNames, Coordinator coord)
      throws MoAccessException {
    data.handleTransaction(coord, MoData.READ_ACCESS);

    GetRequestContextImpl getRequest = new GetRequestContextImpl(attrNames, coord);
    // Lets a subclass add parameter names to the request before the FRO read; the default
    // implementation adds nothing.
    addParameterNames(getRequest.getParameterNames());
    // The read uses the fixed list, not attrNames, so it happens even when only local values such
    // as userLabel or PM counters are requested.
    getRequest.readAttributesFromProxy(froProxy, getFroId(coord),ATTRIBUTES_TO_REQUEST_FROM_FRO);

    Object[] result = new Object[attrNames.length];

    // Built once per call and used only by the two PM counter branches.
    PmRequestContext pmContext = new PmRequestContextImpl(this,myPmProxyFroIdMap,coord);
    for (int i = 0; i < attrNames.length; i++) {
      // Comparison ignores case, so "ActualPathCost" is served here; the reply parameter is then
      // looked up by its exact name.
      if (attrNames[i].equalsIgnoreCase("actualPathCost")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("actualPathCost");
        if (param == null) {
          // The trailing -1 is passed in every missing-parameter failure in this method.
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "actualPathCost","getAttributes",- 1);
        }
        result[i] = new Integer(param.getValue());
      } else if (attrNames[i].equalsIgnoreCase("configuredPathCost")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("configuredPathCost");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "configuredPathCost","getAttributes",- 1);
        }
        result[i] = new Integer(param.getValue());
      } else if (attrNames[i].equalsIgnoreCase("currentPmRegister")) {
        // Delegates to the subclass, which receives the same request context and its already-read
        // FRO parameters.
        result[i] = handleGetCurrentPmRegister(getRequest);
      } else if (attrNames[i].equalsIgnoreCase("edgePortBpduGuardTimeOut")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("edgePortBpduGuardTimeOut");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "edgePortBpduGuardTimeOut","getAttributes",- 1);
        }
        result[i] = new Integer(param.getValue());
      } else if (attrNames[i].equalsIgnoreCase("edgePortMode")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("edgePortMode");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "edgePortMode","getAttributes",- 1);
        }
        result[i] = new Integer(param.getValue());
      } else if (attrNames[i].equalsIgnoreCase("manualPathCost")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("manualPathCost");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "manualPathCost","getAttributes",- 1);
        }
        // Booleans arrive as SignedIntParameter and are converted with getBoolean, matching how
        // setAttributes and the creating constructor send them.
        result[i] = param.getBoolean();
      } else if (attrNames[i].equalsIgnoreCase("priority")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("priority");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "priority","getAttributes",- 1);
        }
        result[i] = new Integer(param.getValue());
      } else if (attrNames[i].equalsIgnoreCase("protocolVersion")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("protocolVersion");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "protocolVersion","getAttributes",- 1);
        }
        result[i] = new Integer(param.getValue());
      } else if (attrNames[i].equalsIgnoreCase("remoteBridgeId")) {
        StringParameter param 
        	= (StringParameter)getRequest.
        	getParameter("remoteBridgeId");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "remoteBridgeId","getAttributes",- 1);
        }
        result[i] = param.getValue();
      } else if (attrNames[i].equalsIgnoreCase("rootPathCost")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("rootPathCost");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "rootPathCost","getAttributes",- 1);
        }
        result[i] = new Integer(param.getValue());
      } else if (attrNames[i].equalsIgnoreCase("stpRole")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("stpRole");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "stpRole","getAttributes",- 1);
        }
        result[i] = new Integer(param.getValue());
      } else if (attrNames[i].equalsIgnoreCase("stpState")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("stpState");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "stpState","getAttributes",- 1);
        }
        result[i] = new Integer(param.getValue());
      }  else if (attrNames[i].equalsIgnoreCase(getType() + "Id")) {
          result[i] = super.getNamingAttributeValue();
      }  else if (attrNames[i].equalsIgnoreCase("userLabel")) {
        // Read from local MoData using the caller's coordinator; the FRO has no copy of this
        // attribute.
        result[i] = ((StringAttribute)data.getAttribute("userLabel")).getValue(coord);
      }else if (attrNames[i].equalsIgnoreCase("pmReceivedBpdu")) {
        // Obtained through the PM context rather than the FRO parameter batch.
        result[i] = pmContext.getPmAttribute("pmReceivedBpdu", INTEGER_PM_TYPE);
      } else if (attrNames[i].equalsIgnoreCase("pmTransmittedBpdu")) {
        result[i] = pmContext.getPmAttribute("pmTransmittedBpdu", INTEGER_PM_TYPE);
      } else if (attrNames[i].equalsIgnoreCase("settingsUsed")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("settingsUsed");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "settingsUsed","getAttributes",- 1);
        }
        result[i] = param.getBoolean();
      } else if (attrNames[i].equalsIgnoreCase("l2gpActive")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("l2gpActive");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "l2gpActive","getAttributes",- 1);
        }
        result[i] = param.getBoolean();
      } else if (attrNames[i].equalsIgnoreCase("l2gpPortPriority")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("l2gpPortPriority");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "l2gpPortPriority","getAttributes",- 1);
        }
        result[i] = new Integer(param.getValue());
      } else if (attrNames[i].equalsIgnoreCase("l2gpPseudoRootId")) {
        StringParameter param 
        	= (StringParameter)getRequest.
        	getParameter("l2gpPseudoRootId");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "l2gpPseudoRootId","getAttributes",- 1);
        }
        result[i] = param.getValue();
      } else if (attrNames[i].equalsIgnoreCase("l2gpBpduReceive")) {
        SignedIntParameter param 
        	= (SignedIntParameter)getRequest.
        	getParameter("l2gpBpduReceive");
        if (param == null) {
          throw new FroRequestFailedException("SwitchPortStp","Missing parameter from FRO: " + "l2gpBpduReceive","getAttributes",- 1);
        }
        result[i] = param.getBoolean();
      } else {
        // Check if it is one of the parent's attributes
        result[i] = super.getAttribute(attrNames[i], coord);
      }
      // Runs after each branch, including the superclass fallback, so a subclass can replace any
      // returned value.
      result[i] = onGetAttributes(getRequest, attrNames[i], result[i]);      
    }
    
    // Called once all slots are filled, after the per-attribute hook has run for every name.
    onGetAttributes(getRequest);
    return result;
  }

  /**
   * Hook invoked by getAttributes before the FRO read; empty here, so only the fixed attribute
   * list is requested.
   */
  public void addParameterNames(ParameterNames names) {  
  }
  
  /**
   * Wraps one name and value so single writes follow the same checks, FRO request and notification
   * path as batch writes.
   */
  public void setAttribute(String attrName, Object attrValue, Coordinator coord)
      throws MoAccessException {
    String[] attrNames = new String[1];
    attrNames[0] = attrName;
    Object[] attrValues = new Object[1];
    attrValues[0] = attrValue;
    setAttributes(attrNames, attrValues, coord);
  }

  /**
   * Takes write access, checks duplicates, then validates every entry and collects FRO parameters
   * and change notifications before anything is sent. The first failing entry throws and leaves
   * the set request unsent, but a userLabel entry earlier in the array has already been written to
   * local MoData by then.
   */
  public void setAttributes(String[] attrNames, Object[] attrValues,
      Coordinator coord) throws MoAccessException {

    data.handleTransaction(coord, MoData.WRITE_ACCESS);
    
    final SetRequestContextImpl setRequest 
      = new SetRequestContextImpl(attrNames, attrValues, coord);
    
    // Runs before any per-entry work, so a repeated name fails the whole call.
    setRequest.assertNoDuplicateAttributes("SwitchPortStp");
    
    for (int i = 0; i < attrNames.length; i++) {
      final String attrName = attrNames[i];
      final Object attrValue = attrValues[i];
      // Pattern for every FRO-backed attribute: exact type check, range or enum validation, FRO
      // parameter, then a change notification carrying the caller's original object.
      if (attrName.equalsIgnoreCase("configuredPathCost")) {
        if (!(attrValue instanceof Integer)) {
          throw new WrongAttributeTypeException("configuredPathCost", "SwitchPortStp");
        }
        
        int configuredPathCost = ((Integer)attrValue).intValue();
        validateConfiguredPathCost(configuredPathCost, setRequest);
        setRequest.addParameter(this.froProxy, new SignedIntParameter("configuredPathCost", configuredPathCost));
        setRequest.addAvcNotification(attrName, attrValue);
        
      } else if (attrName.equalsIgnoreCase("edgePortBpduGuardTimeOut")) {
        if (!(attrValue instanceof Integer)) {
          throw new WrongAttributeTypeException("edgePortBpduGuardTimeOut", "SwitchPortStp");
        }
        
        int edgePortBpduGuardTimeOut = ((Integer)attrValue).intValue();
        validateEdgePortBpduGuardTimeOut(edgePortBpduGuardTimeOut, setRequest);
        setRequest.addParameter(this.froProxy, new SignedIntParameter("edgePortBpduGuardTimeOut", edgePortBpduGuardTimeOut));
        setRequest.addAvcNotification(attrName, attrValue);
        
      } else if (attrName.equalsIgnoreCase("edgePortMode")) {
        if (!(attrValue instanceof Integer)) {
          throw new WrongAttributeTypeException("edgePortMode", "SwitchPortStp");
        }
        
        int edgePortMode = ((Integer)attrValue).intValue();
        validateEdgePortMode(edgePortMode, setRequest);
        setRequest.addParameter(this.froProxy, new SignedIntParameter("edgePortMode", edgePortMode));
        setRequest.addAvcNotification(attrName, attrValue);
        
      } else if (attrName.equalsIgnoreCase("manualPathCost")) {
        if (!(attrValue instanceof Boolean)) {
          throw new WrongAttributeTypeException("manualPathCost", "SwitchPortStp");
        }
        
        boolean manualPathCost = ((Boolean)attrValue).booleanValue();
        validateManualPathCost(manualPathCost, setRequest);
        setRequest.addParameter(this.froProxy, new SignedIntParameter("manualPathCost", manualPathCost));
        setRequest.addAvcNotification(attrName, attrValue);
        
      } else if (attrName.equalsIgnoreCase("priority")) {
        if (!(attrValue instanceof Integer)) {
          throw new WrongAttributeTypeException("priority", "SwitchPortStp");
        }
        
        int priority = ((Integer)attrValue).intValue();
        validatePriority(priority, setRequest);
        setRequest.addParameter(this.froProxy, new SignedIntParameter("priority", priority));
        setRequest.addAvcNotification(attrName, attrValue);
        
      } else if (attrName.equalsIgnoreCase("userLabel")) {
          // userLabel only updates local MoData: it adds no FRO parameter and queues no change
          // notification here.
          if (!(attrValue instanceof String)) {
            throw new WrongAttributeTypeException("userLabel", "SwitchPortStp");
          }
          String userLabel = (String)attrValue;
          validateUserLabel(userLabel, setRequest);
          ((StringAttribute)this.data.getAttribute("userLabel")).setValue(userLabel);
              
      } else if (attrName.equalsIgnoreCase("l2gpActive")) {
        if (!(attrValue instanceof Boolean)) {
          throw new WrongAttributeTypeException("l2gpActive", "SwitchPortStp");
        }
        
        boolean l2gpActive = ((Boolean)attrValue).booleanValue();
        validateL2gpActive(l2gpActive, setRequest);
        setRequest.addParameter(this.froProxy, new SignedIntParameter("l2gpActive", l2gpActive));
        setRequest.addAvcNotification(attrName, attrValue);
        
      } else if (attrName.equalsIgnoreCase("l2gpPortPriority")) {
        if (!(attrValue instanceof Integer)) {
          throw new WrongAttributeTypeException("l2gpPortPriority", "SwitchPortStp");
        }
        
        int l2gpPortPriority = ((Integer)attrValue).intValue();
        validateL2gpPortPriority(l2gpPortPriority, setRequest);
        setRequest.addParameter(this.froProxy, new SignedIntParameter("l2gpPortPriority", l2gpPortPriority));
        setRequest.addAvcNotification(attrName, attrValue);
        
      } else if (attrName.equalsIgnoreCase("l2gpBpduReceive")) {
        if (!(attrValue instanceof Boolean)) {
          throw new WrongAttributeTypeException("l2gpBpduReceive", "SwitchPortStp");
        }
        
        boolean l2gpBpduReceive = ((Boolean)attrValue).booleanValue();
        validateL2gpBpduReceive(l2gpBpduReceive, setRequest);
        setRequest.addParameter(this.froProxy, new SignedIntParameter("l2gpBpduReceive", l2gpBpduReceive));
        setRequest.addAvcNotification(attrName, attrValue);
        
      } else {
        // Any other name fails, including read-only attributes such as actualPathCost, the naming
        // attribute and currentPmRegister.
        throw new NoSuchAttributeException(attrName, "SwitchPortStp");
      }
    }
    onSetAttributes(setRequest);
    // All collected parameters go to the FRO in one request addressed by the stored FRO id.
    setRequest.sendSetRequest(this.froProxy, getFroId(coord));

    // Notifications are sent only after sendSetRequest returns normally; if the FRO request
    // throws, none are emitted.
    setRequest.sendAvcNotifications(this);
    
  }
  
  // =================================
  // Specific methods
  // =================================
  
    public void actionUnblockEdgePort(Coordinator coord)
  	  	 throws MoAccessException 
    {
    // Read access is enough because the action changes nothing in local MoData; it carries an
    // empty parameter list and uses actionWithoutCfm.
    data.handleTransaction(coord, MoData.READ_ACCESS);
	ArrayList actionParams = new ArrayList();	
	froProxy.actionWithoutCfm(coord, getFroId(coord), exs_spstp_mi.UNBLOCK_EDGE_PORT, actionParams);
	
	return;
}


  /**
   * Translates an FRO parameter-changed indication into change notifications for the read-only
   * status attributes; it runs without a coordinator. A parameter without a branch, for example a
   * configurable one such as priority, is logged as unknown and still passed to
   * updateParamChangedInd.
   */
  public void parameterChanged(MaoFroGenericParameterChdInd maoFroGenParamChd) {
    // This context is used only to collect change notifications; no set request is ever sent from
    // it.
    final SetRequestContextImpl setRequest = new SetRequestContextImpl();
    try {
      final Map parameters 
              = maoFroGenParamChd.getParameters(DICTIONARY);
      final Iterator it = parameters.keySet().iterator();
      while (it.hasNext()) {
        final String paramName = (String) it.next();
        if (paramName.equals("actualPathCost")) {
          final se.elnolia.cello.maofro.framework.SignedIntParameter actualPathCost = (se.elnolia.cello.maofro.framework.SignedIntParameter) parameters.get("actualPathCost");
          setRequest.addAvcNotification("actualPathCost", new Integer(actualPathCost.getValue()));
          
        } else if (paramName.equals("protocolVersion")) {
          final se.elnolia.cello.maofro.framework.SignedIntParameter protocolVersion = (se.elnolia.cello.maofro.framework.SignedIntParameter) parameters.get("protocolVersion");
          setRequest.addAvcNotification("protocolVersion", new Integer(protocolVersion.getValue()));
          
        } else if (paramName.equals("remoteBridgeId")) {
          final se.elnolia.cello.maofro.framework.StringParameter remoteBridgeId = (se.elnolia.cello.maofro.framework.StringParameter) parameters.get("remoteBridgeId");
          setRequest.addAvcNotification("remoteBridgeId", remoteBridgeId.getValue());
          
        } else if (paramName.equals("rootPathCost")) {
          final se.elnolia.cello.maofro.framework.SignedIntParameter rootPathCost = (se.elnolia.cello.maofro.framework.SignedIntParameter) parameters.get("rootPathCost");
          setRequest.addAvcNotification("rootPathCost", new Integer(rootPathCost.getValue()));
          
        } else if (paramName.equals("stpRole")) {
          final se.elnolia.cello.maofro.framework.SignedIntParameter stpRole = (se.elnolia.cello.maofro.framework.SignedIntParameter) parameters.get("stpRole");
          setRequest.addAvcNotification("stpRole", new Integer(stpRole.getValue()));
          
        } else if (paramName.equals("stpState")) {
          final se.elnolia.cello.maofro.framework.SignedIntParameter stpState = (se.elnolia.cello.maofro.framework.SignedIntParameter) parameters.get("stpState");
          setRequest.addAvcNotification("stpState", new Integer(stpState.getValue()));
          
        } else if (paramName.equals("settingsUsed")) {
          final se.elnolia.cello.maofro.framework.SignedIntParameter settingsUsed = (se.elnolia.cello.maofro.framework.SignedIntParameter) parameters.get("settingsUsed");
          // settingsUsed arrives as a SignedIntParameter and is reported as a Boolean, matching
          // getAttributes.
          setRequest.addAvcNotification("settingsUsed", settingsUsed.getBoolean());
          
        } else if (paramName.equals("l2gpPseudoRootId")) {
          final se.elnolia.cello.maofro.framework.StringParameter l2gpPseudoRootId= (se.elnolia.cello.maofro.framework.StringParameter) parameters.get("l2gpPseudoRootId");
          setRequest.addAvcNotification("l2gpPseudoRootId", l2gpPseudoRootId.getValue());
          
        } else {
          MessageLog.traceError(this.getClass(), "Unknown attribute in parameterChanged(): " + paramName); 
        } 
        // Runs for every parameter name, after the built-in branch, so subclasses can add
        // notifications for names not handled above.
        updateParamChangedInd(parameters, paramName, setRequest);
      }
    } catch (MoAccessException mae) {
        MessageLog.traceError(this.getClass(), "Attribute tag not found. " + mae.toString());                           
    }
    // Runs even after a caught exception, so notifications collected before the failure are still
    // sent.
    setRequest.sendAvcNotifications(this);
  }

  /**
   * Supplies the currentPmRegister value for getAttributes; the set-side handler below is declared
   * but never called in this class.
   */
  protected abstract Object handleGetCurrentPmRegister(GetRequestContext getRequest) throws MoAccessException;
  protected abstract void handleSetCurrentPmRegister(String[] vals, SetRequestContext setRequest) throws MoAccessException;
  
  /**
   * Range check against CONFIGURED_PATH_COST_MIN and CONFIGURED_PATH_COST_MAX; like every
   * validator here it ignores setRequest, which an override may use.
   */
  protected void validateConfiguredPathCost(int configuredPathCost, SetRequestContext setRequest) throws MoAccessException {
    MoGenUtil.checkIntegerAttribute("configuredPathCost", configuredPathCost, CONFIGURED_PATH_COST_MIN, CONFIGURED_PATH_COST_MAX, "SwitchPortStp");
  }
  
  
  /**
   * Range check against the EDGE_PORT_BPDU_GUARD_TIME_OUT bounds; the same method guards creation
   * defaults and later writes.
   */
  protected void validateEdgePortBpduGuardTimeOut(int edgePortBpduGuardTimeOut, SetRequestContext setRequest) throws MoAccessException {
    MoGenUtil.checkIntegerAttribute("edgePortBpduGuardTimeOut", edgePortBpduGuardTimeOut, EDGE_PORT_BPDU_GUARD_TIME_OUT_MIN, EDGE_PORT_BPDU_GUARD_TIME_OUT_MAX, "SwitchPortStp");
  }
  
  
  /**
   * Accepts only codes listed in EnumEdgePortMode.VALUES_ARRAY.
   */
  protected void validateEdgePortMode(int edgePortMode, SetRequestContext setRequest) throws MoAccessException {
    MoGenUtil.checkEnumAttribute("edgePortMode", edgePortMode, EnumEdgePortMode.VALUES_ARRAY, "SwitchPortStp");
  }
  
  
  /**
   * Left empty so a subclass can add a rule for this boolean.
   */
  protected void validateManualPathCost(boolean manualPathCost, SetRequestContext setRequest) throws MoAccessException {
    // None such validation for type boolean
  }
  
  
  /**
   * Accepts only codes listed in EnumPriority.VALUES_ARRAY.
   */
  protected void validatePriority(int priority, SetRequestContext setRequest) throws MoAccessException {
    MoGenUtil.checkEnumAttribute("priority", priority, EnumPriority.VALUES_ARRAY, "SwitchPortStp");
  }
  
  
  protected void validateUserLabel(String userLabel, SetRequestContext setRequest) throws MoAccessException {
    // checkStringWithLength takes the maximum length before the minimum, the reverse of the
    // integer range checks above.
    MoGenUtil.checkStringWithLength(userLabel, "userLabel", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH, "SwitchPortStp");
  }
  
  
  /**
   * Left empty so a subclass can add a rule for this boolean.
   */
  protected void validateL2gpActive(boolean l2gpActive, SetRequestContext setRequest) throws MoAccessException {
    // None such validation for type boolean
  }
  
  
  protected void validateL2gpPortPriority(int l2gpPortPriority, SetRequestContext setRequest) throws MoAccessException {
    // Range check against L2GP_PORT_PRIORITY_MIN and L2GP_PORT_PRIORITY_MAX.
    MoGenUtil.checkIntegerAttribute("l2gpPortPriority", l2gpPortPriority, L2GP_PORT_PRIORITY_MIN, L2GP_PORT_PRIORITY_MAX, "SwitchPortStp");
  }
  
  
  /**
   * Left empty so a subclass can add a rule for this boolean.
   */
  protected void validateL2gpBpduReceive(boolean l2gpBpduReceive, SetRequestContext setRequest) throws MoAccessException {
    // None such validation for type boolean
  }
  
}
