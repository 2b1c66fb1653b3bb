package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.EthernetSwitchModule;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * MO interface for the Ethernet Switch Module
 * 
 */
public interface EthernetSwitchModuleMo extends ManagedObject, EthernetSwitchModule, EthernetSwitchMaoi {

    /**
     * Attribute name for the reservation list; recovery asserts that it is present.
     */
    public static final String RESERVED_BY = "reservedBy";

}
