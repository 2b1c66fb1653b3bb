/*
 * Implements the STP managed object on top of its generated base class, and both constructors pass
 * their arguments straight to it. On creation, onCreate adds two signed-int parameters to the FRO
 * proxy: the parent's FRO id and the FRO id found by PiuUtils.findPiuParentFroId. On an attribute
 * set, an administrativeState of 2 is replaced by 0 before it reaches the FRO, and an
 * attribute-value-change notification is queued with the value actually sent. The PM register
 * hooks do no work.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.equipment.PiuUtils;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class SwitchStpMoImpl extends SwitchStpMoGen {
	/**
	 * Constructor for creating the MO from operator command: ManagedObject container, AttrList attrList, String identity,
	 * Coordinator coordinator, InitialMaoContext maoContext, FroProxy froProxy, MaoFroIndicationHandler indicationHandler
	 * @throws MoAccessException
	 */
	public SwitchStpMoImpl(ManagedObject container, AttrList attrList, String identity, Coordinator coordinator, InitialMaoContext maoContext,
			   FroProxy froProxy, MaoFroIndicationHandler indicationHandler) throws MoAccessException{
		// Arguments are handed to the base class in its own order, which puts the coordinator
		// before the container.
		super(coordinator, container, identity, froProxy, maoContext, attrList, indicationHandler);
	}

	/**
	 * Constructor for when recovering from MO reference: MoData moData, InitialMaoContext maoContext, FroProxy froProxy, MaoFroIndicationHandler indicationHandler
	 * @throws MoNameAlreadyTakenException
	 */
	public SwitchStpMoImpl(MoData moData, InitialMaoContext maoContext, FroProxy froProxy , MaoFroIndicationHandler indicationHandler) throws MoNameAlreadyTakenException {
		// Rebuilds the object from stored MoData rather than from an operator attribute list, so
		// no attribute list or coordinator is involved.
		super(moData, maoContext, froProxy, indicationHandler);
	}


	@Override
	protected void onCreate(SetRequestContext context) throws MoAccessException {

		// Add ethernetSwitchFroId to context
		final CelloMao parent = (CelloMao) this.getParent();
		// The parent must be a CelloMao or the cast above fails; its FRO id is read through the
		// request's coordinator, so it is resolved within the current transaction.
		final int ethernetSwitchFroId = parent.getFroId(context.getCoordinator());
		final SignedIntParameter switchFroIdParameter =
			new SignedIntParameter("ethernetSwitchFroId", ethernetSwitchFroId);
		context.addParameter(this.froProxy, switchFroIdParameter);

		// The PIU FRO id is looked up from the same parent, so both parameters describe the
		// hierarchy this object is created under.
		final int piuFroId = PiuUtils.findPiuParentFroId(parent);
		final SignedIntParameter piuParameter =
			new SignedIntParameter("piuFroId", piuFroId);
		context.addParameter(this.froProxy, piuParameter);

	}

	protected void onSetAttributes(SetRequestContext context)
			throws MoAccessException {

		int administrativeState;
		
		// Only requests that include administrativeState are touched; any other attribute set
		// passes through without a notification.
		if(context.isIncludedInRequest("administrativeState")){
			administrativeState= ((Integer)context.getAttributeFromRequest("administrativeState")).intValue();
			// Example: a request value of 2 is forwarded and notified as 0, while 0 or 1 keep the
			// request's own parameter and are notified unchanged.
			if(administrativeState == 2) {
				//Locked pending (2) is only applicable for fsu, not for Fro
				//Replace it with LOCKED (0) here
				administrativeState = 0;
				context.replaceParameter(froProxy, new SignedIntParameter("administrativeState", administrativeState));
			}
			// The notification carries the value after the 2-to-0 mapping, so it matches what the
			// FRO received.
			context.addAvcNotification("administrativeState", new Integer(administrativeState));			
			
		}

	}
	
	@Override
	protected Object handleGetCurrentPmRegister(GetRequestContext context)
			throws MoAccessException {
		// No PM register value is provided, so a get returns null.
		return null;
	}

	/**
	 * Setting PM registers is accepted and has no effect.
	 */
	@Override
	protected void handleSetCurrentPmRegister(String[] pmParaArray,
			SetRequestContext context) throws MoAccessException {

	}

}
