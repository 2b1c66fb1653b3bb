package se.elnolia.cello.extethswitch;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ContextAwareMoFactory;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * Factory for SwitchStp Managed Objects. Acts as an entry point for the Management Access Layer. In addition TOP to
 * forward the initial proxy instance to the Managed Objects created by this factory.
 * 
 * @generated
 */
public class SwitchStpMoFactory implements ContextAwareMoFactory, SingletonMoFactory {

	/** @generated modifiable */
	protected String identity = "1";

	/** @generated PIU singletonMO */
	protected ManagedObject switchStpMo = null;

	/** @generated PIU singletonMO */
	protected InitialMaoContext initialMaoContext;

	/** @generated */
	protected FroProxy proxy = null;

	/** @generated */
	protected MaoFroIndicationHandler indicationHandler = null;

	/** @generated manual */
	public ManagedObject createMo(ManagedObject parent, AttrList attrList, String identity, ManagedObject referenceMo,
			Coordinator coordinator) throws MoAccessException {
		// The SwitchStp is a singleton; thus cannot be MANUALLY created.
		throw new MoCanNotBeCreatedException(getMoTypeName());
	}

	/** @generated manual */
	public void autoCreateMo(ManagedObject parent, String identity, Coordinator coordinator) throws MoAccessException {

		MoGenUtil.checkTransaction(coordinator);
		MoGenUtil.checkParents(parent, new String[] { "EthernetSwitch", "EthernetSwitchModule" });
		if (parent instanceof EthernetSwitchMo) {
			MoGenUtil.checkNoOfSiblings(parent, getMoTypeName(), 1);
		}
		else if (parent instanceof EthernetSwitchModuleMo) {
			MoGenUtil.checkNoOfSiblings(parent, getMoTypeName(), 1);
		}
		MoGenUtil.checkIdentity(getMoTypeName(), identity);

		new SwitchStpMoImpl(parent, new AttrListImpl(), identity, coordinator, initialMaoContext, proxy, indicationHandler);
	}

	public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
		return switchStpMo = new SwitchStpMoImpl(moData, initialMaoContext, proxy, indicationHandler);
	}

	public String getMoTypeName() {
		return "SwitchStp";
	}

	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}

	/** @generated top */
	protected SwitchStpMoFactory(FroProxy proxy) {
		this.proxy = proxy;
		indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(exs_sstp_mi.class);
	}

	public void setMaoContext(InitialMaoContext initialMaoContext) {
		this.initialMaoContext = initialMaoContext;
	}

	public ManagedObject getMo() {
		if (switchStpMo == null) {
			MoIterator it = initialMaoContext.getMoAccessor().lookupType("SwitchStp");
			if (it != null && it.hasMoreElements()) {
				switchStpMo = it.nextMo();
			}
			else {
				createMo(identity);
			}
		}
		return switchStpMo;
	}

	/** @generated top */
	protected void createMo(String identity) {
		try {
			MoIterator moIt = initialMaoContext.getMoAccessor().lookupType("EthernetSwitch");
			if (moIt != null && moIt.hasMoreElements()) {
				ManagedObject parent = moIt.nextMo();

				Control control = TransactionServiceImpl.instance().getTransactionFactory().create(120);
				Coordinator coord = control.getCoordinator();

				switchStpMo = new SwitchStpMoImpl(parent, new AttrListImpl(), identity, coord, initialMaoContext, proxy,
						indicationHandler);

				control.getTerminator().commit();

			}
			else {
				MessageLog.traceError(this.getClass(), "Unable to create SwitchStp");
			}
		} catch (Exception re) {
			MessageLog.traceError(this.getClass(), "Unable to create SwitchStp", re);
		}
	}
}
