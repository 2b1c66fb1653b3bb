// Stand-in for the IP transport block's marker of an MO it builds on.
package se.elnolia.cello.iptransport;

public interface EthernetSwitchBuildIF {
}
