// Stand-in for the node framework's context of a get request on an MO.
package se.elnolia.cello.mao;

import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.transaction.Coordinator;

public interface GetRequestContext {
    Coordinator getCoordinator();

    /** The parameter the FRO returned, or null. */
    Parameter getParameter(String name);
}
