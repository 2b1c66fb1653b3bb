/*
 * Maps an EthernetSwitchingAdm managed object onto a remote FRO reached through a FroProxy, with
 * only userLabel and the FRO id kept in local persisted MoData. The creating constructor validates
 * the requested attributes, fills in defaults, sends one create request and stores the returned
 * FRO id. The restoring constructor checks the persisted data instead. Reads join the transaction
 * with read access, fetch every FRO-held attribute in one proxy request and map each requested
 * name to a value. Writes join with write access, type-check, validate and batch the values into
 * one set request, then send attribute value change notifications. parameterChanged turns FRO
 * change indications into the same notifications, and the protected on*, validate* and update
 * hooks let subclasses add behaviour.
 */
package se.elnolia.cello.extethswitch;

import java.util.Iterator;
import java.util.Map;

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
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.mom.commondefinitions.EnumActivationVals;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public abstract class EthernetSwitchingAdmMoGen extends CelloMao implements EthernetSwitchingAdmMo {
	/**
	 * Names fetched from the FRO on every read; getAttributes always passes this whole list, so
	 * even a read of one name requests all six. The two licenseState names appear only here, so
	 * they can be read but not set.
	 */
	protected String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = {
			"featureStateLinkAgg",
			"licenseStateLinkAgg",
			"featureStateL2gp",
			"licenseStateL2gp",
			"l2gpRapidFailover",
			"l2gpPathCost",
			};

	/**
	 * Names allowed in the create attribute list, checked by the creating constructor; the
	 * licenseState names are absent, and only the five names after the Id have branches in
	 * setAttributes.
	 */
	protected String[] NON_READONLY_MOM_ATTRIBUTES = {
			"EthernetSwitchingAdmId",
			"featureStateLinkAgg",
			"userLabel",
			"featureStateL2gp",
			"l2gpRapidFailover",
			"l2gpPathCost",
			};

	/**
	 * Handle to the FRO side; every create, get, set and delete request goes through it.
	 */
	protected FroProxy froProxy = null;
    /**
     * Local persisted store holding userLabel and the FRO id; each public operation joins the
     * caller's transaction on it before touching attributes.
     */
    protected MoData data;
    /**
     * Built once for the class and used by parameterChanged to turn indication tags into parameter
     * names.
     */
    protected static final TagNameDictionary DICTIONARY = TagNameDictionaries.create(new exs_esad_mi());
    protected MaoFroIndicationHandler indHandler;

    /**
     * Key under which the FRO id is persisted in MoData; it exists only after the FRO create
     * request has succeeded.
     */
    protected static final String FROID = "froId";
    /**
     * Revision stamped on newly created data and asserted when data is restored.
     */
    protected static final int MO_DATA_REVISION_LATEST = 8000;

    // Constructor for a MaoInitial managed object; creates the MO data and the FRO.
    protected EthernetSwitchingAdmMoGen(Coordinator t,
    		ManagedObject parent,
    		String localDn,
    		FroProxy froProxy,
    		InitialMaoContext context,
    		AttrList attrList,
    		MaoFroIndicationHandler indHandler) throws MoAccessException {

        super(parent, "EthernetSwitchingAdm", localDn, t, context);

        this.froProxy = froProxy;

        this.indHandler = indHandler;
        // Collects the FRO parameters from the steps below so that a single create request can
        // carry them all.
        SetRequestContextImpl ctx = new SetRequestContextImpl(attrList, t);
        // Runs before any MoData is created, so a bad attribute list fails with no local state set
        // up.
        ctx.assertNoDuplicateAttributes("EthernetSwitchingAdm");
        ctx.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES, "EthernetSwitchingAdm");

        data = context.createMoData(super.getLocalDistinguishedName(), "EthernetSwitchingAdm", true, t);

        // userLabel is the one attribute kept locally; the other writable attributes go to the FRO
        // as parameters.
        data.registerPersistentAttr(new StringAttribute("userLabel", true));
        data.setRevision(MO_DATA_REVISION_LATEST);
        // Joins the transaction with write access before any attribute value is set.
        data.handleTransaction(t, MoData.WRITE_ACCESS);


		    // Each optional attribute follows the same pattern: absent means the default constant,
		    // present means type-checked; either way the value is validated and added to the
		    // create request, so defaults are sent to the FRO explicitly.
		    Integer requestedFeatureStateLinkAgg =
			        (Integer)MoGenUtil.checkAndGetAttributeType("featureStateLinkAgg", attrList, Integer.class, "EthernetSwitchingAdm");
		    int featureStateLinkAgg = FEATURE_STATE_LINK_AGG_DEFAULT;
		    if (requestedFeatureStateLinkAgg != null) {
		    	featureStateLinkAgg = requestedFeatureStateLinkAgg.intValue();
		    }
		    validateFeatureStateLinkAgg(featureStateLinkAgg, ctx);
		    ctx.addParameter(this.froProxy, new SignedIntParameter("featureStateLinkAgg", featureStateLinkAgg));


		    String requestedUserLabel =
			        (String)MoGenUtil.checkAndGetAttributeType("userLabel", attrList, String.class, "EthernetSwitchingAdm");
		    // An absent label becomes an empty string, which still goes through the length check.
		    String userLabel = "";
		    if (requestedUserLabel != null) {
		    	userLabel = requestedUserLabel;
		    }
		    validateUserLabel(userLabel, ctx);
		    ((StringAttribute)data.getAttribute("userLabel")).setValue(userLabel);

		    Integer requestedFeatureStateL2gp =
			        (Integer)MoGenUtil.checkAndGetAttributeType("featureStateL2gp", attrList, Integer.class, "EthernetSwitchingAdm");
		    int featureStateL2gp = FEATURE_STATE_L2GP_DEFAULT;
		    if (requestedFeatureStateL2gp != null) {
		    	featureStateL2gp = requestedFeatureStateL2gp.intValue();
		    }
		    validateFeatureStateL2gp(featureStateL2gp, ctx);
		    ctx.addParameter(this.froProxy, new SignedIntParameter("featureStateL2gp", featureStateL2gp));


		    Boolean requestedL2gpRapidFailover =
			        (Boolean)MoGenUtil.checkAndGetAttributeType("l2gpRapidFailover", attrList, Boolean.class, "EthernetSwitchingAdm");
		    // Rapid failover defaults to enabled when the attribute list leaves it out.
		    boolean l2gpRapidFailover = true;
		    if (requestedL2gpRapidFailover != null) {
		    	l2gpRapidFailover = requestedL2gpRapidFailover.booleanValue();
		    }
		    validateL2gpRapidFailover(l2gpRapidFailover, ctx);
		    // The boolean travels as a SignedIntParameter; getAttributes reads it back with
		    // getBoolean.
		    ctx.addParameter(this.froProxy, new SignedIntParameter("l2gpRapidFailover", l2gpRapidFailover));


		    Integer requestedL2gpPathCost =
			        (Integer)MoGenUtil.checkAndGetAttributeType("l2gpPathCost", attrList, Integer.class, "EthernetSwitchingAdm");
		    int l2gpPathCost = L2GP_PATH_COST_DEFAULT;
		    if (requestedL2gpPathCost != null) {
		    	l2gpPathCost = requestedL2gpPathCost.intValue();
		    }
		    validateL2gpPathCost(l2gpPathCost, ctx);
		    ctx.addParameter(this.froProxy, new SignedIntParameter("l2gpPathCost", l2gpPathCost));

        // Runs after all parameters are collected and before the create request, so an override
        // can still add parameters to ctx.
        onCreate(ctx);

        // The FRO is created here; its returned id is persisted and used for notification
        // registration, so both must follow this call.
        int froId = ctx.sendCreateRequest(this.froProxy).getFroId();
        data.registerPersistentAttr(new IntegerAttribute(FROID, false, froId));
        indHandler.registerForNotifications(t, this, froId);
    }

    /**
     * Constructor for a MaoFro managed object, restored from its persisted MO data.
     */
    public EthernetSwitchingAdmMoGen(MoData data,
    		InitialMaoContext context,
    		FroProxy froProxy,
    		MaoFroIndicationHandler indHandler) throws MoNameAlreadyTakenException {
        // Restoring path: nothing is sent to the FRO; the object is rebuilt from data that has
        // already been persisted.
        super(data.getLocalDistinguishedName(), context);
        this.froProxy = froProxy;
        this.data = data;
        MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
        // Checks that the stored data carries the latest revision and both the FRO id and
        // userLabel attributes before the object is used.
        helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
        helper.assertAttribute(FROID);
        helper.assertAttribute("userLabel");

        this.indHandler = indHandler;
        // Passes a null coordinator because restoring runs outside a transaction; the FRO id comes
        // straight from the persisted attribute.
        this.indHandler.registerForNotifications(null, this, ((IntegerAttribute)this.data.getAttribute(FROID)).getValue(null));

    }

    /**
     * Called when a new MO will be created in the FRO. By default, the
     * implementation does nothing. Override this method if the subclass needs to
     * do additional things on creation of the FRO.
     *
     * @throws MoAccessException
     */
    protected void onCreate(SetRequestContext ctx) throws MoAccessException {
    }

    /**
     * Called when one or more MO attribute is set to the FRO. By default, the
     * implementation does nothing. Override this method if the subclass needs
     * to do additional things during setattribute().
     *
     * @throws MoAccessException
     */
    protected void onSetAttributes(SetRequestContext ctx) throws MoAccessException {
    }

    /**
     * Called when one or more MO attribute are read from the FRO. By default,
     * the implementation does nothing. Override this method if the subclass
     * needs to do additional things during getattribute().
     *
     * @throws MoAccessException
     */
    protected void onGetAttributes(GetRequestContext ctx) throws MoAccessException {
    }

    /**
     * Called for each attribute that is read from the FRO. By default, the
     * implementation returns the extracted value unchanged. Override this
     * method if the subclass needs to do something with the extracted value.
     *
     * @throws MoAccessException
     */
    protected Object onGetAttributes(GetRequestContext ctx, String name, Object value) throws MoAccessException {
        // Override to customise behaviour, but keep this part if the super class must do its part of the handling as well.
    	return value;
    }

    /**
     * Called when a MO will be deleted from the FRO. By default, the
     * implementation does nothing. Override this method if the subclass needs
     * to do additional things on deletion of the FRO.
     *
     * @throws MoAccessException
     */
    protected void onDelete(Coordinator t) throws MoAccessException {
    }



    /**
     * Used during parameterChanged for inserting managed object reference
     * parameters into SetRequestContext. Override this method in design
     * specific subclasses if necessary.
     * @throws MoAccessException
     */
    protected void updateParamChangedInd(Map parameters, String changedParameter,	SetRequestContext ctx)
    	throws MoAccessException
    {
        // Override to customise behaviour, but keep this part if the super class must do its part of the handling as well
    	// This default implementation does nothing.  Subclass may customize for derived attributes.

    }




    public void delete(Coordinator t) throws MoAccessException {

    	// Joins with write access first so the later FRO id reads and the data delete happen in
    	// the same transaction.
    	data.handleTransaction(t, MoData.WRITE_ACCESS);

        // The hook runs while the FRO still exists, before any deletion.
        onDelete(t);

        // The FRO is deleted and notifications are deregistered before the local data is removed,
        // because getFroId reads the id from that data.
        froProxy.delete(t, getFroId(t) ,null);
        indHandler.deregisterForNotifications(t, getFroId(t));
        super.delete(t);
        data.delete(t);
    }


    public void setFeatureStateLinkAgg(int value, Coordinator t)
    		throws MoAccessException
	{
        // Each setter wraps its value and goes through setAttributes, so one call sends one FRO
        // set request and its own notification.
        setAttribute("featureStateLinkAgg", new Integer(value), t);
    }

    public int getFeatureStateLinkAgg(Coordinator t) throws MoAccessException
    {
        // Each getter reads through getAttributes, which fetches every FRO attribute, and unboxes
        // the single result.
        return ((Integer)getAttribute("featureStateLinkAgg", t)).intValue();
    }

    public int getLicenseStateLinkAgg(Coordinator t) throws MoAccessException
    {
        return ((Integer)getAttribute("licenseStateLinkAgg", t)).intValue();
    }

    public void setUserLabel(String value, Coordinator t)
    		throws MoAccessException
	{
        setAttribute("userLabel", value, t);
    }

    public String getUserLabel(Coordinator t) throws MoAccessException
    {
        // userLabel is served from local MoData, not from the FRO.
        return (String)getAttribute("userLabel", t);
    }

    public void setFeatureStateL2gp(int value, Coordinator t)
    		throws MoAccessException
	{
        setAttribute("featureStateL2gp", new Integer(value), t);
    }

    public int getFeatureStateL2gp(Coordinator t) throws MoAccessException
    {
        return ((Integer)getAttribute("featureStateL2gp", t)).intValue();
    }

    public int getLicenseStateL2gp(Coordinator t) throws MoAccessException
    {
        return ((Integer)getAttribute("licenseStateL2gp", t)).intValue();
    }

    public void setL2gpRapidFailover(boolean value, Coordinator t)
    		throws MoAccessException
	{
        // Autoboxed to Boolean, which is the only type the l2gpRapidFailover branch of
        // setAttributes accepts.
        setAttribute("l2gpRapidFailover", value, t);
    }

    public boolean getL2gpRapidFailover(Coordinator t) throws MoAccessException
    {
        return ((Boolean)getAttribute("l2gpRapidFailover", t)).booleanValue();
    }

    public void setL2gpPathCost(int value, Coordinator t)
    		throws MoAccessException
	{
        setAttribute("l2gpPathCost", new Integer(value), t);
    }

    public int getL2gpPathCost(Coordinator t) throws MoAccessException
    {
        return ((Integer)getAttribute("l2gpPathCost", t)).intValue();
    }


	public String getType() {
		// Also forms the naming attribute name: getAttributes matches "EthernetSwitchingAdmId" by
		// appending "Id".
		return "EthernetSwitchingAdm";
	}

    /**
     * Returns the froId of this managed object.
     */
    public int getFroId(Coordinator t)
            throws MoAccessException {
    	// Joins with read access; the id is read from the persisted attribute within the
    	// transaction t.
    	data.handleTransaction(t, MoData.READ_ACCESS);
        return ((IntegerAttribute)data.getAttribute(FROID)).getValue(t);
    }

    /**
     * Returns the value of an attribute.
     */
    public Object getAttribute(String name, Coordinator t) throws MoAccessException, NoSuchAttributeException {
        // Just wrap this in an array and use the other getAttributes method.
        String[] names = { name };
        // A single-name read still runs the full getAttributes path, including the FRO round trip
        // and both hooks.
        return getAttributes(names, t)[0];
    }

    /**
     * Returns the values of the attributes in a string array.
     * Attributes kept in the FRO are read from the proxy; a missing FRO
     * parameter causes an exception.
     */
    public Object[] getAttributes(String[] names, Coordinator t)
    throws MoAccessException {
    	data.handleTransaction(t, MoData.READ_ACCESS);

        GetRequestContextImpl ctx = new GetRequestContextImpl(names, t);
        // Lets a subclass add names to the FRO request before it is sent.
        addParameterNames(ctx.getParameterNames());
        // One proxy read per call fills ctx with the listed parameters; the loop below only looks
        // them up.
        ctx.readAttributesFromProxy(this.froProxy, getFroId(t), ATTRIBUTES_TO_REQUEST_FROM_FRO);


        Object[] ret = new Object[names.length];
        for (int i = 0; i < names.length; ++i) {
            // Names are matched ignoring case, so "ethernetswitchingadmid" and
            // "EthernetSwitchingAdmId" both return the naming value.
            if (names[i].equalsIgnoreCase(this.getType()+"Id")) {
                ret[i] = super.getNamingAttributeValue();
            } else if (names[i].equalsIgnoreCase("featureStateLinkAgg")) {
				SignedIntParameter p = (SignedIntParameter) ctx.getParameter("featureStateLinkAgg");
				// A listed FRO parameter absent from the reply fails the whole read with error
				// code -1 instead of returning null.
				if (p == null)
					throw new FroRequestFailedException("EthernetSwitchingAdm",
							"Missing parameter from FRO: featureStateLinkAgg",
							"getAttributes", -1);
				ret[i] = new Integer(p.getValue());
            } else if (names[i].equalsIgnoreCase("licenseStateLinkAgg")) {
				SignedIntParameter p = (SignedIntParameter) ctx.getParameter("licenseStateLinkAgg");
				if (p == null)
					throw new FroRequestFailedException("EthernetSwitchingAdm",
							"Missing parameter from FRO: licenseStateLinkAgg",
							"getAttributes", -1);
				ret[i] = new Integer(p.getValue());
            } else if (names[i].equalsIgnoreCase("userLabel")) {
                ret[i] = ((StringAttribute) data.getAttribute("userLabel")).getValue(t);
            } else if (names[i].equalsIgnoreCase("featureStateL2gp")) {
				SignedIntParameter p = (SignedIntParameter) ctx.getParameter("featureStateL2gp");
				if (p == null)
					throw new FroRequestFailedException("EthernetSwitchingAdm",
							"Missing parameter from FRO: featureStateL2gp",
							"getAttributes", -1);
				ret[i] = new Integer(p.getValue());
            } else if (names[i].equalsIgnoreCase("licenseStateL2gp")) {
				SignedIntParameter p = (SignedIntParameter) ctx.getParameter("licenseStateL2gp");
				if (p == null)
					throw new FroRequestFailedException("EthernetSwitchingAdm",
							"Missing parameter from FRO: licenseStateL2gp",
							"getAttributes", -1);
				ret[i] = new Integer(p.getValue());
            } else if (names[i].equalsIgnoreCase("l2gpRapidFailover")) {
				SignedIntParameter p = (SignedIntParameter) ctx.getParameter("l2gpRapidFailover");
				if (p == null)
					throw new FroRequestFailedException("EthernetSwitchingAdm",
							"Missing parameter from FRO: l2gpRapidFailover",
							"getAttributes", -1);
				// The FRO holds this as an integer parameter; getBoolean converts it back to the
				// Boolean callers expect.
				ret[i] = p.getBoolean();
            } else if (names[i].equalsIgnoreCase("l2gpPathCost")) {
				SignedIntParameter p = (SignedIntParameter) ctx.getParameter("l2gpPathCost");
				if (p == null)
					throw new FroRequestFailedException("EthernetSwitchingAdm",
							"Missing parameter from FRO: l2gpPathCost",
							"getAttributes", -1);
				ret[i] = new Integer(p.getValue());
            } else
                ret[i] = super.getAttribute(names[i], t);
            // The per-attribute hook may replace each value; by default it returns it unchanged.
            ret[i] = onGetAttributes(ctx, names[i], ret[i]);
        }
        // The whole-request hook runs once, after every value has been resolved.
        onGetAttributes(ctx);
        return ret;
    }

    /**
     * Can be used to add parameters to get request from proxy.  May be used in override methods.
     * @param names
     */
    public void addParameterNames(ParameterNames names) {
    	/* Default impl adds nothing */
    }


    /**
     * Sets the value of an attribute.
     */
    public void setAttribute(String name, Object value, Coordinator t) throws MoAccessException
    {
        // Just call the other setAttributes() method.
        String[] names = { name };
        Object[] values = { value };
        // Wrapping in one-element arrays means single sets get the same duplicate check,
        // validation and notification handling as batch sets.
        setAttributes(names, values, t);
    }

    /**
     * Sets multiple attributes in one go.
     */
    public void setAttributes(String[] names, Object[] values, Coordinator t)
            throws MoAccessException {
        // Only the writable attributes are accepted; any other name,
        // such as the naming attribute, is rejected

        data.handleTransaction(t, MoData.WRITE_ACCESS);
        // Collects parameters and notifications for the whole batch, so nothing reaches the FRO
        // until every name has passed.
        SetRequestContextImpl ctx = new SetRequestContextImpl(names, values, t);
        String attr_name = null;
        Object newAttrVal = null;

		// A name given twice in one batch is rejected before any value is examined.
		ctx.assertNoDuplicateAttributes("EthernetSwitchingAdm");

        for (int i = 0; i < names.length; ++i) {
            attr_name = names[i];
            newAttrVal = values[i];
            if (attr_name.equalsIgnoreCase("featureStateLinkAgg")) {
				// Type checks come before validation, so a wrong type fails with
				// WrongAttributeTypeException rather than a range or enum error.
				if (!(newAttrVal instanceof Integer)) {
					throw new WrongAttributeTypeException("featureStateLinkAgg", "EthernetSwitchingAdm");
				}
            	int stateLinkAgg = ((Integer)newAttrVal).intValue();
				validateFeatureStateLinkAgg(stateLinkAgg, ctx);
				ctx.addParameter(this.froProxy, new SignedIntParameter("featureStateLinkAgg", stateLinkAgg));
                // The notification is only queued here; it is sent after the FRO accepts the set
                // request.
                ctx.addAvcNotification(attr_name, newAttrVal);
            } else if (attr_name.equalsIgnoreCase("userLabel")) {
				if (!(newAttrVal instanceof String)) {
					throw new WrongAttributeTypeException("userLabel", "EthernetSwitchingAdm");
				}
                String val = (String) newAttrVal;
				// userLabel is written straight to MoData and queues no notification, unlike the
				// FRO-held attributes.
				validateUserLabel(val, ctx);
				((StringAttribute) data.getAttribute("userLabel")).setValue(val);
            } else if (attr_name.equalsIgnoreCase("featureStateL2gp")) {
				if (!(newAttrVal instanceof Integer)) {
					throw new WrongAttributeTypeException("featureStateL2gp", "EthernetSwitchingAdm");
				}
            	int stateL2gp = ((Integer)newAttrVal).intValue();
				validateFeatureStateL2gp(stateL2gp, ctx);
				ctx.addParameter(this.froProxy, new SignedIntParameter("featureStateL2gp", stateL2gp));
                ctx.addAvcNotification(attr_name, newAttrVal);
            } else if (attr_name.equalsIgnoreCase("l2gpRapidFailover")) {
				if (!(newAttrVal instanceof Boolean)) {
					throw new WrongAttributeTypeException("l2gpRapidFailover", "EthernetSwitchingAdm");
				}
            	boolean l2gpRapidFailover = ((Boolean)newAttrVal).booleanValue();
				validateL2gpRapidFailover(l2gpRapidFailover, ctx);
				ctx.addParameter(this.froProxy, new SignedIntParameter("l2gpRapidFailover", l2gpRapidFailover));
                ctx.addAvcNotification(attr_name, newAttrVal);
            } else if (attr_name.equalsIgnoreCase("l2gpPathCost")) {
				if (!(newAttrVal instanceof Integer)) {
					throw new WrongAttributeTypeException("l2gpPathCost", "EthernetSwitchingAdm");
				}
            	int l2gpPathCost = ((Integer)newAttrVal).intValue();
				validateL2gpPathCost(l2gpPathCost, ctx);
				ctx.addParameter(this.froProxy, new SignedIntParameter("l2gpPathCost", l2gpPathCost));
                ctx.addAvcNotification(attr_name, newAttrVal);
            } else
                throw new NoSuchAttributeException(attr_name, "EthernetSwitchingAdm");
        }

        // Runs after all values are validated and added, so an override can add further FRO
        // parameters.
        onSetAttributes(ctx);

        // If the FRO request throws, the call ends here and the queued notifications are not sent.
        ctx.sendSetRequest(this.froProxy, getFroId(t));

        ctx.sendAvcNotifications(this);
    }

    /**
     * Parses MaoFroGenericParameterChdInd objects.
     */
    public void parameterChanged(MaoFroGenericParameterChdInd ind) {
		// This context only gathers notifications; it holds no attributes and sends no FRO
		// request.
		SetRequestContextImpl ctx = new SetRequestContextImpl();

        try {
            // Tags in the indication are turned into parameter names through DICTIONARY; a failure
            // here is caught below.
            Map parameters = ind.getParameters(DICTIONARY);
            String changedParameter = null;
            SignedIntParameter intParam = null;

            for (Iterator i = parameters.keySet().iterator(); i.hasNext();) {
                changedParameter = (String) i.next();
                // Plain equals is used here, so names must match exactly, unlike the
                // case-insensitive matching in getAttributes and setAttributes.
                if (changedParameter.equals("featureStateLinkAgg")) {
                	intParam = (SignedIntParameter)parameters.get("featureStateLinkAgg");
            		ctx.addAvcNotification("featureStateLinkAgg", new Integer(intParam.getValue()));
                } else if (changedParameter.equals("licenseStateLinkAgg")) {
                	intParam = (SignedIntParameter)parameters.get("licenseStateLinkAgg");
            		ctx.addAvcNotification("licenseStateLinkAgg", new Integer(intParam.getValue()));
                } else if (changedParameter.equals("featureStateL2gp")) {
                	intParam = (SignedIntParameter)parameters.get("featureStateL2gp");
            		ctx.addAvcNotification("featureStateL2gp", new Integer(intParam.getValue()));
                } else if (changedParameter.equals("licenseStateL2gp")) {
                	intParam = (SignedIntParameter)parameters.get("licenseStateL2gp");
            		ctx.addAvcNotification("licenseStateL2gp", new Integer(intParam.getValue()));
                } else {
                    // Only the four feature and license states produce notifications; any other
                    // name, including l2gpRapidFailover and l2gpPathCost, is logged.
                    MessageLog.traceError(this.getClass(), "Unknown attribute in parameterChanged(): " + changedParameter);
                }

                    // The hook runs for every changed name, whether or not a branch above matched
                    // it.
                    updateParamChangedInd(parameters, changedParameter, ctx);

            }
        } catch (MoAccessException e) {
            // The error is logged and the loop stops, but any notifications already queued are
            // still sent below.
            MessageLog.traceError(this.getClass(), "Attribute tag not found. "
                    + e.toString());
        }

        // Notifications are sent once, after the whole indication has been processed.
        ctx.sendAvcNotifications(this);
    }

    protected void validateFeatureStateLinkAgg(int val, SetRequestContext ctx) throws MoAccessException {
        // The value must be one of EnumActivationVals.VALUES_ARRAY; anything else raises
        // MoAccessException from the check.
        MoGenUtil.checkEnumAttribute("featureStateLinkAgg", val, EnumActivationVals.VALUES_ARRAY, "EthernetSwitchingAdm");
    }

    protected void validateUserLabel(String val, SetRequestContext ctx) throws MoAccessException {
        // Length is bounded by the USER_LABEL min and max constants; this runs both on create and
        // on set.
        MoGenUtil.checkStringWithLength(val, "userLabel", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH, "EthernetSwitchingAdm");
    }

    protected void validateFeatureStateL2gp(int val, SetRequestContext ctx) throws MoAccessException {
        MoGenUtil.checkEnumAttribute("featureStateL2gp", val, EnumActivationVals.VALUES_ARRAY, "EthernetSwitchingAdm");
    }

    /**
     * Accepts any value; an override can add a check, which then applies both on create and on
     * set.
     */
    protected void validateL2gpRapidFailover(boolean val, SetRequestContext ctx) throws MoAccessException {
    }

    protected void validateL2gpPathCost(int val, SetRequestContext ctx) throws MoAccessException {
        // The path cost must lie between L2GP_PATH_COST_MIN and L2GP_PATH_COST_MAX; this is
        // checked for defaults on create as well.
        MoGenUtil.checkIntegerAttribute("l2gpPathCost", val, L2GP_PATH_COST_MIN, L2GP_PATH_COST_MAX, "EthernetSwitchingAdm");
    }
}
