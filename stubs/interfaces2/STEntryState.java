// Stand-in for the symbol table framework: how much is known about an entry.
package interfaces2;

public enum STEntryState {
  UNQUALIFIED, QUALIFIED, FULL
}
