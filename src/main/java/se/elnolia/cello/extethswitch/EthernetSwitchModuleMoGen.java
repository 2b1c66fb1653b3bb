/*
 * Base class for the EthernetSwitchModule managed object. It keeps userLabel, reservedBy and the
 * FRO id in persistent MoData and reads every other attribute through the FRO proxy. Creation
 * validates the given attributes, sends a create request that carries linkAggLinkSelection, stores
 * the returned FRO id, registers for indications and auto-creates a SwitchStp child named "1".
 * Recovery rebuilds the object from stored MoData and re-registers with the stored id. Every
 * attribute read or write first joins the coordinator's transaction on the MoData and calls the
 * on* hooks. parameterChanged turns FRO indications into attribute value change notifications.
 */
package se.elnolia.cello.extethswitch;

import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.extethswitch.mom.EnumLinkSelectionMethod2;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.ParameterNames;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntArrayParameter;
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
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Generated class for EthernetSwitchModule MO
 * 
 * Contains handling of setAttributes/getAttributes for the MO attributes.
 * 
 * assertNoDuplicateAttributes and assertAllowedAttributes check the
 * attributes given at creation.
 * 
 * Subclasses may hook into creation, deletion and attribute access through
 * the on* methods.
 * 
 */
public abstract class EthernetSwitchModuleMoGen extends CelloMao implements EthernetSwitchModuleMo, Reservable {

    /**
     * All six names are fetched from the FRO in one read on every getAttributes call, whichever
     * names the caller asked for.
     */
    protected String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = { "availabilityStatus", "operationalState", "macAddress", "backPlanePortState",
            "linkAggLinkSelection", "piuFroId" };

    /**
     * These are the only names allowed in the creation attribute list; assertAllowedAttributes
     * rejects any other name there.
     */
    protected String[] NON_READONLY_MOM_ATTRIBUTES = { "userLabel", "EthernetSwitchModuleId", "linkAggLinkSelection", };

    protected FroProxy froProxy = null;
    protected MoData data;
    /**
     * Static, so every instance shares it. parameterChanged uses it to turn indication tags into
     * parameter names.
     */
    protected static final TagNameDictionary DICTIONARY = TagNameDictionaries.create(new exs_esm_mi());
    protected MaoFroIndicationHandler indHandler;
    /**
     * Key under which the FRO id returned by the create request is stored in MoData.
     */
    protected static final String FROID = "froId";
    /**
     * Stamped on new MoData at creation and required again by assertMoDataRevision during
     * recovery.
     */
    protected static final int MO_DATA_REVISION_LATEST = 7000;

    /**
     * Constructor used when the MO is created
     */
    protected EthernetSwitchModuleMoGen(Coordinator coordinator, ManagedObject parent, String identity, FroProxy froProxy,
            InitialMaoContext context, AttrList attributes, MaoFroIndicationHandler indHandler, SwitchStpMoFactory stpFactory)
            throws MoAccessException {
        super(parent, "EthernetSwitchModule", identity, coordinator, context);
        this.froProxy = froProxy;
        this.indHandler = indHandler;
        SetRequestContextImpl contextImpl = new SetRequestContextImpl(attributes, coordinator);
        contextImpl.assertNoDuplicateAttributes("EthernetSwitchModule");
        contextImpl.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES, "EthernetSwitchModule");
        data = context.createMoData(getLocalDistinguishedName(), "EthernetSwitchModule", true, coordinator);
        // reservedBy and userLabel are registered before the transaction is joined. froId can only
        // be registered after the FRO answers the create request.
        data.registerPersistentAttr(new SequenceAttribute("reservedBy", false));
        data.registerPersistentAttr(new StringAttribute("userLabel", true));
        data.setRevision(MO_DATA_REVISION_LATEST);
        // Joining with write access ties the following MoData changes to the coordinator's
        // transaction.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        String userLabel = (String) MoGenUtil.checkAndGetAttributeType("userLabel", attributes, String.class, "EthernetSwitchModule");
        // An absent userLabel is stored as the empty string, and its length is still checked
        // against the user-label minimum and maximum.
        if (userLabel == null) {
            userLabel = "";
        }
        validateUserLabel(userLabel, contextImpl);
        ((StringAttribute) data.getAttribute("userLabel")).setValue(userLabel);
        Integer requestedLinkAggLinkSelection = (Integer) MoGenUtil.checkAndGetAttributeType("linkAggLinkSelection", attributes, Integer.class,
                "EthernetSwitchModule");
        // The default is used when the attribute is absent, and it still goes through the same
        // enum validation as a supplied value.
        int linkAggLinkSelection = LINK_AGG_LINK_SELECTION_DEFAULT;
        if (requestedLinkAggLinkSelection != null) {
            linkAggLinkSelection = requestedLinkAggLinkSelection.intValue();
        }
        validateLinkAggLinkSelection(linkAggLinkSelection, contextImpl);
        // The parameter is only queued in the context here; it travels with the create request
        // sent below.
        contextImpl.addParameter(this.froProxy, new SignedIntParameter("linkAggLinkSelection", linkAggLinkSelection));
        // The hook runs before the create request is sent, so parameters a subclass adds to the
        // context go out in that same request.
        onCreate(contextImpl);
        // The id comes from the FRO's reply, so it cannot be known before this point. Persistence
        // and indication registration both depend on it.
        int froId = contextImpl.sendCreateRequest(this.froProxy).getFroId();
        data.registerPersistentAttr(new IntegerAttribute(FROID, false, froId));
        indHandler.registerForNotifications(coordinator, this, froId);
        // Auto-creates the SwitchStp child with identity "1" under this MO in the same
        // transaction. This needs a non-null stpFactory.
        stpFactory.autoCreateMo(this, "1", coordinator); // Parent mo

    }

    /**
     * Constructor to use when MO is recovered
     */
    public EthernetSwitchModuleMoGen(MoData data, InitialMaoContext initialContext, FroProxy proxy, MaoFroIndicationHandler indHandler)
            throws MoNameAlreadyTakenException {
        super(data.getLocalDistinguishedName(), initialContext);
        this.froProxy = proxy;
        this.data = data;
        MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(this.data, this);
        // Before the stored data is used, recovery checks the stored revision against
        // MO_DATA_REVISION_LATEST and checks that each persisted attribute is present.
        recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
        recoveryHelper.assertAttribute(FROID);
        recoveryHelper.assertAttribute(RESERVED_BY);
        recoveryHelper.assertAttribute("userLabel");
        this.indHandler = indHandler;
        // During recovery a null coordinator is passed both for registration and for reading the
        // stored FRO id.
        indHandler.registerForNotifications(null, this, ((IntegerAttribute) this.data.getAttribute(FROID)).getValue(null));

    }

    /**
     * Subclasses may override this method to perform actions after creation has
     * been handled in the base class.
     */
    protected void onCreate(SetRequestContext contextImpl) throws MoAccessException {
    }

    /**
     * Subclasses may override this method to perform actions after
     * setAttributes have been handled in the base class.
     */
    protected void onSetAttributes(SetRequestContext contextImpl) throws MoAccessException {
    }

    /**
     * Subclasses may override this method to perform actions after parameters
     * are read from the FRO in getAttributes has been handled in the base
     * class.
     */
    protected void onGetAttributes(GetRequestContext contextImpl) throws MoAccessException {
    }

    /**
     * Subclasses may override this method to process parameters/attributes
     * before they are returned.
     */
    protected Object onGetAttributes(GetRequestContext contextImpl, String attributeName, Object value) throws MoAccessException {
        // Default returns the value unchanged, so without an override getAttributes returns
        // exactly what it read.
        return value;
    }

    /**
     * Subclasses may override this method to perform actions before deletion.
     */
    protected void onDelete(Coordinator coordinator) throws MoAccessException {
    }

    /**
     * Override this method to handle parameter changed indications. Needed
     * for "special" parameters that are not one single attribute.
     */
    protected void updateParamChangedInd(Map params, String paramName, SetRequestContext contextImpl) throws MoAccessException {
    }

    /**
     * @see se.elnolia.cello.moframework.ManagedObject#delete(se.elnolia.cello.transaction.Coordinator)
     */
    public void delete(Coordinator coordinator) throws MoAccessException {
        // Write access is taken before anything is removed, so the whole deletion belongs to the
        // caller's transaction.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

        // call onDelete for subclass to perform whatever actions needed before
        // delete
        onDelete(coordinator);
        // SwitchStp children are deleted before the reservation check below runs.
        for (MoIterator it = getChildren(); it.hasMoreElements();) {
            Object child = it.nextElement();
            if (child instanceof SwitchStpMo) {
                ((SwitchStpMoImpl) child).deleteMo(coordinator);
            }
        }

        // A module reserved by any MO cannot be deleted; a non-empty reservedBy array raises
        // MoReservedNotDeletableException.
        if (((ManagedObject[]) getAttribute("reservedBy", coordinator)).length > 0) {
            throw new MoReservedNotDeletableException("EthernetSwitchModule");
        } else {
            // The order is FRO delete, then deregistration, then framework removal, then MoData
            // removal. getFroId still works after the FRO delete because it reads MoData, which is
            // removed last.
            froProxy.delete(coordinator, getFroId(coordinator), null);

            // Deregister for indications
            indHandler.deregisterForNotifications(coordinator, getFroId(coordinator));

            // Remove the MO
            super.delete(coordinator);

            data.delete(coordinator);
        }
    }

    public void reserve(ManagedObject reserver, Coordinator coordinator) throws MoAccessException {
        // Reservations live in the persistent reservedBy sequence, so they survive recovery.
        ReservableImpl.reserve(reserver, coordinator, data, "reservedBy");
    }

    public void release(ManagedObject reserver, Coordinator coordinator) throws MoAccessException {
        ReservableImpl.release(reserver, coordinator, data, "reservedBy");
    }

    public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException {
        // Goes through getAttributes, so even this local value triggers the FRO read of all six
        // attributes.
        return (ManagedObject[]) getAttribute("reservedBy", coordinator);
    }

    public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException {
        return ((Integer) getAttribute("availabilityStatus", coordinator)).intValue();
    }

    public int getOperationalState(Coordinator coordinator) throws MoAccessException {
        return ((Integer) getAttribute("operationalState", coordinator)).intValue();
    }

    public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException {
        setAttribute("userLabel", userLabel, coordinator);
    }

    public String getUserLabel(Coordinator coordinator) throws MoAccessException {
        return (String) getAttribute("userLabel", coordinator);
    }

    public String getMacAddress(Coordinator coordinator) throws MoAccessException {
        return (String) getAttribute("macAddress", coordinator);
    }

    public int[] getBackPlanePortState(Coordinator coordinator) throws MoAccessException {
        return ((int[]) getAttribute("backPlanePortState", coordinator));
    }

    public void setLinkAggLinkSelection(int linkAggLinkSelection, Coordinator coordinator) throws MoAccessException {
        // The value is boxed because setAttributes accepts only an Integer for this name and
        // throws WrongAttributeTypeException otherwise.
        setAttribute("linkAggLinkSelection", new Integer(linkAggLinkSelection), coordinator);
    }

    public int getLinkAggLinkSelection(Coordinator coordinator) throws MoAccessException {
        return ((Integer) getAttribute("linkAggLinkSelection", coordinator)).intValue();
    }

    public String getType() {
        return "EthernetSwitchModule";
    }

    public int getFroId(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        // The FRO id is read from MoData under read access, never from the FRO itself.
        return ((IntegerAttribute) data.getAttribute(FROID)).getValue(coordinator);
    }

    public Object getAttribute(String name, Coordinator coordinator) throws MoAccessException, NoSuchAttributeException {
        // Single reads and writes are wrapped as one-element arrays, so they follow exactly the
        // same path as batch calls.
        return getAttributes(new String[] { name, }, coordinator)[0];
    }

    public Object[] getAttributes(String[] names, Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        GetRequestContextImpl contextImpl = new GetRequestContextImpl(names, coordinator);
        addParameterNames(contextImpl.getParameterNames());
        // The FRO read happens once, before the loop, and each branch then picks its parameter out
        // of the context.
        contextImpl.readAttributesFromProxy(froProxy, getFroId(coordinator), ATTRIBUTES_TO_REQUEST_FROM_FRO);
        Object[] attrValues = new Object[names.length];
        for (int i = 0; i < names.length; i++) {
            // Names are matched without regard to case, so "USERLABEL" resolves the same as
            // "userLabel".
            if (names[i].equalsIgnoreCase("reservedBy")) {
                attrValues[i] = ReservableImpl.retrieveRefArrayFromSequence((SequenceAttribute) data.getAttribute("reservedBy"), coordinator);
            } else if (names[i].equalsIgnoreCase("availabilityStatus")) {
                SignedIntParameter attrValue = (SignedIntParameter) contextImpl.getParameter("availabilityStatus");
                // A parameter missing from the FRO reply fails the whole call with code -1 instead
                // of returning null for that attribute.
                if (attrValue == null) {
                    throw new FroRequestFailedException("EthernetSwitchModule", "Missing parameter from FRO: availabilityStatus",
                            "getAttributes", -1);
                }

                attrValues[i] = new Integer(attrValue.getValue());
            } else if (names[i].equalsIgnoreCase("operationalState")) {
                SignedIntParameter attrValue = (SignedIntParameter) contextImpl.getParameter("operationalState");
                if (attrValue == null) {
                    throw new FroRequestFailedException("EthernetSwitchModule", "Missing parameter from FRO: operationalState",
                            "getAttributes", -1);
                }

                attrValues[i] = new Integer(attrValue.getValue());
            } else if (names[i].equalsIgnoreCase("userLabel")) {
                // userLabel is answered from MoData alone and never from the FRO.
                attrValues[i] = ((StringAttribute) data.getAttribute("userLabel")).getValue(coordinator);
            } else if (names[i].equalsIgnoreCase(getType() + "Id")) {
                //Since we are accessing the naming attribute we need
                //to get the value directly without using getAttributeMethod
                attrValues[i] = super.getNamingAttributeValue();
            } else if (names[i].equalsIgnoreCase("macAddress")) {
                StringParameter attrValue = (StringParameter) contextImpl.getParameter("macAddress");
                if (attrValue == null) {
                    throw new FroRequestFailedException("EthernetSwitchModule", "Missing parameter from FRO: macAddress", "getAttributes", -1);
                }

                attrValues[i] = attrValue.getValue();
            } else if (names[i].equalsIgnoreCase("backPlanePortState")) {
                SignedIntArrayParameter attrValue = (SignedIntArrayParameter) contextImpl.getParameter("backPlanePortState");
                if (attrValue == null) {
                    throw new FroRequestFailedException("EthernetSwitchModule", "Missing parameter from FRO: backPlanePortState", "getAttributes", -1);
                }

                attrValues[i] = (int[]) attrValue.getValue();
            } else if (names[i].equalsIgnoreCase("linkAggLinkSelection")) {
                SignedIntParameter attrValue = (SignedIntParameter) contextImpl.getParameter("linkAggLinkSelection");
                if (attrValue == null) {
                    throw new FroRequestFailedException("EthernetSwitchModule", "Missing parameter from FRO: linkAggLinkSelection", "getAttributes", -1);
                }

                attrValues[i] = new Integer(attrValue.getValue());
            } else {
                // Any name not handled above goes to the CelloMao implementation.
                attrValues[i] = super.getAttribute(names[i], coordinator);
            }
            // Each value can be replaced by the per-attribute hook. After the loop, the
            // whole-request hook runs once.
            attrValues[i] = onGetAttributes(contextImpl, names[i], attrValues[i]);
        }
        onGetAttributes(contextImpl);
        return attrValues;
    }

    /**
     * Empty here; getAttributes calls it before the FRO read so a subclass can add names to the
     * request.
     */
    public void addParameterNames(ParameterNames parameterNames) {
        // Add generated parameter names here !
    }

    public void setAttribute(String name, Object attributeValue, Coordinator coordinator) throws MoAccessException {
        setAttributes(new String[] { name, }, new Object[] { attributeValue }, coordinator);
    }

    public void setAttributes(String[] names, Object[] attributeValues, Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

        SetRequestContextImpl contextImpl = new SetRequestContextImpl(names, attributeValues, coordinator);
        // Duplicate names are rejected before any value is applied.
        contextImpl.assertNoDuplicateAttributes("EthernetSwitchModule");
        for (int i = 0; i < names.length; i++) {
            String attributeName = names[i];
            Object attributeValue = attributeValues[i];
            // userLabel is written straight to MoData. It sends no FRO parameter and queues no
            // value change notification, unlike linkAggLinkSelection.
            if (attributeName.equalsIgnoreCase("userLabel")) {
                if (attributeValue instanceof java.lang.String) {
                    String attributeValueTyped = (String) attributeValue;
                    validateUserLabel(attributeValueTyped, contextImpl);
                    ((StringAttribute) data.getAttribute("userLabel")).setValue(attributeValueTyped);
                } else {
                    throw new WrongAttributeTypeException("userLabel", "EthernetSwitchModule");
                }
            } else if (attributeName.equalsIgnoreCase("linkAggLinkSelection")) {
                if (attributeValue instanceof Integer) {
                    int attributeValueTyped = ((Integer) attributeValue).intValue();
                    validateLinkAggLinkSelection(attributeValueTyped, contextImpl);
                    // The value is queued for the FRO and a value change notification is queued;
                    // neither goes out until the loop finishes.
                    contextImpl.addParameter(froProxy, new SignedIntParameter("linkAggLinkSelection", attributeValueTyped));
                    contextImpl.addAvcNotification(attributeName, attributeValue);
                } else {
                    throw new WrongAttributeTypeException("linkAggLinkSelection", "EthernetSwitchModule");
                }
            } else {
                // Every other name fails here, read-only attributes and the naming attribute
                // included.
                throw new NoSuchAttributeException(attributeName, "EthernetSwitchModule");
            }
        }
        onSetAttributes(contextImpl);
        // One set request carries every queued parameter. Notifications are sent only if that
        // request returns without throwing.
        contextImpl.sendSetRequest(froProxy, getFroId(coordinator));
        contextImpl.sendAvcNotifications(this);
    }

    public void parameterChanged(MaoFroGenericParameterChdInd paramIndication) {
        // An empty context just collects notifications, since no set request is sent from here.
        SetRequestContextImpl contextImpl = new SetRequestContextImpl();
        try {
            // Tags in the indication are mapped to parameter names through the shared dictionary.
            Map params = paramIndication.getParameters(DICTIONARY);
            String paramName = null;
            for (Iterator it = params.keySet().iterator(); it.hasNext();) {
                paramName = (String) it.next();
                if (paramName.equals("macAddress")) {
                    contextImpl.addAvcNotification("macAddress", ((StringParameter) params.get("macAddress")).getValue());
                } else if (paramName.equals("backPlanePortState")) {
                    // The int array is converted to Integer objects before it goes into the
                    // notification.
                    contextImpl.addAvcNotification("backPlanePortState", ((Integer[]) ((SignedIntArrayParameter) params.get("backPlanePortState"))
                            .getArrayValueAsObjects()));
                } else {
                    // Unknown names are only logged, and the subclass hook below still receives
                    // them.
                    MessageLog.traceError(getClass(), "Unknown attribute in parameterChanged(): " + paramName);
                }
                updateParamChangedInd(params, paramName, contextImpl);
            }
        } catch (MoAccessException ex) {
            // Notifications gathered before the failure are still sent by the call after this
            // block.
            MessageLog.traceError(getClass(), "Attribute tag not found. " + ex.toString());
        }
        contextImpl.sendAvcNotifications(this);
    }

    protected void validateUserLabel(String value, SetRequestContext contextImpl) throws MoAccessException {
        // The maximum length comes before the minimum in this argument list.
        MoGenUtil.checkStringWithLength(value, "userLabel", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH, "EthernetSwitchModule");
    }

    protected void validateLinkAggLinkSelection(int value, SetRequestContext contextImpl) throws MoAccessException {
        // Only values listed in EnumLinkSelectionMethod2.VALUES_ARRAY are accepted, both at
        // creation and in setAttributes.
        MoGenUtil.checkEnumAttribute("linkAggLinkSelection", value, EnumLinkSelectionMethod2.VALUES_ARRAY, "EthernetSwitchModule");
    }

}
