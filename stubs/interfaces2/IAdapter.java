// Stand-in for the outside symbol table framework: an entry that presents an entry of another language.
package interfaces2;

import java.util.List;

public interface IAdapter extends ISTEntry {

  ISTEntry getAdaptee();

  /** Copies the adaptee's members, adapted, once the adaptee is FULL. */
  void adaptAttributes();

  List<ISTEntry> getAdapterChain();
}
