package se.elnolia.cello.extethswitch;

import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.IllegalAttributeValueException;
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

/**
 * The VlanPortMoImpl class represents a VLAN port.A VLAN port instance represents a reference to a physical port and a VLAN it belongs to.
 * Hence, if an external port has VLANs with ids 1, 2 and 3, this will be represented by three VLAN port instances pointing to three different
 * VLAN instances.  Note that even though a VLAN port creates a reference to a port and a VLAN, an operation on any VLAN port, such as delete,
 * will only effect that particular VLAN port instance and not and other VLAN port instances.
 */
public class VlanPortMoImpl extends VlanPortMoGen {

	/**
	 * Create
	 * 
	 * @param parent
	 * @param attrList
	 * @param id
	 * @param coordinator
	 * @throws MoAccessException
	 */
	public VlanPortMoImpl(ManagedObject parent, AttrList attrList,
			String id, Coordinator coordinator, InitialMaoContext iMaoCtx,FroProxy  prox)
			throws MoAccessException {
		super(coordinator, parent, id, prox,iMaoCtx,attrList);
	}

	/**
	 * Recovery
	 * 
	 * @param data
	 * @throws MoNameAlreadyTakenException
	 *             if register fails
	 */

	public VlanPortMoImpl(MoData data, InitialMaoContext iMaoCtx,FroProxy  prox)
			throws MoNameAlreadyTakenException {
		super(data,iMaoCtx,prox);
	}
	
	/**
	 * Besides the non-null check, portRef must be an EthernetPortMo or a LagMo.
	 */
	protected void validatePortRef(ManagedObject attributeValue,SetRequestContext ctx) throws MoAccessException {
		super.validatePortRef(attributeValue,ctx);
		if (!(attributeValue instanceof EthernetPortMo) && !(attributeValue instanceof LagMo)){
		throw new ConfigurationMismatchException("portRef must be of type EthernetPortMo or LagMo","VlanPort");
		}
	}
	
	/**
	 * Adds the parent PlugInUnit's froId and a portRefType code to the create request. The code is
	 * 0 for an Ethernet port and 1 for a LAG. The cast assumes the parent is a PlugInUnitMo.
	 */
	protected void onCreate(SetRequestContext ctx) throws MoAccessException { 
		Coordinator coordinator = ctx.getCoordinator();
		Object objPortRef = null;
		PlugInUnitMo piu = (PlugInUnitMo)this.getParent();
		int piuFroId = piu.getFroId(coordinator);
		ctx.addParameter(froProxy, new SignedIntParameter("piuFroId", piuFroId));
		if (ctx.isIncludedInRequest("portRef") ){
			 objPortRef = ctx.getAttributeFromRequest("portRef");
			if (objPortRef instanceof EthernetPortMo){ 
				// Ethernet ports get an extra port-number check. LAGs do not.
				EthernetPortMoImpl.checkPortNumber(((ManagedObject)objPortRef),ctx.getCoordinator(),"VlanPort","portRef");
				ctx.addParameter(froProxy, new SignedIntParameter("portRefType", 0));
			}
			else if (objPortRef instanceof LagMo){
				ctx.addParameter(froProxy, new SignedIntParameter("portRefType", 1));
			}
		}
	}
	
	/**
	 * Narrows the base range to 1 to 4093, because 4094 is rejected here.
	 */
	protected void validateVid(int vid, SetRequestContext ctx) throws MoAccessException{
		super.validateVid(vid, ctx);
		if(vid==4094){
			throw new IllegalAttributeValueException("VlanPort MO with Vid  as 4094 is not allowed as it is is reserved for CMX internal use.", "vid", "VlanPort");
		}
	}

}
