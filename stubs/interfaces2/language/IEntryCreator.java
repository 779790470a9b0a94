// Stand-in for the outside symbol table framework: makes entries known without a declaration.
package interfaces2.language;

import interfaces2.ISTEntry;

public interface IEntryCreator {

  /** The entry of that name and kind, or null when this creator does not know it. */
  ISTEntry create(String name, String kind);
}
