package se.elnolia.cello.extethswitch;

import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * SwitchStp factory that skips creation of the MO on SMXB.
 */
public class SwitchStpMoFactoryImpl extends SwitchStpMoFactory {

	/**
	 * Only subclasses or this package can build the factory.
	 */
	protected SwitchStpMoFactoryImpl(FroProxy proxy) {
		super(proxy);
	}

	/**
	 * @see SwitchStpMoFactory#autoCreateMo(ManagedObject, String, Coordinator). The MO is not created when
	 *      ExtethswitchUtil.isSMXB() is true.
	 */
	@Override
	public void autoCreateMo(ManagedObject parent, String identity, Coordinator coordinator) throws MoAccessException {
		// Create MO only when not SMXB
		if (!ExtethswitchUtil.isSMXB(coordinator)) {

			// On SMXB nothing is checked or created and no exception is thrown, so the caller sees
			// success with no SwitchStp child.
			MoGenUtil.checkTransaction(coordinator);
			MoGenUtil.checkParents(parent, new String[] { "EthernetSwitch", "EthernetSwitchModule" });
			if (parent instanceof EthernetSwitchMo) {
				// At most one SwitchStp may exist under either parent type.
				MoGenUtil.checkNoOfSiblings(parent, getMoTypeName(), 1);
			}
			else if (parent instanceof EthernetSwitchModuleMo) {
				MoGenUtil.checkNoOfSiblings(parent, getMoTypeName(), 1);
			}
			MoGenUtil.checkIdentity(getMoTypeName(), identity);

			// The new MO is not stored in switchStpMo; getMo() finds it later via lookupType.
			new SwitchStpMoImpl(parent, new AttrListImpl(), identity, coordinator, initialMaoContext, proxy,
					indicationHandler);
		}
	}
}
