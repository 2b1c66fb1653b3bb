/*
 * Static helpers that classify equipment by walking the managed-object tree and reading slot and
 * subrack attributes through a transaction Coordinator. Two tests read the subrack product type's
 * fan configuration and treat the value 5 as a match: one for a PlugInUnit through its
 * grandparent, one for any MO through its nearest Subrack ancestor. Two others scan every Slot MO
 * in the repository and compare product-number prefixes. isControlEthernetPort combines the
 * plug-in unit test with a check on the MO's local distinguished name, and two ancestor walks find
 * the enclosing Slot or Subrack.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.equipment.SlotMo;
import se.elnolia.cello.equipment.SubrackMo;
import se.elnolia.cello.equipment.SubrackProdTypeMo;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.util.library.Lib;

// Helpers for CAX board handling

public class ExtethswitchUtil {
    /**
     * Prefix that isHSC_CMXB compares against the product number of every slot.
     */
    private static String PRODUCT_NUMBER_CMXB1 = "ROJ208504";
    
    /**
     * A product number that starts with either prefix counts for isSMXB.
     */
    private static String SMXB_PRODUCT_NUMBER_1 = "ROJ208476"; // product number prefix
    private static String SMXB_PRODUCT_NUMBER_2 = "ROJ208482"; // product number prefix

    public final static String PBIT = "pbit";
    public final static String QUEUE = "queue";
    private static String SLOT = "Slot";
    private static String PRODUCTDATA = "productData";
    private static String SLOTNUMBER = "slotNumber";
    /**
     * The only two slot numbers isSMXB inspects; product data in every other slot is ignored.
     */
    private static int SLOT_1 = 1;
    private static int SLOT_27 = 27;

    protected static boolean isCaxPlugInUnit(ManagedObject plugInUnitMo, Coordinator coordinator) throws MoAccessException {
        // Any MO whose type is not exactly PlugInUnit is rejected before the parent chain is
        // touched.
        if (!plugInUnitMo.getType().equals("PlugInUnit")) {
            return false;
        }
        // Precondition: the PlugInUnit sits two levels below a Subrack; the cast throws
        // ClassCastException if the grandparent is some other MO.
        SubrackProdTypeMo mo = (SubrackProdTypeMo) ((SubrackMo) plugInUnitMo.getParent().getParent()).getSubrackProdTypeRef(coordinator);
        // Only a fan configuration of exactly 5 returns true; any other value returns false.
        if (mo.getFanConfiguration(coordinator) == 5) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks whether the MO's local distinguished name refers to slot 1 or 4.
     * 
     * @param plugInUnitMo
     * @return
     * @throws MoAccessException
     */
    protected static boolean isOnCCIBPiu(ManagedObject plugInUnitMo) throws MoAccessException {
        String localDn = null;
        boolean isCCIBPiu = true;
        localDn = plugInUnitMo.getLocalDistinguishedName();
        // The slot's RDN is followed by a comma, so names such as "Slot=10" or "Slot=41" do not match.
        if (localDn.indexOf("Slot=1,") == -1 && localDn.indexOf("Slot=4,") == -1) {
            isCCIBPiu = false;
        }
        return isCCIBPiu;
    }

    /**
     * Method checks whether the given MO is CCIB's ethernet port or not
     * 
     * @param epMo
     * @param coordinator
     * @return
     * @throws MoAccessException
     */
    protected static boolean isControlEthernetPort(ManagedObject epMo, Coordinator coordinator) throws MoAccessException {

        // A null MO gives false. Otherwise the parent must pass isCaxPlugInUnit, and only then is
        // the MO's own name checked for slot 1 or 4, because && stops at the first false operand.
        if (epMo != null && isCaxPlugInUnit(epMo.getParent(), coordinator) && isOnCCIBPiu(epMo))
            return true;

        return false;
    }

    protected static boolean isSMXB(Coordinator coordinator) throws MoAccessException {
        MoIterator i;
        // Scans all Slot MOs; a null iterator is handled like an empty one and yields false.
        i = MoRepository.instance().lookupType(SLOT);
        SlotMo mo;
        int slot;
        boolean smxbFound = false;
        while (i != null && i.hasMoreElements()) {
            mo = (SlotMo) i.nextMo();
            slot = mo.getSlotNumber(coordinator);
            // Slot 1 reads its data through the typed getProductData accessor, and a slot without
            // product data is skipped.
            if (slot == SLOT_1) {
                Struct struct = mo.getProductData(coordinator);
                if (struct != null) {
                    String productNumber = Lib.optimize((String) struct.getValue("productNumber"));
                    if (productNumber.startsWith(SMXB_PRODUCT_NUMBER_1) || productNumber.startsWith(SMXB_PRODUCT_NUMBER_2)) {
                        smxbFound = true;
                    }
                }
            }
            // Slot 27 reads the same data through the generic getAttribute call and is skipped
            // once a match is known. The loop never breaks, so the result is true if either slot 1
            // or slot 27 matches, in whatever order the iterator visits them.
            if (slot == SLOT_27) {
                if (!smxbFound) {
                    Struct struct = (Struct) mo.getAttribute(PRODUCTDATA, coordinator);
                    if (struct != null) {
                        String productNumber = Lib.optimize((String) struct.getValue("productNumber"));

                        if (productNumber.startsWith(SMXB_PRODUCT_NUMBER_1) || productNumber.startsWith(SMXB_PRODUCT_NUMBER_2)) {
                            smxbFound = true;
                        }
                    }
                }
            }
        }

        return (smxbFound);
    }

    /*
     * Returns the nearest SlotMo among the MO and its ancestors, or null
     */
    protected static ManagedObject getSlotMo(ManagedObject mo, Coordinator coordinator) {
        // Starts with mo itself, so a SlotMo argument is returned unchanged; the result is null
        // once the walk passes the root without finding one.
        ManagedObject parent = null;
        parent = mo;
        while (parent != null) {
            if (parent instanceof SlotMo) {
                return parent;
            } else {
                parent = parent.getParent();
            }
        }
        return null;
    }
    
    
    //Method which checks subrack type
    protected static boolean isCaxSubrack(ManagedObject mo, Coordinator coordinator)
    throws MoAccessException {
        SubrackMo subRackMo = null;
    boolean caxSubrack = false;
    int fanConfig = 31;
    // Each step tolerates null: a missing Subrack ancestor or a null product-type reference leaves
    // the result false rather than throwing.
    ManagedObject subrack = ExtethswitchUtil.getSubRackMo(mo, coordinator);
    if (subrack != null)
    {
        subRackMo = (SubrackMo)subrack;
    }

    SubrackProdTypeMo subrackProdMo = null;
    if (subRackMo != null)
    {
        subrackProdMo = (SubrackProdTypeMo)subRackMo
                .getSubrackProdTypeRef(coordinator);
    }

    if (subrackProdMo != null)
    {
        fanConfig = subrackProdMo.getFanConfiguration(coordinator);
        // Same value-5 test as isCaxPlugInUnit, but reached through the nearest Subrack ancestor
        // at any depth instead of a fixed grandparent.
        if (fanConfig == 5)
        {
            caxSubrack = true;
        }
    }
    return caxSubrack;
}  
    
    protected static ManagedObject getSubRackMo(ManagedObject mo,
            Coordinator coordinator) {
    	ManagedObject parent = null;
        parent = mo;
        // Same upward walk as getSlotMo, stopping at the first SubrackMo, which may be mo itself.
        while (parent != null) {
            if (parent instanceof SubrackMo) {
                return parent;
            } else {
                parent = parent.getParent();
            }
        }
        return null;
    }   
    protected static boolean isHSC_CMXB(ManagedObject plugInUnitMo, Coordinator coordinator) throws MoAccessException
    {
    	boolean cmxbFound = false;
	    MoIterator i;
	    i = MoRepository.instance().lookupType(SLOT);
	    SlotMo mo;
	    // Unlike isSMXB, every slot is checked whatever its number. The loop stops at the first
	    // product number starting with PRODUCT_NUMBER_CMXB1, and slots without product data are
	    // skipped.
	    while (i != null && i.hasMoreElements()) {
	        mo = (SlotMo) i.nextMo();
	        Struct struct = mo.getProductData(coordinator);
            if (struct != null) {
                 String productNumber = Lib.optimize((String) struct.getValue("productNumber"));
                 if (productNumber.startsWith(PRODUCT_NUMBER_CMXB1))
                 {
                	cmxbFound = true;
                    break;  
                 }
            }
	    }
         return cmxbFound;
    }

}
