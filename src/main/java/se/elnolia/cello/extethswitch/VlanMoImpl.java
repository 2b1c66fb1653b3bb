/*
 * Adds board and uniqueness rules to the generated Vlan MO and protects one reserved instance
 * named by RESERVED_MOLDN. Both constructors add the object to a static transactional map keyed by
 * FRO id, and onDelete removes it, so lookupInstance can find an MO from its FRO id. During
 * creation the base constructor calls the overridden validateVid, validateVlanType and onCreate in
 * that order, and validateVid also runs on every vid set. The reserved instance cannot be deleted
 * or reserved and must carry the BACKPLANE_PORT_SUPERVISION type, and checkBspVlanCreation decides
 * whether it may be created from upgrade package states.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.EnumVlanType;
import se.elnolia.cello.iptransport.VlanBuildIF;
import se.elnolia.cello.mao.AttrValueNotUniqueException;
import se.elnolia.cello.mao.ConcurrentTransactionHandler;
import se.elnolia.cello.mao.IdentityNotAllowedException;
import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.MoCanNotBeDeletedException;
import se.elnolia.cello.mao.MoNotPossibleToReserveException;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.TransactionalFroIdMap;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFilter;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.upgradepackage.main.interfaces.UpgradePackageMo;

public class VlanMoImpl extends VlanMoGen implements VlanBuildIF {

	// Map of FroIds to MOs
	private static TransactionalFroIdMap froIds = new TransactionalFroIdMap(new ConcurrentTransactionHandler());

	public static final String RESERVED_MOLDN = "ManagedElement=1,EthernetSwitchFabric=1,Vlan=BACKPLANE_PORT_SUPERVISION";


	public VlanMoImpl(ManagedObject parent, AttrList attrList,
					String mit, Coordinator coord, InitialMaoContext context, FroProxy froProxy) throws MoAccessException {
		super(coord, parent, mit, froProxy, context, attrList);
		// Added only after the base constructor returns, so a failed creation leaves no map entry.
		froIds.put(((IntegerAttribute)super.data.getAttribute(FROID)).getValue(null), this);
	}

    public VlanMoImpl(MoData data, InitialMaoContext mc, FroProxy fp) throws MoNameAlreadyTakenException {
        super(data, mc, fp);
        froIds.put(((IntegerAttribute)super.data.getAttribute(FROID)).getValue(null), this);
    }
    @Override
	protected void onDelete(Coordinator coord) throws MoAccessException {
    	if (getLocalDistinguishedName().equals(RESERVED_MOLDN))
    		throw new MoCanNotBeDeletedException("Vlan=BACKPLANE_PORT_SUPERVISION cannot be deleted manually.");
    	// The map entry is dropped within the deleting transaction.
    	froIds.remove(getFroId(coord), coord);
    }


    public static VlanMoImpl lookupInstance(int froId, Coordinator coord) throws TransactionRequiredException {
    	return (VlanMoImpl)froIds.get(froId, coord);
    }

	@Override
	protected void validateVid(int value, SetRequestContext context) throws MoAccessException {
		super.validateVid(value, context);

		//*** syntactical ***//
		if ((value == 1 || value ==4094) && !ExtethswitchUtil.isHSC_CMXB(getParent(),context.getCoordinator())) {
			throw new IllegalAttributeValueException("vid",
					"Vlan MO with Vid  as 1 or 4094 on boards other than HSC is not allowed. ",
					getType()); // getType == "Vlan"
		}


		//vlanType
		int vlanType = 0;
		try {
			if (context.isIncludedInRequest("vlanType")) {
				vlanType = ((Integer)context.getAttributeFromRequest("vlanType")).intValue();
			}
		} catch (ClassCastException cne){
			throw new WrongAttributeTypeException("vlanType", "Vlan");
		}

		//*** uniqueness ***//
		if (vlanType!=EnumVlanType.BACKPLANE_PORT_SUPERVISION) {
			final MoFilter filter = new MoFilter() {
				public boolean accept(ManagedObject mo) {
					return (mo instanceof VlanMo || mo instanceof VlanPortMo);
				}
			};
			MoIterator subTree = MoRepository.instance().select(
							MibMgr.instance().getMib().getRootMo(),	-1, filter
			);

			checkIntUniqueness(value, "vid", subTree,context.getCoordinator());
		}
	}

	protected void onCreate(SetRequestContext context) throws MoAccessException {

		// The reserved name and the BACKPLANE_PORT_SUPERVISION type require each other: either one
		// without the other is rejected before the FRO create request.
		int vlanType = 0;
		if (context.isIncludedInRequest("vlanType")) {
			vlanType = ((Integer)context.getAttributeFromRequest("vlanType")).intValue();
		}

		if (vlanType == EnumVlanType.BACKPLANE_PORT_SUPERVISION && !(getLocalDistinguishedName().equals(RESERVED_MOLDN))) {
			throw new MoCanNotBeCreatedException("Vlan MO with VlanType as BACKPLANE_PORT_SUPERVISION cannot be created manually.");
		}

		if (getLocalDistinguishedName().equals(RESERVED_MOLDN) && vlanType != EnumVlanType.BACKPLANE_PORT_SUPERVISION) {
			throw new MoCanNotBeCreatedException("Vlan=BACKPLANE_PORT_SUPERVISION must not be created with wrong vlanType .");
		}
	}

	@Override
	protected void validateVlanType(int value, SetRequestContext context) throws MoAccessException {
		super.validateVlanType(value, context);
		//uniqueness checks for vlan types 2 and 1
		if (value == EnumVlanType.BOARD_INTERNAL || value == EnumVlanType.INTERNAL_IP_TRANSPORT) {
			checkIntUniqueness(value, "vlanType", MoRepository.instance().lookupType("Vlan"),context.getCoordinator());
		}
	}

	/**
	 * Skips this instance and throws on the first other MO whose attribute equals the value; a
	 * null iterator means there is nothing to compare, and each value read is cast to Integer.
	 */
	private void checkIntUniqueness(int value, String attrName, MoIterator existingMos,Coordinator coord ) throws MoAccessException {
		if (existingMos==null)
			return;
		while (existingMos.hasMoreElements()) {
			final ManagedObject mo = existingMos.nextMo();
			if(mo != this) {
				final int currAttrVal = ((Integer)mo.getAttribute(attrName,coord)).intValue();
				if (value == currAttrVal)
					throw new AttrValueNotUniqueException(attrName + " has a duplicated value which is not allowed",getType());
			}
		}
	}

	public void reserve(ManagedObject user, Coordinator coord) throws MoAccessException {
		// Checked before the reservation is recorded, so the reserved Vlan's reservedBy stays
		// empty.
		if (getLocalDistinguishedName().equals(RESERVED_MOLDN)) {
			throw new MoNotPossibleToReserveException("Vlan=BACKPLANE_PORT_SUPERVISION MO can not be reserved by other MOs.",getType());
		}
		super.reserve(user, coord);
	}


	//Create BSP Vlan unless an upgrade package is in state 7
	public static ManagedObject checkBspVlanCreation(ManagedObject parent, AttrList attrList,
			String mit, Coordinator coord, InitialMaoContext context, FroProxy froProxy)
	throws MoAccessException {
		boolean canCreate = true;
		// A null iterator, meaning no UpgradePackage MOs, leaves creation allowed.
		MoIterator it = MoRepository.instance().lookupType("UpgradePackage");
		if(it != null)
			while(it.hasMoreElements()){
				final UpgradePackageMo upgrade = (UpgradePackageMo)it.nextElement();
				if(upgrade.getState(coord) == 7) {
					canCreate = false;
					break;
				}
			}
		if (canCreate)
			return new VlanMoImpl(parent, attrList, mit, coord, context, froProxy);
		throw new IdentityNotAllowedException("Vlan=BACKPLANE_PORT_SUPERVISION cannot be created manually.");
	}

}
