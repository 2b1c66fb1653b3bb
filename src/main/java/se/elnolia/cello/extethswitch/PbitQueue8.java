/*
 * Holds one pbit-to-queue pair, with pbit 0..7 and queue 0..7, as a Struct whose members are
 * "pbitQueueMapElement_pbit" and "pbitQueueMapElement_queue", plus a StructParameter wrapped from
 * it. MEMBER_ORDER and MEMBER_ORDER_EBP hold the same two names, so whichever constructor is used,
 * the built struct has the same member names. The Struct constructors read the incoming members
 * "pbit" and "queue", then build a new struct with the prefixed names, so toStruct does not return
 * the caller's object. The StructParameter constructor only converts to a Struct and runs no
 * checks, leaving pbit and queue at 0. Most constructors name the parameter "pbitQueueMap"; one
 * takes the name from its classname argument.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.maofro.framework.MaoFroStructWrapper;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;

public class PbitQueue8
{
    
    private int pbit = 0;
    private int queue = 0;
    private Struct moStruct = null;
    private StructParameter parameter = null;
    
    /**
     * Both arrays hold identical names in the order pbit, then queue, matching the value order in
     * makeStruct.
     */
    private static final String[] MEMBER_ORDER = {"pbitQueueMapElement_pbit", "pbitQueueMapElement_queue"};
    private static final String[] MEMBER_ORDER_EBP = {"pbitQueueMapElement_pbit", "pbitQueueMapElement_queue"};
    private static final int NUMBER_OF_MEMBERS = 2;
    
    
    private static final int QUEUE_0_DEFAULT = 0;
    private static final int QUEUE_1_DEFAULT = 1;
    private static final int QUEUE_2_DEFAULT = 2;
    private static final int QUEUE_3_DEFAULT = 3;
    private static final int QUEUE_4_DEFAULT = 4;
    private static final int QUEUE_5_DEFAULT = 5;
    private static final int QUEUE_6_DEFAULT = 6;
    private static final int QUEUE_7_DEFAULT = 7;
    
    private static final int PBIT_MIN = 0;
    private static final int PBIT_MAX = 7;
    private static final int QUEUE_MIN = 0;
    private static final int QUEUE_MAX = 7;
    
    
    /**
     * The default queue equals the pbit except that pbits 0 and 1 swap, so pbit 0 gets queue 1.
     */
    public PbitQueue8(int pbit) throws MoAccessException{
	this.pbit = pbit;
	this.queue = assignDefaultQueue(pbit);
	validateRanges();
	// The no-argument makeStruct hardcodes the same two names as MEMBER_ORDER.
	moStruct = makeStruct();
	parameter = (new MaoFroStructWrapper(moStruct, "pbitQueueMap", MEMBER_ORDER)).toParameter();
    }
    
    
    
    /**
     * The classname argument becomes the parameter's name in place of "pbitQueueMap".
     */
    public PbitQueue8(int pbit, String classname) throws MoAccessException{
	this.pbit = pbit;
	this.queue = assignDefaultQueue(pbit);
	validateRanges();
	moStruct = makeStruct(MEMBER_ORDER_EBP);
	parameter = (new MaoFroStructWrapper(moStruct, classname, MEMBER_ORDER_EBP)).toParameter();
    }
    
    public PbitQueue8(Struct moStruct, boolean isReadable) throws MoAccessException{
	// Only the member count is checked here; a struct with three members throws before any type
	// check.
	if(moStruct.size()!=NUMBER_OF_MEMBERS){
	    throw new ValueOutOfRangeException("Missing member in PbitQueue", "EthernetBridgePort");
	}
	
	// The lookup uses the plain name "pbit", while the exception reports the prefixed member name.
	if(!(moStruct.getValue("pbit") instanceof Integer)){
	    throw new WrongAttributeTypeException("pbitQueueMapElement_pbit", "EthernetBridgePort");
	}
	this.pbit = ((Integer)moStruct.getValue("pbit")).intValue();
	
	if(!(moStruct.getValue("queue") instanceof Integer)){
	    throw new WrongAttributeTypeException("pbitQueueMapElement_queue", "EthernetBridgePort");
	}
	this.queue = ((Integer)moStruct.getValue("queue")).intValue();
        
	// The struct is rebuilt from the two ints with prefixed names, so an input with members "pbit"
	// and "queue" comes out with "pbitQueueMapElement_pbit" and "pbitQueueMapElement_queue".
	this.moStruct = makeStruct(MEMBER_ORDER_EBP);
	// If a value is out of range this throws before the parameter is assigned, so the rebuilt
	// struct is discarded with the object.
	validateRanges();
        
	parameter = (new MaoFroStructWrapper(this.moStruct, "pbitQueueMap", MEMBER_ORDER_EBP)).toParameter();
    }
    
    /**
     * Whichever array is passed sets the member names.
     */
    private Struct makeStruct(String[] memberNames) throws MoAccessException {
	
	// Values go in as pbit then queue, so memberNames must name those two, in that order, with
	// length 2.
	final Object[] values = new Object[NUMBER_OF_MEMBERS];
	values[0] = new Integer(pbit);
	values[1] = new Integer(queue);
	
        return new StructImpl(memberNames, values);
    }
    
    
    /**
     * This behaves like the two-int constructor below, since MEMBER_ORDER_EBP and MEMBER_ORDER
     * hold the same names.
     */
    public PbitQueue8(int pbit, int queue, boolean isReadable) throws MoAccessException{
	this.pbit = pbit;
	this.queue = queue;
	validateRanges();
	moStruct = makeStruct(MEMBER_ORDER_EBP);
	parameter = (new MaoFroStructWrapper(moStruct, "pbitQueueMap", MEMBER_ORDER_EBP)).toParameter();
    }
    
    
    public PbitQueue8(int pbit, int queue) throws MoAccessException{
	this.pbit = pbit;
	this.queue = queue;
	validateRanges();
	moStruct = makeStruct(MEMBER_ORDER);
	parameter = (new MaoFroStructWrapper(moStruct, "pbitQueueMap", MEMBER_ORDER)).toParameter();
    }
    
    
    public PbitQueue8(Struct moStruct) throws MoAccessException{
	// The checks match the other Struct constructor except that errors name
	// EthernetSwitchModulePort.
	if(moStruct.size()!=NUMBER_OF_MEMBERS){
	    throw new ValueOutOfRangeException("Missing member in PbitQueue", "EthernetSwitchModulePort");
	}
	
	if(!(moStruct.getValue("pbit") instanceof Integer)){
	    throw new WrongAttributeTypeException("pbitQueueMapElement_pbit", "EthernetSwitchModulePort");
	}
	this.pbit = ((Integer)moStruct.getValue("pbit")).intValue();
	
	if(!(moStruct.getValue("queue") instanceof Integer)){
	    throw new WrongAttributeTypeException("pbitQueueMapElement_queue", "EthernetSwitchModulePort");
	}
	this.queue = ((Integer)moStruct.getValue("queue")).intValue();
        
	this.moStruct = makeStruct(MEMBER_ORDER);
	validateRanges();
        
	parameter = (new MaoFroStructWrapper(this.moStruct, "pbitQueueMap", MEMBER_ORDER)).toParameter();
    }
    
    
    /**
     * No type or range checks run here.
     */
    public PbitQueue8(StructParameter parameter) throws MoAccessException {
	this.parameter = parameter;
	moStruct = (new MaoFroStructWrapper(parameter)).toStruct();
    }
    
    /*
     Aid methods
     */
    private void validateRanges() throws MoAccessException {
	// Range errors always name EthernetSwitchModulePort, even for constructors whose earlier
	// checks report EthernetBridgePort.
	MoAttributeValidator.checkIntegerAttribute
	    ("pbitQueueMapElement_pbit", pbit, PBIT_MIN, PBIT_MAX, "EthernetSwitchModulePort");
	MoAttributeValidator.checkIntegerAttribute
	    ("pbitQueueMapElement_queue", queue, QUEUE_MIN, QUEUE_MAX, "EthernetSwitchModulePort");
    }
    
    
    public Struct toStruct() throws MoAccessException {
	return moStruct;
    }
    
    private Struct makeStruct() throws MoAccessException {
	final String[] names = new String[NUMBER_OF_MEMBERS];
	final Object[] values = new Object[NUMBER_OF_MEMBERS];
	
	names[0] = "pbitQueueMapElement_pbit";
	names[1] = "pbitQueueMapElement_queue";
	values[0] = new Integer(pbit);
	values[1] = new Integer(queue);
	
        return new StructImpl(names, values);
    }
    
    public StructParameter toParameter() throws MoAccessException {
	return parameter;
    }
    
    protected int getPbit() {
	return pbit;
    }
    
    protected int getQueue() {
	return queue;
    }
    
    /**
     * pbit 0 gives queue 1, pbit 1 gives queue 0, pbits 2..7 give the same number, and any other
     * pbit gives 0.
     */
    private int assignDefaultQueue(int myPbit) throws MoAccessException{
	if(myPbit == 0){
	    return QUEUE_1_DEFAULT;
	}
	else if(myPbit == 1){
	    return QUEUE_0_DEFAULT;
	}
	else if(myPbit == 2){
	    return QUEUE_2_DEFAULT;
	}
	else if(myPbit == 3){
	    return QUEUE_3_DEFAULT;
	}
	else if(myPbit == 4){
	    return QUEUE_4_DEFAULT;
	}
	else if(myPbit == 5){
	    return QUEUE_5_DEFAULT;
	}
	else if(myPbit == 6){
	    return QUEUE_6_DEFAULT;
	}
	else if(myPbit == 7){
	    return QUEUE_7_DEFAULT;
	}
	else{
	    return QUEUE_0_DEFAULT;
	}
    }
    
}
