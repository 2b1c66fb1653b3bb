package se.elnolia.cello.extethswitch;

import java.util.Map;

import se.elnolia.cello.equipment.PiuUtils;
import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MaxNumberExceededException;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericEventInd;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public class SwitchPortStpMoImpl extends SwitchPortStpMoGen implements FroInfo {

	/**
	 * @generated manual
	 */
	private static final TagNameDictionary DICTIONARY = TagNameDictionaries.get(new exs_spstp_mi());

	/**
	 * Maximum number of active L2GP links
	 */
	private static final int ACTIVE_L2GP_LINK_COUNT_MAX = 16;

	/**
	 * Name of activeL2gpLinksCount attribute
	 */
	private static final String ACTIVE_L2GP_LINK_COUNT = "activeL2gpLinksCount";

	/**
	 * Number of active L2GP links
	 */
	private static IntegerAttribute activeL2gpLinksCount = new IntegerAttribute(ACTIVE_L2GP_LINK_COUNT, false, 0);

	/**
	 * Default value of configuredPathCost sent to the FRO on creation
	 */
	private int configuredPathCostDefault;

	/**
	 * Default value of manualPathCost sent to the FRO on creation
	 */
	private boolean manualPathCostDefault;

	/**
	 * configuredPathCost default for a backplane link in a CAX subrack
	 */
	private static final int CONFIGURED_PATH_COST_CAX_DEFAULT = 200;

	/**
	 * manualPathCost default for a backplane link in a CAX subrack
	 */
	private static final boolean MANUAL_PATH_COST_CAX_DEFAULT = true;

	/**
	 * @generated
	 */
	public SwitchPortStpMoImpl(ManagedObject parent, AttrList attrList, String identity, Coordinator coordinator,
			InitialMaoContext maoContext, FroProxy froProxy, MaoFroIndicationHandler indicationHandler)
			throws MoAccessException {
		super(coordinator, parent, identity, froProxy, maoContext, attrList, indicationHandler);
	}

	/**
	 * @generated
	 */
	public SwitchPortStpMoImpl(MoData moData, InitialMaoContext maoContext, FroProxy froProxy,
			MaoFroIndicationHandler indicationHandler) throws MoNameAlreadyTakenException {
		super(moData, maoContext, froProxy, indicationHandler);
	}

	/**
	 * Adds the path cost defaults, the parent and PIU FRO ids and the parent FRO type as parameters for the FRO when
	 * the MO is created.
	 * 
	 * @generated manual
	 */
	protected void onCreate(SetRequestContext requestContext) throws MoAccessException {

		// Parameters that the FRO will set
		CelloMao parent = (CelloMao) this.getParent();
		Coordinator coordinator = requestContext.getCoordinator();
		updateCaxDefaultValues(parent, coordinator);

		SignedIntParameter configuredPathCost = new SignedIntParameter("configuredPathCost", configuredPathCostDefault);
		requestContext.addParameter(froProxy, configuredPathCost);

		SignedIntParameter manualPathCost = new SignedIntParameter("manualPathCost", MaoFroTypeConverter
				.boolean2int(manualPathCostDefault));
		requestContext.addParameter(froProxy, manualPathCost);

		int froId = parent.getFroId(coordinator);
		SignedIntParameter exphFroId = new SignedIntParameter("exphFroId", froId);
		requestContext.addParameter(froProxy, exphFroId);

		int piuFroId = PiuUtils.findPiuParentFroId(parent);
		SignedIntParameter piuFroIdParameter = new SignedIntParameter("piuFroId", piuFroId);
		requestContext.addParameter(froProxy, piuFroIdParameter);

		if (parent instanceof EthernetSwitchPortMo) {
			EthernetSwitchPortMoImpl ethernetSwitchPortMoImpl = (EthernetSwitchPortMoImpl) parent;
			int parentFroType = ethernetSwitchPortMoImpl.getFroType();
			SignedIntParameter froType = new SignedIntParameter("parentFroType", parentFroType);
			requestContext.addParameter(froProxy, froType);
		}
		else if (parent instanceof EthernetSwitchModulePortMo) {
			EthernetSwitchModulePortMoImpl ethernetSwitchModulePortMoImpl = (EthernetSwitchModulePortMoImpl) parent;
			int parentFroType = ethernetSwitchModulePortMoImpl.getFroType();
			SignedIntParameter froType = new SignedIntParameter("parentFroType", parentFroType);
			requestContext.addParameter(froProxy, froType);
		}
		else if (parent instanceof LagMo) {
			LagMoImpl lagMoImpl = (LagMoImpl) parent;
			int parentFroType = lagMoImpl.getFroType();
			SignedIntParameter froType = new SignedIntParameter("parentFroType", parentFroType);
			requestContext.addParameter(froProxy, froType);
		}
		else if (parent instanceof EthernetBridgePortMo) {
			EthernetBridgePortMoImpl ethernetBridgePortMoImpl = (EthernetBridgePortMoImpl) parent;
			int parentFroType = ethernetBridgePortMoImpl.getFroType();
			SignedIntParameter froType = new SignedIntParameter("parentFroType", parentFroType);
			requestContext.addParameter(froProxy, froType);
		}

	}

	/**
	 * Sets the default values of the attributes configuredPathCost and manualPathCost.
	 * 
	 * The actual value is set in FRO
	 * 
	 * If the subrack is CAX and the parent is the backplane link EthernetBridgePort=BackPlaneLinkEBP1, the values
	 * will be 200 and true, otherwise 20000 and false.
	 * 
	 * @param parent
	 *            Parent of SwitchPortStp
	 * @param coordinator
	 *            the coordinator
	 * @throws MoAccessException
	 */
	private void updateCaxDefaultValues(ManagedObject parent, Coordinator coordinator) throws MoAccessException {

		// Check if CAX
		boolean isCaxSubrack = ExtethswitchUtil.isCaxSubrack(parent, coordinator);

		// Check if the parent is auto-created - if auto-created, it is a
		// backplane link
		boolean isAutoCreated = isAutoCreated(parent);

		/*
		 * If CAX and parent is backplane link. This case only valid in CAX environment
		 */
		if (isCaxSubrack && isAutoCreated) {
			configuredPathCostDefault = CONFIGURED_PATH_COST_CAX_DEFAULT;
			manualPathCostDefault = MANUAL_PATH_COST_CAX_DEFAULT;
		}
		else {
			configuredPathCostDefault = CONFIGURED_PATH_COST_DEFAULT;
			manualPathCostDefault = false;
		}

	}

	/**
	 * This method checks the RDN of the parent against the backplane link. Returns true when the parent is the
	 * backplane link, meaning the MO is auto-created
	 * 
	 * @param parent
	 *            the parent of managed object to investigate
	 * @return true if the parent is auto-created, i.e. SwitchPortStp is a child of
	 *         EthernetBridgePort=BackPlaneLinkEBP1
	 */
	private static boolean isAutoCreated(ManagedObject parent) {
		boolean isAutoCreated = false;
		if (parent.getRelativeDistinguishedName().equals("EthernetBridgePort=BackPlaneLinkEBP1")) {
			isAutoCreated = true;
		}
		return isAutoCreated;
	}

	/**
	 * Counts this port in the number of active L2GP links if l2gpActive is set.
	 */
	public void recoverTotalL2gpPortCount() throws MoAccessException {
		if (getL2gpActive(null)) {
			increaseActiveL2gpLinksCount(null);
		}
	}

	/**
	 * Returns the current number of active L2GP links in the node.
	 * 
	 * @param coordinator
	 * @return Current number of active L2GP ports.
	 * @throws MoAccessException
	 */
	private static int getActiveL2gpLinksCount(Coordinator coordinator) throws MoAccessException {
		return activeL2gpLinksCount.getValue(coordinator);
	}

	/**
	 * Increase the number of active L2GP ports by one.
	 * 
	 * @param coordinator
	 * @throws MoAccessException
	 */
	private static void increaseActiveL2gpLinksCount(Coordinator coordinator) throws MoAccessException {
		int currentActiveL2gpLinksCount = getActiveL2gpLinksCount(coordinator);
		currentActiveL2gpLinksCount++;
		activeL2gpLinksCount.setValue(currentActiveL2gpLinksCount);
	}

	/**
	 * Decrease the number of active L2GP ports by one.
	 * 
	 * @param coordinator
	 * @throws MoAccessException
	 */
	private static void decreaseActiveL2gpLinksCount(Coordinator coordinator) throws MoAccessException {
		int currentActiveL2gpLinksCount = getActiveL2gpLinksCount(coordinator);
		currentActiveL2gpLinksCount--;
		activeL2gpLinksCount.setValue(currentActiveL2gpLinksCount);
	}

	/**
	 * automatic manual @generated
	 */
	protected void onSetAttributes(SetRequestContext requestContext) throws MoAccessException {

		boolean l2gpActiveExist = false;
		boolean l2gpActive = false;

		Coordinator coordinator = requestContext.getCoordinator();

		if (requestContext.isIncludedInRequest("l2gpActive")) {
			l2gpActiveExist = true;
			l2gpActive = (Boolean) requestContext.getAttributeFromRequest("l2gpActive");
			if (getL2gpActive(coordinator) == false && l2gpActive == true) {
				if (getParent() instanceof EthernetSwitchModulePortMo) {
					if (((EthernetSwitchModulePortMoImpl) getParent()).getExternalPort(coordinator) == false) {
						throw new OperationNotAllowedException("SwitchPortStp",
								"L2GPActive can not be set to true when externalPort"
										+ " of parent EthernetSwitchModulePort is false");
					}
				}
				if ((getActiveL2gpLinksCount(coordinator) + 1) > ACTIVE_L2GP_LINK_COUNT_MAX) {
					throw new MaxNumberExceededException("SwitchPortStp", "L2GPActive can not be set to true. "
							+ "There are already " + getActiveL2gpLinksCount(coordinator) + " L2GPActive ports on the node.");
				}
				else {
					increaseActiveL2gpLinksCount(coordinator);
				}
			}
			else if (getL2gpActive(coordinator) == true && l2gpActive == false) {
				setL2gpBpduReceive(true, coordinator);
				decreaseActiveL2gpLinksCount(coordinator);
			}
		}
		if (requestContext.isIncludedInRequest("l2gpBpduReceive")) {

			boolean l2gpBpduReceive = (Boolean) requestContext.getAttributeFromRequest("l2gpBpduReceive");
			if (l2gpBpduReceive == false) {
				if (l2gpActiveExist == true) {
					if (l2gpActive == false) {
						MessageLog.info(this.getClass(),
								"SwitchPortStp l2gpBpduReceive is set to true since l2gpActive is set to false under the same set operation");
						l2gpBpduReceive = true;
						requestContext.replaceParameter(froProxy, new SignedIntParameter("l2gpBpduReceive", l2gpBpduReceive));
						requestContext.addAvcNotification("l2gpBpduReceive", l2gpBpduReceive);
					}
				}
				else if (getL2gpActive(coordinator) == false) {
					throw new OperationNotAllowedException("SwitchPortStp",
									 "l2gpBpduReceive can not be set to false when l2gpActive is false");
				}
			}
		}
	}

	/**
	 * Get of attribute currentPm; not supported, returns null. @generated manual
	 * 
	 * @param requestContext
	 * @return null
	 * @throws MoAccessException
	 */
	protected Object handleGetCurrentPmRegister(GetRequestContext requestContext) throws MoAccessException {
		return null;
	}

	/**
	 * Set of attribute currentPm; not supported. @generated manual
	 * 
	 * @param names
	 * @param requestContext
	 * @throws MoAccessException
	 */
	protected void handleSetCurrentPmRegister(String[] names, SetRequestContext requestContext) throws MoAccessException {
		// Do nothing
	}

	/**
	 * @generated manual automatic
	 */
	public void actionUnblockEdgePort(Coordinator coordinator) throws MoAccessException {
		froProxy.actionWithoutCfm(null, getFroId(null), exs_spstp_mi.UNBLOCK_EDGE_PORT, null);
	}

	/**
	 * @generated automatic
	 */
	public void eventRaised(MaoFroGenericEventInd signal) {
		String additionalText = "";

		try {
			Map parameters = signal.getParameters(DICTIONARY);
			if (parameters != null) {
				StringParameter additionalTextParameter = (StringParameter) parameters.get("additionalText");
				if (additionalTextParameter != null) {
					additionalText = additionalTextParameter.getValue();
				}
			}

		} catch (Exception e) {
			MessageLog.traceError(this.getClass(), "Unable to read parameters from event indication in "
					+ getLocalDistinguishedName(), e);
		}

		switch (signal.getSpecificEvent()) {

		case 74:
			AlarmManager.getReporter().reportEvent(GeneratedAlarmDefinitions.EVENT_BPDU_GUARD_PORT_BLOCKED_74, this, "", additionalText, null);
			break;

		case 75:
			AlarmManager.getReporter().reportEvent(GeneratedAlarmDefinitions.EVENT_BPDU_GUARD_PORT_UNBLOCKED_75, this, "", additionalText, null);
			break;

		case 76:
			AlarmManager.getReporter().reportEvent(GeneratedAlarmDefinitions.EVENT_EDGE_PORT_MODE_TRANSITION_TO_EDGE_OFF_76, this, "", additionalText, null);
			break;

		case 77:
			AlarmManager.getReporter().reportEvent(GeneratedAlarmDefinitions.EVENT_EDGE_PORT_MODE_TRANSITION_TO_EDGE_ON_77, this, "", additionalText, null);
			break;

		case 78:
			AlarmManager.getReporter().reportEvent(GeneratedAlarmDefinitions.EVENT_STP_ROLE_TRANSITION_TO_ALTERNATE_78, this, "", additionalText, null);
			break;

		case 79:
			AlarmManager.getReporter().reportEvent(GeneratedAlarmDefinitions.EVENT_STP_ROLE_TRANSITION_TO_ROOT_79, this, "", additionalText, null);
			break;

		default:
			MessageLog.info(this.getClass(),
					"Unknown specificEvent: " + signal.getSpecificEvent() + " sent in signal MaoFroGenericEventInd");
			break;
		}
	}

	/**
	 * @generated manual
	 */
	protected void onDelete(Coordinator coordinator) throws MoAccessException {
		if (getL2gpActive(coordinator)) {
			decreaseActiveL2gpLinksCount(coordinator);
		}
	}
}
