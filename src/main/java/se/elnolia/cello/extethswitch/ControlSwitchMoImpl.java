/*
 * Backs the ControlSwitch managed object with a proxy: on creation it adds the PIU parent's id to
 * the request as a parameter, and on a read it returns the backplane port state array taken from
 * the get request context. Setting the port state has no effect. Two constructors exist, one for a
 * new MO and one rebuilding it from stored data, and both only delegate to the superclass.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.equipment.CppBoardMarker;
import se.elnolia.cello.equipment.PiuUtils;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntArrayParameter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class ControlSwitchMoImpl extends ControlSwitchMoGen implements FroInfo, CppBoardMarker {

	@Override
	protected void onCreate(SetRequestContext context) throws MoAccessException {
		// The id is looked up from the parent MO, so the object must already sit under a parent
		// from which PiuUtils can find a PIU; the result goes out as the signed-int parameter
		// named piuFroId.
		int piuId = PiuUtils.findPiuParentFroId(getParent());
		SignedIntParameter piuFroIdParam = new SignedIntParameter("piuFroId", piuId);

		// The parameter is registered on the request context against froProxy rather than stored
		// on this object.
		context.addParameter(froProxy, piuFroIdParam);
	}

	@Override
	protected Object handleGetBackPlanePortState(GetRequestContext context) throws MoAccessException {
		String moType = "ControlSwitch";
		String failedOperation = "getAttributes";

		// The cast assumes the parameter is a signed int array; a parameter of any other type
		// fails with ClassCastException before the null check is reached.
		SignedIntArrayParameter portStateParam = (SignedIntArrayParameter) context.getParameter("backPlanePortState");

		// Without the parameter there is no value to return, so the get fails with the MO type,
		// the operation name getAttributes and error code -1 instead of returning null.
		if (portStateParam == null) {
			throw new FroRequestFailedException(moType, "Missing parameter from FRO: backPlanePortState", failedOperation, -1);
		}

		return portStateParam.getValue();
	}

	@Override
	protected void handleSetBackPlanePortState(int[] backPlanePortState, SetRequestContext context) throws MoAccessException {
		/**
		 * backPlanePortState is READ ONLY 
		 */

	}

	/**
	 * Constructor for a new MO; it only reorders its arguments into the superclass constructor's
	 * order.
	 */
	public ControlSwitchMoImpl(ManagedObject parent, AttrList attrList, String name, Coordinator coordinator,
			InitialMaoContext initialMaoContext, FroProxy froProxy, MaoFroIndicationHandler indicationHandler) throws MoAccessException {
		super(coordinator, parent, name, froProxy, initialMaoContext, attrList, indicationHandler);
	}

	/**
	 * Recreates the MO from stored data
	 */
	public ControlSwitchMoImpl(MoData moData, InitialMaoContext maoCtx, FroProxy froProxy, MaoFroIndicationHandler indicationHandler)
			throws MoNameAlreadyTakenException {
		super(moData, maoCtx, froProxy, indicationHandler);
	}

}
