package se.elnolia.cello.extethswitch;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.ParameterNames;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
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
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

/**
* Class implementing the ControlSwitch MO (Management presentation for ControlSwitch)
*/

public abstract class ControlSwitchMoGen
    extends CelloMao
    implements ControlSwitchMo
{
    /**
     * This is the FRO attributes to be requested from FRO.
     * The FRO support fetching of these attributes by means of parameter names.
     */

    protected String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = {
        "backPlanePortState", "availabilityStatus",
        "operationalState","macAddress","piuFroId" };

    /**
     * Only these attributes may appear in a create request; assertAllowedAttributes rejects
     * anything else.
     */
    protected String[] NON_READONLY_MOM_ATTRIBUTES = { "ControlSwitchId",
        "userLabel" };

    protected FroProxy froProxy = null;

    /**
     * Class that helps in handling MOM persistence.
     */
    protected MoData data;

    /**
     * Built from the same exs_csx_mi class that the factory uses for its indication handler.
     */
    protected static final TagNameDictionary DICTIONARY = TagNameDictionaries
        .create(new exs_csx_mi());

    /**
     * The Indication handler class for this MO
     */
    protected MaoFroIndicationHandler indHandler;

    // Persistent attribute holding the FRO id.
    protected static final String FROID = "froId";
    
    /**
     * Recovery asserts this same revision, so bumping it means persisted data with older revisions
     * must be migrated or recovery fails.
     */
    protected static final int MO_DATA_REVISION_LATEST = 9000;

    /**
     * Constructor for internal creation of ControlSwitch MO.
     * 
     * @param coordinator
     *            Transaction handler.
     * @param parent
     *            The parent MO.
     * @param identity
     *            The object's identity (LDN).
     * @param proxy
     *            The proxy
     * @param context
     *            The MAO context.
     * @param attributes
     *            The list of attributes (AVC's) to be checked and used for
     *            creating the element.
     * @param indicationHandler
     *            The indication handler.
     */
    protected ControlSwitchMoGen(Coordinator coordinator,
        ManagedObject parent, String identity,
        FroProxy proxy, InitialMaoContext context,
        AttrList attributes, MaoFroIndicationHandler indicationHandler)
        throws MoAccessException {

        // Registers the MO under its parent before any validation runs, so a later throw in this
        // constructor leaves cleanup to the transaction.
        super(parent, "ControlSwitch", identity, coordinator, context);

        // Save reference to proxy
        this.froProxy = proxy;
        // The handler is stored before the FRO create, so delete can deregister using the same
        // instance.
        this.indHandler = indicationHandler;

        // The attribute list is checked for duplicates and allowed names before any MoData is
        // created.
        SetRequestContextImpl ctx = new SetRequestContextImpl(attributes, coordinator);

        // Check duplicates and illegal attributes in requested parameters
        ctx.assertNoDuplicateAttributes("ControlSwitch");

        // All provided attributes must exist
        ctx.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES, "ControlSwitch");

        // Prepare and handle the mandatory attributes
        // Create MO data object.
        data = context.createMoData(getLocalDistinguishedName(),
                                    "ControlSwitch",
                                    true,
                                    coordinator); 
        // userLabel is registered as persistent before the transaction is joined, so its value can
        // be set inside it.
        data.registerPersistentAttr(new StringAttribute(
                                    "userLabel",
                                    true));
        // Set current revision. This should be updated whenever the persistent data model has changed.
        data.setRevision(MO_DATA_REVISION_LATEST);        
        
        // Write access is taken so the persisted attributes roll back if creation fails later.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        
        String userLabel = (String) MoGenUtil.checkAndGetAttributeType(
            "userLabel", attributes, String.class, "ControlSwitch");
        // The prospect has a default which is basically "".
        if (userLabel == null) {
            // An absent userLabel defaults to an empty string, which passes the minimum length of
            // 0.
            userLabel = "";
        }
        // Validation happens before the value is stored, so an invalid label leaves nothing
        // persisted.
        validateUserLabel(userLabel, ctx);
        
        // Save last
        ((StringAttribute)data.getAttribute("userLabel")).setValue(userLabel);

        // Let derived classes handle creation
        onCreate(ctx);

        // Create the element in FRO
        int froId = ctx.sendCreateRequest(froProxy).getFroId();
        
        // Set froId
        data.registerPersistentAttr(new IntegerAttribute(
                                    FROID,
                                    false,
                                    froId));
        
        // Register for notifications from the Fro
        indicationHandler.registerForNotifications(coordinator, this, froId);

    }

    public ControlSwitchMoGen(MoData data, InitialMaoContext initialMaoContext,
        FroProxy proxy,
        MaoFroIndicationHandler indicationHandler) throws MoNameAlreadyTakenException {
        // Recovery does not go through checkTransaction or sibling checks; the stored LDN is
        // trusted as is.
        super(data.getLocalDistinguishedName(), initialMaoContext);

        this.froProxy = proxy;
        this.data = data;
        
        // Recovery fails if the revision differs from 9000 or if froId or userLabel is missing.
        MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
        helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
        helper.assertAttribute(FROID);
        helper.assertAttribute("userLabel");

        // Re-registers using the persisted froId with a null coordinator, because no transaction
        // exists during recovery.
        this.indHandler = indicationHandler;
        // Register for notifications from the Fro
        this.indHandler.registerForNotifications(null, this,((IntegerAttribute)this.data.getAttribute(FROID)).getValue(null));
        

    } 

    /**
    * Reads the backPlanePortState attribute.
    * @param req The get request to read the parameter from.
    * @return The attributes value.
    */
    protected abstract Object handleGetBackPlanePortState(GetRequestContext req)
        throws MoAccessException;
    
    /**
    * Sets the backPlanePortState attribute.
    * @param newVal The new value.
    * @param req The set request to mutate.
    */
    protected abstract void handleSetBackPlanePortState(int[] newVal, SetRequestContext req)
        throws MoAccessException;

    /**
     * Called after userLabel is stored but before the FRO create; overrides may add FRO parameters
     * to the context.
     */
    protected void onCreate(SetRequestContext context)
    throws MoAccessException {
    // Hook for derived classes, called before the FRO is created.
    }
    
    protected void onSetAttributes(SetRequestContext context)
        throws MoAccessException {
        //handling for set.
    }
    
    protected void onGetAttributes(GetRequestContext context)
        throws MoAccessException {
        //handling for get.
    }
    
    protected Object onGetAttributes(GetRequestContext ctx, String name, Object value)
    throws MoAccessException {
    return value;
    }

    protected void onDelete(Coordinator coordinator)
        throws MoAccessException {
    }
    
    /**
     * The FRO delete and deregistration happen before super.delete and the data removal, because
     * getFroId reads data that data.delete removes.
     */
    @Override
    public void delete(Coordinator coordinator)
        throws MoAccessException {
        
        // Attributes are not set by a delete request but the transaction is handled here.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        
        // User call-back
        onDelete(coordinator);

        // Delete on FRO
        froProxy.delete(coordinator, getFroId(coordinator), null);
        
        // Deregister for events
        this.indHandler.deregisterForNotifications(coordinator, getFroId(coordinator));
        
        // Delete in the super class.
        super.delete(coordinator);
        // Persistent data is removed last, after every use of getFroId.
        data.delete(coordinator);
    }

    /**
    * Set the user label of the object.
    * @param newVal The new value to set.
    * @param coordinator The transaction handler.
    * @exception MoAccessException Should only be thrown when absolutely necessary.
    */
    @Override
    public void setUserLabel(String newVal,
        Coordinator coordinator)
    throws  MoAccessException {
    // All single-attribute setters go through setAttributes, so validation and the FRO set request
    // always apply.
    setAttribute("userLabel", newVal, coordinator);
    }

    /**
    * Get the user label of the object.
    * @param coordinator The transaction handler.
    * @return The attribute's value.
    * @exception MoAccessException Should only be thrown when absolutely necessary.
    */
    @Override
    public String getUserLabel(Coordinator coordinator)
    throws  MoAccessException {
    return (String)getAttribute("userLabel",
                          coordinator);
    }

    /**
    * Get the back plane port states.
    * @param coordinator The transaction handler.
    * @return The attribute's value.
    * @exception MoAccessException Should only be thrown when absolutely necessary.
    */
    @Override
    public int[] getBackPlanePortState(Coordinator coordinator)
    throws  MoAccessException {
    // Each typed getter queries the FRO through getAttributes.
    return (int[])getAttribute("backPlanePortState"
                          ,coordinator);
    }

    /**
    * Get information about the state of the Availability.
    * @param coordinator The transaction handler.
    * @return The attribute's value.
    * @exception MoAccessException Should only be thrown when absolutely necessary.
    */
    @Override
    public int getAvailabilityStatus(Coordinator coordinator)
        throws MoAccessException {
        return ((Integer) getAttribute("availabilityStatus", coordinator)). intValue();
    }

    /**
    * Get information about the state of the Operation.
    * @param coordinator The transaction handler.
    * @return The attribute's value.
    * @exception MoAccessException Should only be thrown when absolutely necessary.
    */
    @Override
    public int getOperationalState(Coordinator coordinator)
        throws MoAccessException {
        return ((Integer) getAttribute("operationalState", coordinator)). intValue();
    }

    /**
    * Get information about MAC Address.
    * @param coordinator The transaction handler.
    * @return The attribute's value.
    * @exception MoAccessException Should only be thrown when absolutely necessary.
    */
    @Override
    public String getMacAddress(Coordinator coordinator)
        throws MoAccessException {
        return (String) getAttribute("macAddress", coordinator);
    }
    
    /**
    * @return whe type of this MO.
    */
    @Override
    public String getType() {
    return "ControlSwitch";
    }

    /**
     * Get the FRO object id
     * 
     * @return The FRO id.
     */
    @Override
    public int getFroId(Coordinator coordinator)
    throws MoAccessException {
        // Read access is taken so the froId is read consistently within the transaction.
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        return ((IntegerAttribute)data.getAttribute(FROID)).getValue(coordinator);
    }

    /**
    * Generic get-method.
    * @param attrName Name of the attribute.
    * @param coordinator The transaction handler.
    * @return The attribute's value.
    * @exception NoSuchAttributeException Thrown if the named attributed does not exist
    * @exception MoAccessException Thrown when unexpected events happen anywhere
    */
    @Override
    public Object getAttribute(String attrName,
        Coordinator coordinator)
    throws  MoAccessException,
        NoSuchAttributeException {

    // Wraps a single name so that all reads share the FRO round trip in getAttributes.
    String[] attrNames = {attrName};
    return getAttributes(attrNames, coordinator)[0];
    }

    /**
    * Generic get-method for multiple attributes.
    * 
    * @param attrNames Names of the attributes.
    * @param coordinator The transaction handler.
    * @return The attributes' values.
    * @exception NoSuchAttributeException Thrown if the named attributed does not exist
    * @exception MoAccessException Thrown when unexpected events happen anywhere
    */
    @Override   
    public Object[] getAttributes(String[] attrNames,
        Coordinator coordinator)
    throws  MoAccessException {

    // Every get requests all ATTRIBUTES_TO_REQUEST_FROM_FRO from the FRO, whatever names were
    // asked for.
    data.handleTransaction(coordinator, MoData.READ_ACCESS);
            
    // Get ready for requesting attribute values
    GetRequestContextImpl ctx = new GetRequestContextImpl(attrNames, coordinator);

    // add parameter names to MO context
    addParameterNames(ctx.getParameterNames());

    // One FRO read per call; the loop below only picks values out of the context.
    ctx.readAttributesFromProxy(this.froProxy, getFroId(coordinator), ATTRIBUTES_TO_REQUEST_FROM_FRO);

    Object[] attrValues = new Object[attrNames.length];

    for (int i = 0; i < attrNames.length; i++) {

        // Matches the naming attribute case-insensitively, for example "controlswitchid".
        if (attrNames[i].equalsIgnoreCase(getType() + "Id")) {
        attrValues[i] = super.getNamingAttributeValue();
        }
        else if (attrNames[i].equalsIgnoreCase("userLabel")) {
        attrValues[i] = ((StringAttribute)data.getAttribute("userLabel")).getValue(coordinator);
        }
        else if (attrNames[i].equalsIgnoreCase("backPlanePortState")) {
        attrValues[i] = handleGetBackPlanePortState(ctx);
        }
        else if (attrNames[i].equalsIgnoreCase("availabilityStatus")) {
        SignedIntParameter param = (SignedIntParameter) ctx.getParameter(
            "availabilityStatus");
        // A missing FRO parameter fails the whole get instead of returning null for one attribute.
        if (param == null) {
            throw new FroRequestFailedException("ControlSwitch",
                "Missing parameter from FRO: availabilityStatus",
                "getAttributes", -1);
        }
        attrValues[i] = Integer.valueOf(param.getValue());
        }
        else if (attrNames[i].equalsIgnoreCase("operationalState")) {
        SignedIntParameter param = (SignedIntParameter) ctx.getParameter(
            "operationalState");
        if (param == null) {
            throw new FroRequestFailedException("ControlSwitch",
                "Missing parameter from FRO: operationalState",
                "getAttributes", -1);
        }
        attrValues[i] = Integer.valueOf(param.getValue());
        }
        else if (attrNames[i].equalsIgnoreCase("macAddress")) {
        StringParameter param = (StringParameter) ctx.getParameter(
            "macAddress");
        if (param == null) {
            throw new FroRequestFailedException("ControlSwitch", 
                "Missing parameter from FRO: macAddress", 
                "getAttributes", -1);
        }
        attrValues[i] = param.getValue();
        }
        else {
        // Fallback
        attrValues[i] = super.getAttribute(attrNames[i], coordinator);
        }
        // The per-attribute hook may replace any value, including the naming attribute.
        attrValues[i] = onGetAttributes(ctx, attrNames[i],attrValues[i]);

    }

    // The whole-request hook runs after every value is computed and cannot change the returned
    // array.
    onGetAttributes(ctx);
    return attrValues;
    }

    /**
    * Add the parameters names for the 'Get Parameters' requests sent to FRO
    * @param params
    */
    @Override
    public void addParameterNames(ParameterNames params) {
    // No additional parameters.
    }

    /**
    * Generic set-method.
    * @param attrName Name of the attribute.
    * @param value The new value.
    * @param coordinator The transaction handler.
    * @exception NoSuchAttributeException Thrown if the named attributed does not exist
    * @exception MoAccessException Thrown when unexpected events happen anywhere
    */
    @Override
    public void setAttribute(String attrName,
                                    Object value,
                                    Coordinator coordinator)
        throws MoAccessException {

        // Single-attribute set wraps into arrays so that it follows the same validation path as
        // bulk sets.
        String[] attrNames = {attrName};
        Object[] values = {value};
        setAttributes(attrNames, values, coordinator); 
    }

    /**
    * Generic set-method for multiple attributes.
    * 
    * @param attrNames Names of the attributes.
    * @param values The new values.
    * @param coordinator The transaction handler.
    * @exception NoSuchAttributeException Thrown if the named attributed does not exist
    * @exception MoAccessException Thrown when unexpected events happen anywhere
    */
    @Override
    public void setAttributes(String[] attrNames,                                      
        Object[] values,
                                     Coordinator coordinator) 
        throws MoAccessException {

        // Write access is taken before validation, so a rejected set still joins the transaction.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
                
        // Create a context for each setAttributes request. And read out the parameters.
        SetRequestContextImpl ctx = new SetRequestContextImpl(attrNames, values, coordinator);

        // Check for duplicates
        ctx.assertNoDuplicateAttributes("ControlSwitch");

        // Only userLabel is settable. Any other name throws, and userLabel values already stored
        // earlier in the same loop remain to be handled by the transaction rollback.
        for (int i = 0; i < attrNames.length; i++) {

        String attrName = attrNames[i];
        Object value = values[i];

        // Assert that all attributes are settable:
        if (attrName.equalsIgnoreCase("userLabel")) {
            // A null value also fails this instanceof test and is rejected as the wrong type.
            if (value instanceof String == false) {
            throw new WrongAttributeTypeException("userLabel",
                "ControlSwitch");
            }
            String userLabel = (String) value;
            
            // Validation runs before storing, so a bad value never reaches data.
            validateUserLabel(userLabel, ctx);
            
            // Save userLabel on the data object.
            ((StringAttribute)data.getAttribute("userLabel")).setValue(userLabel);
        }
        else {
            // Read-only and unknown names are rejected alike with NoSuchAttributeException.
            throw new NoSuchAttributeException(attrName, "ControlSwitch");
        }
        }

        // Final opportunity to handle the Set-Request
        onSetAttributes(ctx);

        // Send all collected parameters to the FRO and wait for response.
        ctx.sendSetRequest(this.froProxy, getFroId(coordinator));

        // Send all AVC notifications
        ctx.sendAvcNotifications(this);

    }
    
    /**
     * Limits userLabel to between 0 and 128 characters; an empty string is allowed.
     */
    protected void validateUserLabel(String userLabel, SetRequestContext ctx) throws MoAccessException {
        MoGenUtil.checkStringWithLength(
            userLabel,
            "userLabel",
            USER_LABEL_MAX_LENGTH,
            USER_LABEL_MIN_LENGTH,
            "ControlSwitch");
    }

}
