/*
 * Builds a filler slot for the fixed-size VLAN membership array sent to the FRO. Both members are
 * -1, and the struct and its parameter are built once in the constructor with the same member
 * names and order as VidInformation. Unlike VidInformation, egressUntag is stored here as an
 * Integer, not a Boolean.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.maofro.framework.MaoFroStructWrapper;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

public class VidInformationDummy {
	/**
	 * -1 marks the slot as empty; VlanMembership drops FRO elements whose vid is -1.
	 */
	private int egressUntag = -1;
	private int vid = -1;
	private Struct moStruct = null;
	private StructParameter parameter = null;

	private static final String[] MEMBER_ORDER =
	    new String[] {
		    "egressUntag"
		    , "vid"
		    };
	private static final int NUMBER_OF_MEMBERS = 2;
	
	public VidInformationDummy() throws MoAccessException {
		moStruct = makeStruct();
		this.parameter =
				new MaoFroStructWrapper(moStruct, "vidInformationPair", MEMBER_ORDER).toParameter();
	}
	
	public Struct toStruct() throws MoAccessException {
		return moStruct;
	}
	
	
	private Struct makeStruct() throws MoAccessException {

		final Object[] values =
			new Object[] {
				new Integer(egressUntag),
				new Integer(vid)};
		return new StructImpl(new String[] {"egressUntag", "vid"}, values);
	}
	

	public StructParameter toParameter() throws MoAccessException {
		return parameter;
	}
}
