// Stand-in for the equipment block's marker of an MO that lives on a board.
package se.elnolia.cello.equipment;

public interface CppBoardMarker {
}
