// Stand-in for the symbol table framework: makes entries known without a declaration.
package interfaces2.language;

import interfaces2.ISTEntry;

public interface IEntryCreator {

  ISTEntry create(String name, String kind);
}
