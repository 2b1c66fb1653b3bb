/*
 * Keeps a port's VLAN membership as a list of VidInformation entries and converts between the MO
 * form, a Struct array, and the FRO form, an ArrayParameter of exactly 256 structs. When the FRO
 * form is built, real entries come first and VidInformationDummy fillers pad the array to 256.
 * When the FRO form is read, elements whose vid is -1 are dropped. Constructors compute the stored
 * forms and the getters only return them.
 */
package se.elnolia.cello.extethswitch;

import java.util.ArrayList;

import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.support.debug.MessageLog;

public class VlanMembership {
	
	/**
	 * Raw list whose elements are VidInformation, cast on every read.
	 */
	private ArrayList vlanMembership = null;
	private ArrayList dummies = null;
	private ArrayParameter parameter = null;
	private Struct[] moStructs = null;
	
	/**
	 * The FRO array always holds this many slots, real entries plus fillers.
	 */
	private static final int NUMBER_OF_ELEMENTS = 256;
	private static final int DEFAULT_VID = 0;
	
	public VlanMembership() throws MoAccessException {
			
			// The default holds one entry with vid 0 and 255 fillers, so 1 plus 255 gives 256.
			this.vlanMembership = new ArrayList(1);
			vlanMembership.add(new VidInformation());
			
			dummies = new ArrayList(255);
			for (int i = 1; i < NUMBER_OF_ELEMENTS; i++) {
				dummies.add(new VidInformationDummy());
			}
			this.parameter = createParameter();
			this.moStructs = createStructs();
		}
	
	public VlanMembership(final Struct[] structs) throws MoAccessException {		
		try
		{
		// Example: 257 structs are rejected, while 256 are accepted and leave no room for fillers.
		if (structs.length > NUMBER_OF_ELEMENTS ) {
			throw new ValueOutOfRangeException("Maximum number of elements exceeded in " 
					+ "vlanMembership", "EthernetSwitchPort");
		}
		vlanMembership = new ArrayList(structs.length);
		for (int i = 0; i < structs.length; i++) {
			final VidInformation vidInformation = new VidInformation(structs[i]);
			// Each new entry is compared with those already added, so two structs with vid 10
			// raise ValueOutOfRangeException.
			if (containsVid(vidInformation)) {
				throw new ValueOutOfRangeException("The vid values must be unique in the attribute " 
						+ "vlanMembership", "EthernetSwitchPort");				
			} else {
				vlanMembership.add(new VidInformation(structs[i]));
			}
		}
		// Example: 3 structs leave 253 filler slots.
		dummies = new ArrayList(NUMBER_OF_ELEMENTS - structs.length);
		for (int i = structs.length; i < NUMBER_OF_ELEMENTS; i++) {
			dummies.add(new VidInformationDummy());
		}
		// clone copies the array, while the Struct elements themselves are shared with the caller.
		this.moStructs = structs.clone();
		
		this.parameter = createParameter();
		} catch(Throwable t)
		{
			// Any failure is rethrown unchanged through rethrow; the throw keyword is there only
			// because rethrow is declared to return a value.
			throw rethrow(t);
		}
	}
	
	private boolean containsVid(final VidInformation information) throws MoAccessException {
		for (int i = 0; i < vlanMembership.size(); i++) {
			if (((VidInformation) vlanMembership.get(i)).getVid().equals(information.getVid())) {
				return true;
			}
		}
		return false;
	}
	
	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable)
	        throws T {
	       // The cast to T is erased at run time, so any Throwable is thrown without being
	       // declared and the method never returns normally.
	       throw (T) throwable;
	    }
	
	/***
	 * Creates a VlanMembership from a ArrayParameter. Only the elements whose vid
	 * is not -1 are kept in the vlanMembership-list.
	 * @param parameters ArrayParameter containing the data from fro
	 * @throws MoAccessException
	 */
	public VlanMembership(final ArrayParameter parameters) throws MoAccessException {
		// The FRO array must have exactly 256 elements; any other size is reported as a
		// configuration mismatch.
		if (parameters.size() != NUMBER_OF_ELEMENTS) {
			throw new ConfigurationMismatchException("Missing element in vlanMembership from fro", 
					"EthernetSwitchPort");
		}
		this.vlanMembership = new ArrayList();
		
		for (int i = 0; i < NUMBER_OF_ELEMENTS; i++) {
			StructParameter element = (StructParameter)parameters.get(i);
			final int vid = ((SignedIntParameter)element.get("vid")).getValue();
			// A vid of -1 marks a filler slot, so only real entries reach the list.
			if (vid != -1) {
				vlanMembership.add(new VidInformation(element));
			}
		}
		this.moStructs = createStructs();
		// The incoming parameter is kept whole, filler slots included, instead of being rebuilt.
		this.parameter = parameters;
	}
	
	public Struct[] toStructs() throws MoAccessException {
		return moStructs;
	}	
	
	private Struct[] createStructs() throws MoAccessException {
		// An empty list yields an empty array.
		Struct[] structs = new StructImpl[vlanMembership.size()];
		for (int i = 0; i < vlanMembership.size(); i++) {
			structs[i] = ((VidInformation) vlanMembership.get(i)).toStruct();
		}
		return structs;
	}	
	
	public ArrayParameter toParameter() throws MoAccessException {
		return parameter;
	}	
	
	/***
	 * The ArrayParameter created here is expected to always have 256 elements:
	 * the parameters of the VidInformation-objects in the vlanMembership-list,
	 * followed by the parameters of the VidInformationDummy-objects, whose vid is -1.
	 * @return the ArrayParameter, or null if the list sizes do not add up to 256
	 * @throws MoAccessException
	 */
	private ArrayParameter createParameter() throws MoAccessException {		
		// If entries and fillers do not add up to 256, the mismatch is only logged and null is
		// returned.
		if (vlanMembership.size() + dummies.size() != NUMBER_OF_ELEMENTS) {
			MessageLog.info(getClass(), " In createParameter() the sum of HashMap sizes are not equeal to " 
				+ NUMBER_OF_ELEMENTS + " ");
		} else {
			ArrayParameter arrayParam = new ArrayParameter("vlanMembership");
			for (int i = 0; i < vlanMembership.size(); i++) {
				arrayParam.add(((VidInformation) vlanMembership.get(i)).toParameter());
			}
			for (int i = 0; i < dummies.size(); i++) {
				arrayParam.add(((VidInformationDummy) dummies.get(i)).toParameter());
			}			
			
			return arrayParam;
		}		
		
		return null;
	}
	
	
	
}
