/*
 * Variant of EthernetBridgePortMoFactory that overrides createMo but keeps the same validation
 * sequence and product type; recovery, type name, registration and context handling come from the
 * parent. Checks run in order: transaction, parent type, sibling count, then identity, each able
 * to abort creation before the implementation is built.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ContextAwareMoFactory;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public class EthernetBridgePortExtMoFactory extends EthernetBridgePortMoFactory implements ContextAwareMoFactory {
    /**
     * The parent constructor is protected, so this public constructor gives outside code a way to
     * build a factory.
     */
    public EthernetBridgePortExtMoFactory(FroProxy proxy, SwitchPortStpMoFactory switchPortStpMoFactory) {
		super(proxy, switchPortStpMoFactory);
	}

    @Override
    public ManagedObject createMo(ManagedObject parent, AttrList attrList, String id, ManagedObject perceivedParent, Coordinator coordinator) throws MoAccessException {
        MoGenUtil.checkTransaction(coordinator);
        MoGenUtil.checkParent(parent, "EthernetSwitchModule");
        if (parent instanceof EthernetSwitchModuleMo) {
            // The cap of 25 existing EthernetBridgePort children applies only when the parent is
            // an EthernetSwitchModuleMo.
            MoGenUtil.checkNoOfSiblings(parent, "EthernetBridgePort", 25);
        }
        MoGenUtil.checkIdentity("EthernetBridgePort", id);
        return new EthernetBridgePortMoImpl(parent, attrList, id, coordinator, initialMaoContext, proxy, switchPortStpMoFactory);
    }
}
