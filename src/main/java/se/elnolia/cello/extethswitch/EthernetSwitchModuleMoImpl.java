package se.elnolia.cello.extethswitch;

import se.elnolia.cello.equipment.CppBoardMarker;
import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.equipment.SlotMo;
import se.elnolia.cello.extethswitch.mom.StructEthModOperatingMode2;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.transaction.Coordinator;

/**
 * This class extends EthernetSwitchModuleMoGen.
 * 
 */

public class EthernetSwitchModuleMoImpl extends EthernetSwitchModuleMoGen
		implements FroInfo, CppBoardMarker {

	/**
	 * Together with SLOT_27, the only slot numbers accepted for this MO on an SMXB node.
	 */
	private static int SLOT_1 = 1;

	private static int SLOT_27 = 27;

	/**
	 * Number of cross link EthernetPorts auto created on SMXB, which gives port numbers 16, 17, 19
	 * and 20.
	 */
	private static final int MAX_NO_ETHERNET_PORT_SMXB = 4;

	/**
	 * Number of back plane EthernetPorts auto created on a CAX subrack, which gives port numbers
	 * 13 to 24.
	 */
	private static final int MAX_NO_ETHERNET_PORT = 12;

	/**
	 * The deletion code appends a number to this, giving names like BackPlaneLinkEP1 to
	 * BackPlaneLinkEP12, which match the names used at creation.
	 */
	private static final String CAX_EP_RDN = "EthernetPort=BackPlaneLinkEP";

	private static final String CAX_LAG_RDN = "Lag=BackPlaneLinkLag1";

	private static final String SMX_LAG_RDN = "Lag=CrossLinkLag1";

	/**
	 * The deletion code appends the port number to this, giving names like CrossLinkEP16, which
	 * match the names used at creation.
	 */
	private static final String SMX_EP_RDN = "EthernetPort=CrossLinkEP";

	private static final String CAX_EBP_RDN = "EthernetBridgePort=BackPlaneLinkEBP1";

	private static final String PIU_FRO_ID = "piuFroId";

	/**
	 * Constructs an EthernetSwitchModuleMoImpl instance
	 * 
	 * @param parent
	 *            parent of the MO
	 * @param attrList
	 *            attribute values
	 * @param identity
	 *            identity of the MO
	 * @param coordinator
	 *            coordinator
	 * @param maoContext
	 *            initial MAO context
	 * @param proxy
	 *            FRO proxy
	 * @param indicationHandler
	 *            indication handler
	 * @param switchStpFactory
	 *            SwitchStpMoFactory
	 * @throws MoAccessException
	 */
	public EthernetSwitchModuleMoImpl(ManagedObject parent,
			AttrList attrList, String identity, Coordinator coordinator,
			InitialMaoContext maoContext, FroProxy proxy,
			MaoFroIndicationHandler indicationHandler,
			SwitchStpMoFactory switchStpFactory) throws MoAccessException {
		// The CAX MOs are created here rather than in onCreate, so only this constructor creates
		// them and the recovery constructor does not.
		super(coordinator, parent, identity, proxy, maoContext, attrList,
				indicationHandler, switchStpFactory);

		createCAXMOs(parent, coordinator);

	}

	/**
	 * @param moData
	 * @throws MoNameAlreadyTakenException
	 */
	public EthernetSwitchModuleMoImpl(MoData moData,
			InitialMaoContext maoContext, FroProxy proxy,
			MaoFroIndicationHandler indicationHandler)
			throws MoNameAlreadyTakenException {
		super(moData, maoContext, proxy, indicationHandler);
	}

	/**
	 * Checks the slot on SMXB nodes and passes the FRO id of the parent to
	 * the FRO.
	 */
	protected void onCreate(SetRequestContext context) throws MoAccessException {
		ManagedObject parent = getParent();
		Coordinator coordinator = context.getCoordinator();
		checkSlotNumberIfSMXB(parent, coordinator);
		// The parent is cast to FroInfo, so a parent that does not implement it fails with a
		// ClassCastException.
		context.addParameter(froProxy, new SignedIntParameter(PIU_FRO_ID,
				((FroInfo) this.getParent()).getFroId(coordinator)));
	}

	/**
	 * Does nothing on non-SMXB nodes or when no slot MO is found; otherwise it rejects slots other
	 * than 1 and 27 before creating the cross link MOs.
	 */
	private void checkSlotNumberIfSMXB(ManagedObject parent,
			Coordinator coordinator) throws MoAccessException {
		boolean isSmxb = ExtethswitchUtil.isSMXB(coordinator);
		if (isSmxb) {
			SlotMo slotMo = (SlotMo) ExtethswitchUtil.getSlotMo(parent, coordinator);

			// If slotMo is empty do not check for slot position.
			if (null != slotMo) {
				int slotNo = slotMo.getSlotNumber(coordinator);
				if ((SLOT_1 != slotNo) && (SLOT_27 != slotNo)) {
					throw new MoCanNotBeCreatedException(
							"EthernetSwitchModuleMO can only be created either in "
									+ "Slot 1 or Slot 27 on node configured with SMXB");
				}
				createSMXBMOs(parent, coordinator, isSmxb);
			}
		}
	}

	/**
	 * Auto creates the cross link EthernetPorts and Lag for SMXB. This does
	 * not create any VLAN or MTP.
	 * 
	 * @param parent
	 *            slot MO instance
	 * @param coordinator
	 * @param isSmxb
	 *            result of ExtethswitchUtil.isSMXB(coordinator)
	 * @throws MoAccessException
	 */
	private void createSMXBMOs(ManagedObject parent, Coordinator coordinator,
			boolean isSmxb) throws MoAccessException {

		int noOfPort = MAX_NO_ETHERNET_PORT_SMXB;
		ManagedObject[] portRef = new ManagedObject[noOfPort];
		String rdn = null;
		AttrListImpl attributeList = null;
		// Cross link port numbers start at 16, and number 18 is skipped below, so four ports use
		// 16, 17, 19 and 20.
		int epNo = 16;
		if (isSmxb) {
			for (int portIndex = 0; portIndex < noOfPort; portIndex++) {
				rdn = new StringBuffer().append("CrossLinkEP").append(epNo)
						.toString();

				// EthernetPort autocreation
				attributeList = new AttrListImpl();
				attributeList.addElement(
						"operatingMode",
						new StructImpl(StructEthModOperatingMode2.ELEMENT_NAMES,
								new Object[] { false,
										new Integer(8) }));
				attributeList.addElement("portNo",
						new Integer(epNo));

				// Each port is kept in portRef so the Lag created afterwards can reference all
				// four ports.
				portRef[portIndex] = (EthernetPortMoImpl) ((EthernetPortMoFactory) MoFactoryMgr
						.instance().lookup("EthernetPort"))
						.createMo(parent, attributeList, rdn, null, coordinator);

				// Ethernet port number 18 is skipped.
				epNo++;
				// Checked after the increment, so 18 is never assigned as a port number.
				if (epNo == 18) {
					epNo++;
				}
			}
			// After creating ethernetPort refs to these will be used in creating
			// LAG.
			attributeList = new AttrListImpl();
			attributeList.addElement("lacpMode", new Integer(
					1));
			attributeList.addElement("ethernetPortRef", portRef);

			((LagMoFactory) MoFactoryMgr.instance().lookup("Lag"))
					.createMo(parent, attributeList, "CrossLinkLag1", null,
							coordinator);
		}

	}

	/**
	 * Auto creates the back plane EthernetPorts, Lag and EthernetBridgePort
	 * for a CAX subrack. This does not create any VLAN or MTP.
	 * 
	 * @param parent
	 *            slot MO instance
	 * @param coordinator
	 * @throws MoAccessException
	 */

	private void createCAXMOs(ManagedObject parent, Coordinator coordinator)
			throws MoAccessException {

		int noOfPort = MAX_NO_ETHERNET_PORT;

		ManagedObject[] portRef = new ManagedObject[noOfPort];
		String rdn = null;
		AttrListImpl attributeList = null;
		// epIdCount numbers the RDNs from 1 to 12, while epNo gives the portNo values from 13 to
		// 24; the two counters advance together.
		int epIdCount = 1;
		int epNo = 13;

		if (ExtethswitchUtil.isCaxSubrack(parent, coordinator)) {

			for (int portIndex = 0; portIndex < noOfPort; portIndex++) {
				rdn = new StringBuffer().append("BackPlaneLinkEP").append(epIdCount++)
						.toString();

				// EthernetPort autocreation
				attributeList = new AttrListImpl();
				attributeList.addElement(
						"operatingMode",
						new StructImpl(StructEthModOperatingMode2.ELEMENT_NAMES,
								new Object[] { false,
										new Integer(7) }));
				attributeList.addElement("portNo",
						new Integer(epNo));

				portRef[portIndex] = (EthernetPortMoImpl) ((EthernetPortMoFactory) MoFactoryMgr
						.instance().lookup("EthernetPort"))
						.createMo(parent, attributeList, rdn, null, coordinator);
				epNo++;
			}

			// After creating ethernetPort refs to these will be used in creating
			// LAG.
			attributeList = new AttrListImpl();
			attributeList.addElement("lacpMode", new Integer(
					1));
			attributeList.addElement("ethernetPortRef", portRef);

			// The Lag must exist before the EthernetBridgePort, because the bridge port refers to
			// it through physicalPortRef.
			ManagedObject lag = ((LagMoFactory) MoFactoryMgr.instance().lookup(
					"Lag")).createMo(parent, attributeList,
					"BackPlaneLinkLag1", null, coordinator);

			// The EthernetBridgePort refers to the created Lag.
			attributeList = new AttrListImpl();
			attributeList.addElement("physicalPortRef",
					lag);

			((EthernetBridgePortExtMoFactory) MoFactoryMgr.instance().lookup(
					"EthernetBridgePort")).createMo(this,
					attributeList, "BackPlaneLinkEBP1", null, coordinator);

		}

	}

	/*
	 * Passes the resource id of the parent PlugInUnit to the FRO.
	 */
	protected void onSetAttributes(SetRequestContext context)
			throws MoAccessException {

		// Here the parent is cast to PlugInUnitMo and its resource id is sent, whereas onCreate
		// sends the FroInfo FRO id under the same parameter name.
		context.addParameter(froProxy, new SignedIntParameter(PIU_FRO_ID,
				((PlugInUnitMo) this.getParent())
						.getResourceId(context.getCoordinator())));
	}
/**
     * Deletes the autocreated back plane link and cross link MOs.
     */
    protected void onDelete(Coordinator coord) throws MoAccessException {
    	
    	ManagedObject parent = getParent();
    	// Both checks are independent, so a node that matches both conditions has both sets of
    	// auto created MOs deleted.
    	if (ExtethswitchUtil.isCaxSubrack(parent, coord)) {
    		 deleteAutocreatedBackPlaneLink(coord);
    	}
    	if(ExtethswitchUtil.isSMXB(coord)){
    		 deleteAutocreatedCrossLink(coord);	
    	}
       
    }
    
    
	/**
	 * @param coordinator
	 * @throws MoAccessException
	 */
	private void deleteAutocreatedCrossLink(Coordinator coordinator)
			throws MoAccessException {
		
		String parentDn = getParent().getLocalDistinguishedName();
		
		StringBuffer smxLagRdnDnBuffer = new StringBuffer();
		smxLagRdnDnBuffer.append(parentDn);
		smxLagRdnDnBuffer.append(",");
		smxLagRdnDnBuffer.append(SMX_LAG_RDN);
		String smxLinkLagMoNameDn = smxLagRdnDnBuffer.toString();
		ManagedObject lagMoImpl = MoRepository.instance().lookup(smxLinkLagMoNameDn);
		// The Lag deletes its own cross link references before the ports are deleted below.
		if(null!=lagMoImpl){
		((LagMoImpl)lagMoImpl).deleteAutocreatedCrossLink(coordinator, true);
		}
		
		// Visits 16, 17, 19 and 20; reaching 18 jumps to 19, which mirrors the numbering used at
		// creation.
		for (int epNo = 16; epNo <= 20; epNo++) {
			if (epNo == 18) { 
				epNo++;
			} // Ignore EP 18
			StringBuffer sbEpName = new StringBuffer();
			sbEpName.append(parentDn);
			sbEpName.append(",");
			sbEpName.append(SMX_EP_RDN);
			sbEpName.append(epNo);
			String epDn = sbEpName.toString();
			ManagedObject epMo = MoRepository.instance().lookup(epDn);
		
			if (epMo != null) {
				epMo.delete(coordinator);
			}
		}		
	
	}

	/**
	 * @param coordinator
	 * @throws MoAccessException
	 */
	private void deleteAutocreatedBackPlaneLink(Coordinator coordinator)
			throws MoAccessException {

		// The bridge port was created under this MO, so its DN is built from this MO's name rather
		// than the parent's.
		String moDn = getLocalDistinguishedName();

		StringBuffer sbEbpName = new StringBuffer();
		sbEbpName.append(moDn);
		sbEbpName.append(",");
		sbEbpName.append(CAX_EBP_RDN);
		String ebpDn = sbEbpName.toString();
		// The bridge port is deleted first, then the Lag it references, then the ports the Lag
		// references, which is the reverse of the creation order.
		ManagedObject ebpMo = MoRepository.instance().lookup(ebpDn);
		if (ebpMo != null) {
			ebpMo.delete(coordinator);
		}

		String parentDn = getParent().getLocalDistinguishedName();

		StringBuffer caxLagDnBuffer = new StringBuffer();
		caxLagDnBuffer.append(parentDn);
		caxLagDnBuffer.append(",");
		caxLagDnBuffer.append(CAX_LAG_RDN);
		String caxLagDn = caxLagDnBuffer.toString();
		ManagedObject lagMo = MoRepository.instance().lookup(
				caxLagDn);
		if (lagMo != null) {
			lagMo.delete(coordinator);
		}
		// Covers the RDN suffixes 1 to 12, not the portNo values 13 to 24.
		for (int portOffSet = 1; portOffSet <= 12; portOffSet++) {
			StringBuffer sbEpName = new StringBuffer();
			sbEpName.append(parentDn);
			sbEpName.append(",");
			sbEpName.append(CAX_EP_RDN);
			sbEpName.append(portOffSet);
			String epDn = sbEpName.toString();
			ManagedObject epMo = MoRepository.instance().lookup(epDn);
			if (epMo != null) {
				epMo.delete(coordinator);
			}
		}

	}
 

	/*
	 * (non-Javadoc)
	 * 
	 * @see se.elnolia.cello.mao.FroInfo#getFroType()
	 */
	public int getFroType() throws MoAccessException {
		// The type is parsed as hexadecimal, so it yields 0xD04, which is 3332.
		return Integer.parseInt("D04", 16);
	}

}
