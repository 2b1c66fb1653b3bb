/*
 * Validates and prepares the creation of a ControlInterSwitchLink MO that joins two ports.
 * onCreate reads both port references from the set request and checks that their types form an
 * allowed pair. It then checks that no other link already uses the same ports or the same pair of
 * PIUs. Finally it adds each port's FRO type to the request as a parameter for the FRO proxy. The
 * two validate overrides widen the inherited reference type check so that EthernetPort references
 * are accepted as well as ControlSwitchPort ones.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.equipment.PiuUtils;
import se.elnolia.cello.extethswitch.mom.EthernetPort;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.AttrValueNotUniqueException;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.InvalidReferenceException;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The MOM for ControlInterSwitchLink MO The Mo implements the (FroInfo) interface to provide information about the mapping between MO identity and FRO identity.
 * 
 */
public class ControlInterSwitchLinkMoImpl
    extends ControlInterSwitchLinkMoGen
    implements FroInfo {

    /**
    * Constructor for creating a new ControlInterSwitchLink MO. The data will be stored and the FRO resource will be created!
    */
    public ControlInterSwitchLinkMoImpl(ManagedObject parent,
        AttrList attributes, String moName, Coordinator coordinator,
        InitialMaoContext initialMaoContext, FroProxy proxy,
        MaoFroIndicationHandler indicationHandler)
        throws MoAccessException {
        // Passes the arguments on in the order the generated superclass expects, where the
        // coordinator comes first.
        super(coordinator, parent, moName, proxy, initialMaoContext, attributes, indicationHandler);

    }

    /**
    * Constructor for recreating a ControlInterSwitchLink MO. This is used for recovery.
    */
    public ControlInterSwitchLinkMoImpl(MoData data, InitialMaoContext initialMaoContext, FroProxy proxy,
        MaoFroIndicationHandler indicationHandler)
        throws MoNameAlreadyTakenException {
        super(data, initialMaoContext, proxy, indicationHandler);

    }

    /**
     * Both checks run before any parameter is added, so a link with a bad port pair or a duplicate
     * link throws with nothing added to the context.
     */
    @Override
    protected void onCreate(SetRequestContext context)
        throws MoAccessException {
        // The coordinator is passed into every check so that attribute reads on the referenced
        // ports and on other links happen in this transaction.
        Coordinator coordinator = context.getCoordinator();
        // Do checks
        ManagedObject csPort1Ref =  (ManagedObject)context
            .getAttributeFromRequest("controlSwitchPort1Ref");
        // Either reference is null when the request does not carry that attribute.
        ManagedObject csPort2Ref =  (ManagedObject)context
            .getAttributeFromRequest("controlSwitchPort2Ref");;
        // Type validation runs before uniqueness, so the uniqueness loop only compares port pairs
        // that have already passed the type checks.
        checkAllowedRefs(csPort1Ref, csPort2Ref, coordinator);
        checkLinkUniqueness(csPort1Ref, csPort2Ref, coordinator);
        //
        //  Create parameter with FRO type of reference controlSwitchPortRef
        //
        int froTypeController = 0;
        // FRO type parameters are added only when both references are present; with one or both
        // missing, neither parameter is added.
        if(csPort1Ref != null && csPort2Ref != null) {
            if (csPort1Ref instanceof ControlSwitchPortMo) {
                froTypeController = ((ControlSwitchPortMoImpl)csPort1Ref).getFroType();
            } else if (csPort1Ref instanceof EthernetPortMo) {
                froTypeController = ((EthernetPortMoImpl)csPort1Ref).getFroType();
            }
        // For example, when port 1 is an EthernetPortMo, port1RefFroType carries the value of
        // EthernetPortMoImpl.getFroType for that port.
        SignedIntParameter port1RefFroType = new SignedIntParameter("port1RefFroType", froTypeController);
        context.addParameter(froProxy, port1RefFroType);

        if (csPort2Ref instanceof ControlSwitchPortMo) {
            froTypeController = ((ControlSwitchPortMoImpl)csPort2Ref).getFroType();
        } else if (csPort2Ref instanceof EthernetPortMo) {
            froTypeController = ((EthernetPortMoImpl)csPort2Ref).getFroType();
        }
        SignedIntParameter port2RefFroType = new SignedIntParameter("port2RefFroType", froTypeController);
        context.addParameter(froProxy, port2RefFroType);
        }
        return;
    }

    /**
     * The accepted pairs are EthernetPort with ControlSwitchPort in either order, or two
     * ControlSwitchPorts; two EthernetPorts are rejected with InvalidReferenceException. Whichever
     * side is an EthernetPort is also checked further by validAllowedRefs.
     */
    private void checkAllowedRefs(ManagedObject port1Ref, ManagedObject port2Ref, Coordinator coordinator) throws MoAccessException {
        if (port1Ref instanceof EthernetPortMo) {
            if (!(port2Ref instanceof ControlSwitchPortMo)) {
                throw new InvalidReferenceException("ControlInterSwitchLink", 
                    "ControlInterSwitchLink MO can only refer to either two ControlSwitchPort MOs or one EthernetPort MO and One ControSwitchPort Mo ");
            } else {
                //check POrt1 can be allowed as reference
                validAllowedRefs(port1Ref,coordinator);
            }
        } else if (port1Ref instanceof ControlSwitchPortMo) {
            // A ControlSwitchPort first with an EthernetPort second is allowed, provided the
            // EthernetPort passes validAllowedRefs.
            if (port2Ref instanceof EthernetPortMo) {
                //check POrt2 can be allowed as reference
                validAllowedRefs(port2Ref,coordinator);
            } else if (!(port2Ref instanceof ControlSwitchPortMo)) {
                throw new InvalidReferenceException("ControlInterSwitchLink", 
                    "ControlInterSwitchLink MO can only refer to either two ControlSwitchPort MOs or one EthernetPort MO and One ControSwitchPort Mo ");
            }
        }
    }

    /**
     * The EthernetPort must be a control port according to ExtethswitchUtil and must have portNo
     * equal to EthernetPortMoImpl.PORT_NUMBER_CAX_UNIT; the first check that fails throws
     * ConfigurationMismatchException.
     */
    private void validAllowedRefs(ManagedObject portRef, Coordinator coordinator) throws MoAccessException {
        if (!ExtethswitchUtil.isControlEthernetPort(portRef, coordinator)) {
            throw new ConfigurationMismatchException(
                "controlSwitchPortRef of ControlInterSwitchLink MO can only refer to control EthernetPort MOs",
                "ControlInterSwitchLink");
        }
        //only the CAX unit port number is accepted
        if(((Integer)  portRef.getAttribute("portNo", coordinator)).intValue() != EthernetPortMoImpl.PORT_NUMBER_CAX_UNIT) {
        throw new ConfigurationMismatchException(
           "controlSwitchPortRef of ControlInterSwitchLink MO can only refer to control EthernetPort MO that hasport number equal to "+EthernetPortMoImpl.PORT_NUMBER_CAX_UNIT + " ", "ControlInterSwitchLink");
            
        }
    }

    /**
     * Loops through all links and checks whether any of them
     * is matching with port1Ref OR port2Ref
     * 
     * @param port1Ref - ref1 of controller port
     * @param port2Ref - ref2 of controller port
     * @param coordinator - transaction object
     * @throws MoAccessException - throws MoAccesException
     */
    private void checkLinkUniqueness(ManagedObject port1Ref,
        ManagedObject port2Ref, Coordinator coordinator) throws MoAccessException {
        // The repository returns every ControlInterSwitchLink MO; a null iterator skips the whole
        // check.
        MoIterator cislLinks = MoRepository.instance().lookupType("ControlInterSwitchLink");
        if(cislLinks != null){  
            ManagedObject cislMo;
            ManagedObject mappedPort1Ref;
            ManagedObject mappedPort2Ref;
            // while there are CISL Links
            while (cislLinks.hasMoreElements()) {
                // Each element is cast to ControlInterSwitchLinkMo below to read its two port
                // references.
                cislMo = (ManagedObject) cislLinks.nextElement();
        
                //Not to compare with itself
                if (cislMo.equals(this)) {
                    // Skips the MO being created, compared with equals, so it is never matched
                    // against itself.
                    continue;
                }
                mappedPort1Ref = ((ControlInterSwitchLinkMo)cislMo).getControlSwitchPort1Ref(coordinator);
                mappedPort2Ref = ((ControlInterSwitchLinkMo)cislMo).getControlSwitchPort2Ref(coordinator);
                // Checking by PIU froId
                if (fetchResourceId(port1Ref) == fetchResourceId(mappedPort1Ref) && fetchResourceId(port2Ref) == fetchResourceId(mappedPort2Ref)) {
                    // Rejects a link whose two ports sit on the same two PIUs, in the same order,
                    // as an existing link.
                    MessageLog.traceError(this.getClass(), "PIU referenced by controlSwitchPortRef is not unique");
                    throw new AttrValueNotUniqueException(this.getClass() + "::Attribute value not unique", cislMo.getType());
                } else if (fetchResourceId(port1Ref) == fetchResourceId(mappedPort2Ref) && fetchResourceId(port2Ref) == fetchResourceId(mappedPort1Ref)) {
                    // Rejects the reversed order: for example, a new link between PIU A and PIU B
                    // clashes with an existing link between PIU B and PIU A.
                    MessageLog.traceError(this.getClass(), "PIU referenced by controlSwitchPortRef is not unique");
                    throw new AttrValueNotUniqueException(this.getClass() + "::Attribute value not unique", cislMo.getType());
                } else if ((port1Ref.equals(mappedPort1Ref) || port1Ref.equals(mappedPort2Ref)) && (!port2Ref.equals(mappedPort1Ref) || !port2Ref.equals(mappedPort2Ref))) {
                    // Reached only when the PIU pairs differ; port1Ref being either port of the
                    // existing link is then reported as a port already used by another link.
                    MessageLog.traceError(this.getClass(), "Port " + port1Ref.toString() + " is defined in  another CISL Link.");
                    throw new AttrValueNotUniqueException(this.getClass() + "::Attribute value not unique", cislMo.getType());
                } else if ((port2Ref.equals(mappedPort1Ref) || port2Ref.equals(mappedPort2Ref)) && (!port1Ref.equals(mappedPort1Ref) || !port1Ref.equals(mappedPort2Ref))) {
                    // Same rule as for port 1, applied to port2Ref.
                    MessageLog.traceError(this.getClass(), "Port " + port2Ref.toString() + " is defined in  another CISL Link.");
                    throw new AttrValueNotUniqueException(this.getClass() + "::Attribute value not unique", cislMo.getType());
                }
            }
        }
    }
    
    /**
     * Links are compared by the FRO id of each port's parent PIU, not by the port MO. Two
     * different ports on the same two boards therefore count as the same link, and plain int == is
     * enough to compare them.
     */
    private int fetchResourceId(ManagedObject controlSwitchPort) throws MoAccessException {
        return PiuUtils.findPiuParentFroId(controlSwitchPort);
    }

    /**
     * The superclass throws WrongAttributeTypeException for anything that is not a
     * ControlSwitchPort. That exception is caught and thrown again only when the reference is not
     * an EthernetPort, so EthernetPort references pass; any other exception from the superclass
     * propagates unchanged.
     */
    @Override
    protected void validateControlSwitchPort1Ref(ManagedObject managedObject,SetRequestContext context
        ) throws MoAccessException {
        //super function is written to handle only ControlSwitchPort MO references
        //as we can have EthernetPort MO referenced, hence handling that in exception
        try {
            super.validateControlSwitchPort1Ref(managedObject, context);
        } catch (WrongAttributeTypeException e) { 
            // This test uses the EthernetPort MOM interface, while checkAllowedRefs tests for
            // EthernetPortMo.
            if (!(managedObject instanceof EthernetPort)) {
                throw new WrongAttributeTypeException("controlSwitchPort1Ref", "ControlInterSwitchLink");
            }
        }
        
    } 
    /**
     * Same widening as for port 1, applied to the controlSwitchPort2Ref attribute.
     */
    @Override
    protected void validateControlSwitchPort2Ref(ManagedObject managedObject,SetRequestContext context
        ) throws MoAccessException {
        //super function is written to handle only ControlSwitchPort MO references
        //as we can have EthernetPort MO referenced, hence handling that in exception
        try {
            super.validateControlSwitchPort2Ref(managedObject, context);
        } catch (WrongAttributeTypeException e) { 
            if (!(managedObject instanceof EthernetPort)) {
                throw new WrongAttributeTypeException("controlSwitchPort2Ref", "ControlInterSwitchLink");
            }
        }
    }



}
