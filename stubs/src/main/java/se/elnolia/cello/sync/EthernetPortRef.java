// Stand-in for the synchronization block's marker of an Ethernet port it may refer to.
package se.elnolia.cello.sync;

public interface EthernetPortRef {
}
