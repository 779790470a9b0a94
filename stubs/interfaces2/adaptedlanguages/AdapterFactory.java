// Stand-in for the symbol table framework: creates adapters and keeps one per adaptee.
package interfaces2.adaptedlanguages;

import interfaces2.ISTEntry;

import java.util.*;

public abstract class AdapterFactory {

  private Map<ISTEntry, ISTEntry> adapters = new HashMap<>();

  public boolean contains(ISTEntry adaptee) {
    return adapters.containsKey(adaptee);
  }

  public ISTEntry get(ISTEntry adaptee) {
    return adapters.get(adaptee);
  }

  public void put(ISTEntry adaptee, ISTEntry adapter) {
    adapters.put(adaptee, adapter);
  }

  public abstract ISTEntry createAdapter(ISTEntry adaptee);
}
