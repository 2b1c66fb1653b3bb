package se.elnolia.cello.extethswitch.mom;

/**
 * Link selection scope, either global or local.
 */
public interface EnumLinkSelection {

    /**
     * Type - Global 
     * 
     */
    int GLOBAL = 0;

    /**
     * Type - Local 
     * 
     */
    int LOCAL = 1;

    /**
     * List of values
     */
    int[] VALUES_ARRAY = { 0x0, 0x1, };
}
