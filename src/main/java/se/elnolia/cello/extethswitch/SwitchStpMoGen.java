package se.elnolia.cello.extethswitch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.extethswitch.mom.EnumBridgePriority;
import se.elnolia.cello.extethswitch.mom.EnumStpMode;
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
import se.elnolia.cello.mom.commondefinitions.EnumAdmState;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * 
 * Base class for the SwitchStp MAO
 *
 */
public abstract class SwitchStpMoGen extends CelloMao implements SwitchStpMo {

  // The names of the attributes to ask the FRO for (all attributes not stored
  // locally in the MAO).
  protected String[] ATTRIBUTES_TO_REQUEST_FROM_FRO =
    new String[] { "administrativeState", "bridgeForwardDelay", "bridgeHelloTime", "bridgeId",
      "bridgeMaxAge", "bridgePriority", "mode", "rootBridgeId", "rootPortNumber",
      "topologyChangeTime", "transmitHoldCount", "stpForwardDelay", "stpHelloTime", "stpMaxAge",
      "ethernetSwitchFroId", "piuFroId" };

  // The names of the non-readonly attributes.
  // Used by the create constructor to check the allowed attributes.
  protected String[] NON_READONLY_MOM_ATTRIBUTES = new String[] { "administrativeState",
    "bridgeForwardDelay", "bridgeHelloTime", "bridgeMaxAge", "bridgePriority", "mode",
    "SwitchStpId", "userLabel", "transmitHoldCount" };

  // The froProxy reference.
  protected FroProxy froProxy = null;

  // The moData used to hold the transactional persistant data.
  protected MoData data;

  // The dictionary
  protected static final TagNameDictionary DICTIONARY =
    TagNameDictionaries.create(new exs_sstp_mi());

  // Reference to the FroIndicationHandler;
  protected MaoFroIndicationHandler indHandler;

  // PM -related
  Map myPmProxyFroIdMap = new HashMap(3);

  /**
   * The name of the MoAttribute object in the moData that holds the froId
   */
  protected static final String FROID = "froId";

  /**
   * The last MO data revision number for this MO
   */
  protected static final int MO_DATA_REVISION_LATEST = 6000;

  /**
   * Constructor for create command.
   *
   * @param coordinator
   *            transaction handler to be used for backing up
   * @param mo
   *            This MO (passed to the MAO class)
   * @param localDn
   *            The local DN of this MO (passed to the MAO class)
   * @param froProxy
   *            The FRO proxy to be used for communicating with the Fro
   * @param initialMaoContext
   *            InitialMaoContext passed to the MAO
   * @param attr
   *            The MOM attributes given at creation
   * @param indHandler
   *            The MaoFroIndicationHandler to register with
   * @throws MoAccessException
   *             If FRO rejects the create request.
   */
  protected SwitchStpMoGen(final Coordinator coordinator, final ManagedObject mo,
    final String localDn, final FroProxy froProxy, final InitialMaoContext initialMaoContext,
    final AttrList attr, final MaoFroIndicationHandler indHandler) throws MoAccessException {
    // Runs the MAO base setup before anything else, so getLocalDistinguishedName() below returns
    // this MO's DN when the MoData is created.
    super(mo, "SwitchStp", localDn, coordinator, initialMaoContext);

    this.froProxy = froProxy;
    this.indHandler = indHandler;

    // Collects every parameter meant for the FRO in one context, so a single create request
    // carries them all. Nothing reaches the FRO before sendCreateRequest further down.
    final SetRequestContextImpl requestContext = new SetRequestContextImpl(attr, coordinator);
    // Rejects the create when the same attribute name is given more than once, before any default
    // is applied.
    requestContext.assertNoDuplicateAttributes("SwitchStp");
    // Only attributes in NON_READONLY_MOM_ATTRIBUTES may be given at creation. A read-only
    // attribute such as bridgeId fails here and never reaches the FRO.
    requestContext.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES, "SwitchStp");

    // Create the MoData object
    data =
      initialMaoContext
        .createMoData(getLocalDistinguishedName(), "SwitchStp", true, coordinator);
    // userLabel is the only MOM attribute kept locally in the MoData. All the others live in the
    // FRO and are read back through ATTRIBUTES_TO_REQUEST_FROM_FRO.
    data.registerPersistentAttr(new StringAttribute("userLabel", true));
    // The stored revision is checked by the recover constructors. A change to the persistent
    // layout needs a new MO_DATA_REVISION_LATEST, or recovery of older data would pass the check.
    data.setRevision(MO_DATA_REVISION_LATEST);
    // Joins the MoData to the create transaction with write access before any local attribute is
    // set, so a rollback also discards userLabel.
    data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

    // Set default and check administrativeState
    Integer administrativeState =
      (Integer) MoGenUtil.checkAndGetAttributeType("administrativeState", attr, Integer.class,
        "SwitchStp");
    // Each attribute below follows the same pattern. Take the MOM value if one was given,
    // otherwise the default, then validate it, then queue it for the FRO. Defaults are validated
    // too, so a default outside its range would make every create without that attribute fail.
    int mo_administrativeState;
    if (administrativeState != null) { // Set from MOM input
      mo_administrativeState = administrativeState;
    } else { // Set default
      // The default 0 must be an entry of EnumAdmState.VALUES_ARRAY, or
      // validateAdministrativeState rejects creates that omit this attribute.
      mo_administrativeState = ADMINISTRATIVE_STATE_DEFAULT;
    }
    validateAdministrativeState(mo_administrativeState, requestContext);
    requestContext.addParameter(froProxy, new SignedIntParameter("administrativeState",
      mo_administrativeState));

    // Set default and check bridgeForwardDelay
    Integer bridgeForwardDelay =
      (Integer) MoGenUtil.checkAndGetAttributeType("bridgeForwardDelay", attr, Integer.class,
        "SwitchStp");
    int mo_bridgeForwardDelay;
    if (bridgeForwardDelay != null) { // Set from MOM input
      mo_bridgeForwardDelay = bridgeForwardDelay;
    } else { // Set default
      // The default 150 lies inside the 40..300 range checked by validateBridgeForwardDelay.
      mo_bridgeForwardDelay = BRIDGE_FORWARD_DELAY_DEFAULT;
    }
    validateBridgeForwardDelay(mo_bridgeForwardDelay, requestContext);
    requestContext.addParameter(froProxy, new SignedIntParameter("bridgeForwardDelay",
      mo_bridgeForwardDelay));

    // Set default and check bridgeHelloTime
    Integer bridgeHelloTime =
      (Integer) MoGenUtil.checkAndGetAttributeType("bridgeHelloTime", attr, Integer.class, "SwitchStp");
    int mo_bridgeHelloTime;
    if (bridgeHelloTime != null) { // Set from MOM input
      mo_bridgeHelloTime = bridgeHelloTime;
    } else { // Set default
      // The default 20 lies inside the 10..100 range checked by validateBridgeHelloTime.
      mo_bridgeHelloTime = BRIDGE_HELLO_TIME_DEFAULT;
    }
    validateBridgeHelloTime(mo_bridgeHelloTime, requestContext);
    requestContext
      .addParameter(froProxy, new SignedIntParameter("bridgeHelloTime", mo_bridgeHelloTime));

    // Set default and check bridgeMaxAge
    Integer bridgeMaxAge =
      (Integer) MoGenUtil.checkAndGetAttributeType("bridgeMaxAge", attr, Integer.class, "SwitchStp");
    int mo_bridgeMaxAge;
    if (bridgeMaxAge != null) { // Set from MOM input
      mo_bridgeMaxAge = bridgeMaxAge;
    } else { // Set default
      // The default 60 is the lower bound of the 60..400 range in validateBridgeMaxAge. Raising
      // that bound without changing this default breaks creates that omit bridgeMaxAge.
      mo_bridgeMaxAge = BRIDGE_MAX_AGE_DEFAULT;
    }
    validateBridgeMaxAge(mo_bridgeMaxAge, requestContext);
    requestContext.addParameter(froProxy, new SignedIntParameter("bridgeMaxAge", mo_bridgeMaxAge));

    // Set default and check bridgePriority
    Integer bridgePriority =
      (Integer) MoGenUtil.checkAndGetAttributeType("bridgePriority", attr, Integer.class, "SwitchStp");
    int mo_bridgePriority;
    if (bridgePriority != null) { // Set from MOM input
      mo_bridgePriority = bridgePriority;
    } else { // Set default
      // The default 32768 must be an entry of EnumBridgePriority.VALUES_ARRAY, because the check
      // is by enum membership, not by range.
      mo_bridgePriority = BRIDGE_PRIORITY_DEFAULT;
    }
    validateBridgePriority(mo_bridgePriority, requestContext);
    requestContext.addParameter(froProxy, new SignedIntParameter("bridgePriority",
      mo_bridgePriority));

    // Set default and check mode
    Integer mode =
      (Integer) MoGenUtil.checkAndGetAttributeType("mode", attr, Integer.class, "SwitchStp");
    int mo_mode;
    if (mode != null) { // Set from MOM input
      mo_mode = mode;
    } else { // Set default
      // The default 0 must be an entry of EnumStpMode.VALUES_ARRAY.
      mo_mode = MODE_DEFAULT;
    }
    validateMode(mo_mode, requestContext);
    requestContext.addParameter(froProxy, new SignedIntParameter("mode", mo_mode));

    // Set default and check userLabel
    String userLabel =
      (String) MoGenUtil.checkAndGetAttributeType("userLabel", attr, String.class, "SwitchStp");
    String mo_userLabel;
    if (userLabel != null) { // Set from MOM input
      mo_userLabel = userLabel;
    } else { // Set default
      // The empty string passes validateUserLabel, whose minimum length is 0.
      mo_userLabel = "";
    }
    // userLabel is written to the MoData, not added to the FRO request, so the FRO never receives
    // it.
    validateUserLabel(mo_userLabel, requestContext);
    ((StringAttribute) data.getAttribute("userLabel")).setValue(mo_userLabel);

    // Set default and check transmitHoldCount
    Integer transmitHoldCount =
      (Integer) MoGenUtil.checkAndGetAttributeType("transmitHoldCount", attr, Integer.class,
        "SwitchStp");
    int mo_transmitHoldCount;
    if (transmitHoldCount != null) { // Set from MOM input
      mo_transmitHoldCount = transmitHoldCount;
    } else { // Set default
      // The default 6 lies inside the 1..10 range in validateTransmitHoldCount.
      mo_transmitHoldCount = TRANSMIT_HOLD_COUNT_DEFAULT;
    }
    validateTransmitHoldCount(mo_transmitHoldCount, requestContext);
    requestContext.addParameter(froProxy, new SignedIntParameter("transmitHoldCount",
      mo_transmitHoldCount));

    // Subclass hook. It runs after all parameters are validated and queued but before the FRO is
    // contacted, so it can still add parameters or throw to abort the create.
    onCreate(requestContext);

    // Send the creation request to the FRO, if the request fails
    // the creation fails.
    // create and store froId.
    final int froId = requestContext.sendCreateRequest(froProxy).getFroId();
    // froId is stored only after the FRO has assigned it. getFroId and both notification paths
    // depend on this attribute existing.
    data.registerPersistentAttr(new IntegerAttribute("froId", false, froId));

    // Registers for FRO indications under the new froId. parameterChanged depends on this
    // registration to receive changes.
    indHandler.registerForNotifications(coordinator, this, froId);

  }

  /**
   * Constructor for recover command.
   * @param moData
   *            A pointer to the MoData object (backup).
   * @param initialMaoContext
   *            InitialMaoContext passed to the MAO.
   * @throws MoNameAlreadyTakenException
   */
  public SwitchStpMoGen(final MoData moData, final InitialMaoContext initialMaoContext,
    final FroProxy froProxy, final MaoFroIndicationHandler indHandler)
    throws MoNameAlreadyTakenException {
    // Recovery rebuilds the MAO from a backed-up MoData. No request is sent to the FRO.
    super(moData.getLocalDistinguishedName(), initialMaoContext);
    this.froProxy = froProxy;
    this.data = moData;
    final MoDataRecoveryHelper helper = new MoDataRecoveryHelper(data, this);
    // Rejects backup data whose revision differs from MO_DATA_REVISION_LATEST before any stored
    // attribute is read.
    helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
    // froId must be present. It is read unchecked on the next lines and in getFroId.
    helper.assertAttribute(FROID);
    helper.assertAttribute("userLabel");

    this.indHandler = indHandler;
    // Passes a null coordinator, so this registration is not part of any transaction. The froId is
    // read with a null coordinator for the same reason.
    indHandler.registerForNotifications(null, this,
      ((IntegerAttribute) data.getAttribute(FROID)).getValue(null));
  }

  /*
   * Creates the MO without MOM attributes, using the fixed FRO id 1.
   */
  protected SwitchStpMoGen(final Coordinator coordinator, final ManagedObject mo,
    final String localDn, final FroProxy froProxy, final MaoFroIndicationHandler indHandler)
    throws MoAccessException {
    // This constructor takes no InitialMaoContext and sends no create request. The MO is bound to
    // FRO id 1 instead.
    super(mo, "SwitchStp", localDn, null);

    this.froProxy = froProxy;
    this.indHandler = indHandler;

    // Builds the MoData directly instead of through an InitialMaoContext, because none is passed
    // to this constructor.
    data =
      new MoData(getLocalDistinguishedName(), "SwitchStp", true, coordinator);
    // The fixed froId 1 is persisted so getFroId and later recovery return 1, the same id
    // registered for notifications below.
    data.registerPersistentAttr(new IntegerAttribute(FROID, false, 1));
    data.registerPersistentAttr(new StringAttribute("userLabel", true, ""));

    // This stores the same revision as the create constructor, so both recover constructors accept
    // data written here.
    data.setRevision(MO_DATA_REVISION_LATEST);

    // Enlists the MoData in the caller's transaction with write access.
    data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

    // Must use the same id 1 stored in FROID, or indications would arrive for a different id than
    // get and set requests use.
    indHandler.registerForNotifications(coordinator, this, 1);
  }

  /*
   * Recovers the MO without a stored FRO id, using the fixed FRO id 1.
   */
  public SwitchStpMoGen(final MoData moData, final InitialMaoContext initialMaoContext,
    final boolean singleton, final FroProxy froProxy, final MaoFroIndicationHandler indHandler)
    throws MoNameAlreadyTakenException {
    // Counterpart of the fixed-id constructor. The froId is not read from the data, only userLabel
    // is asserted, and id 1 is assumed.
    super(moData.getLocalDistinguishedName(), initialMaoContext);
    this.froProxy = froProxy;
    this.data = moData;
    final MoDataRecoveryHelper helper = new MoDataRecoveryHelper(data, this);
    // Rejects backup data whose revision differs from MO_DATA_REVISION_LATEST.
    helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
    helper.assertAttribute("userLabel");

    this.indHandler = indHandler;
    // Uses id 1 with no transaction, matching the fixed-id create constructor.
    indHandler.registerForNotifications(null, this, 1);
  }

  /**
   * A callback that handles the request for the current PM register.
   * <p>
   * Called from getAttributes when the "currentPmRegister" attribute is requested.
   *
   * @return the value of the currentPmRegister attribute.
   * @see SwitchStpMoGen#handleSetCurrentPmRegister(String[], SetRequestContext)
   * @throws MoAccessException
   */
  protected abstract Object handleGetCurrentPmRegister(final GetRequestContext getRequestContext)
    throws MoAccessException;

  /**
   * A callback that could be used to handle setCurrentPmRegister.
   *
   * @param newRegCnts
   *          <code>String[]</code> the names of the counters in the current PM register.
   *
   * @throws MoAccessException
   * @see SwitchStpMoGen#handleGetCurrentPmRegister(GetRequestContext)
   */
  protected abstract void handleSetCurrentPmRegister(final String[] newRegCnts,
    final SetRequestContext setRequestContext) throws MoAccessException;

  /**
   * This method is called from the create constructor just before the create request is sent to
   * the FRO.
   *
   * @throws MoAccessException
   */
  protected void onCreate(final SetRequestContext setRequestContext) throws MoAccessException {
  }

  /**
   * This method is called from the setAttributes method after all checks have been made but
   * before the set request is sent to the FRO. It may used by subclass for custom handling of
   * writable options.
   *
   * @throws MoAccessException
   * @see SwitchStpMoGen#onGetAttributes(GetRequestContext)
   * @see SwitchStpMoGen#onGetAttributes(GetRequestContext, String, Object)
   */
  protected void onSetAttributes(final SetRequestContext setRequestContext)
    throws MoAccessException {
  }

  /**
   * This method is called at the end of the getAttributes method, after all values have been
   * read. It may be overridden by subclass.
   *
   * @throws MoAccessException
   * @see SwitchStpMoGen#onGetAttributes(GetRequestContext, String, Object)
   */
  protected void onGetAttributes(final GetRequestContext getRequestContext)
    throws MoAccessException {
  }

  /**
   * This method is called once for each attribute in the attrNames array sent to
   * {@link #getAttributes(String[], Coordinator) getAttributes}. It may be used by subclass for
   * custom handling of readable options. In this method the subclass can alter values sent to user.
   *
   * @param attrName
   *          - The name of an attribute
   * @param value
   *          - The value of the attribute with the name attrName
   * @return any object to be used as the given attribute
   * @throws MoAccessException
   * @see SwitchStpMoGen#onGetAttributes(GetRequestContext)
   */
  protected Object onGetAttributes(final GetRequestContext getRequestContext,
    final String attrName, final Object value) throws MoAccessException {
    // The default passes the value through unchanged. A subclass may replace the value returned to
    // the caller for any attribute.
    return value;
  }

  /**
   * This method is called from {@link #deleteMo(Coordinator) deleteMo} before the MO is deleted
   * in the FRO.
   * @throws MoAccessException
   */
  protected void onDelete(final Coordinator coordinator) throws MoAccessException {
  }

  /**
   * This method is called from the parameterChanged method for each changed parameter, before the
   * avcNotifications are sent. It may be used by subclass for custom handling of notifications.
   *
   * @param map A map of the changed parameters
   * @param param The name of the parameter
   * @throws MoAccessException
   */
  protected void updateParamChangedInd(final Map map, final String param,
    final SetRequestContext setRequestContext) throws MoAccessException {
  }

  /**
   * Delete the MO. The MO named "1" cannot be deleted.
   * @throws MoAccessException
   */
  public void delete(final Coordinator coordinator) throws MoAccessException {
    // The naming value "1" marks the MO that cannot be deleted. Every other MO goes through
    // deleteMo.
    if (getNamingAttributeValue().equals("1")) {
      throw new UndeletableMoException(this);
    } else {
      deleteMo(coordinator);
    }
  }

  public void deleteMo(final Coordinator coordinator) throws MoAccessException {
    // Takes write access before anything else, so the FRO delete, the deregistration and the
    // removal of the MAO and its data all belong to one transaction.
    data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
    // The subclass hook runs while the FRO object still exists.
    onDelete(coordinator);
    // Deletes the FRO object first. If this throws, nothing after it runs, so the MAO stays
    // registered and keeps its data.
    froProxy.delete(coordinator, getFroId(coordinator), null);
    // getFroId reads the local MoData, not the FRO, so it still works after the FRO object is
    // gone.
    indHandler.deregisterForNotifications(coordinator, getFroId(coordinator));
    // Removes the MAO before its MoData, since the data is deleted last.
    super.delete(coordinator);
    data.delete(coordinator);
  }

  /**
   * @param value <code>int</code> administrativeState
   */
  public void setAdministrativeState(final int value, final Coordinator coordinator)
    throws MoAccessException {
    setAttribute("administrativeState", new Integer(value), coordinator);
  }

  /**
   * @return <code>int</code> administrativeState
   */
  public int getAdministrativeState(final Coordinator coordinator) throws MoAccessException {
    return ((Integer) getAttribute("administrativeState", coordinator)).intValue();
  }

  /**
   * @param value <code>int</code> bridgeForwardDelay
   */
  public void setBridgeForwardDelay(final int value, final Coordinator coordinator)
    throws MoAccessException {
    setAttribute("bridgeForwardDelay", new Integer(value), coordinator);
  }

  /**
   * @return <code>int</code> bridgeForwardDelay
   */
  public int getBridgeForwardDelay(final Coordinator coordinator) throws MoAccessException {
    return ((Integer) getAttribute("bridgeForwardDelay", coordinator)).intValue();
  }

  /**
   * @param value <code>int</code> bridgeHelloTime
   */
  public void setBridgeHelloTime(final int value, final Coordinator coordinator)
    throws MoAccessException {
    setAttribute("bridgeHelloTime", new Integer(value), coordinator);
  }

  /**
   * @return <code>int</code> bridgeHelloTime
   */
  public int getBridgeHelloTime(final Coordinator coordinator) throws MoAccessException {
    return ((Integer) getAttribute("bridgeHelloTime", coordinator)).intValue();
  }

  /**
   * @return <code>String</code> bridgeId
   */
  public String getBridgeId(final Coordinator coordinator) throws MoAccessException {
    return (java.lang.String) getAttribute("bridgeId", coordinator);
  }

  /**
   * @param value <code>int</code> bridgeMaxAge
   */
  public void setBridgeMaxAge(final int value, final Coordinator coordinator)
    throws MoAccessException {
    setAttribute("bridgeMaxAge", new Integer(value), coordinator);
  }

  /**
   * @return <code>int</code> bridgeMaxAge
   */
  public int getBridgeMaxAge(final Coordinator coordinator) throws MoAccessException {
    return ((Integer) getAttribute("bridgeMaxAge", coordinator)).intValue();
  }

  /**
   * @param value <code>int</code> bridgePriority
   */
  public void setBridgePriority(final int value, final Coordinator coordinator)
    throws MoAccessException {
    setAttribute("bridgePriority", new Integer(value), coordinator);
  }

  /**
   * @return <code>int</code> bridgePriority
   */
  public int getBridgePriority(final Coordinator coordinator) throws MoAccessException {
    return ((Integer) getAttribute("bridgePriority", coordinator)).intValue();
  }

  /**
   * @return <code>String[]</code> currentPmRegister
   */
  public String[] getCurrentPmRegister(final Coordinator coordinator) throws MoAccessException {
    return (java.lang.String[]) getAttribute("currentPmRegister", coordinator);
  }

  /**
   * @param value <code>int</code> mode
   */
  public void setMode(final int value, final Coordinator coordinator) throws MoAccessException {
    setAttribute("mode", new Integer(value), coordinator);
  }

  /**
   * @return <code>int</code> mode
   */
  public int getMode(final Coordinator coordinator) throws MoAccessException {
    return ((Integer) getAttribute("mode", coordinator)).intValue();
  }

  /**
   * @return <code>String</code> rootBridgeId
   */
  public String getRootBridgeId(final Coordinator coordinator) throws MoAccessException {
    return (java.lang.String) getAttribute("rootBridgeId", coordinator);
  }

  /**
   * @return <code>int</code> rootPortNumber
   */
  public int getRootPortNumber(final Coordinator coordinator) throws MoAccessException {
    return ((Integer) getAttribute("rootPortNumber", coordinator)).intValue();
  }

  /**
   * @return <code>int</code> topologyChangeTime
   */
  public int getTopologyChangeTime(final Coordinator coordinator) throws MoAccessException {
    return ((Integer) getAttribute("topologyChangeTime", coordinator)).intValue();
  }

  /**
   * @param value <code>String</code> userLabel
   */
  public void setUserLabel(final String value, final Coordinator coordinator)
    throws MoAccessException {
    setAttribute("userLabel", value, coordinator);
  }

  /**
   * @return <code>String</code> userLabel
   */
  public java.lang.String getUserLabel(final Coordinator coordinator) throws MoAccessException {
    return (java.lang.String) getAttribute("userLabel", coordinator);
  }

  /**
   * @return <code>int</code> pmTopologyChanges
   */
  public int getPmTopologyChanges(final Coordinator coordinator) throws MoAccessException {
    return ((Integer) getAttribute("pmTopologyChanges", coordinator)).intValue();
  }

  /**
   * @param value <code>int</code> transmitHoldCount
   */
  public void setTransmitHoldCount(final int value, final Coordinator coordinator)
    throws MoAccessException {
    setAttribute("transmitHoldCount", new Integer(value), coordinator);
  }

  /**
   * @return <code>int</code> transmitHoldCount
   */
  public int getTransmitHoldCount(final Coordinator coordinator) throws MoAccessException {
    return ((Integer) getAttribute("transmitHoldCount", coordinator)).intValue();
  }

  /**
   * @return <code>int</code> stpForwardDelay
   */
  public int getStpForwardDelay(final Coordinator coordinator) throws MoAccessException {
    return ((Integer) getAttribute("stpForwardDelay", coordinator)).intValue();
  }

  /**
   * @return <code>int</code> stpHelloTime
   */
  public int getStpHelloTime(final Coordinator coordinator) throws MoAccessException {
    return ((Integer) getAttribute("stpHelloTime", coordinator)).intValue();
  }

  /**
   * @return <code>int</code> stpMaxAge
   */
  public int getStpMaxAge(final Coordinator coordinator) throws MoAccessException {
    return ((Integer) getAttribute("stpMaxAge", coordinator)).intValue();
  }

  /**
   * @return <code>String</code> The MAO type.
   */
  public String getType() {
    return "SwitchStp";
  }

  /**
   * @return <code>int</code> The FRO id.
   * @throws MoAccessException
   */
  public int getFroId(final Coordinator coordinator) throws MoAccessException {
    // Read access in the caller's transaction, so an uncommitted froId from a create in the same
    // transaction is visible.
    data.handleTransaction(coordinator, MoData.READ_ACCESS);
    final IntegerAttribute froIdAttr = (IntegerAttribute) data.getAttribute(FROID);
    return froIdAttr.getValue(coordinator);
  }

  /**
   * Get the attribute attrName.
   * <p>
   * @param attrName
   *          - The name of the attribute.
   * @throws MoAccessException
   */

  public Object getAttribute(final java.lang.String attrName, final Coordinator coordinator)
    throws MoAccessException, NoSuchAttributeException {
    // Delegates to getAttributes with a single name. All FRO attributes are still fetched in that
    // call.
    final String[] attrNames = new String[1];
    attrNames[0] = attrName;
    final Object[] values = getAttributes(attrNames, coordinator);
    return values[0];
  }

  /**
   * Get a set of attribute values given by the array of names.
   * <p>
   * The values are returned in the same order as the names. Names not handled here are passed on
   * to the super class.
   *
   * @param attrNames
   *          - The list of attribute names.
   * @return The array of values.
   * @throws MoAccessException
   */
  public Object[] getAttributes(final String[] attrNames, final Coordinator coordinator)
    throws MoAccessException {
    // Read access must be taken before getFroId and the userLabel read below.
    data.handleTransaction(coordinator, MoData.READ_ACCESS);
    final GetRequestContextImpl getRequestContext =
      new GetRequestContextImpl(attrNames, coordinator);
    // Lets a subclass add parameter names before the single FRO read.
    addParameterNames(getRequestContext.getParameterNames());
    // Always reads the full ATTRIBUTES_TO_REQUEST_FROM_FRO list from the FRO, even for attributes
    // kept locally, so every call costs one FRO round trip.
    getRequestContext.readAttributesFromProxy(froProxy, getFroId(coordinator),
      ATTRIBUTES_TO_REQUEST_FROM_FRO);
    // Resolve each requested attribute from the FRO parameters or the local data.
    final Object[] values = new Object[attrNames.length];
    // The PM context is created on every call, though only pmTopologyChanges uses it.
    PmRequestContext pmRequestContext =
      new PmRequestContextImpl(this, myPmProxyFroIdMap, coordinator);
    // Names are matched without regard to case, and values come back in the order of the requested
    // names. For example, {"mode","userLabel"} gives {mode from the FRO, local userLabel}.
    for (int i = 0; i < attrNames.length; i++) {
      SignedIntParameter sint;
      StringParameter stringParameter;
      if (attrNames[i].equalsIgnoreCase("administrativeState")) {
        sint = (SignedIntParameter) getRequestContext.getParameter("administrativeState");
        // A requested FRO attribute missing from the reply fails the whole call. No partial array
        // is returned.
        if (sint == null) {
          throw new FroRequestFailedException("SwitchStp",
            "Missing parameter from FRO: administrativeState", "getAttributes", -1);
        }
        values[i] = new Integer(sint.getValue());
      } else if (attrNames[i].equalsIgnoreCase("bridgeForwardDelay")) {
        sint = (SignedIntParameter) getRequestContext.getParameter("bridgeForwardDelay");
        if (sint == null) {
          throw new FroRequestFailedException("SwitchStp",
            "Missing parameter from FRO: bridgeForwardDelay", "getAttributes", -1);
        }
        values[i] = new Integer(sint.getValue());
      } else if (attrNames[i].equalsIgnoreCase("bridgeHelloTime")) {
        sint = (SignedIntParameter) getRequestContext.getParameter("bridgeHelloTime");
        if (sint == null) {
          throw new FroRequestFailedException("SwitchStp",
            "Missing parameter from FRO: bridgeHelloTime", "getAttributes", -1);
        }
        values[i] = new Integer(sint.getValue());
      } else if (attrNames[i].equalsIgnoreCase("bridgeId")) {
        stringParameter =
          (StringParameter) getRequestContext.getParameter("bridgeId");
        if (stringParameter == null) {
          throw new FroRequestFailedException("SwitchStp", "Missing parameter from FRO: bridgeId",
            "getAttributes", -1);
        }
        values[i] = stringParameter.getValue();
      } else if (attrNames[i].equalsIgnoreCase("bridgeMaxAge")) {
        sint = (SignedIntParameter) getRequestContext.getParameter("bridgeMaxAge");
        if (sint == null) {
          throw new FroRequestFailedException("SwitchStp", "Missing parameter from FRO: bridgeMaxAge",
            "getAttributes", -1);
        }
        values[i] = new Integer(sint.getValue());
      } else if (attrNames[i].equalsIgnoreCase("bridgePriority")) {
        sint = (SignedIntParameter) getRequestContext.getParameter("bridgePriority");
        if (sint == null) {
          throw new FroRequestFailedException("SwitchStp", "Missing parameter from FRO: bridgePriority",
            "getAttributes", -1);
        }
        values[i] = new Integer(sint.getValue());
      } else if (attrNames[i].equalsIgnoreCase("currentPmRegister")) {
        // currentPmRegister has no FRO parameter of its own. The subclass supplies it.
        values[i] = handleGetCurrentPmRegister(getRequestContext);
      } else if (attrNames[i].equalsIgnoreCase("mode")) {
        sint = (SignedIntParameter) getRequestContext.getParameter("mode");
        if (sint == null) {
          throw new FroRequestFailedException("SwitchStp", "Missing parameter from FRO: mode",
            "getAttributes", -1);
        }
        values[i] = new Integer(sint.getValue());
      } else if (attrNames[i].equalsIgnoreCase("rootBridgeId")) {
        stringParameter =
          (StringParameter) getRequestContext.getParameter("rootBridgeId");
        if (stringParameter == null) {
          throw new FroRequestFailedException("SwitchStp", "Missing parameter from FRO: rootBridgeId",
            "getAttributes", -1);
        }
        values[i] = stringParameter.getValue();
      } else if (attrNames[i].equalsIgnoreCase("rootPortNumber")) {
        sint = (SignedIntParameter) getRequestContext.getParameter("rootPortNumber");
        if (sint == null) {
          throw new FroRequestFailedException("SwitchStp", "Missing parameter from FRO: rootPortNumber",
            "getAttributes", -1);
        }
        values[i] = new Integer(sint.getValue());
      } else if (attrNames[i].equalsIgnoreCase(getType() + "Id")) {
        values[i] = super.getNamingAttributeValue();
      } else if (attrNames[i].equalsIgnoreCase("topologyChangeTime")) {
        sint = (SignedIntParameter) getRequestContext.getParameter("topologyChangeTime");
        if (sint == null) {
          throw new FroRequestFailedException("SwitchStp",
            "Missing parameter from FRO: topologyChangeTime", "getAttributes", -1);
        }
        values[i] = new Integer(sint.getValue());
      } else if (attrNames[i].equalsIgnoreCase("userLabel")) {
        // userLabel comes from the transactional MoData, so it reflects uncommitted sets made in
        // the same transaction.
        values[i] = ((StringAttribute) data.getAttribute("userLabel")).getValue(coordinator);
      } else if (attrNames[i].equalsIgnoreCase("pmTopologyChanges")) {
        // PM counters are fetched through the PM context, not from the FRO parameter read above.
        values[i] = pmRequestContext.getPmAttribute("pmTopologyChanges", INTEGER_PM_TYPE);
      } else if (attrNames[i].equalsIgnoreCase("transmitHoldCount")) {
        sint = (SignedIntParameter) getRequestContext.getParameter("transmitHoldCount");
        if (sint == null) {
          throw new FroRequestFailedException("SwitchStp",
            "Missing parameter from FRO: transmitHoldCount", "getAttributes", -1);
        }
        values[i] = new Integer(sint.getValue());
      } else if (attrNames[i].equalsIgnoreCase("stpForwardDelay")) {
        sint = (SignedIntParameter) getRequestContext.getParameter("stpForwardDelay");
        if (sint == null) {
          throw new FroRequestFailedException("SwitchStp",
            "Missing parameter from FRO: stpForwardDelay", "getAttributes", -1);
        }
        values[i] = new Integer(sint.getValue());
      } else if (attrNames[i].equalsIgnoreCase("stpHelloTime")) {
        sint = (SignedIntParameter) getRequestContext.getParameter("stpHelloTime");
        if (sint == null) {
          throw new FroRequestFailedException("SwitchStp",
            "Missing parameter from FRO: stpHelloTime", "getAttributes", -1);
        }
        values[i] = new Integer(sint.getValue());
      } else if (attrNames[i].equalsIgnoreCase("stpMaxAge")) {
        sint = (SignedIntParameter) getRequestContext.getParameter("stpMaxAge");
        if (sint == null) {
          throw new FroRequestFailedException("SwitchStp", "Missing parameter from FRO: stpMaxAge",
            "getAttributes", -1);
        }
        values[i] = new Integer(sint.getValue());
      } else {
        // Unknown names go to the base class, which decides whether to throw
        // NoSuchAttributeException.
        values[i] = super.getAttribute(attrNames[i], coordinator);
      }
      // The per-attribute hook runs after each value is resolved and may replace it.
      values[i] = onGetAttributes(getRequestContext, attrNames[i], values[i]);
    }
    // Runs once, after every value has passed through the per-attribute hook.
    onGetAttributes(getRequestContext);
    return values;
  }

  /**
   * This method is called in getAttributes() before the FRO is read. It may be overridden by
   * inherited MAO classes that need to add parameter names to the request.
   */
  public void addParameterNames(final ParameterNames parameterNames) {
  }

  /**
   * Set the attribute attrName.
   * <p>
   * Same as <code>setAttributes(new String[] {attrName}, new Object[] {value})</code>.
   *
   * @param attrName
   *          - The name of the attribute.
   * @param value
   *          - The value of the attribute.
   * @throws MoAccessException
   */
  public void setAttribute(final String attrName, final Object value,
    final Coordinator coordinator) throws MoAccessException {
    // Delegates to setAttributes with one name and value, so the same checks and a single FRO set
    // request apply.
    final String[] attrNames = new String[1];
    attrNames[0] = attrName;
    final Object[] values = new Object[1];
    values[0] = value;
    setAttributes(attrNames, values, coordinator);
  }

  /**
   * Method setAttributes.
   * <p>
   * The names of the attributes must be unique (no duplicates) and the types of the attributes must
   * match those specified by the MOM.
   *
   * @param names
   *          - List of attribute names to set.
   * @param values
   *          - List of attribute values tied to the names.
   * @throws MoAccessException
   */
  public void setAttributes(final String[] names, final Object[] values,
    final Coordinator coordinator) throws MoAccessException {
    // Write access is taken first. The userLabel write below goes straight into the MoData of this
    // transaction.
    data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
    final SetRequestContextImpl setRequestContext =
      new SetRequestContextImpl(names, values, coordinator);
    // Duplicate names are rejected before any value is checked or queued.
    setRequestContext.assertNoDuplicateAttributes("SwitchStp");
    // Each value is type-checked, then validated, then queued for one combined FRO request. The
    // first failure throws and sends nothing to the FRO.
    for (int i = 0; i < names.length; i++) {
      final String names_i = names[i];
      final Object values_i = values[i];
      if (names_i.equalsIgnoreCase("administrativeState")) {
        // A null value fails this instanceof check and is reported as a wrong type.
        if (!(values_i instanceof Integer)) {
          throw new WrongAttributeTypeException("administrativeState", "SwitchStp");
        }
        final int value = ((Integer) values_i).intValue();
        validateAdministrativeState(value, setRequestContext);
        setRequestContext.addParameter(froProxy, new SignedIntParameter("administrativeState",
          value));
        // AVC notifications are only queued here. They go out after the FRO accepts the set.
        setRequestContext.addAvcNotification(names_i, values_i);
      } else if (names_i.equalsIgnoreCase("bridgeForwardDelay")) {
        if (!(values_i instanceof Integer)) {
          throw new WrongAttributeTypeException("bridgeForwardDelay", "SwitchStp");
        }
        final int value = ((Integer) values_i).intValue();
        validateBridgeForwardDelay(value, setRequestContext);
        setRequestContext.addParameter(froProxy, new SignedIntParameter("bridgeForwardDelay",
          value));
        setRequestContext.addAvcNotification(names_i, values_i);
      } else if (names_i.equalsIgnoreCase("bridgeHelloTime")) {
        if (!(values_i instanceof Integer)) {
          throw new WrongAttributeTypeException("bridgeHelloTime", "SwitchStp");
        }
        final int value = ((Integer) values_i).intValue();
        validateBridgeHelloTime(value, setRequestContext);
        setRequestContext
          .addParameter(froProxy, new SignedIntParameter("bridgeHelloTime", value));
        setRequestContext.addAvcNotification(names_i, values_i);
      } else if (names_i.equalsIgnoreCase("bridgeMaxAge")) {
        if (!(values_i instanceof Integer)) {
          throw new WrongAttributeTypeException("bridgeMaxAge", "SwitchStp");
        }
        final int value = ((Integer) values_i).intValue();
        validateBridgeMaxAge(value, setRequestContext);
        setRequestContext.addParameter(froProxy, new SignedIntParameter("bridgeMaxAge", value));
        setRequestContext.addAvcNotification(names_i, values_i);
      } else if (names_i.equalsIgnoreCase("bridgePriority")) {
        if (!(values_i instanceof Integer)) {
          throw new WrongAttributeTypeException("bridgePriority", "SwitchStp");
        }
        final int value = ((Integer) values_i).intValue();
        validateBridgePriority(value, setRequestContext);
        setRequestContext.addParameter(froProxy, new SignedIntParameter("bridgePriority", value));
        setRequestContext.addAvcNotification(names_i, values_i);
      } else if (names_i.equalsIgnoreCase("mode")) {
        if (!(values_i instanceof Integer)) {
          throw new WrongAttributeTypeException("mode", "SwitchStp");
        }
        final int value = ((Integer) values_i).intValue();
        validateMode(value, setRequestContext);
        setRequestContext.addParameter(froProxy, new SignedIntParameter("mode", value));
        setRequestContext.addAvcNotification(names_i, values_i);
      } else if (names_i.equalsIgnoreCase("userLabel")) {
        if (!(values_i instanceof String)) {
          throw new WrongAttributeTypeException("userLabel", "SwitchStp");
        }
        final String value = (String) values_i;
        validateUserLabel(value, setRequestContext);
        ((StringAttribute) data.getAttribute("userLabel")).setValue(value);
      } else if (names_i.equalsIgnoreCase("transmitHoldCount")) {
        if (!(values_i instanceof Integer)) {
          throw new WrongAttributeTypeException("transmitHoldCount", "SwitchStp");
        }
        final int value = ((Integer) values_i).intValue();
        validateTransmitHoldCount(value, setRequestContext);
        setRequestContext.addParameter(froProxy, new SignedIntParameter("transmitHoldCount",
          value));
        setRequestContext.addAvcNotification(names_i, values_i);
      } else {
        // Read-only or unknown names are rejected. Unlike getAttributes, nothing is passed to the
        // base class.
        throw new NoSuchAttributeException(names_i, "SwitchStp");
      }
    }
    // Subclass hook after all checks and before the FRO is contacted. It may add parameters or
    // abort the set.
    onSetAttributes(setRequestContext);
    // One set request carries every queued parameter. If it throws, the queued AVC notifications
    // are never sent.
    setRequestContext.sendSetRequest(froProxy, getFroId(coordinator));
    // Notifications are sent only after the FRO set has returned.
    setRequestContext.sendAvcNotifications(this);
  }

  /**
   * Handles FRO-initiated changes and turns each known parameter into an AVC notification. Nothing
   * is written locally.
   */
  public void parameterChanged(final MaoFroGenericParameterChdInd ind) {
    final SetRequestContextImpl ctx = new SetRequestContextImpl();
    try {
      // Parameter tags are translated by DICTIONARY. An unknown tag makes this throw, which is
      // logged below.
      final Map params = ind.getParameters(DICTIONARY);
      for (final Iterator paramsIt = params.keySet().iterator(); paramsIt.hasNext();) {
        SignedIntParameter sip = null;
        String pName = null;
        pName = (String) paramsIt.next();
        // Names here are compared case-sensitively, unlike getAttributes and setAttributes.
        if (pName.equals("administrativeState")) {
          sip = (SignedIntParameter) params.get("administrativeState");

          ctx.addAvcNotification("administrativeState", new Integer(sip.getValue()));
        } else if (pName.equals("bridgeId")) {

          ctx.addAvcNotification("bridgeId", ((StringParameter) params.get("bridgeId")).getValue());
        } else if (pName.equals("rootBridgeId")) {

          ctx.addAvcNotification("rootBridgeId",
            ((StringParameter) params.get("rootBridgeId")).getValue());
        } else if (pName.equals("rootPortNumber")) {
          sip = (SignedIntParameter) params.get("rootPortNumber");

          ctx.addAvcNotification("rootPortNumber", new Integer(sip.getValue()));
        } else if (pName.equals("stpForwardDelay")) {
          sip = (SignedIntParameter) params.get("stpForwardDelay");

          ctx.addAvcNotification("stpForwardDelay", new Integer(sip.getValue()));
        } else if (pName.equals("stpHelloTime")) {
          sip = (SignedIntParameter) params.get("stpHelloTime");

          ctx.addAvcNotification("stpHelloTime", new Integer(sip.getValue()));
        } else if (pName.equals("stpMaxAge")) {
          sip = (SignedIntParameter) params.get("stpMaxAge");

          ctx.addAvcNotification("stpMaxAge", new Integer(sip.getValue()));
        } else {
          // Unhandled names are only logged. The subclass hook below still sees them.
          MessageLog.traceError(getClass(), "Unknown attribute in parameterChanged(): " + pName);
        }
        // Called for every parameter, including unhandled ones, before any notification is sent.
        updateParamChangedInd(params, pName, ctx);
      }
    } catch (final MoAccessException moae) {
      // On a failure, notifications queued so far are still sent below. The remaining parameters
      // are skipped.
      MessageLog.traceError(getClass(), "Attribute tag not found. " + moae.toString());
    }
    // Every queued notification is sent once here, at the end.
    ctx.sendAvcNotifications(this);

  }

  /**
   * This method is called when new value for 'administrativeState' is set.
   * <p>
   *
   * @param val
   *          The new value of the attribute
   * @param setRequestContext
   *          The attributes to be set are temporarily added to setRequestContext as updated
   *          attributes.
   * @throws MoAccessException
   *           Throws when new value is not valid
   */
  protected void validateAdministrativeState(final int val,
    final SetRequestContext setRequestContext) throws MoAccessException {
    // Accepts only members of EnumAdmState.VALUES_ARRAY.
    MoGenUtil.checkEnumAttribute("administrativeState", val, EnumAdmState.VALUES_ARRAY, "SwitchStp");
  }

  /**
   * This method is called when new value for 'bridgeForwardDelay' is set.
   * <p>
   *
   * @param val
   *          The new value of the attribute
   * @param setRequestContext
   *          The attributes to be set are temporarily added to setRequestContext as updated
   *          attributes.
   * @throws MoAccessException
   *           Throws when new value is not valid
   */
  protected void validateBridgeForwardDelay(final int val, final SetRequestContext setRequestContext)
    throws MoAccessException {
    // Inclusive range 40..300. For example, the create default 150 passes.
    MoGenUtil.checkIntegerAttribute("bridgeForwardDelay", val, BRIDGE_FORWARD_DELAY_MIN, BRIDGE_FORWARD_DELAY_MAX, "SwitchStp");
  }

  /**
   * This method is called when new value for 'bridgeHelloTime' is set.
   * <p>
   *
   * @param val
   *          The new value of the attribute
   * @param setRequestContext
   *          The attributes to be set are temporarily added to setRequestContext as updated
   *          attributes.
   * @throws MoAccessException
   *           Throws when new value is not valid
   */
  protected void validateBridgeHelloTime(final int val, final SetRequestContext setRequestContext)
    throws MoAccessException {
    // Inclusive range 10..100. For example, the create default 20 passes.
    MoGenUtil.checkIntegerAttribute("bridgeHelloTime", val, BRIDGE_HELLO_TIME_MIN, BRIDGE_HELLO_TIME_MAX, "SwitchStp");
  }

  /**
   * This method is called when new value for 'bridgeMaxAge' is set.
   * <p>
   *
   * @param val
   *          The new value of the attribute
   * @param setRequestContext
   *          The attributes to be set are temporarily added to setRequestContext as updated
   *          attributes.
   * @throws MoAccessException
   *           Throws when new value is not valid
   */
  protected void validateBridgeMaxAge(final int val, final SetRequestContext setRequestContext)
    throws MoAccessException {
    // Inclusive range 60..400. For example, the create default 60 sits on the lower bound.
    MoGenUtil.checkIntegerAttribute("bridgeMaxAge", val, BRIDGE_MAX_AGE_MIN, BRIDGE_MAX_AGE_MAX, "SwitchStp");
  }

  /**
   * This method is called when new value for 'bridgePriority' is set.
   * <p>
   *
   * @param val
   *          The new value of the attribute
   * @param setRequestContext
   *          The attributes to be set are temporarily added to setRequestContext as updated
   *          attributes.
   * @throws MoAccessException
   *           Throws when new value is not valid
   */
  protected void validateBridgePriority(final int val, final SetRequestContext setRequestContext)
    throws MoAccessException {
    // Accepts only members of EnumBridgePriority.VALUES_ARRAY. No range check is made.
    MoGenUtil.checkEnumAttribute("bridgePriority", val, EnumBridgePriority.VALUES_ARRAY, "SwitchStp");
  }

  /**
   * This method is called when new value for 'mode' is set.
   * <p>
   *
   * @param val
   *          The new value of the attribute
   * @param setRequestContext
   *          The attributes to be set are temporarily added to setRequestContext as updated
   *          attributes.
   * @throws MoAccessException
   *           Throws when new value is not valid
   */
  protected void validateMode(final int val, final SetRequestContext setRequestContext)
    throws MoAccessException {
    // Accepts only members of EnumStpMode.VALUES_ARRAY.
    MoGenUtil.checkEnumAttribute("mode", val, EnumStpMode.VALUES_ARRAY, "SwitchStp");
  }

  /**
   * This method is called when new value for 'userLabel' is set.
   * <p>
   *
   * @param userLabelValue
   *          The new value of the attribute
   * @param setRequestContext
   *          The attributes to be set are temporarily added to setRequestContext as updated
   *          attributes.
   * @throws MoAccessException
   *           Throws when new value is not valid
   */
  protected void validateUserLabel(final String userLabelValue,
    final SetRequestContext setRequestContext) throws MoAccessException {
    // Length from 0 to 128 characters, so the empty default passes.
    MoGenUtil.checkStringWithLength(userLabelValue, "userLabel", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH, "SwitchStp");
  }

  /**
   * This method is called when new value for 'transmitHoldCount' is set.
   * <p>
   *
   * @param val
   *          The new value of the attribute
   * @param setRequestContext
   *          The attributes to be set are temporarily added to setRequestContext as updated
   *          attributes.
   * @throws MoAccessException
   *           Throws when new value is not valid
   */
  protected void validateTransmitHoldCount(final int val, final SetRequestContext setRequestContext)
    throws MoAccessException {
    // Inclusive range 1..10. For example, the create default 6 passes.
    MoGenUtil.checkIntegerAttribute("transmitHoldCount", val, TRANSMIT_HOLD_COUNT_MIN, TRANSMIT_HOLD_COUNT_MAX, "SwitchStp");
  }

}
