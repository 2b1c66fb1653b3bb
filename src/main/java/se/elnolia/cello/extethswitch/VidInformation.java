/*
 * Holds one VLAN membership entry, an egressUntag flag and a vid, in two forms: an MO Struct and a
 * StructParameter for the FRO. Each constructor fills both forms. The default one uses false and
 * 0. The Struct one checks the member count, the member types and a vid range of 0 to 4095 before
 * wrapping. The StructParameter one converts FRO data back into a Struct, and only the Struct path
 * runs the range check.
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

public class VidInformation {
	private boolean egressUntag = false;
	private int vid = 0;
	private Struct moStruct = null;
	private StructParameter parameter = null;

	/**
	 * Fixes the member order of the FRO struct parameter: egressUntag first, then vid.
	 */
	private static final String[] MEMBER_ORDER =
	    new String[] {
		    "egressUntag"
		    , "vid"
		    };
	/**
	 * Names the members the wrapper must turn back into Boolean values when a Struct is built from
	 * FRO data.
	 */
	private static final String[] BOOLEANS =
	    new String[] {
	      "egressUntag"
	    };
	private static final int NUMBER_OF_MEMBERS = 2;
	private static final int VID_MIN = 0;
	private static final int VID_MAX = 4095;		
	
	public VidInformation() throws MoAccessException {
		egressUntag = false;
		vid = 0;
		moStruct = makeStruct();
		this.parameter =
				new MaoFroStructWrapper(moStruct, "vidInformationPair", MEMBER_ORDER).toParameter();
	}
	
	public VidInformation(final Struct struct) throws MoAccessException {
		// The count is checked before any lookup, so a struct with one or three members is
		// rejected outright.
		if (struct.size() != NUMBER_OF_MEMBERS) {
			throw new ValueOutOfRangeException("Missing member in VidInformation", "EthernetSwitchPort");
		}
		
		// instanceof is also false for a null value, so a missing egressUntag raises
		// WrongAttributeTypeException.
		if (struct.getValue("egressUntag") instanceof Boolean) {
			this.egressUntag = ((Boolean)struct.getValue("egressUntag")).booleanValue();
		} else {
			throw new WrongAttributeTypeException("egressUntag",
					"EthernetSwitchPort");
		}
		
		if (struct.getValue("vid") instanceof Integer) {
			this.vid = ((Integer)struct.getValue("vid")).intValue();
		} else {
			throw new WrongAttributeTypeException("vid",
					"EthernetSwitchPort");
		}		
		
		this.moStruct = struct;
		// Runs after both fields are set, so a vid of 4096 or -1 is rejected before any FRO
		// parameter is built.
		validateRanges();
		this.parameter =
				new MaoFroStructWrapper(moStruct, "vidInformationPair", MEMBER_ORDER).toParameter();
	}
	
	public VidInformation(final StructParameter parameter) throws MoAccessException { 
		this.parameter = parameter;
		// The given parameter is kept as is and the MO Struct is derived from it.
		this.moStruct = (new MaoFroStructWrapper(parameter, BOOLEANS)).toStruct();
	}
	
	
	private void validateRanges() throws MoAccessException {
		MoAttributeValidator.checkIntegerAttribute(
			"vid",
			this.vid,
			VID_MIN,
			VID_MAX,
			"EthernetSwitchPort");
	}	
	
	public Struct toStruct() throws MoAccessException {
		return moStruct;
	}
	
	/**
	 * The vid is boxed so callers can compare entries with equals, as VlanMembership.containsVid
	 * does.
	 */
	public Integer getVid() throws MoAccessException {
		return new Integer(vid);
	}	

	
	/**
	 * The values array follows the same order as the member names passed to StructImpl.
	 */
	private Struct makeStruct() throws MoAccessException {
		final Object[] values =
			new Object[] {
				Boolean.valueOf(egressUntag),
				new Integer(vid)};
		return new StructImpl(new String[] {"egressUntag", "vid"}, values);
	}
	

	public StructParameter toParameter() throws MoAccessException {
		return parameter;
	}
}
