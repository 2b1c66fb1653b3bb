/*
 * Holds one pbit-to-queue pair, with pbit 0..7 and queue 0..3, in two forms: a Struct with members
 * "pbit" and "queue", and a StructParameter named "pbitQueuePair" built from that Struct by
 * MaoFroStructWrapper. The int and Struct constructors validate both ranges before the parameter
 * is built, so a bad value throws and no object results. The StructParameter constructor only
 * converts back to a Struct and does no checks, so getPbit and getQueue return 0 for such objects.
 * toStruct and toParameter return the stored objects and build nothing.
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

public class PbitQueue
{
    
    private int pbit = 0;
    private int queue = 0;
    private Struct moStruct = null;
    private StructParameter parameter = null;
    
    /**
     * The wrapper uses this array to order the parameter's members, pbit first and then queue.
     */
    private static final String[] MEMBER_ORDER = {"pbit", "queue"};
    private static final int NUMBER_OF_MEMBERS = 2;
    
    
    private static final int QUEUE_0_DEFAULT = 0;
    private static final int QUEUE_1_DEFAULT = 1;
    private static final int QUEUE_2_DEFAULT = 2;
    private static final int QUEUE_3_DEFAULT = 3;
    
    private static final int PBIT_MIN = 0;
    private static final int PBIT_MAX = 7;
    private static final int QUEUE_MIN = 0;
    private static final int QUEUE_MAX = 3;

    
    /**
     * The queue comes from assignDefaultQueue, so pbit 4 gets queue 2; a pbit such as 9 gets queue
     * 0 and is then rejected by validateRanges.
     */
    public PbitQueue(int pbit) throws MoAccessException{
	this.pbit = pbit;
	this.queue = assignDefaultQueue(pbit);
	// Validation runs before makeStruct, so neither the struct nor the parameter is built from
	// out-of-range values.
	validateRanges();
	moStruct = makeStruct();
	parameter = (new MaoFroStructWrapper(moStruct, "pbitQueuePair", MEMBER_ORDER)).toParameter();
    }
    


    public PbitQueue(int pbit, int queue) throws MoAccessException{
	this.pbit = pbit;
	this.queue = queue;
	validateRanges();
	moStruct = makeStruct();
	parameter = (new MaoFroStructWrapper(moStruct, "pbitQueuePair", MEMBER_ORDER)).toParameter();
    }
    

    public PbitQueue(Struct moStruct) throws MoAccessException{
	// Only the member count is checked here; the member names are checked below through getValue.
	if(moStruct.size()!=NUMBER_OF_MEMBERS){
	    throw new ValueOutOfRangeException("Missing member in PbitQueue", "EthernetSwitchPort");
	}
	
	// If getValue returns null, instanceof is false and this throws as a wrong type.
	if(!(moStruct.getValue("pbit") instanceof Integer)){
	    throw new WrongAttributeTypeException("pbit", "EthernetSwitchPort");
	}
	this.pbit = ((Integer)moStruct.getValue("pbit")).intValue();
	
	if(!(moStruct.getValue("queue") instanceof Integer)){
	    throw new WrongAttributeTypeException("queue", "EthernetSwitchPort");
	}
	this.queue = ((Integer)moStruct.getValue("queue")).intValue();

	// The caller's struct is stored as given rather than rebuilt, so toStruct returns that same
	// object.
	this.moStruct = moStruct;
	validateRanges();

	parameter = (new MaoFroStructWrapper(this.moStruct, "pbitQueuePair", MEMBER_ORDER)).toParameter();
    }
    
    
    /**
     * No type or range checks run here.
     */
    public PbitQueue(StructParameter parameter) throws MoAccessException {
	this.parameter = parameter;
	moStruct = (new MaoFroStructWrapper(parameter)).toStruct();
    }
    
    private void validateRanges() throws MoAccessException {
	MoAttributeValidator.checkIntegerAttribute
	    ("pbit", pbit, PBIT_MIN, PBIT_MAX, "EthernetSwitchPort");
	MoAttributeValidator.checkIntegerAttribute
	    ("queue", queue, QUEUE_MIN, QUEUE_MAX, "EthernetSwitchPort");	
    }
    
    public Struct toStruct() throws MoAccessException {
	return moStruct;
    }
    
    private Struct makeStruct() throws MoAccessException {
	final String[] names = new String[NUMBER_OF_MEMBERS];
	final Object[] values = new Object[NUMBER_OF_MEMBERS];
	
	names[0] = "pbit";
	names[1] = "queue";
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
     * Maps pbit 0..7 to queues 1,0,1,1,2,2,3,3; any other pbit gets queue 0.
     */
    private int assignDefaultQueue(int myPbit) throws MoAccessException{
	if(myPbit == 0){
	    return QUEUE_1_DEFAULT;
	}
	else if(myPbit == 1){
	    return QUEUE_0_DEFAULT;
	}
	else if(myPbit == 2){
	    return QUEUE_1_DEFAULT;
	}
	else if(myPbit == 3){
	    return QUEUE_1_DEFAULT;
	}
	else if(myPbit == 4){
	    return QUEUE_2_DEFAULT;
	}
	else if(myPbit == 5){
	    return QUEUE_2_DEFAULT;
	}
	else if(myPbit == 6){
	    return QUEUE_3_DEFAULT;
	}
	else if(myPbit == 7){
	    return QUEUE_3_DEFAULT;
	}
	else{
	    return QUEUE_0_DEFAULT;
	}
    }

}
