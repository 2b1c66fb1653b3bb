/*
 * Keeps a full table of eight pbit-to-queue pairs keyed by Integer pbit 0..7, each entry a
 * PbitQueue (queues 0..3) or a PbitQueue8 (queues 0..7). Alongside the map it caches an array of
 * element Structs and an ArrayParameter named "pbitQueueMap"; both list elements in pbit order
 * whatever the input order, and setPbitQueue rebuilds both after replacing an entry. Methods
 * without a string argument work with PbitQueue; those taking a class name work with PbitQueue8,
 * and the helpers cast to that type. A map must therefore be built and changed within one family,
 * or a ClassCastException follows. The Struct-array constructors set only the parameter, so
 * toStructs returns null for them; the ArrayParameter constructors store the caller's array as the
 * parameter.
 */
package se.elnolia.cello.extethswitch;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;

public class PbitQueueMap
{
    
    /*
     Instance state
     */
    private Map pbitQueueMap = null;
    /**
     * Replaced, not edited, by every setPbitQueue call.
     */
    private ArrayParameter parameter = null;
    /**
     * Element i is the struct for pbit i.
     */
    private Struct[] moStructs = null;
    /**
     * Used for every size check and loop bound.
     */
    public static final int NUMBER_OF_ELEMENTS = 8;
    
    /*
     Constructors
     */
    /* Default Pbit-Queue pair mapping is pbit 0-7 mapped to queue 1,0,1,1,2,2,3,3 respectively */
    public PbitQueueMap() throws MoAccessException{
	// Each pbit i gets a PbitQueue with its default queue, giving queues 1,0,1,1,2,2,3,3 for pbits
	// 0..7.
	pbitQueueMap = new HashMap(NUMBER_OF_ELEMENTS);
	for(int i = 0; i < NUMBER_OF_ELEMENTS; i++){
	    pbitQueueMap.put(new Integer(i), new PbitQueue(i));
	}
	parameter = createParameter();
	moStructs = createStructs();
    }
    
    public PbitQueueMap(String mainclass, String classname) throws MoAccessException{
	pbitQueueMap = new HashMap(NUMBER_OF_ELEMENTS);
	for(int i = 0; i < NUMBER_OF_ELEMENTS; i++){
	    // classname becomes the name of every element parameter.
	    pbitQueueMap.put(new Integer(i), new PbitQueue8(i, classname));
	}
	parameter = createParameter(mainclass);
	moStructs = createStructs(mainclass);
    }
    
    public PbitQueueMap(String classname) throws MoAccessException{
	pbitQueueMap = new HashMap(NUMBER_OF_ELEMENTS);
	for(int i = 0; i < NUMBER_OF_ELEMENTS; i++){
	    // Defaults here come from PbitQueue8, so pbits 0..7 map to queues 1,0,2,3,4,5,6,7.
	    pbitQueueMap.put(new Integer(i), new PbitQueue8(i));
	}
	parameter = createParameter(classname);
	moStructs = createStructs(classname);
    }
    
    
    public PbitQueueMap(Struct[] moStructarray) throws MoAccessException {
	// Exactly eight elements are needed; whether their pbits are distinct is checked later by
	// checkRanges.
	if(moStructarray.length!=NUMBER_OF_ELEMENTS){
	    throw new ValueOutOfRangeException("Missing element in pbitQueueMap", "EthernetSwitchPort");
	}
	
	pbitQueueMap = new HashMap(NUMBER_OF_ELEMENTS);
	for(int i = 0; i < NUMBER_OF_ELEMENTS; i++){
	    if(!(moStructarray[i].getValue("pbit") instanceof Integer)){
		throw new WrongAttributeTypeException("pbit", "EthernetSwitchPort");
	    }
	    if(!(moStructarray[i].getValue("queue") instanceof Integer)){
		throw new WrongAttributeTypeException("queue", "EthernetSwitchPort");
	    }
	    // The key is the element's own pbit, so a repeated pbit overwrites the earlier entry and
	    // leaves a gap: pbits 0,1,2,3,4,5,6,6 leave key 7 missing and checkRanges throws.
	    pbitQueueMap.put(moStructarray[i].getValue("pbit"), new PbitQueue(moStructarray[i]));
	}
	// This runs only after all eight inserts, since a gap shows only once every pbit is in.
	checkRanges();
	parameter = createParameter();
    }
    
    public PbitQueueMap(Struct[] moStructarray, String classname) throws MoAccessException {
	if(moStructarray.length!=NUMBER_OF_ELEMENTS){
	    throw new ValueOutOfRangeException("Missing element in pbitQueueMap", "EthernetSwitchModulePort");
	}
	
	pbitQueueMap = new HashMap(NUMBER_OF_ELEMENTS);
	for(int i = 0; i < NUMBER_OF_ELEMENTS; i++){
	    if(!(moStructarray[i].getValue("pbit") instanceof Integer)){
		throw new WrongAttributeTypeException("pbitQueueMapElement_pbit", "EthernetSwitchModulePort");
	    }
	    if(!(moStructarray[i].getValue("queue") instanceof Integer)){
		throw new WrongAttributeTypeException("pbitQueueMapElement_queue", "EthernetSwitchModulePort");
	    }
	    // PbitQueue8(Struct) reads the members "pbit" and "queue", the same names checked just
	    // above.
	    pbitQueueMap.put(moStructarray[i].getValue("pbit"), new PbitQueue8(moStructarray[i]));
	}
	
	checkRanges();
	parameter = createParameter(classname);
    }
    
    
    
    public PbitQueueMap(Struct[] moStructarray, String classname, boolean isReadable) throws MoAccessException {
	if(moStructarray.length!=NUMBER_OF_ELEMENTS){
	    throw new ValueOutOfRangeException("Missing element in pbitQueueMap", "EthernetBridgePort");
	}
	
	pbitQueueMap = new HashMap(NUMBER_OF_ELEMENTS);
	for(int i = 0; i < NUMBER_OF_ELEMENTS; i++){
	    if(!(moStructarray[i].getValue("pbit") instanceof Integer)){
		throw new WrongAttributeTypeException("pbitQueueMapElement_pbit", "EthernetBridgePort");
	    }
	    if(!(moStructarray[i].getValue("queue") instanceof Integer)){
		throw new WrongAttributeTypeException("pbitQueueMapElement_queue", "EthernetBridgePort");
	    }
	    // Each element is rebuilt with prefixed member names by PbitQueue8(Struct, boolean).
	    pbitQueueMap.put(moStructarray[i].getValue("pbit"), new PbitQueue8(moStructarray[i], isReadable));
	}
	
	checkRanges();
	parameter = createParameter("pbitQueueMap");
    }
    
    
    
    public PbitQueueMap(ArrayParameter parameters, String classname, boolean isReadable) throws MoAccessException {
	if(parameters.size()!=NUMBER_OF_ELEMENTS){
	    throw new ValueOutOfRangeException("Missing element in pbitQueueMap", "EthernetBridgePort");
	}
	
	pbitQueueMap = new HashMap(NUMBER_OF_ELEMENTS);
	// The pbit member name is "pbitQueueMapElement_pbit" whatever isReadable is.
	String pbitMemberName = "pbitQueueMapElement_pbit";
	if(!isReadable){
	    pbitMemberName = "pbitQueueMapElement_pbit";
	}
	for(int i = 0; i < NUMBER_OF_ELEMENTS; i++){
	    // Each element must be a StructParameter with a SignedIntParameter pbit member, or the
	    // casts throw ClassCastException.
	    StructParameter elementParam = (StructParameter)parameters.get(i);
	    final int pbit = ((SignedIntParameter)elementParam.get(pbitMemberName)).getValue();
	    // No checkRanges runs here; if the pbits repeat, createStructs meets a missing key and
	    // throws NullPointerException.
	    pbitQueueMap.put(new Integer(pbit), new PbitQueue8(elementParam));
	}
	moStructs = createStructs(classname);
	this.parameter = parameters;
    }
    
    protected void setPbitQueue(int pbit, int queue, String classname, boolean isReadable) throws MoAccessException{
        // The PbitQueue8 constructor validates before the map is touched, so a bad value leaves
        // the map and caches unchanged.
        PbitQueue8 pbitQueue = new PbitQueue8(pbit, queue, isReadable);
        Integer pbitInt = new Integer(pbit);
        pbitQueueMap.remove(pbitInt);
        pbitQueueMap.put(pbitInt, pbitQueue);
        // Both caches are rebuilt so toStructs and toParameter show the new entry.
        moStructs = createStructs(classname);
        parameter = createParameter(classname);
    }
    
    public PbitQueueMap(ArrayParameter parameters) throws MoAccessException {
	if(parameters.size()!=NUMBER_OF_ELEMENTS){
	    throw new ValueOutOfRangeException("Missing element in pbitQueueMap", "EthernetSwitchPort");
	}
	
	pbitQueueMap = new HashMap(NUMBER_OF_ELEMENTS);
	for(int i = 0; i < NUMBER_OF_ELEMENTS; i++){
	    StructParameter elementParam = (StructParameter)parameters.get(i);
	    final int pbit = ((SignedIntParameter)elementParam.get("pbit")).getValue();
	    pbitQueueMap.put(new Integer(pbit), new PbitQueue(elementParam));
	}
	
	moStructs = createStructs();
	this.parameter = parameters;
    }
    

    public PbitQueueMap(ArrayParameter parameters, String classname) throws MoAccessException {
	if(parameters.size()!=NUMBER_OF_ELEMENTS){
	    throw new ValueOutOfRangeException("Missing element in pbitQueueMap", "EthernetSwitchPort");
	}
	
	pbitQueueMap = new HashMap(NUMBER_OF_ELEMENTS);
	// Only "EthernetSwitchModulePort" selects the prefixed pbit name; any other class name reads
	// "pbit".
	String pbitMemberName = "pbit";
	if(classname.equals("EthernetSwitchModulePort")){
	    pbitMemberName = "pbitQueueMapElement_pbit";
	}
	for(int i = 0; i < NUMBER_OF_ELEMENTS; i++){
	    StructParameter elementParam = (StructParameter)parameters.get(i);
	    final int pbit = ((SignedIntParameter)elementParam.get(pbitMemberName)).getValue();
	    pbitQueueMap.put(new Integer(pbit), new PbitQueue8(elementParam));
	}
	
	moStructs = createStructs(classname);
	this.parameter = parameters;
    }
    
    public Struct[] toStructs() throws MoAccessException {
	return moStructs;
    }
    
    private Struct[] createStructs() throws MoAccessException{
	// The length 8 matches NUMBER_OF_ELEMENTS.
	Struct[] structarray = new StructImpl[8];
	
	for(int i=0; i<NUMBER_OF_ELEMENTS; i++){
	    // Looking up key i orders the output by pbit; the cast requires PbitQueue entries.
	    structarray[i] = ((PbitQueue)(pbitQueueMap.get(new Integer(i)))).toStruct();
	}
	return structarray;
    }
    
    
    private Struct[] createStructs(String classname) throws MoAccessException{
	Struct[] structarray = new StructImpl[8];
	
	for(int i=0; i<NUMBER_OF_ELEMENTS; i++){
	    // The cast requires PbitQueue8 entries; a missing key gives null and toStruct throws
	    // NullPointerException.
	    structarray[i] = ((PbitQueue8)(pbitQueueMap.get(new Integer(i)))).toStruct();
	}
	return structarray;
    }
    
    private void checkRanges() throws MoAccessException {
	for(int i = 0; i < NUMBER_OF_ELEMENTS; i++){
	    // With at most eight entries, requiring every key 0..7 means the keys are exactly 0..7
	    // with none repeated.
	    if(!pbitQueueMap.containsKey(new Integer(i))){
		throw new ValueOutOfRangeException("The pbit values must be unique in the attribute pbitQueueMap", "EthernetSwitchPort");
	    }
	}
    }
    
    public ArrayParameter toParameter() throws MoAccessException {
	return parameter;
    }
    
    private ArrayParameter createParameter() throws MoAccessException{
	// Elements are added in pbit order, each the stored parameter of its PbitQueue.
	ArrayParameter arrayParam = new ArrayParameter("pbitQueueMap");
	for(int i=0; i < NUMBER_OF_ELEMENTS; i++){
	    arrayParam.add(((PbitQueue)(pbitQueueMap.get(new Integer(i)))).toParameter());
	}
	return arrayParam;
    }
    
    private ArrayParameter createParameter(String name) throws MoAccessException{
	ArrayParameter arrayParam = new ArrayParameter("pbitQueueMap");
	for(int i=0; i < NUMBER_OF_ELEMENTS; i++){
	    arrayParam.add(((PbitQueue8)(pbitQueueMap.get(new Integer(i)))).toParameter());
	}
	return arrayParam;
    }
    
    protected void setPbitQueue(int pbit, int queue) throws MoAccessException {
	// PbitQueue validates before the map is changed, so queue 5 throws and leaves the old entry in
	// place.
	PbitQueue pbitQueue = new PbitQueue(pbit, queue);
	Integer pbitInt = new Integer(pbit);
	pbitQueueMap.remove(pbitInt);
	pbitQueueMap.put(pbitInt, pbitQueue);
	moStructs = createStructs();
	parameter = createParameter();
    }
    
    
    protected void setPbitQueue(int pbit, int queue, String classname) throws MoAccessException {
	// This uses PbitQueue8, so queues up to 7 are accepted.
	PbitQueue8 pbitQueue = new PbitQueue8(pbit, queue);
	Integer pbitInt = new Integer(pbit);
	pbitQueueMap.remove(pbitInt);
	pbitQueueMap.put(pbitInt, pbitQueue);
	moStructs = createStructs(classname);
	parameter = createParameter(classname);
    }
    
}
