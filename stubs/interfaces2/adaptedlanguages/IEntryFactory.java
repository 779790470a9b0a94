// Stand-in for the outside symbol table framework: creates empty entries of a language by kind.
package interfaces2.adaptedlanguages;

import interfaces2.ISTEntry;

public interface IEntryFactory {

  ISTEntry createEntry(String kind);
}
