package se.elnolia.cello.extethswitch.mom;

/**
 * Zero means policing is off and one means it is on.
 */
public interface EnumIngressPolicing {

    /**
     * Disable Ingress Policing 
     * 
     */
    int DISABLED = 0;

    /**
     * Enable Ingress Policing 
     * 
     */
    int ENABLED = 1;

    /**
     * List of values
     */
    int[] VALUES_ARRAY = { 0x0, 0x1, };
}
