package se.elnolia.cello.extethswitch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.ParameterNames;
import se.elnolia.cello.mao.PmRequestContext;
import se.elnolia.cello.mao.PmRequestContextImpl;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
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
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/** This class constitutes the generic part of a 
 * managed object class called ControlSwitchPort.
 * 
 * This class implements a managed object in the MO Framework. It contains 
 * functionality for storing MO data persistently and mechanism for creating
 * and deleting the MO. It is responsible for the communication with the 
 * called Fro Proxy classes for all operations that require communication with the
 * other side of the communication protocol.
 * 
 **/
public abstract class ControlSwitchPortMoGen extends CelloMao implements ControlSwitchPortMo, Reservable {

    /**
     * Attributes whose values come from the FRO side on every read; getAttributes passes this list
     * to the proxy before resolving individual names.
     */
    protected String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = {"operationalState","availabilityStatus","actualSpeedDuplex","portNo","csxFroId"};
    /**
     * Only these names are accepted in the create attribute list; any other name makes the
     * constructor fail before persistent data is created.
     */
    protected String[] NON_READONLY_MOM_ATTRIBUTES = {"ControlSwitchPortId","userLabel","portNo"};

    protected FroProxy froProxy = null;
    protected MoData data;
    /**
     * Shared by all instances; parameterChanged uses it to turn indication tags into the parameter
     * names tested there, such as "portNo".
     */
    protected static final TagNameDictionary DICTIONARY = TagNameDictionaries.create(new exs_csxp_mi());
    protected MaoFroIndicationHandler indHandler;
   
    /**
     * Map between PM constant and FRO Id for the local architecture
     * (distinguishedName,attributeName) -> froId 
     */
    Map myPmProxyFroIdMap = new HashMap(3);

    /**
     * Local FRO id that all Mo instances should store
     */
    protected static final String FROID = "froId";

    /**
     * Revision number that shall be stored as meta data in the MO Data.
     */
    protected static final int MO_DATA_REVISION_LATEST = 9000;

    
    
    /**
     * Only portNo is mandatory at create; userLabel may be absent and then defaults to an empty
     * string.
     */
    private void checkMandatoryAttrs(AttrList attrList) throws 
            AttrMissingAtCreateException, MoNotFoundException, NotHandledAttributeTypeException {
        checkMandatoryAttribute("portNo", attrList);
    }

    private void checkMandatoryAttribute(String attributeName, AttrList attrList) throws 
            AttrMissingAtCreateException, MoNotFoundException, NotHandledAttributeTypeException {
        // A present name with a null value counts as missing, so both an absent entry and a null
        // value raise AttrMissingAtCreateException.
        int index = attrList.indexOf(attributeName);
        if (index >= 0 && attrList.getValue(index) != null) {
            return;
        }
        throw new AttrMissingAtCreateException(attributeName, "ControlSwitchPort");
    }

 
    /**
     * Create path: validates the request, creates persistent data, then asks the FRO side to
     * create the port and stores the returned FRO id.
     */
    protected ControlSwitchPortMoGen(Coordinator coord,
                            ManagedObject parent,
                            String localDn,
                            FroProxy froProxy,
                            InitialMaoContext context,
                            AttrList attrList,
                            MaoFroIndicationHandler indHandler
                            )
        throws MoAccessException {
        // This MO type and the given local DN represent this MO instance
        super(parent, 
              "ControlSwitchPort",
              localDn,
              coord,
              context);    
        
        this.froProxy = froProxy;
        this.indHandler = indHandler;
        
        // Runs before the request context and MO data exist, so a missing portNo aborts creation
        // without touching storage.
        checkMandatoryAttrs(attrList);
        
        // A request context keeps track of all the attributes and
        // checks restrictions such as no duplicates.
        SetRequestContextImpl srContext = new SetRequestContextImpl(attrList, coord);
        
        srContext.assertNoDuplicateAttributes( "ControlSwitchPort");
        // Read-only attributes such as operationalState or the pm counters are rejected here if
        // supplied at create.
        srContext.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES, "ControlSwitchPort");

        // Create persistent storage for this object, information such as FRO id and 
        // attributes configured by the operator.
        // Store the local resource in the MO data 
        this.data = context.createMoData(
            this.getLocalDistinguishedName(), // This is the id 
            "ControlSwitchPort",                    // of the persistent storage
            true,                           // is true when an mo shall
                                            // be created
            coord);                         // Use same coordinator
        data.registerPersistentAttr(new SequenceAttribute("reservedBy", false));
        data.registerPersistentAttr(new StringAttribute("userLabel", true));
        // The recovery constructor asserts this same revision, so changing it also changes which
        // stored data can be restored.
        this.data.setRevision(MO_DATA_REVISION_LATEST);
        // Joins the MO data to the caller's transaction with write access before any attribute is
        // written.
        data.handleTransaction(coord, MoData.WRITE_ACCESS);
        
        // Handle userLabel
        String userLabel = (String) MoGenUtil.checkAndGetAttributeType("userLabel", 
                                                           attrList, 
                                                           String.class, 
                                                           "ControlSwitchPort");
        // An omitted userLabel is stored as an empty string, never as null; validateUserLabel
        // allows length 0.
        if(null == userLabel) {
            userLabel = "";
        }
        validateUserLabel(userLabel, srContext);
        ((StringAttribute) data.getAttribute("userLabel")).setValue(userLabel);
        // Handle Portno
        // Unboxing to int; the mandatory check above means the value is not null here.
        int portNo = (Integer) MoGenUtil.checkAndGetAttributeType("portNo", 
                                                           attrList, 
                                                           Integer.class, 
                                                           "ControlSwitchPort");

        // portNo must lie in 1..7 inclusive; 0 or 8 are rejected before any request is sent.
        validatePortNo(portNo, srContext);

        // portNo is the only attribute sent to the FRO on create; userLabel stays in local MO
        // data.
        srContext.addParameter(this.froProxy,
                               new SignedIntParameter("portNo", 
                                                portNo));
        //Call abstract class for MO specific create handling.
        onCreate(srContext); 

        // Send request to the Fro Proxy for other side creation
        int froId = srContext.sendCreateRequest(this.froProxy).getFroId();

        // Register froId 
        data.registerPersistentAttr(
            new IntegerAttribute(FROID, 
                                 false, 
                                 froId));

        // Indications for this port are routed by the FRO id, so registration has to follow the
        // create request.
        this.indHandler.registerForNotifications(coord, this, froId);

    }


    /**
     * Recovery path: rebuilds the MO from stored data without contacting the FRO side or running
     * onCreate.
     */
    public ControlSwitchPortMoGen(MoData moData, InitialMaoContext context, FroProxy froProxy, MaoFroIndicationHandler indHandler)
        throws MoNameAlreadyTakenException {
        super(moData.getLocalDistinguishedName(), context);
        this.froProxy = froProxy;
        this.data = moData; // store provided data
        MoDataRecoveryHelper dataRecoverHelper = new MoDataRecoveryHelper(data, this);
        // Stored data must carry revision 9000 and all four persistent attributes checked below.
        dataRecoverHelper.assertMoDataRevision( MO_DATA_REVISION_LATEST); // Revision
        dataRecoverHelper.assertAttribute(FROID);             // froId
        dataRecoverHelper.assertAttribute("reservedBy");        
        dataRecoverHelper.assertAttribute("userLabel");        

        this.indHandler = indHandler;
        // A null coordinator is passed because no transaction is active during recovery.
        this.indHandler.registerForNotifications(null, this, 
            ((IntegerAttribute) data.getAttribute(FROID)).getValue(null));

    }


    /**
     * This method is called when a MO object operation "create" is requested.
     * The MO specific logic for the "create" will be coded here
     * @param requestContext
     * @throws MoAccessException 
     */
    protected void onCreate(SetRequestContext requestContext) throws MoAccessException {
        // The default implementation is empty. The MO-specific create operation can be 
        // coded here.
    }

    /**
     * This method is called when a MO object property, such as backup attribute,
     * is set. 
     * The MO-specific property set operation can be coded here.
     * 
     * @param requestContext
     * @throws MoAccessException
     */
    protected void onSetAttributes(SetRequestContext requestContext) throws MoAccessException {
        // The default implementation is empty. The MO-specific property set operation 
        // can be coded here.
    }

    /**
     * This method is called when an MO object property, such as State attribute,
     * is retrieved
     * The MO-specific property get attributes can be coded here.
     * @param requestContext
     * @throws MoAccessException 
     */
    protected void onGetAttributes(GetRequestContext requestContext) throws MoAccessException {
        // The default implementation is empty. The MO-specific property get attributes 
        // can be coded here.
    }
    
    /**
     * This method is called when an MO object attribute, such as State attribute,
     * is retrieved
     * The MO-specific attribute get attributes can be coded here.
     * @param requestContext
     * @param attributeName
     * @param attributeValue
     * @throws MoAccessException 
     */
    protected Object onGetAttributes(GetRequestContext requestContext, String attributeName, Object attributeValue) 
                         throws MoAccessException {
        // The default implementation returns the value unchanged.
                         	return attributeValue;
    }

    

    /**
     * This method is called when a MO object operation "delete" is requested.
     * The MO specific logic for the "delete" will be coded here
     * 
     * @param coord                                                               
     *                                                                            
     * @throws MoAccessException                                                  
     */
    protected void onDelete(Coordinator coord) throws MoAccessException {
        // The default implementation is empty. The MO-specific destroy operation can 
        // be coded here.
    }
    
    /**
     * This method is called when a property changed indication is received on the
     * MOM from FRO, meant for an MO that was not part of the AVC Notification.
     * The MO specific logic for the "AVC"s that were not handled by default
     * handler will be coded here.
     * @param parameters
     * @param name
     * @param srContext
     * @throws MoAccessException
     */
    protected void updateParamChangedInd(Map parameters, String name, SetRequestContext srContext) throws MoAccessException  {
        //Implementation is empty by default
    }

    /**
     * Deletes the MO. The deletion is rejected if the MO is still reserved.
     * 
     * @param coord
     * @throws MoAccessException
     */
    public void delete(Coordinator coord) throws MoAccessException {
        // Write access is taken first so the reservation check and all deletions run in the
        // caller's transaction.
        data.handleTransaction(coord, MoData.WRITE_ACCESS);
        // The subclass hook runs before the reservation check, so it runs even when deletion is
        // then rejected.
        onDelete(coord);
        // A port that still has any reserving MO cannot be deleted.
        if(((ManagedObject[])this.getAttribute("reservedBy", coord)).length > 0) {
            throw new MoReservedNotDeletableException("ControlSwitchPort");
        }
        // The FRO id is read before MO data is deleted, since both the FRO delete and
        // deregistration need it.
        froProxy.delete(coord, this.getFroId(coord), null);

        this.indHandler.deregisterForNotifications(coord, getFroId(coord));

        super.delete(coord);
        this.data.delete(coord);
    }


    public void reserve(ManagedObject reservingObj, Coordinator coord) throws MoAccessException {
        
            ReservableImpl.reserve(reservingObj, coord, 
                this.data, "reservedBy");

    }


    public void release(ManagedObject reservingObj, Coordinator coord) 
        throws MoAccessException {

        ReservableImpl.release(reservingObj, coord, 
            this.data, "reservedBy");
    }


    /**
     * Returns the reserving MOs; an empty array means the port is free to delete.
     */
    public ManagedObject[] getReservedBy(Coordinator coord) throws MoAccessException {
        return (ManagedObject[]) getAttribute("reservedBy", coord);
    }



    public void setUserLabel(String userLabel, Coordinator coord) throws MoAccessException {
        setAttribute("userLabel", userLabel, coord);
    }

    public String getUserLabel(Coordinator coord) throws MoAccessException {
        return (String) getAttribute("userLabel", coord);
    }




    public int getOperationalState(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("operationalState", coord)).intValue();
    }



    public int getPmIfInDiscards(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("pmIfInDiscards", coord)).intValue();
    }



    public int getPmIfOutErrors(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("pmIfOutErrors", coord)).intValue();
    }



    public int getPmIfOutDiscards(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("pmIfOutDiscards", coord)).intValue();
    }



    public int getPmIfInErrors(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("pmIfInErrors", coord)).intValue();
    }



    public int getPmIfInBroadcastPkts(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("pmIfInBroadcastPkts", coord)).intValue();
    }



    public int getPmIfOutUcastPkts(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("pmIfOutUcastPkts", coord)).intValue();
    }



    public int getAvailabilityStatus(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("availabilityStatus", coord)).intValue();
    }



    public int getPmIfOutOctets(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("pmIfOutOctets", coord)).intValue();
    }



    public int getPmIfOutBroadcastPkts(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("pmIfOutBroadcastPkts", coord)).intValue();
    }



    public int getActualSpeedDuplex(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("actualSpeedDuplex", coord)).intValue();
    }



    public int getPmIfInMulticastPkts(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("pmIfInMulticastPkts", coord)).intValue();
    }



    public int getPmIfOutMulticastPkts(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("pmIfOutMulticastPkts", coord)).intValue();
    }



    public int getPmIfInOctets(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("pmIfInOctets", coord)).intValue();
    }



    public int getPortNo(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("portNo", coord)).intValue();
    }



    public int getPmIfInUcastPkts(Coordinator coord) throws MoAccessException {
        return ((Integer) getAttribute("pmIfInUcastPkts", coord)).intValue();
    }



    public String getType() {
        return "ControlSwitchPort";
    }



    /**
     * Reads the FRO id from MO data under read access in the given transaction.
     */
    public int getFroId(Coordinator coord) throws MoAccessException {
        this.data.handleTransaction(coord, MoData.READ_ACCESS);
        return ((IntegerAttribute) data.getAttribute(FROID)).getValue(coord);
    }

    //Calls the local get attributes method
    public Object getAttribute(String attributeName, Coordinator coord) throws MoAccessException,NoSuchAttributeException {
        // Single-name form of getAttributes; the result at index 0 belongs to the requested name.
        return getAttributes(new String[]{attributeName}, coord)[0];
    }

    

    //Retrieves the attributes for read access
    public Object[] getAttributes(String[] attributeNames, Coordinator coord) throws MoAccessException {
        
        data.handleTransaction( coord, MoData.READ_ACCESS);

        GetRequestContextImpl getRequestContext = 
            new GetRequestContextImpl(attributeNames, coord);
        
        // This class adds none, but the hook runs before the proxy read so overrides can add
        // names.
        addParameterNames(getRequestContext.getParameterNames());
        
        // One FRO read covers all FRO-backed attributes, even when only a local attribute such as
        // userLabel was asked for.
        getRequestContext.readAttributesFromProxy(this.froProxy, 
                                                  this.getFroId(coord),
                                                  ATTRIBUTES_TO_REQUEST_FROM_FRO); 

        // Result order matches attributeNames; names are matched without regard to case.
        Object[] toBeReturnedArray = new Object[attributeNames.length];
        
        PmRequestContext pmRC = new PmRequestContextImpl(this, myPmProxyFroIdMap, coord);
        
        for(int i = 0; i < attributeNames.length; i++) {
            // The naming attribute is "ControlSwitchPortId", built from getType.
            if (attributeNames[i].equalsIgnoreCase(this.getType() + "Id") ) {
                toBeReturnedArray[i] = super.getNamingAttributeValue();
            } else if (attributeNames[i].equalsIgnoreCase("reservedBy")) {
                toBeReturnedArray[i] = 
                    ReservableImpl.retrieveRefArrayFromSequence( 
                        (SequenceAttribute)  this.data.getAttribute("reservedBy"), coord);
            } else if  (attributeNames[i].equalsIgnoreCase("userLabel")) {
                toBeReturnedArray[i] = ((StringAttribute) 
                            data.getAttribute("userLabel")).getValue(coord);
            } else if ( attributeNames[i].equalsIgnoreCase("operationalState")) {
                    SignedIntParameter param = 
                       ((SignedIntParameter)getRequestContext.getParameter("operationalState"));
                    // A FRO-backed attribute missing from the reply fails the whole read instead
                    // of returning null.
                    if(param==null) {
                       // The parameter is not available in the request context.
                       throw new FroRequestFailedException("ControlSwitchPort", 
                                     "Missing parameter from FRO: " + "operationalState", 
                                     "getAttributes", -1);
                    } else {
                        toBeReturnedArray[i] = new Integer(param.getValue());
                    }
                }
            else if ( attributeNames[i].equalsIgnoreCase("pmIfInDiscards")) {
                    toBeReturnedArray[i] = 
                        pmRC.getPmAttribute("pmIfInDiscards",  INTEGER_PM_TYPE);
                }
            else if ( attributeNames[i].equalsIgnoreCase("pmIfOutErrors")) {
                    toBeReturnedArray[i] = 
                        pmRC.getPmAttribute("pmIfOutErrors",  INTEGER_PM_TYPE);
                }
            else if ( attributeNames[i].equalsIgnoreCase("pmIfOutDiscards")) {
                    toBeReturnedArray[i] = 
                        pmRC.getPmAttribute("pmIfOutDiscards",  INTEGER_PM_TYPE);
                }
            else if ( attributeNames[i].equalsIgnoreCase("pmIfInErrors")) {
                    toBeReturnedArray[i] = 
                        pmRC.getPmAttribute("pmIfInErrors",  INTEGER_PM_TYPE);
                }
            else if ( attributeNames[i].equalsIgnoreCase("pmIfInBroadcastPkts")) {
                    toBeReturnedArray[i] = 
                        pmRC.getPmAttribute("pmIfInBroadcastPkts",  INTEGER_PM_TYPE);
                }
            else if ( attributeNames[i].equalsIgnoreCase("pmIfOutUcastPkts")) {
                    toBeReturnedArray[i] = 
                        pmRC.getPmAttribute("pmIfOutUcastPkts",  INTEGER_PM_TYPE);
                }
            else if ( attributeNames[i].equalsIgnoreCase("availabilityStatus")) {
                    SignedIntParameter param = 
                       ((SignedIntParameter)getRequestContext.getParameter("availabilityStatus"));
                    if(param==null) {
                       // The parameter is not available in the request context.
                       throw new FroRequestFailedException("ControlSwitchPort", 
                                     "Missing parameter from FRO: " + "availabilityStatus", 
                                     "getAttributes", -1);
                    } else {
                        toBeReturnedArray[i] = new Integer(param.getValue());
                    }
                }
            else if ( attributeNames[i].equalsIgnoreCase("pmIfOutOctets")) {
                    toBeReturnedArray[i] = 
                        pmRC.getPmAttribute("pmIfOutOctets",  INTEGER_PM_TYPE);
                }
            else if ( attributeNames[i].equalsIgnoreCase("pmIfOutBroadcastPkts")) {
                    toBeReturnedArray[i] = 
                        pmRC.getPmAttribute("pmIfOutBroadcastPkts",  INTEGER_PM_TYPE);
                }
            else if ( attributeNames[i].equalsIgnoreCase("actualSpeedDuplex")) {
                    SignedIntParameter param = 
                       ((SignedIntParameter)getRequestContext.getParameter("actualSpeedDuplex"));
                    if(param==null) {
                       // The parameter is not available in the request context.
                       throw new FroRequestFailedException("ControlSwitchPort", 
                                     "Missing parameter from FRO: " + "actualSpeedDuplex", 
                                     "getAttributes", -1);
                    } else {
                        toBeReturnedArray[i] = new Integer(param.getValue());
                    }
                }
            else if ( attributeNames[i].equalsIgnoreCase("pmIfInMulticastPkts")) {
                    toBeReturnedArray[i] = 
                        pmRC.getPmAttribute("pmIfInMulticastPkts",  INTEGER_PM_TYPE);
                }
            else if ( attributeNames[i].equalsIgnoreCase("pmIfOutMulticastPkts")) {
                    toBeReturnedArray[i] = 
                        pmRC.getPmAttribute("pmIfOutMulticastPkts",  INTEGER_PM_TYPE);
                }
            else if ( attributeNames[i].equalsIgnoreCase("pmIfInOctets")) {
                    toBeReturnedArray[i] = 
                        pmRC.getPmAttribute("pmIfInOctets",  INTEGER_PM_TYPE);
                }
            else if ( attributeNames[i].equalsIgnoreCase("portNo")) {
                    SignedIntParameter param = 
                       ((SignedIntParameter)getRequestContext.getParameter("portNo"));
                    if(param==null) {
                       // The parameter is not available in the request context.
                       throw new FroRequestFailedException("ControlSwitchPort", 
                                     "Missing parameter from FRO: " + "portNo", 
                                     "getAttributes", -1);
                    } else {
                        toBeReturnedArray[i] = new Integer(param.getValue());
                    }
                }
            else if ( attributeNames[i].equalsIgnoreCase("pmIfInUcastPkts")) {
                    toBeReturnedArray[i] = 
                        pmRC.getPmAttribute("pmIfInUcastPkts",  INTEGER_PM_TYPE);
                }
            else {
                // Handle unknown attributes by superclass (normally exceptions)
                toBeReturnedArray[i] = super.getAttribute(attributeNames[i], coord);
            }
            
            // Each value, including the superclass fallback, passes through the per-attribute
            // hook, which may replace it.
            toBeReturnedArray[i] = onGetAttributes( 
                getRequestContext, attributeNames[i], toBeReturnedArray[i]);
        }

        // The whole-request hook runs only after every name was resolved.
        onGetAttributes( getRequestContext);
        
        return toBeReturnedArray;
    }


    //Hook for adding PM parameter names; this MO adds none.
    public void addParameterNames( ParameterNames names) {
    }

    //Calls the local setatributes method   
    public void setAttribute(String attributeName, Object atributeValue, Coordinator coord) throws MoAccessException 
    {
        // Single-value form of setAttributes.
        setAttributes(new String[]{attributeName}, new Object[]{atributeValue}, coord);
    }

    
    //Sets the attributes on the MO includes configuration of persistent MO Data, 
    //i.e. the all configuration properties.
    public void setAttributes(String[] names, Object[] values, Coordinator coord) throws MoAccessException
    {
        // Write access is taken before validation, so a rejected set still happens in the
        // transaction.
        this.data.handleTransaction(coord, MoData.WRITE_ACCESS);

        SetRequestContextImpl setObj = new SetRequestContextImpl(names, values, coord);
        String userLabel = null;
        // The same attribute named twice in one call is rejected before any value is stored.
        setObj.assertNoDuplicateAttributes("ControlSwitchPort");
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            Object value = values[i]; 

            // userLabel is the only attribute settable after creation; portNo and all other names
            // raise NoSuchAttributeException.
            if ( name.equalsIgnoreCase("userLabel")) {
                if (value instanceof String) {
                    userLabel = (String)value;                }
                else{   
                    throw new WrongAttributeTypeException("userLabel", "ControlSwitchPort");
                }
                // The label is validated before storage, so a value over 128 characters is never
                // written.
                validateUserLabel(userLabel, setObj);
                ((StringAttribute) 
                    data.getAttribute("userLabel")).setValue(userLabel);
            } else {
                throw new NoSuchAttributeException(name, "ControlSwitchPort");
            }
        }

        // The set request reaches the FRO only after local writes and the subclass hook.
        onSetAttributes( setObj);
       
        setObj.sendSetRequest(this.froProxy, 
                              this.getFroId(coord));
        // generate AVC Notifications
        setObj.sendAvcNotifications(this);
    }

    /**
     * Handle parameter changed indications
     * A changed portNo parameter generates an AVC notification for the operator.
     * @param ind
     */
    public void parameterChanged( MaoFroGenericParameterChdInd ind ) {
        // AVC notifications are gathered here and sent once after the loop, even if reading the
        // parameters failed partway.
        SetRequestContextImpl srContext = new SetRequestContextImpl();

        try {
            Map parameters = ind.getParameters( DICTIONARY );               
            for (Iterator i = parameters.keySet().iterator(); i.hasNext();) {
                String name = (String)i.next();
                // add new value to be generated as avc noti
                if( name.equals("portNo")) {
                    // Only portNo changes produce a notification; other names are logged and still
                    // passed to the hook.
                    SignedIntParameter intp =
                        (SignedIntParameter) parameters.get("portNo");
                    srContext.addAvcNotification("portNo", new Integer(intp.getValue()));
                } 
                else {
                   // unknown parameter - log it
                   MessageLog.traceError(this.getClass(),
                            "Unknown attribute in parameterChanged(): " + name);
                   
                }
                // update the attribute based on MO
                updateParamChangedInd(parameters, name, srContext);  
            }
        } catch(MoAccessException mae) {
            // A tag error ends the loop early; notifications already gathered are still sent
            // below.
            MessageLog.traceError(this.getClass(),
                                  "Attribute tag not found. " + mae.toString());
        }
        // generate AVC Notifications
        srContext.sendAvcNotifications(this);
    }


    protected void validateUserLabel(String userLabel, SetRequestContext setRequestContext) throws MoAccessException {
        MoGenUtil.checkStringWithLength(userLabel, "userLabel", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH, "ControlSwitchPort");
    }


    protected void validatePortNo(int portNo, SetRequestContext setRequestContext) throws MoAccessException {
        MoGenUtil.checkIntegerAttribute("portNo", portNo, PORT_NO_MIN, PORT_NO_MAX, "ControlSwitchPort");
    }

}
