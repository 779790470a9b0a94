// Stand-in for the symbol table framework: a name that stands for several entries.
package interfaces2.resolvers;

import interfaces2.ISTEntry;

import java.util.List;

public class AmbigousException extends Exception {

  protected List<ISTEntry> entries;

  public AmbigousException(List<ISTEntry> entries) {
    super("0xA1031 Ambiguous entries " + entries);
    this.entries = entries;
  }

  public List<ISTEntry> getEntries() {
    return entries;
  }
}
