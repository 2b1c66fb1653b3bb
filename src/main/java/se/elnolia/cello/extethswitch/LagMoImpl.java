/*
 * Implements the Lag managed object. It validates the ports in its ethernetPortRef attribute,
 * controls which objects may reserve it, and supplies FRO parameters when it is created. onCreate
 * depends on validateLacpMode having run first, because it reads the parentFroType and parentFroId
 * fields that validateLacpMode fills from the parent's kind. validateEthernetPortRef runs a chain
 * of static checks (count, node type, common parent and slot, equal port settings, physical type),
 * and each check throws on the first failure. The isSMXBNode field is refreshed during validation
 * and read later by onSetAttributes, while isCalledFromESM, set by deleteAutocreatedCrossLink,
 * lets onDelete skip its cross-link guard.
 */
package se.elnolia.cello.extethswitch;

import java.util.Arrays;

import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.extethswitch.mom.EnumLacpMode;
import se.elnolia.cello.extethswitch.mom.EnumLinkSelection;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.InvalidReferenceException;
import se.elnolia.cello.mao.MoCanNotBeDeletedException;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.MoNotPossibleToReserveException;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.transaction.Coordinator;

public class LagMoImpl extends LagMoGen {
	/**
	 * Filled by validateLacpMode according to the parent's kind and read by onCreate, so onCreate
	 * needs them to be non-null by then.
	 */
	SignedIntParameter parentFroType = null;
	SignedIntParameter parentFroId = null;
	/**
	 * RDN that onSetAttributes and onDelete treat as the cross-link Lag on an SMXB node, always
	 * compared ignoring case.
	 */
	public static final String SMXB_LAG_RDN = "Lag=CrossLinkLag1";
	public static final String PARENT_FROTYPE = "parentFroType";
	public static final String PARENT_FROID = "parentFroId";
	/**
	 * Upper bound checked by checkMaxNrEps: 12 references pass, 13 are rejected.
	 */
	private static final int MAX_NO_OF_EP = 12;
	/**
	 * Cached by checkIfCaxConfigOrSMXBNode and read by onSetAttributes, so it reflects the node
	 * type seen at the last validation.
	 */
	private boolean isSMXBNode = false;
	/**
	 * Set only through deleteAutocreatedCrossLink; when true, onDelete lets the SMXB cross-link
	 * Lag be deleted.
	 */
	private boolean isCalledFromESM = false;
	/**
	 * RDN value given to the SwitchPortStp child that the second constructor creates.
	 */
	private static final String SWITCH_PORT_STP_ID = "1";

	/**
	 * Creates the Lag without creating any SwitchPortStp child, whatever the parent.
	 */
	public LagMoImpl(ManagedObject parent, AttrList initialAttributes,
			String distinguishedName, Coordinator coordinator,
			InitialMaoContext context, FroProxy froProxy,
			MaoFroIndicationHandler indicationHandler) throws MoAccessException {
		super(coordinator, parent, distinguishedName, froProxy, context,
				initialAttributes, indicationHandler);

	}

	public LagMoImpl(ManagedObject parent, AttrList initialAttributes,
			String distinguishedName, Coordinator coordinator,
			InitialMaoContext context, FroProxy froProxy,
			MaoFroIndicationHandler indicationHandler,
			SwitchPortStpMoFactory switchPortStpMoFactory)
			throws MoAccessException {
		super(coordinator, parent, distinguishedName, froProxy, context,
				initialAttributes, indicationHandler);

		// Only a Lag under an Ethernet switch or switch module gets a SwitchPortStp child; under a
		// PlugInUnit none is created.
		if ((parent instanceof EthernetSwitchMo)
				|| (parent instanceof EthernetSwitchModuleMo)) {
			switchPortStpMoFactory.autoCreateMo(this, SWITCH_PORT_STP_ID, coordinator);
		}
	}

	/**
	 * Rebuilds a Lag from restored data; no child is created here.
	 */
	public LagMoImpl(MoData restoredObject, InitialMaoContext context,
			FroProxy froProxy, MaoFroIndicationHandler indicationHandler)
			throws MoNameAlreadyTakenException {
		super(restoredObject, context, froProxy, indicationHandler);
	}

	@Override
	protected void onCreate(SetRequestContext context) throws MoAccessException {
		// When the request does not set ethernetPortRef, the FRO still receives a one-element
		// array whose member is 0.
		if (!context.isIncludedInRequest("ethernetPortRef")) {
			ArrayParameter arrayParameter = new ArrayParameter("ethernetPortRef");
			arrayParameter.add(new SignedIntParameter("ethernetPortRef_member", 0));
			context.addParameter(froProxy, arrayParameter);
		}
		// Relies on validateLacpMode having filled parentFroType and parentFroId for this parent.
		context.addParameter(froProxy, new SignedIntParameter(PARENT_FROTYPE,
				parentFroType.getValue()));
		context.addParameter(froProxy, new SignedIntParameter(PARENT_FROID,
				parentFroId.getValue()));
	}

	/**
	 * Applies only when the Lag's parent is a CAX plug-in unit and every port is on a CC IB piu.
	 * Ports are grouped by portNo: 1–2 form one group, 7–8 another, and 3–6 together with 9–12 a
	 * third; numbers outside 1–12 join no group. Ports from two groups throw, so ports 1 and 7
	 * fail while ports 3 and 11 pass.
	 */
	private static void checkPhysicalTypeOfEps(ManagedObject lagParent,
			ManagedObject[] ethernetPortRef, Coordinator coordinator)
			throws MoAccessException {
		int portNo;
		boolean isCa = false;
		boolean isRc = false;
		boolean isCc = false;

		if (ExtethswitchUtil.isCaxPlugInUnit(lagParent, coordinator)
				&& isOnCCIBPiu(ethernetPortRef)) {

			for (int index = 0; index < ethernetPortRef.length; index++) {
				portNo = ((EthernetPortMo) ethernetPortRef[index])
						.getPortNo(coordinator);
				if (portNo >= 1 && portNo <= 12) {
					if (portNo == 1 || portNo == 2) {
						isCa = true;
					} else if (portNo == 7 || (portNo == 8)) {
						isCc = true;
					} else {
						isRc = true;
					}
				}
				// Tested after each port, so the exception comes as soon as a second group
				// appears.
				if ((isCa && isRc) || (isCa && isCc) || (isRc && isCc)) {
					throw new OperationNotAllowedException("The portNo "
							+ "attributes of EthernetPorts in ethernetPortRef"
							+ " are not of same physical type.", "Lag");
				}
			}
		}
	}

	/**
	 * Returns true if every Ethernet Port in ethernetPortRef is on a CC IB piu.
	 *
	 * @param ethernetPortRef
	 * @return true if all Ethernet Ports of ethernetPortRef are on a CC IB piu
	 *         else return false
	 * @throws MoAccessException
	 */

	private static boolean isOnCCIBPiu(ManagedObject[] ethernetPortRef)
			throws MoAccessException {

		boolean isCCIB = true;
		// Stops at the first port not on a CC IB piu; an empty array returns true.
		for (int index = 0; index < ethernetPortRef.length; index++) {
			if (!ExtethswitchUtil.isOnCCIBPiu(ethernetPortRef[index])) {
				isCCIB = false;
				break;
			}
		}
		return isCCIB;
	}

	/**
	 * Compares every port with the first one. administrativeState must match, and autoNegotiation
	 * and configuredSpeedDuplex must match when both ports have an operatingMode; one present and
	 * one null counts as different. Index 0 is read without a length check, and the casts expect
	 * EthernetPortMoImpl.
	 */
	private static void checkEqualityOfEps(ManagedObject[] ethernetPortRef,
			Coordinator coordinator) throws MoAccessException {
		boolean firstAutoNegotiation = false;
		boolean secondAutoNegotiation = false;
		int firstConfiguredSpeedDuplex = 0;
		int secondConfiguredSpeedDuplex = 0;

		boolean isNotIdentical = false;
		Struct firstOpMode = null;
		Struct secondOpMode = null;
		int firstAdminState = 0;
		int secondAdminState = 0;

		firstOpMode = ((EthernetPortMoImpl) ethernetPortRef[0])
				.getOperatingMode(coordinator);
		firstAdminState = ((EthernetPortMoImpl) ethernetPortRef[0])
				.getAdministrativeState(coordinator);
		if (firstOpMode != null) {
			// The unboxing casts need both struct fields to be present as Boolean and Integer.
			firstAutoNegotiation = (Boolean) firstOpMode
					.getValue("autoNegotiation");
			firstConfiguredSpeedDuplex = (Integer) firstOpMode
					.getValue("configuredSpeedDuplex");
		}

		for (int index = 1; index < ethernetPortRef.length; index++) {

			secondOpMode = ((EthernetPortMoImpl) ethernetPortRef[index])
					.getOperatingMode(coordinator);
			secondAdminState = ((EthernetPortMoImpl) ethernetPortRef[index])
					.getAdministrativeState(coordinator);
			// A state mismatch skips the operating mode comparison for this port.
			if (firstAdminState != secondAdminState) {
				isNotIdentical = true;
			} else {
				if (firstOpMode != null && secondOpMode != null) {

					secondAutoNegotiation = (Boolean) secondOpMode
							.getValue("autoNegotiation");
					secondConfiguredSpeedDuplex = (Integer) secondOpMode
							.getValue("configuredSpeedDuplex");

					if ((firstAutoNegotiation != secondAutoNegotiation)
							|| (firstConfiguredSpeedDuplex != secondConfiguredSpeedDuplex)) {
						isNotIdentical = true;
					}
				} else if (firstOpMode != null || secondOpMode != null) {
					isNotIdentical = true;
				}
			}
			// Checked inside the loop, so the first port that differs ends validation with the
			// exception.
			if (isNotIdentical) {
				throw new OperationNotAllowedException(
						"The attributes of Ethernetports (operatingMode or administrativeState) in ethernetPortRef attribute of Lag are  not identical.",
						"EthernetPort");
			}
		}
	}

	/**
	 * Null or the default value skips every check. Otherwise each port must have the same parent
	 * local DN as the first port (ignoring case), must pass the slot rule of checkIfSameCaxUnit,
	 * and must not be reserved by any Lag whose local DN differs from lagRdn.
	 */
	private static void checkParentAndLag(ManagedObject[] ethernetPortRef,
			String lagRdn) throws MoAccessException {
		if (ethernetPortRef == null
				|| Arrays.equals(ethernetPortRef, ETHERNET_PORT_REF_DEFAULT)) {
			return;
		}
		int size = ethernetPortRef.length;
		StringBuffer commonRdn = new StringBuffer();
		if (size != 0) {
			commonRdn.append(ethernetPortRef[0].getParent()
					.getLocalDistinguishedName());
		}
		for (int index = 0; index < size; index++) {
			String parentRdn = ethernetPortRef[index].getParent()
					.getLocalDistinguishedName();
			if (!commonRdn.toString().equalsIgnoreCase(parentRdn)) {
				throw new InvalidReferenceException("Lag", ethernetPortRef[index]);
			}
			// lagRdn here is the Lag's local DN, so the slot search runs on the Lag's full path.
			checkIfSameCaxUnit(lagRdn, parentRdn);
			ManagedObject[] reservedByArray = ((EthernetPortMo) ethernetPortRef[index])
					.getReservedBy(null);

			int reservedByArrayLength = reservedByArray.length;
			for (int i = 0; i < reservedByArrayLength; i++) {
				String reservedByType = reservedByArray[i].getType();
				String reserverRdn = reservedByArray[i]
						.getLocalDistinguishedName();
				// Only Lag reservers are compared, so a port already reserved by this same Lag
				// passes and the same ports can be set again.
				if (reservedByType.equals("Lag")) {
					if (!reserverRdn.equalsIgnoreCase(lagRdn)) {
						throw new MoNotPossibleToReserveException(
								"All referenced EthernetPorts must belong to the same Lag.",
								"Lag");
					}
				}
			}
		}
	}

	/**
	 * For ethernetPortRef, the new list must hold at least requiredNumberOfLinks ports before the
	 * base class updates reservations; with 2 required links, a list of 1 port throws. Any other
	 * reference name goes straight to the base class.
	 */
	protected void updateReservedMos(ManagedObject[] oldEthernetPorts,
			ManagedObject[] newEthernetPorts, Coordinator coordinator,
			String refName) throws MoAccessException {
		if (refName.equals("ethernetPortRef")) {
			if (newEthernetPorts.length < this
					.getRequiredNumberOfLinks(coordinator)) {
				throw new OperationNotAllowedException(
						"Set not allowed, set the ethernet links to 'equal to' or 'greater' than the requiredNumberoflinks",
						"Lag");
			} else {
				super.updateReservedMos(oldEthernetPorts, newEthernetPorts,
						coordinator, refName);
			}
		} else {
			super.updateReservedMos(oldEthernetPorts, newEthernetPorts,
					coordinator, refName);
		}
	}

	/**
	 * Slot matching uses substring search on the DNs. A Lag on Slot=3 accepts ports on Slot=3 or
	 * Slot=1, and a Lag on Slot=6 accepts Slot=6 or Slot=4. A Lag on any other slot is not
	 * checked. The ports' slot RDN is matched up to its comma, so Slot=10 is not Slot=1.
	 */
	private static void checkIfSameCaxUnit(String lagRdn, String epParentRdn)
			throws ConfigurationMismatchException {
		// The Lag DN is searched without a trailing comma, while the port DN is searched with one.
		if (lagRdn.indexOf("Slot=3") != -1) {
			if (epParentRdn.indexOf("Slot=3,") == -1
					&& epParentRdn.indexOf("Slot=1,") == -1) {
				throw new ConfigurationMismatchException(
						"For LAG on Slot=3, EthernetPort must be on Slot=3 or Slot=1.");
			}
		} else {
			if (lagRdn.indexOf("Slot=6") != -1) {
				if (epParentRdn.indexOf("Slot=6,") == -1
						&& epParentRdn.indexOf("Slot=4,") == -1) {
					throw new ConfigurationMismatchException(
							"For LAG on Slot=6, EthernetPort must be on Slot=6 or Slot=4.");
				}
			}
		}
	}

	/**
	 * Refreshes isSMXBNode first, even when the reference is null or the default and the method
	 * returns early. Under a PlugInUnit parent the set is allowed on an SMXB node or a CAX plug-in
	 * unit; under any other parent, only on an SMXB node. Each port then goes through
	 * EthernetPortMoImpl.checkPortNumber.
	 */
	public void checkIfCaxConfigOrSMXBNode(ManagedObject[] ethernetPortRef, ManagedObject lagParent,
			Coordinator coordinator, SetRequestContext context)
			throws MoAccessException {
		isSMXBNode = ExtethswitchUtil.isSMXB(coordinator);
		if (ethernetPortRef == null
				|| Arrays.equals(ethernetPortRef, ETHERNET_PORT_REF_DEFAULT)) {
			return;
		}
		if (lagParent.getType().equals("PlugInUnit")) {

			if (!(isSMXBNode || ExtethswitchUtil.isCaxPlugInUnit(lagParent, coordinator))) {
				throw new ConfigurationMismatchException(
						"ethernetPortRef can only be set when Lag MO is configured on the CAX configuration or when the Lag Mo  is not cross connected between SMXB",
						"Lag", "ethernetPortRef");
			}

		} else {
			if (!isSMXBNode) {
				throw new ConfigurationMismatchException(
						"ethernetPortRef can only be set when Lag MO is configured on the CAX configuration or when the Lag Mo is not cross connected between SMXB",
						"Lag", "ethernetPortRef");
			}
		}
		for (int i = 0; i < ethernetPortRef.length; i++) {
			EthernetPortMoImpl.checkPortNumber(ethernetPortRef[i],coordinator,"Lag","ethernetPortRef");
		}
	}

	/**
	 * Acts only when ethernetPortRef is in the request, the parent is a PlugInUnit and the cached
	 * isSMXBNode is true. For the cross-link Lag it calls updateReservedMos with the request and
	 * current values and then always throws, so the set is rejected; any other Lag returns without
	 * doing anything.
	 */
	protected void onSetAttributes(SetRequestContext context)
			throws MoAccessException {
		ManagedObject parent = this.getParent();
		Coordinator coordinator = context.getCoordinator();

		if (context.isIncludedInRequest("ethernetPortRef")) {
			ManagedObject[] newValue = (ManagedObject[]) context
					.getAttributeFromRequest("ethernetPortRef");
			ManagedObject[] oldValue = this.getEthernetPortRef(coordinator);

			if (parent.getType().equals("PlugInUnit")) {
				String rdn = this.getRelativeDistinguishedName();
				if (isSMXBNode) {
					if (rdn.equalsIgnoreCase(SMXB_LAG_RDN)) {
						this.updateReservedMos(newValue, oldValue,
								coordinator, "ethernetPortRef");
						throw new ConfigurationMismatchException(
								"ethernetPortRef can only be set when Lag MO is configured on the CAX configuration or when the Lag Mo  is not cross connected between SMXB",
								"Lag", "ethernetPortRef");
					} else {
						return;
					}
				}
			}
		}
	}

	/**
	 * A null array passes.
	 */
	private static void checkMaxNrEps(ManagedObject[] ethernetPortRef)
			throws ValueOutOfRangeException {
		if (ethernetPortRef != null) {
			if (ethernetPortRef.length > MAX_NO_OF_EP) {
				throw new ValueOutOfRangeException("ethernetPortRef",
						"Max number of references is 12.");
			}
		}

	}

	/**
	 * Under an EthernetSwitch parent only 0 is accepted; under any other parent the full
	 * EnumLinkSelection range applies.
	 */
	@Override
	protected void validateLinkSelection(int linkSelection,
			SetRequestContext context) throws MoAccessException {
		if (this.getParent() instanceof EthernetSwitchMo) {
			MoGenUtil
					.checkEnumAttribute(
							"linkSelection",
							linkSelection,
							new int[] { 0 },
							"Lag");

		} else {
			MoGenUtil.checkEnumAttribute("linkSelection", linkSelection,
					EnumLinkSelection.VALUES_ARRAY, "Lag");
		}
	}

	/**
	 * Besides checking lacpMode for the parent's kind (only 0 under an EthernetSwitch), this fills
	 * parentFroType and parentFroId, which onCreate sends to the FRO. For a PlugInUnit parent the
	 * type is a fixed value parsed from a hexadecimal string, not read from the parent. A parent
	 * of any other kind leaves both fields unchanged.
	 */
	@Override
	protected void validateLacpMode(int lacpMode, SetRequestContext context)
			throws MoAccessException {
		ManagedObject parent = this.getParent();
		if (parent instanceof EthernetSwitchMo) {
			MoGenUtil.checkEnumAttribute("lacpMode", lacpMode,
					new int[] { 0 }, "Lag");
			parentFroType = new SignedIntParameter(PARENT_FROTYPE,
					((EthernetSwitchMoImpl) parent).getFroType());
			parentFroId = new SignedIntParameter(PARENT_FROID,
					((EthernetSwitchMoImpl) parent).getFroId(context
							.getCoordinator()));
		} else if (parent instanceof EthernetSwitchModuleMo) {
			MoGenUtil.checkEnumAttribute("lacpMode", lacpMode,
					EnumLacpMode.VALUES_ARRAY, "Lag");
			parentFroType = new SignedIntParameter(PARENT_FROTYPE,
					((EthernetSwitchModuleMoImpl) parent).getFroType());
			parentFroId = new SignedIntParameter(
					PARENT_FROID,
					((EthernetSwitchModuleMoImpl) parent).getFroId(context
							.getCoordinator()));
		} else if (parent instanceof PlugInUnitMo) {
			MoGenUtil.checkEnumAttribute("lacpMode", lacpMode,
					EnumLacpMode.VALUES_ARRAY, "Lag");
			parentFroType = new SignedIntParameter(PARENT_FROTYPE,
					Integer.parseInt("604", 16));
			parentFroId = new SignedIntParameter(PARENT_FROID,
					((PlugInUnitMo) parent).getFroId(context.getCoordinator()));
		}

	}

	/**
	 * Method to fetch the Master port in LAG
	 *
	 * @param signedIntParameter
	 * @return Master EthernetPort Mo
	 * @throws MoAccessException
	 */

	public ManagedObject fetchMasterPort(SignedIntParameter signedIntParameter,
			Coordinator coordinator) throws MoAccessException {
		// Outside a CAX plug-in unit, first searches this Lag's reservers for a switch, module or
		// bridge port whose FRO id equals the given value; a reserver of another type keeps the
		// previous froId. With no match, or on a CAX plug-in unit, it falls back to the
		// ethernetPortRef ports, and it returns null if nothing matches.
		ManagedObject parent = this.getParent();
		ManagedObject mo = null;
		int froId = 0;
		if (!ExtethswitchUtil.isCaxPlugInUnit(parent, coordinator)) {
			ManagedObject[] reservedByArray = this
					.getReservedBy(coordinator);
			for (int i = 0; i < reservedByArray.length; i++) {
				ManagedObject reservingMo = reservedByArray[i];
				if (reservingMo instanceof EthernetSwitchPortMoImpl) {
					froId = ((EthernetSwitchPortMoImpl) reservingMo)
							.getFroId(coordinator);
				} else if (reservingMo instanceof EthernetSwitchModulePortMoImpl) {
					froId = ((EthernetSwitchModulePortMoImpl) reservingMo)
							.getFroId(coordinator);
				} else if (reservingMo instanceof EthernetBridgePortMoImpl) {
					froId = ((EthernetBridgePortMoImpl) reservingMo)
							.getFroId(coordinator);
				}

				if (froId == signedIntParameter.getValue()) {
					mo = reservingMo;
					break;
				}
			}
			if (mo == null) {
				mo = getMasterPortInCAXorSMXB(froId, signedIntParameter,
						coordinator);
			}
			return mo;
		} else {
			mo = getMasterPortInCAXorSMXB(froId, signedIntParameter,
					coordinator);
			return mo;
		}
	}

	/**
	 * Returns the first ethernetPortRef entry whose FRO id equals the parameter value, or null; a
	 * null entry keeps the froId from before it.
	 */
	private ManagedObject getMasterPortInCAXorSMXB(int froId,
			SignedIntParameter signedIntParameter, Coordinator coordinator)
			throws MoAccessException {
		ManagedObject mo = null;
		ManagedObject[] ethernetPortRefArray = this
				.getEthernetPortRef(coordinator);
		for (int i = 0; i < ethernetPortRefArray.length; i++) {
			ManagedObject ethernetPortRefMo = ethernetPortRefArray[i];
			if (ethernetPortRefMo != null) {
				froId = ((EthernetPortMoImpl) ethernetPortRefMo)
						.getFroId(coordinator);
			}
			if (froId == signedIntParameter.getValue()) {
				mo = ethernetPortRefMo;
				break;
			}
		}
		return mo;
	}

	/**
	 * Returns false when the number of reserving switch ports equals the
	 * required number of links.
	 *
	 * @param coordinator
	 * @return true if configuration is allowed
	 * @throws MoAccessException
	 */
	@Override
	public boolean isConfigAllowed(Coordinator coordinator)
			throws MoAccessException {
		// Counts only EthernetSwitchModulePort and EthernetSwitchPort reservers. With 2 required
		// links, 2 such reservers give false, while 1 or 3 give true.
		ManagedObject mos[] = this.getReservedBy(coordinator);
		int requiredNumOfLinks = this.getRequiredNumberOfLinks(coordinator);
		int count = 0;
		for (int i = 0; i < mos.length; i++) {
			if ((mos[i] instanceof EthernetSwitchModulePortMo)
					|| (mos[i] instanceof EthernetSwitchPortMo)) {
				count++;
			}
		}
		if (count == requiredNumOfLinks)
			return false;
		else
			return true;
	}

	@Override
	protected void validateEthernetPortRef(ManagedObject[] value,
			SetRequestContext context) throws MoAccessException {
		// Runs the base check and then the Lag rules in order; a single port skips the equality
		// and physical-type checks, which need at least two ports.
		super.validateEthernetPortRef(value, context);

		checkMaxNrEps(value);
		checkIfCaxConfigOrSMXBNode(value, this.getParent(),
				context.getCoordinator(), context);
		checkParentAndLag(value, this.getLocalDistinguishedName());
		if (value != null) {
			if (value.length > 1) {
				checkEqualityOfEps(value, context.getCoordinator());
				checkPhysicalTypeOfEps(this.getParent(), value,
						context.getCoordinator());
			}
		}
	}

	@Override
	protected void onDelete(Coordinator coordinator) throws MoAccessException {
		ManagedObject parent = this.getParent();
		String rdn = this.getRelativeDistinguishedName();
		// Asks for the node type again rather than using the cached field.
		boolean isSMXBNode = ExtethswitchUtil.isSMXB(coordinator);
		if (parent.getType().equals("PlugInUnit")) {
			// The SMXB cross-link Lag under a PlugInUnit can only be deleted through
			// deleteAutocreatedCrossLink.
			if (isSMXBNode && !isCalledFromESM) {
				if (rdn.equalsIgnoreCase(SMXB_LAG_RDN)) {
					throw new MoCanNotBeDeletedException(
							"LAG for cross connection between SMXB cannot be deleted");
				}
			}
		}

		// Deletes the SwitchPortStp children along with the Lag; other children are not touched.
		MoIterator children = this.getChildren();
		while (children.hasMoreElements()) {
			Object child = children.nextElement();
			if (child instanceof SwitchPortStpMo) {
				((SwitchPortStpMoImpl) child).deleteMo(coordinator);
			}
		}
	}

	/**
	 * Accepts only the five listed reserver types, then checks the existing reservers. An existing
	 * Lag or EthernetBridgePort blocks any new reserver, and an existing VlanPort or InterfaceIpv4
	 * admits only another VlanPort or InterfaceIpv4. For example, a VlanPort may join an
	 * InterfaceIpv4 but an EthernetSwitchPort may not. The new type is matched case-sensitively
	 * first, and existing types ignoring case.
	 */
	@Override
	public void reserve(ManagedObject mo, Coordinator coordinator)
			throws MoAccessException {
		ManagedObject reservedVal[] = this.getReservedBy(coordinator);
		int len = reservedVal.length;
		if (mo.getType().equals("EthernetSwitchPort")
				|| mo.getType().equals("EthernetSwitchModulePort")
				|| mo.getType().equals("EthernetBridgePort")
				|| mo.getType().equals("InterfaceIpv4")
				|| mo.getType().equals("VlanPort")) {
			for (int i = 0; i < len; i++) {
				if (reservedVal[i].getType().equalsIgnoreCase("Lag")) {
					throw new MoNotPossibleToReserveException(
							"This MO is already reserved by Lag MO.",
							"Lag");
				} else if (reservedVal[i].getType().equalsIgnoreCase(
						"EthernetBridgePort")) {
					throw new MoNotPossibleToReserveException(
							"This MO is already reserved by EthernetBridgePort MO.",
							"Lag");
				} else if (reservedVal[i].getType().equalsIgnoreCase("VlanPort")) {
					if (!mo.getType().equalsIgnoreCase("VlanPort")
							&& !mo.getType().equalsIgnoreCase("InterfaceIpv4")) {
						throw new MoNotPossibleToReserveException(
								" This MO already reserved by VlanPort MO.",
								"Lag");
					}
				} else if (reservedVal[i].getType().equalsIgnoreCase(
						"InterfaceIpv4")) {
					if (!mo.getType().equalsIgnoreCase("VlanPort")
							&& !mo.getType().equalsIgnoreCase("InterfaceIpv4")) {
						throw new MoNotPossibleToReserveException(
								" This MO already reserved by InterfaceIpv4 MO.",
								"Lag");
					}
				}
			}

		} else {
			throw new MoNotPossibleToReserveException(
					"Reserving Mo not of type EthernetSwitchPort or EthernetSwitchModulePort or EthernetBridgePort or VlanPort or InterfaceIpv4",
					"Lag");
		}
		super.reserve(mo, coordinator);

	}

	/**
	 * Fixed FRO type of this MO, parsed from a hexadecimal string.
	 */
	public int getFroType() throws MoAccessException {
		return Integer.parseInt("D07", 16);
	}

    /**
     * Stores the flag before deleting, so onDelete sees it; the flag stays set afterwards.
     */
    public void deleteAutocreatedCrossLink(Coordinator coordinator, boolean isCalledFromESM) throws MoAccessException {
	this.isCalledFromESM = isCalledFromESM;
	super.delete(coordinator);

    }

}
